package com.seltera.sunmesing.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图和保存图片: 整个 ScrollView 的内容 (包括没显示出来的部分) 或当前屏幕截成 Bitmap,
 * 保存到相册 (Pictures/sunmesing) 并通知媒体库。
 */
public class ScreenUtil {

    private static final String TAG = "ScreenUtil";
    private static final String ALBUM = "sunmesing";

    /** ScrollView 里全部内容的截图 (白底) */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // Summed child heights give the full content height, not just the visible part.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = scrollView.getWidth();
        // Before layout the sizes are 0, and createBitmap rejects a zero size.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // RGB_565 halves the memory of ARGB_8888 for tall pages; it has no alpha, hence the white
        // fill.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // 直接画内容控件, 从内容的顶端画起, 与当前滚动到哪里无关
        int top = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            // save and restore keep each translation from adding up, so every child starts at its
            // own top.
            canvas.save();
            canvas.translate(0, top);
            child.draw(canvas);
            canvas.restore();
            top += child.getHeight();
        }
        return bitmap;
    }

    /** 当前屏幕 (页面的 decorView) 的截图 */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        // A window not yet laid out has zero size, and createBitmap rejects that.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把图片存成 JPEG 放进相册, 返回保存的文件; bitmap 为 null 或保存失败时返回 null。
     */
    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "无法创建目录 " + dir);
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "保存图片失败", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The file is already written here; a failed media store insert only logs and still
        // returns the file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        try {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Log.w(TAG, "媒体库登记失败", e);
        }
        // The scan broadcast lets the gallery pick up the file even if the insert above failed.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
