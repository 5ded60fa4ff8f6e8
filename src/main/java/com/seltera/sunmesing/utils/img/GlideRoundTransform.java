package com.seltera.sunmesing.utils.img;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换: 把图片四个角切成半径为 dp 的圆角, 不裁剪也不缩放 (要裁剪就在它前面加 CenterCrop)。
 * 半径相同的两个实例相等, 所以同一张图同一半径的结果可以从缓存取。
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * ID is part of hashCode and the disk key; changing it orphans cached results.
     */
    private static final String ID = "com.seltera.sunmesing.utils.img.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /** 默认圆角 4dp */
    private static final int DEFAULT_DP = 4;

    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, DEFAULT_DP);
    }

    public GlideRoundTransform(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Radius in pixels: 4dp at density 3.0 gives 12px. The floor of 1 keeps a dp of 0 or less
        // from giving a zero radius.
        this.radius = Math.max(1, Math.round(dp * density));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so this step never resizes.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // equals, hashCode and updateDiskCacheKey must all include radius. If one drops it,
        // results with different radii are mixed up in the cache.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as 4 big-endian bytes, so each radius gets its own disk entry.
        // Because radius is in pixels, the same dp on different densities also does.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
