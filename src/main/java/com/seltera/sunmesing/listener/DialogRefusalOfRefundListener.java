package com.seltera.sunmesing.listener;

import android.app.Dialog;

/**
 * 拒绝退款弹窗的回调：message 是输入的理由，dialog 由回调方关闭。
 */
public interface DialogRefusalOfRefundListener {
    /**
     * message is the text as entered, so check it before submitting the refusal.
     */
    void onCancel(String message, Dialog dialog);
}
