/*
 * Runs the settings screen. On setup it fills the title, cache size and app version, then fires
 * three server reads that fill in the service phone, the referral name and the visibility of one
 * row. Clicks from the bound views all arrive at onViewClicked, which opens other screens, clears
 * the cache, checks for a new version, edits a referral code, or logs out after confirmation. The
 * version check passes from getGetVerson to checkAndUpdate to update, and referral editing passes
 * from getYQM through a dialog to setShareCode. Two screens started with request code 1 report
 * back through onActivityResult into the trustee text.
 */
package com.seltera.sunmesing.activity.me;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.TrusteeDataBean;
import com.seltera.sunmesing.db.greendao.CityJiLuDBManager;
import com.seltera.sunmesing.db.greendao.MessageDBManager;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.VersionBea;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.updateApp.UpdateAppUtils;
import com.seltera.sunmesing.utils.CommomDialog;
import com.seltera.sunmesing.utils.Constants;
import com.seltera.sunmesing.utils.DataCleanUtil;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.MyActivityUtils;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：设置页面
 */

public class MineSettngActivity extends BaseActivity {

    /**
     * Fields are package-private so the generated binder can assign them. Each declared type must
     * match its layout element, because the binder casts to that type.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.ll_personal_data)
    TextView llPersonalData;
    @Bind(R.id.ll_phone_date)
    TextView llPhoneDate;
    @Bind(R.id.ll_pwd_data)
    TextView llPwdData;
    @Bind(R.id.ll_user_protocol)
    TextView llUserProtocol;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.ll_cache_data)
    RelativeLayout llCacheData;
    @Bind(R.id.ll_ser_feedback)
    RelativeLayout llSerFeedback;
    @Bind(R.id.ll_service_center)
    RelativeLayout llServiceCenter;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ll_trusteeship)
    RelativeLayout llTrusteeship;
    @Bind(R.id.tv_trusteeship)
    TextView tvTrusteeship;
    @Bind(R.id.ll_pdianpu)
    TextView ll_pdianpu;
    @Bind(R.id.phone_tv)
    TextView phone_tv;
    @Bind(R.id.ll_yqm_date)
    RelativeLayout ll_yqm_date;
    @Bind(R.id.tv_yqm)
    TextView tv_yqm;
    @Bind(R.id.ll_update)
    TextView ll_update;
    @Bind(R.id.ll_fws)
    TextView ll_fws;

    /**
     * Set at the top of initData. Logout, referral saving and the trustee task all read it, so
     * none of them may run before initData.
     */
    private SharedPreferencesUtils sp;

    private static final int CALL_REQUESTCODE = 100;

    private int versionCode; // 新版本versionCode
    private String versionName; //新版本versionName
    private String versionContent; //新版本更新内容
    private String urlPath; //新版本downUrl
    /**
     * Force flag from the server, handed to isForce of the updater.
     */
    private boolean isUpdate;
    /**
     * Set in initData and compared by exact text against the server's trimmed name in
     * getGetVerson.
     */
    private String appVersionName;//当前版本

