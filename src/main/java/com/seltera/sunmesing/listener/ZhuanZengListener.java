package com.seltera.sunmesing.listener;

import android.app.Dialog;

/**
 * 转赠弹窗的回调：phone 是输入的手机号，dialog 由回调方关闭。
 */
public interface ZhuanZengListener {
    /**
     * phone is the text as entered, so check its format before use.
     */
    void onZz(String phone, Dialog dialog);
}
