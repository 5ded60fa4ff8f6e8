package com.seltera.sunmesing.jiguang.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where the chat writes its files: a root directory (the app's external files directory, or its
 * internal one without external storage) with one sub-directory per StorageType.
 */
public class StorageUtil {
    private static String sRoot;

    /** rootPath null picks the app's own files directory. */
    public static void init(Context context, String rootPath) {
        // Both null and "" fall back to the app's own directories.
        if (TextUtils.isEmpty(rootPath)) {
            File dir = context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is not available.
            if (dir == null) {
                dir = context.getFilesDir();
            }
            rootPath = dir.getAbsolutePath();
        }
        // The root always ends with "/" because getWritePath appends the type path without a
        // separator.
        sRoot = rootPath.endsWith("/") ? rootPath : rootPath + "/";
    }

    /** Full path for fileName in the type's directory, which is created if needed. */
    public static String getWritePath(String fileName, StorageType type) {
        // Before init, files go under the JVM temp directory.
        String root = sRoot != null ? sRoot : System.getProperty("java.io.tmpdir") + "/";
        File dir = new File(root + type.getStoragePath());
        if (!dir.exists()) {
            // Creates missing parent directories as well.
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
