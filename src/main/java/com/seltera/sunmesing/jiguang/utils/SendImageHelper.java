package com.seltera.sunmesing.jiguang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seltera.sunmesing.jiguang.PickImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class SendImageHelper {
    /** Longest side of a picture sent without "original". */
    private static final int MAX_SIDE = 1280;

    /**
     * Hands each picture chosen in PickImageActivity to the callback; unless the original was asked
     * for, a picture larger than MAX_SIDE is first scaled down into a temporary JPEG.
     */
    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        List<String> photos = data.getStringArrayListExtra(PickImageActivity.EXTRA_PHOTO_LIST);
        // Without the list, as in a cancelled pick, nothing is sent.
        if (photos == null) {
            return;
        }
        boolean isOrig = data.getBooleanExtra(PickImageActivity.EXTRA_IS_ORIGINAL, false);
        for (String path : photos) {
            File file = new File(path);
            callback.sendImage(isOrig ? file : scaled(file), isOrig);
        }
    }

    private static File scaled(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the bounds, without pixels, to get the size cheaply.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        // An undecodable file reports sizes of -1 and is sent as it is.
        if (side <= MAX_SIDE) {
            return file;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles while the decoded side stays at least MAX_SIDE, e.g. side 5000 gives
        // inSampleSize 2 and a 2500 px side, since 4 would give 1250.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // A random name in temporary storage, so scaled copies never collide.
        File out = new File(StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP));
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            } finally {
                stream.close();
            }
            return out;
        } catch (Exception e) {
            // On a write failure the unscaled file is sent instead.
            return file;
        } finally {
            bitmap.recycle();
        }
    }

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }
}
