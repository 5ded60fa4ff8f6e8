package com.seltera.sunmesing.jiguang.utils.keyboard.interfaces;

/**
 * Clicks in the emoticon panel: o is the emoticon (null with isDelBtn), actionType one of
 * Constants.EMOTICON_CLICK_*, isDelBtn true for the panel's delete key.
 */
public interface EmoticonClickListener {
    /**
     * SimpleCommonUtils passes Constants.EMOTICON_CLICK_TEXT as actionType.
     */
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
