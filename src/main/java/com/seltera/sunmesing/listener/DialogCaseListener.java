package com.seltera.sunmesing.listener;

/**
 * 发布日记方式弹窗的回调。
 */
public interface DialogCaseListener {
    /**
     * Each method matches one choice in the dialog, including cancel.
     */
    void onVideo();

    void onImg();

    void onCancel();
}
