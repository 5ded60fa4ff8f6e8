package com.seltera.sunmesing.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 确认对话框: 显示一句提示, “确定”执行传入的操作, “取消”只关闭。
 */
public class DiaglogUtils {

    private static DiaglogUtils instance;

    public static DiaglogUtils getInstance() {
        if (instance == null) {
            instance = new DiaglogUtils();
        }
        return instance;
    }

    /**
     * Both buttons close the dialog; onConfirm runs only on "确定". The dialog is returned even when
     * it was not shown.
     */
    public AlertDialog CreatDialog(Activity activity, String message, DialogInterface.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Showing a dialog on a finishing activity fails with a bad window token, so it is
        // skipped.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
