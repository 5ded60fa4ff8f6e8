package com.seltera.sunmesing.listener;

import android.app.Dialog;

/**
 * 评论审核弹窗的回调：dialog 由回调方关闭。
 */
public interface DialogPingLunListener {
    /**
     * Both decisions receive the dialog, so it can be dismissed after the request.
     */
    void onRefuse(Dialog dialog);

    void onAgree(Dialog dialog);
}
