package com.seltera.sunmesing.updateApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 版本更新:
 * <pre>
 * UpdateAppUtils.from(activity)
 *         .serverVersionCode(code).serverVersionName(name).updateInfo(content)
 *         .apkPath(应用市场地址).apkUrl(下载地址).isForce(force).downloadBy(1004)
 *         .update();
 * </pre>
 * 服务器的 versionCode 比本机安装的新时弹出更新对话框 (显示新版本名和更新说明), 否则提示已是最新版本。
 * “立即更新”先打开应用市场 (apkPath), 手机上没有能打开它的应用时用浏览器打开下载地址 (apkUrl)。
 * 强制更新时对话框不能取消, 也没有“以后再说”。
 */
public class UpdateAppUtils {

    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName;
    private String updateInfo;
    private String apkPath;
    private String apkUrl;
    private boolean force;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int versionCode) {
        this.serverVersionCode = versionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String versionName) {
        this.serverVersionName = versionName;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /** 应用市场的地址 (见 utils.Constants) */
    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    /** 新版本安装包的下载地址 */
    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    /** 下载方式: 只有 1004 (经应用市场 / 浏览器), 传别的值也这样下载 */
    public UpdateAppUtils downloadBy(int downloadBy) {
        // The value is not stored; every update opens the market link first, then the browser.
        return this;
    }

    public void update() {
        // Equal or older server codes only show a toast. If the package info cannot be read the
        // local code is 0, so any positive server code shows the dialog.
        if (serverVersionCode <= localVersionCode()) {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本" + (TextUtils.isEmpty(serverVersionName) ? "" : " " + serverVersionName))
                .setMessage(TextUtils.isEmpty(updateInfo) ? "有新的版本可以更新" : updateInfo)
                .setCancelable(!force)
                .setPositiveButton("立即更新", null);
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // 强制更新时点了“立即更新”对话框也不关
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!force) {
                            dialog.dismiss();
                        }
                        download();
                    }
                });
            }
        });
        dialog.show();
    }

    /** 先试应用市场, 再试浏览器下载 */
    private void download() {
        if (open(apkPath) || open(apkUrl)) {
            return;
        }
        // Reached when both addresses are empty or no app on the phone can open them.
        Toast.makeText(activity, "请到应用市场更新", Toast.LENGTH_SHORT).show();
    }

    private boolean open(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets the market or browser open as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private int localVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
