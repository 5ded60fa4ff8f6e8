package com.seltera.sunmesing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片: 长边缩到 1280 像素以内, 按拍照方向摆正, 存成不超过约 200KB 的 JPEG
 * (放在缓存目录的 compress 子目录里), 返回压缩后文件的路径。原图读不出来时返回原路径。
 */
public class ImageCompress {

    private static final String TAG = "ImageCompress";
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;
    private static final int MIN_QUALITY = 30;

    public static String compress(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // First pass reads only the size; no pixels are allocated.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Not a decodable image: the original path is returned unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The JPEG written below carries no EXIF orientation, so the rotation must be applied to
        // the pixels.
        bitmap = rotate(bitmap, readDegree(path));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality steps 90, 80, … down to 30; at 30 the result is kept even if still over 200KB.
        while (bytes.size() > MAX_BYTES && quality > MIN_QUALITY) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        // The encoded bytes are already in memory, so the bitmap can be freed before writing.
        bitmap.recycle();

        // java.io.tmpdir 在 Android 上是应用自己的缓存目录, 总能写入
        File dir = new File(System.getProperty("java.io.tmpdir"), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "无法创建目录 " + dir);
            return path;
        }
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bytes.writeTo(stream);
            stream.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "保存压缩图片失败", e);
            return path;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** 长边缩到 MAX_SIDE 以内的 2 的幂采样率 */
    private static int sampleSize(int width, int height) {
        int sample = 1;
        int longSide = Math.max(width, height);
        // Example: 4000×3000 gives 4000, 2000, then 1000 ≤ 1280, so sample 4 and a 1000×750
        // bitmap.
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    /** 照片的 EXIF 方向 (度) */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations and a missing tag fall through to 0, no rotation.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the same bitmap; only a new one allows recycling the old.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
