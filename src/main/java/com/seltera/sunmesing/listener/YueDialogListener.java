package com.seltera.sunmesing.listener;

/**
 * 余额支付弹窗的回调：点击获取验证码。
 */
public interface YueDialogListener {
    /**
     * This only signals the tap; sending the code is up to the implementer.
     */
    void onYZM();
}
