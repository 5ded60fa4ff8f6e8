/*
 * Shows the cache size and the installed version, and reacts to taps on its rows. Depending on the
 * row, it opens other screens through UiCommon, clears the cache, logs the user out, checks the
 * server for a newer version, or dials a fixed service number. initData fills the labels and runs
 * again after a cache clear so that the size label refreshes. The version check runs in the
 * background task doTask. If the server's version name differs from the local one, doTask stores
 * the server data in fields and calls checkAndUpdate. When storage permission must first be
 * requested, onRequestPermissionsResult reads those stored fields to resume. Dialing follows a
 * similar permission round trip through Call, the permission callback and CallPhone.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.VersionBean;
import com.seltera.sunmesing.updateApp.Callback;
import com.seltera.sunmesing.updateApp.ConfirmDialog;
import com.seltera.sunmesing.updateApp.UpdateAppUtils;
import com.seltera.sunmesing.utils.Constants;
import com.seltera.sunmesing.utils.DataCleanUtil;
import com.seltera.sunmesing.utils.MyActivityUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

/**
 * 我的设置界面
 */
public class MineSettngActivity extends BaseActivity {

    /**
     * The bound views are filled by the matching ViewBinder's bind and nulled by its unbind.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.ll_personal_data)
    LinearLayout llPersonalData;
    @Bind(R.id.ll_phone_date)
    LinearLayout llPhoneDate;
    @Bind(R.id.ll_pwd_data)
    LinearLayout llPwdData;
    @Bind(R.id.ll_user_protocol)
    LinearLayout llUserProtocol;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.ll_cache_data)
    LinearLayout llCacheData;
    @Bind(R.id.ll_ser_feedback)
    LinearLayout llSerFeedback;
    @Bind(R.id.ll_service_center)
    LinearLayout llServiceCenter;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ll_trusteeship)
    LinearLayout llTrusteeship;
    @Bind(R.id.tv_trusteeship)
    TextView tvTrusteeship;
    /**
     * Preference store whose account entries are blanked on logout.
     */
    private SharedPreferencesUtils sp;
    /**
     * Local version name, compared for equality with the trimmed server name.
     */
    private String appVersionName;
    /**
     * These server version details are kept between the version check and the storage-permission
     * callback, which receives them only through these fields.
     */
    private String versionName;
    private int versionCode;
    private String versionContent;

    /**
     * Also called after a cache clear, so it must stay harmless to rerun: it re-fetches sp and
     * resets the title, cache and version labels.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("设置");
        try {
            // An empty size string is shown as "0.0M". An exception while computing the size is
            // printed, and the previous label stays.
            if (TextUtils.isEmpty(DataCleanUtil.getTotalCacheSize(mActivity))) {
                tvCache.setText("0.0M");
            } else {
                tvCache.setText(DataCleanUtil.getTotalCacheSize(mActivity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version label is the fixed prefix plus the name returned by getPackageName of
        // MyActivityUtils.
        MyActivityUtils myActivityUtils = new MyActivityUtils();
        appVersionName = myActivityUtils.getPackageName(mActivity);
        tvVersion.setText("版本" + appVersionName);
    }

    /**
     * Logs out of JMessageClient first, then blanks the stored user, account, id, phone and
     * password so that no login data remains. It then shows a tip and closes this screen.
     */
    private void exitFinish() {
        JMessageClient.logout();
        sp.setUSER("");
        sp.setACCOUNT("");
        sp.setUserId("");
        sp.setPhone("");
        sp.setPassword("");
        UiCommon.INSTANCE.showTip("退出成功！");
        finish();
    }

