package com.seltera.sunmesing.listener;

/**
 * 聊天设置弹窗的按钮回调。
 */
public interface DialogCommuListener {
    void onBigV();

    void onGroup();

    void onRemarks();

    /**
     * The lowercase name is part of the interface, and implementers must match it exactly.
     */
    void onfollow();

    void onCancel();
}
