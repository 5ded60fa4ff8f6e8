/*
 * Asks the user to confirm a call, then dials either the given number or, when that number is
 * empty, a service number fetched over HTTP. callPhone stores the activity in a field that Call
 * and CallPhone use, so it must run before either. Call checks the CALL_PHONE permission and dials
 * only when it is granted; otherwise it opens the app's settings page or requests the permission.
 */
package com.seltera.sunmesing.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.model.Response;
import com.umeng.socialize.utils.ContextUtil;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

public class PhoneUtils {

    /**
     * Passed to requestPermissions so the activity's permission result callback can tell this
     * request apart.
     */
    public final static int CALL_REQUESTCODE = 100;//自定义请求码

    Activity activity;

    public void callPhone(Activity activity, String phone) {

        this.activity = activity;

        DiaglogUtils.getInstance().CreatDialog(activity, "确认拨打电话吗？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // An empty number means the caller has none to give, so the service number is
                    // loaded asynchronously and dialed from the HTTP callback.
                    if (phone.equals("")) {
                        getPhone();

                    } else {
                        Call(phone);
                    }
                } catch (Exception e) {
                    UiCommon.INSTANCE.showTip("没找到电话拨打的地方");
                }

            }
        });

    }

    public void Call(String phoneNumber) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            //用户曾拒绝过拨打电话权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(activity, "请授权！", Toast.LENGTH_LONG).show();
                // 启动用户授权的界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                activity.startActivity(intent);
            } else {
                // 请求拨打电话权限
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CALL_PHONE, },
                        CALL_REQUESTCODE);
            }
        } else {
            CallPhone(phoneNumber);
        }

    }

    private void CallPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(activity, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            try {
                //直接拨号
                Intent intent = new Intent();
                // ACTION_CALL dials at once without showing the dialer, which is why Call checks
                // CALL_PHONE first.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                activity.startActivity(intent);

            } catch (Exception e) {

                UiCommon.INSTANCE.showTip("没找到电话拨打的地方");
            }

        }
    }

    //获取客服电话
    private void getPhone() {
        HttpUtil.Get(Adress.GetServicePhone, null, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // The fetched number goes through the same permission check; an empty value is
                // caught by the empty-number toast in CallPhone.
                String data = response.body().data;
                Call(data);


            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                Toast.makeText(MyApplication.getInstance(), "获取电话号码失败", Toast.LENGTH_SHORT).show();
            }

        });
    }
}
