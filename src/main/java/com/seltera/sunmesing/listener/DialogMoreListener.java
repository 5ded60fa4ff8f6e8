package com.seltera.sunmesing.listener;

/**
 * 店铺"更多"弹窗的回调。
 */
public interface DialogMoreListener {
    /**
     * There is no cancel callback, so dismissing the dialog reports nothing here.
     */
    void onHome();

    void onCustomerService();

    void onShare();
}
