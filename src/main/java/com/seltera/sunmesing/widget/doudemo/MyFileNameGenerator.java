package com.seltera.sunmesing.widget.doudemo;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements com.danikula.videocache.file.FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    /**
     * Uses the 18 characters before the last dot plus the rest of the url as the
     * cache name when possible, otherwise the MD5 of the url with its extension.
     */
    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int start = url.lastIndexOf('.');
        // The tail branch needs more than 18 characters before the last dot, otherwise substring
        // would start below zero. Example: dot at index 40 keeps characters from index 22 to the
        // end.
        if (!(url.length() > 18 && start > 18)) {
            url = ProxyCacheUtils.computeMD5(url);
            // Empty extension means no dot, a slash after the last dot, or a suffix longer than
            // four characters.
            return !TextUtils.isEmpty(extension) ? url + "." + extension : url;
        } else {
            return url.substring(start - 18, url.length());
        }
    }

    private String getExtension(String url) {

        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // Accepts at most MAX_EXTENSION_LENGTH characters after the dot: with dot at 10 and length
        // 15, 10 + 6 > 15 keeps a four-character extension.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }

    public static String generate2(String url) {
        // With no slash, start is -1 and the whole url is returned.
        int start = url.lastIndexOf('/');
        return url.substring(start + 1, url.length());
    }
}
