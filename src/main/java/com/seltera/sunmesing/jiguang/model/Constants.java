package com.seltera.sunmesing.jiguang.model;

public class Constants {
    /** Emoticon click kinds passed to EmoticonClickListener.onEmoticonClick. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /**
     * Distinct from EMOTICON_CLICK_TEXT so the listener can tell the two kinds apart.
     */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
