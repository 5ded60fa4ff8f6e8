package com.seltera.sunmesing.jiguang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    /**
     * Draws text in white on a black strip just large enough for it (16sp) and saves it as a JPEG at
     * savePath. Returns 0 when saved, -1 on failure.
     */
    public static int textToPicture(String savePath, String text, Context context) {
        if (text == null) {
            text = "";
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // 16sp in pixels via scaledDensity, so it follows the user's font size setting.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // 4 px margin on each side, e.g. text 100 px wide makes a 108 px bitmap.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)) + 8);
        int height = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top) + 8);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // top is negative, so a baseline of 4 - top puts the glyph tops 4 px below the edge.
        canvas.drawText(text, 4, 4 - metrics.top, paint);
        File file = new File(savePath);
        if (file.getParentFile() != null) {
            // Creates missing parent folders.
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Recycled in every case, after compress has used it.
            bitmap.recycle();
        }
    }

    /** Deletes the file at path if there is one. */
    public static void deleteTextFile(String path) {
        File file = new File(path);
        // Only a regular file is deleted; a folder or missing path is left alone.
        if (file.isFile()) {
            file.delete();
        }
    }
}
