package com.seltera.sunmesing.listener;

/**
 * 性别选择弹窗的回调。
 */
public interface DialogGenderListener {
    /**
     * onSir and onLady each pick one gender; onCancel picks none.
     */
    void onSir();

    void onLady();

    void onCancel();
}
