package com.seltera.sunmesing.jiguang.utils;

import java.util.UUID;

public class StringUtil {

    /** A random UUID without dashes, 32 hex characters. */
    public static String get32UUID() {
        // A UUID string has 36 characters, 4 of them dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
