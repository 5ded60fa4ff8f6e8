package com.seltera.sunmesing.okgo.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

/**
 * 和 JsonCallback 一样解析，另外在请求开始时显示进度框，请求结束 (onFinish) 时关闭。
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        // Toasts use the application context so a finished page is not held by them; a null
        // activity is allowed.
        super(activity == null ? null : activity.getApplicationContext());
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // No dialog for a missing or closing page, since showing it would fail on a dead window.
        // The request still runs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // One dialog is reused if the same callback starts again.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("请求网络中...");
        }
        dialog.show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // 页面已销毁时窗口已不在，不再 dismiss
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
