package com.seltera.sunmesing.listener;

/**
 * 金额选择弹窗的回调，每个按钮一个方法。
 */
public interface DialogHomeInputListener {
    void onFive();

    void onFifteen();

    void onTwentyFive();

    void onFifty();

    void onOneHundred();

    /**
     * onMore is the only button not tied to a fixed amount.
     */
    void onMore();

    void onCancel();
}