    @Override
    protected void initData() {
        // initData runs again after the cache is cleared, so every step here, including the three
        // network reads, repeats on each refresh.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("设置");

        try {
            // getTotalCacheSize is called twice: once for the empty check and once for the text.
            // An empty result shows 0.0M instead of a blank. An exception leaves tvCache with
            // whatever text it had.
            if (TextUtils.isEmpty(DataCleanUtil.getTotalCacheSize(mActivity))) {
                tvCache.setText("0.0M");
            } else {
                tvCache.setText(DataCleanUtil.getTotalCacheSize(mActivity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyActivityUtils myActivityUtils = MyActivityUtils.getIntance();
        // Whatever getPackageName returns is treated as the current version name, both for the
        // label and for the comparison in getGetVerson.
        appVersionName = myActivityUtils.getPackageName(mActivity);
        tvVersion.setText("版本" + appVersionName);

        getPhone();
        // Prefixing with an empty string turns whatever get returns into text. refrealname is the
        // key setShareCode writes, so a referral name saved there shows on the next setup.
        String name = "" + SharedPreferencesUtils.get(mActivity, null, "refrealname", "");
        tv_yqm.setText(name);
        geService();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_settng;
    }

    /**
     * Credentials are blanked one by one and then the whole preference store is cleared, so no
     * stored account value survives logout.
     */
    private void exitFinish() {
        JMessageClient.logout();
        sp.setUSER("");
        sp.setACCOUNT("");
        sp.setUserId("");
        sp.setPhone("");
        sp.setPassword("");
        SharedPreferencesUtils.clear(this);
        //极光推送退出
        JPushInterface.deleteAlias(this, 1001);
        UiCommon.INSTANCE.showTip("退出成功！");
        // finish only schedules the close, so the two database clears after it still run in this
        // call.
        finish();
        CityJiLuDBManager.getInstance().clearAll();
        //清除历史消息
        MessageDBManager.getInstance().clearAll();
    }

    /**
     * Fetches the server's latest version. Only a difference between the trimmed server name and
     * appVersionName starts the update path; version numbers are not compared. The server values
     * are stored in the fields before being passed on.
     */
    public void getGetVerson() {
        HttpUtil.Get(Adress.getAppVersion, null,
                new JsonCallback<LzyResponse<VersionBea>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VersionBea>> response) {
                        VersionBea model = response.body().data;
                        // If trimming the server name gives exactly the text of appVersionName,
                        // only a tip is shown and nothing else happens.
                        if (model.getName().trim().equals(appVersionName)) {
                            UiCommon.INSTANCE.showTip("当前已是最新版本");
                        } else {
                            versionCode = model.getVersion();
                            versionName = model.getName().trim();
                            versionContent = model.getContent();
                            urlPath = model.getAppLink();
                            isUpdate = model.isUpdate();

                            checkAndUpdate(versionCode, versionName, versionContent, urlPath, isUpdate);
                        }
                    }
                });
    }

    /**
     * Below Android 6.0, storage permission is granted at install, so the update runs at once.
     * From 6.0 on, update runs only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise the
     * permission is requested with request code 1, and update is not called from this method.
     */
    private void checkAndUpdate(final int versionCode, final String versionName, final String versionContent, final String urlPath, final boolean isUpdate) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            update(versionCode, versionName, versionContent, urlPath, isUpdate);
        else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                update(versionCode, versionName, versionContent, urlPath, isUpdate);
            else ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Chooses the APK save path by Build.BRAND with exact, case-sensitive matching. Every branch
     * passes the same server data and download mode and differs only in apkPath. Example: a BRAND
     * of HONOR uses apkPathHuawei, while honor in lower case falls through to the default apkPath.
     */
    private void update(int versionCode, String versionName, String versionContent, String urlPath,
                        boolean isUpdate) {

        String phoneBrand = android.os.Build.BRAND;
        LogUtils.i("cl", "当前手机型号: " + phoneBrand);

        if (phoneBrand.equals("Huawei") || phoneBrand.equals("HONOR")) {

            UpdateAppUtils
                    .from(this)
                    .serverVersionCode(versionCode)
                    .serverVersionName(versionName)
                    .updateInfo(versionContent)
                    .apkPath(Constants.apkPathHuawei)
                    .apkUrl(urlPath)
                    .isForce(isUpdate)
                    .downloadBy(1004)
                    .update();

        } else if (phoneBrand.equals("vivo")) {

            UpdateAppUtils
                    .from(this)
                    .serverVersionCode(versionCode)
                    .serverVersionName(versionName)
                    .updateInfo(versionContent)
                    .apkPath(Constants.apkPathVivo)
                    .apkUrl(urlPath)
                    .isForce(isUpdate)
                    .downloadBy(1004)
                    .update();

        } else if (phoneBrand.equals("XiaoMi")) {

            UpdateAppUtils
                    .from(this)
                    .serverVersionCode(versionCode)
                    .serverVersionName(versionName)
                    .updateInfo(versionContent)
                    .apkPath(Constants.apkPathXiaoMi)
                    .apkUrl(urlPath)
                    .isForce(isUpdate)
                    .downloadBy(1004)
                    .update();

        } else {

            UpdateAppUtils
                    .from(this)
                    .serverVersionCode(versionCode)
                    .serverVersionName(versionName)
                    .updateInfo(versionContent)
                    .apkPath(Constants.apkPath)
                    .apkUrl(urlPath)
                    .isForce(isUpdate)
                    .downloadBy(1004)
                    .update();

        }
    }


    /**
     * These thirteen ids match the listeners the binder attaches, so every clickable bound view
     * lands in this switch.
     */
    @OnClick({R.id.ll_fws, R.id.img_back, R.id.ll_personal_data, R.id.ll_phone_date, R.id.ll_pwd_data, R.id.ll_update, R.id.ll_user_protocol, R.id.ll_cache_data, R.id.ll_ser_feedback, R.id.ll_service_center, R.id.ll_trusteeship, R.id.btn_exit, R.id.ll_pdianpu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_pdianpu:
                // This row and the trustee row both start for result with request code 1.
                // onActivityResult cannot tell which one returned and writes either result into
                // tvTrusteeship.
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_DEFAULT_STORE_ACTIVITY, null, 1);
                break;
            case R.id.ll_fws:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SALES_STATISTICS_ACTIVITY, null);
                break;
            case R.id.ll_personal_data:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_PERSONAL_DATA, null);
                break;
            // The phone row and the password row open the same screen and are told apart only by
            // key 1 or 2 in the bundle.
            case R.id.ll_phone_date:
                Bundle bundle = new Bundle();
                bundle.putInt("key", 1);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_PHONE_DATE, bundle);
                break;
            case R.id.ll_pwd_data:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("key", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_PHONE_DATE, bundle2);
                break;
            // This row starts the referral-code flow in getYQM; the version check is reached from
            // ll_ser_feedback.
            case R.id.ll_update:
                getYQM();
                break;
            case R.id.ll_user_protocol:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "3");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ABOUT_OUR, bundle1);
                break;
            case R.id.ll_cache_data:
                DataCleanUtil.clearAllCache(mActivity);
                UiCommon.INSTANCE.showTip("清理成功！");
                // Calling initData re-reads the cache size so the label updates, and it also
                // repeats the network reads.
                initData();
                break;
            case R.id.ll_ser_feedback:
                getGetVerson();
                break;
            case R.id.ll_service_center:
                // The number passed is empty, so PhoneUtils fetches the service phone itself.
                new PhoneUtils().callPhone(mActivity, "");
                break;
            case R.id.ll_trusteeship:// 托管门店
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_TRUSTEESHIP_ACTIVITY, null, 1);
                break;
            case R.id.btn_exit:
                // Logout happens only through the positive button. The negative button has an
                // empty listener, so that choice just closes the dialog.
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
                        })
                        .show();
                break;
        }
    }

    /**
     * Shows the ll_fws row only when the server returns exactly "1". Any other value sets it to
     * GONE, so the row takes no space.
     */
    private void geService() {
        HttpUtil.Get(Adress.getIsService, null,
                new DialogCallback<LzyResponse<String>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        if (response.body().data.equals("1")) {
                            ll_fws.setVisibility(View.VISIBLE);
                        } else {
                            ll_fws.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * If the server answers "1", the user can type a new code in a dialog. Any other answer opens
     * the change-recommender screen instead.
     */
    private void getYQM() {
        HttpUtil.Get(Adress.getIsUpdateRef, null,
                new DialogCallback<LzyResponse<String>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        if (response.body().data.equals("1")) {
                            CommomDialog commomDialog = new CommomDialog(mActivity, R.style.dialog, CommomDialog.TYPE_CODE, "6位邀请码", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, String code) {
                                    dialog.dismiss();
                                    // The code is sent only when the user confirms.
                                    if (confirm) {
                                        setShareCode(code);
                                    }
                                }
                            }).setTitle("填写推荐码");
                            commomDialog.show();
                        } else {
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHANGE_RECOMMENDER_ACTIVITY, null);
                        }
                    }
                });
    }

    boolean isYqm = true;

    /**
     * Sends the code as sharecode; prefixing with an empty string turns a null code into the text
     * null. On success the returned text is shown as the referral name and saved under refrealname
     * along with the code, so initData shows it next time.
     */
    public void setShareCode(final String code) {
        Map<String, String> params = new HashMap<>();
        params.put("sharecode", "" + code);
        HttpUtil.Get(Adress.SetShareCode, params,
                new DialogCallback<LzyResponse<String>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        String data = response.body().data;
                        UiCommon.INSTANCE.showTip("设置成功");
                        tv_yqm.setText(data);
                        isYqm = true;
                        sp.put(MineSettngActivity.this, "refShareCode", "" + code);
                        sp.put(MineSettngActivity.this, "refrealname", "" + data);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled. An empty or missing name extra shows 未托管.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                tvTrusteeship.setText(name);
            } else {
                tvTrusteeship.setText("未托管");
            }
        }
    }

    /**
     * Loads the logged-in user's trustee store with GetApi.getTrustee in doInBackground. It then
     * shows the first entry's branch name, 未托管 for an empty list, or the server's error message.
     */
    private class do2Task extends LoadingDialog<String, ResultModel> {

        public do2Task(Activity activity, int errorMessage,
                       int completedMessage) {
            super(activity, errorMessage, completedMessage, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getTrustee(sp.getUserId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Two checks apply in turn: errcode 1 means the call succeeded, then status says
            // whether the trustee data itself is valid. Each failure shows its own message.
            if (result.getErrcode() == 1) {
                TrusteeDataBean trusteeDataBean = (TrusteeDataBean) result
                        .getData();
                if (trusteeDataBean.isStatus()) {
                    List<TrusteeDataBean.DataBean> list = trusteeDataBean
                            .getData();
                    if (list.size() > 0) {
                        tvTrusteeship.setText(list.get(0).getBranchName());
                    } else {
                        tvTrusteeship.setText("未托管");
                    }
                } else {
                    UiCommon.INSTANCE.showTip(trusteeDataBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Shows the returned service phone text as it is. On error the base handling runs first and
     * then a toast appears; the toast uses the application context rather than this activity.
     */
    private void getPhone() {
        HttpUtil.Get(Adress.GetServicePhone, null, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                String phoneList = response.body().data;
                phone_tv.setText(phoneList);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                Toast.makeText(MyApplication.getInstance(), "获取电话号码失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
