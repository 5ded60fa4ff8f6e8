package com.seltera.sunmesing.listener;

import android.app.Dialog;

/**
 * 支付密码弹窗的回调：密码输满后带着密码和弹窗回调。
 */
public interface YueDialog2Listener {
    /**
     * The dialog is passed along so the implementer can dismiss it after paying.
     */
    void onZF(String password, Dialog dialog);
}
