package com.seltera.sunmesing.listener;

import android.app.Dialog;

/**
 * 确认退款弹窗的回调：message 是输入的内容，dialog 由回调方关闭。
 */
public interface DialogConfirmRefundListener {
    /**
     * The dialog stays open until the implementer dismisses it, e.g. after checking message.
     */
    void onCancel(String message, Dialog dialog);
}