    /**
     * Below API 23, storage permission is granted at install, so the update starts at once. On
     * newer versions it starts only if WRITE_EXTERNAL_STORAGE is held. Otherwise request code 1 is
     * raised, and onRequestPermissionsResult resumes the update from the stored fields.
     */
    private void checkAndUpdate(int versionCode, String versionName, String updateInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            update(versionCode, versionName, updateInfo);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                update(versionCode, versionName, updateInfo);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * Passes the server version data and Constants.apkPath to the UpdateAppUtils builder, together
     * with the value 1004 for downloadBy.
     */
    private void update(int versionCode, String versionName, String updateInfo) {
        UpdateAppUtils.from(this)
                .serverVersionCode(versionCode)
                .serverVersionName(versionName)
                .updateInfo(updateInfo)
                .apkPath(Constants.apkPath)
                .downloadBy(1004)
                .update();
    }

    @OnClick({R.id.img_back, R.id.ll_personal_data, R.id.ll_phone_date, R.id.ll_pwd_data,
            R.id.ll_user_protocol, R.id.ll_cache_data, R.id.ll_ser_feedback, R.id.ll_service_center,
            R.id.ll_trusteeship, R.id.btn_exit})
    public void onViewClicked(View view) {
        // Rows listed in @OnClick but without a case below fall to default and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_exit:
                // Logout happens only through the positive button. The negative listener is empty,
                // so cancelling just closes the dialog.
                new AlertDialog.Builder(mActivity)
                        .setTitle("确定退出当前账号？")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                exitFinish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                break;
            case R.id.ll_personal_data:
                // Opens screen 57 with no extras.
                UiCommon.INSTANCE.showActivity(57, null);
                break;
            case R.id.ll_phone_date:
                // The phone row and the password row open the same screen, 58, and differ only in
                // the int extra "key": 1 for phone, 2 for password.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("key", 1);
                UiCommon.INSTANCE.showActivity(58, bundle1);
                break;
            case R.id.ll_pwd_data:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("key", 2);
                UiCommon.INSTANCE.showActivity(58, bundle2);
                break;
            case R.id.ll_user_protocol:
                Bundle bundle = new Bundle();
                // The type is stored as the string "3", not an int, so the receiving screen has to
                // read it with getString.
                bundle.putString("type","3");
                UiCommon.INSTANCE.showActivity(7,bundle);
                break;
            case R.id.ll_cache_data:
                // Clears the cache, then reruns initData so that tvCache shows the new size.
                DataCleanUtil.clearAllCache(mActivity);
                UiCommon.INSTANCE.showTip("清理成功！");
                initData();
                break;
            case R.id.ll_ser_feedback:
                // Runs on the thread-pool executor so that the check is not queued behind other
                // AsyncTasks on the default serial executor.
                new doTask(MineSettngActivity.this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case R.id.ll_service_center:
                 // The permission callback dials its own copy of this number, so both literals
                 // must change together.
                 Call("13000000000");
                 break;

            default:
                break;
        }
    }

    /**
     * Each branch checks only the first result, because every request here asks for a single
     * permission. An empty result array counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    update(versionCode, versionName, versionContent);
                } else {
                    // On denial, a confirm dialog is shown. A callback value of 1 opens this app's
                    // system settings page so the user can grant storage access by hand.
                    new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int value) {
                            if (value == 1) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        }
                    }).setContent("暂无读写SD卡权限\n" + "是否前往设置?").show();
                }
                break;
            // Request code 100 comes from Call. A grant dials right away, and a denial only shows
            // a toast.
            case CALL_REQUESTCODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone("13000000000");
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    //获取版本号与版本信息
    private class doTask extends LoadingDialog<String, ResultModel> {

        /**
         * Passes the loading and failure string resources, plus false, to LoadingDialog.
         */
        public doTask(Activity pActivity, int resTips, int hintRes) {
            super(pActivity, resTips, hintRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Runs off the main thread. The UI work waits for doStuffWithResult.
            return GetApi.getVersion();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 is the only success path. Any other value shows errmsg, and a false
            // status inside the VersionBean shows its error message.
            if (result.getErrcode() == 1) {
                VersionBean versionBean = (VersionBean) result.getData();
                if (versionBean.isStatus() == true) {
                    VersionBean.DataBean dataBean = versionBean.getData();
                    // Only equality is tested, so any name that differs leads to the update path.
                    // For example, a server name " 1.3.0 " trims to "1.3.0". Against a local
                    // "1.2.0" this stores the fields and calls checkAndUpdate, while against a
                    // local "1.3.0" it shows the already-latest tip.
                    if (dataBean.getName().trim().equals(appVersionName)) {
                        UiCommon.INSTANCE.showTip("当前已是最新版本");
                    } else {
                        // These fields are assigned before checkAndUpdate because the
                        // storage-permission callback reads them instead of receiving arguments.
                        versionCode = dataBean.getVersion();
                        versionName = dataBean.getName().trim(); //版本号
                        versionContent = dataBean.getContent();
                        checkAndUpdate(versionCode, versionName, versionContent);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(versionBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 取得电话权限
     */
    private static final int CALL_REQUESTCODE = 100;

    /**
     * Without CALL_PHONE, the method either asks for permission or, when a rationale is due, shows
     * a toast and opens this app's settings page. In both cases nothing is dialed now; dialing
     * happens only in the permission callback or when the permission is already held.
     */
    public void Call(String phoneNumber) {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.CALL_PHONE)) {

                Toast.makeText(mActivity, "请授权！", Toast.LENGTH_LONG).show();
                //  进入到设置系统应用权限界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.CALL_PHONE},
                        CALL_REQUESTCODE);
            }
        } else {
            CallPhone(phoneNumber);
        }
    }

    /**
     * ACTION_CALL dials at once, without showing the dialer, and needs CALL_PHONE, which is why
     * Call checks the permission first. An empty or null number stops with a toast before any
     * intent is built.
     */
    private void CallPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(mActivity, "号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * This layout must contain every id the ViewBinder looks up, because each lookup is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_settng;
    }
}
