package com.seltera.sunmesing.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片资源的复制。
 */
public class ImageUtils {

    /**
     * 把资源 (如水印 gif) 原样复制到 dir 目录下的 fileName (目录不存在时创建, 已有同名文件时覆盖),
     * 成功返回 true。
     */
    public static boolean copyToSD(Context context, String dir, String fileName, int resId) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("ImageUtils", "无法创建目录 " + dir);
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(resId);
            out = new FileOutputStream(new File(folder, fileName));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e("ImageUtils", "复制资源失败: " + fileName, e);
            return false;
        } finally {
            // Both streams are closed even on failure; a failed copy can leave a partial file
            // behind.
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
