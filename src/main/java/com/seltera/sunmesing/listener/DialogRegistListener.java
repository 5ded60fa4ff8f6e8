package com.seltera.sunmesing.listener;

import android.app.Dialog;

/**
 * 改价弹窗的回调：content 是输入的价格，dialog 由回调方关闭。
 */
public interface DialogRegistListener {
    /**
     * content is raw input text, so parse and check it before using it as a price.
     */
    void onCancel(String content, Dialog dialog);
}
