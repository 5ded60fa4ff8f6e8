package com.seltera.sunmesing.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

/**
 * Draws several bitmaps into one composite, each cropped to a circle and placed by JoinLayout.
 */
public class JoinBitmaps {
    
    /**
     * 画布中使用
     * 根据图片数量自动设置每张图片的缩放和位置，<br>
     * 最多使用JoinLayout.max()张图片
     * 
     * @param canvas
     *            画布
     * @param diameter
     *            画布直径
     * @param list
     *            图片集合
     */
    public static final void join(Canvas canvas, int diameter,
            List<Bitmap> list) {
        // A null list draws nothing. An empty one passes count 0 on to JoinLayout.
        if (list == null) {
            return;
        }
        // count is capped at JoinLayout.max() before the layout sizes are looked up.
        int count = Math.min(list.size(), JoinLayout.max());
        join(canvas, diameter, list, count, JoinLayout.size(count));
    }
    
    /**
     * 画布中使用
     * 手动设置每张图的缩放比和位置
     * 
     * @param canvas
     *            画布
     * @param diameter
     *            画布直径
     * @param list
     *            图片集合
     * @param count
     *            进行合成的图片数量
     * @param size
     *            每张图的缩放比列表，顺序参考JoinLayout类图片位置说明。
     */
    public static final void join(Canvas canvas, int diameter,
            List<Bitmap> list, int count, float[] size) {
        // default
        join(canvas, diameter, list, count, size, 0.15f);
    }
    
    /**
     * 画布中使用
     * 根据图片数量自动设置每张图片的缩放和位置，并设置边框比例<br>
     * 最多使用JoinLayout.max()张图片
     * 
     * @param canvas
     *            画布
     * @param diameter
     *            画布直径
     * @param list
     *            图片集合
     * @param margin
     *            边框比例(0.0-1.0)，默认0.15f
     */
    public static final void join(Canvas canvas, int diameter,
            List<Bitmap> list, float margin) {
        if (list == null) {
            return;
        }
        int count = Math.min(list.size(), JoinLayout.max());
        join(canvas, diameter, list, count, JoinLayout.size(count), margin);
    }
    
    /**
     * 画布中使用
     * 手动设置每张图的缩放比，位置并设置边框比例
     * 
     * @param canvas
     *            画布
     * @param diameter
     *            画布直径
     * @param list
     *            图片集合
     * @param count
     *            进行合成的图片数量
     * @param size
     *            每张图的缩放比列表，顺序参考JoinLayout类图片位置说明。
     * @param margin
     *            边框比例(0.0-1.0)，默认0.15f
     */
    public static final void join(Canvas canvas, int diameter,
            List<Bitmap> list, int count, float[] size, float margin) {
        // A null list returns before anything is drawn.
        if (list == null) {
            return;
        }
        // set round image
        float[] rounds = JoinLayout.rotation(count);
        
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        
        // 缩放整个画布
        Matrix matrixCanvas = new Matrix();
        // Every image is scaled by size[0], so size must hold at least one element.
        matrixCanvas.postScale(size[0], size[0]);
        
        // The outer save/restore leaves the caller's canvas state as it found it.
        canvas.save();
        for (int i = 0; i < Math.min(count, list.size()); i++) {
            Bitmap bitmap = list.get(i);
            
            // 缩放每张图片
            Matrix matrixBmp = new Matrix();
            // First stretch each bitmap to diameter x diameter. For example, a 200x100 bitmap at
            // diameter 100 gets sx 0.5 and sy 1.0.
            float sx = (float) diameter / bitmap.getWidth();
            float sy = (float) diameter / bitmap.getHeight();
            matrixBmp.postScale(sx, sy);
            
            // Each image gets its own save/restore so its translate does not add onto the next
            // image's offset.
            canvas.save();
            
            // 合并矩阵
            matrixBmp.postConcat(matrixCanvas);
            
            // 获取偏移量
            float[] offset = JoinLayout.offset(count, i, diameter, size);
            canvas.translate(offset[0], offset[1]);
            
            // The concatenated matrix applies both scales in one copy. With diameter 100 and
            // size[0] 0.5, the copy is 50x50.
            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrixBmp, true);
            
            // 遮罩并绘制图片
            canvas.drawBitmap(
                    createMaskBitmap(bmp, bmp.getWidth(), bmp.getHeight(),
                            (int) rounds[i], margin),
                    0, 0, paint);
            canvas.restore();
        }
        canvas.restore();
    }
    
    /**
     * 遮罩指定角度
     */
    public static final Bitmap createMaskBitmap(final Bitmap src,
            final int radiu, int height, int rotation, float margin) {
        // 创建一个原图宽高一样的透明图
        Bitmap rec = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rec);
        
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // 先绘制一个圆
        int mid = (int) Math.round((double) radiu / 2);
        // The circle must be drawn first, because SRC_IN keeps source pixels only where the
        // destination is already opaque. mid rounds half up, so radiu 75 gives 38.
        canvas.drawCircle(mid, mid, mid, paint);
        
        // 在原图上裁圆
        // 使用SRC_IN，只保留与圆相交的部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        
        // A rotation of 360 keeps the full circle. Any other value cuts a crescent out of it at
        // that angle.
        if (rotation != 360) {
            // 旋转画布
            Matrix matrix = new Matrix();
            // The pivot uses integer division, so odd sizes pivot half a pixel off centre.
            matrix.setRotate(rotation, radiu / 2, height / 2);
            canvas.setMatrix(matrix);
            
            // 遮罩部分清空
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The cleared circle has the same radius and is centred at radiu*(1.5-margin). With
            // radiu 100 and margin 0.15 it spans 85 to 185, removing a 15px crescent
            // (margin*radiu).
            canvas.drawCircle(radiu * (1.5f - margin), mid, mid, paint);
        }
        // 返回rec
        return rec;
    }
    
    /**
     * 最多使用JoinLayout.max()张图片
     * 
     * @param width
     *            宽度
     * @param height
     *            高度
     * @param list
     *            图片集合
     * @return 合成后的图片
     */
    public static final Bitmap createBitmap(int width, int height,
            List<Bitmap> list) {
        // default margin size
        int size = Math.min(list.size(), JoinLayout.max());
        return createBitmap(width, height, list, size, JoinLayout.size(size),
                0.15f);
    }
    
    /**
     * 手动设置每张图的缩放比
     * 
     * @param width
     *            宽度
     * @param height
     *            高度
     * @param list
     *            图片集合
     * @param count
     *            进行合成的图片数量
     * @param size
     *            每张图的缩放比列表，顺序参考JoinLayout类图片位置说明
     * @return 合成后的图片
     */
    public static final Bitmap createBitmap(int width, int height,
            List<Bitmap> list, int count, float[] size) {
        // default margin size
        return createBitmap(width, height, list, count, size, 0.15f);
    }
    
    /**
     * 手动设置每张图的缩放比和边框比例
     * 
     * @param width
     *            宽度
     * @param height
     *            高度
     * @param list
     *            图片集合
     * @param count
     *            进行合成的图片数量
     * @param size
     *            每张图的缩放比列表，顺序参考JoinLayout类图片位置说明
     * @param margin
     *            边框比例(0.0-1.0)，默认0.15f
     * @return 合成后的图片
     */
    public static final Bitmap createBitmap(int width, int height,
            List<Bitmap> list, int count, float[] size, float margin) {
        // The composite starts as a transparent ARGB_8888 bitmap, and the smaller side is the
        // diameter, so 120x80 gives 80.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        join(canvas, Math.min(width, height), list, count, size, margin);
        return bmp;
    }
}
