/*
 * Binds a phone number to a WeChat login: the WeiXinLoginBean passed in the intent extras supplies
 * the WeChat profile, the user requests an SMS code, then submits the number with that code. The
 * code request runs in DoCodeTask while a Handler-driven Runnable counts down 60 seconds with the
 * get-code button hidden. Submitting posts to the bind endpoint, and on success the returned user
 * is registered with JMessage and then logged in. Only after that login succeeds is the user
 * stored in MyApplication and SharedPreferences, a login broadcast sent, the push alias set and
 * the activity finished.
 */
package com.seltera.sunmesing.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.LoginCodeBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.WeiXinLoginBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.util.HashMap;

public class WXRegistActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    private String mobile;
    /**
     * Countdown value shared by the click handler, which resets it to 60, and the runnable, which
     * decrements it on each tick.
     */
    private int i = 60;
    private int TIME = 1 * 1000;
    Handler handler = new Handler();
    boolean judge;
    /**
     * Filled from the "bean" extra in initData. regist reads its WxOAuthUser, so the bind request
     * depends on the activity having been started with that extra.
     */
    WeiXinLoginBean bean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wxregist;
    }

    @Override
    protected void initData() {
       imgBack.setVisibility(View.VISIBLE);
       txtTitle.setText("绑定手机号");
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null && extras.containsKey("bean")) {
                bean = (WeiXinLoginBean) extras.getParcelable("bean");
        }
    }
    private String code;
    @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code:
                // The trimmed number is kept in the mobile field because DoCodeTask.doInBackground
                // reads that field rather than taking a parameter.
                mobile = etMobile.getText().toString().trim();
                judge = WXRegistActivity.isMobile(mobile);
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    return;
                }
                //获取验证码
                new DoCodeTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Swapping tvCode for tvTime hides the get-code button until the countdown ends,
                // so no second request can be started from it mid-countdown.
                tvTime.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                i = 60;
                handler.postDelayed(runnable, TIME);
                break;
            case R.id.tv_register:
                mobile = etMobile.getText().toString().trim();
                code = etCode.getText().toString().trim();
                    // Only the number is validated here; the code is sent as typed, even if empty.
                    if (!isMobile(mobile)) {
                        UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                        return;
                    }
                    regist(mobile, code);


        }
    }
    private void regist(String mobile, String code) {
        WeiXinLoginBean.WxOAuthUserBean wxOAuthUser = bean.getWxOAuthUser();
        //手机号，验证码，微信唯一id，微信昵称，性别，省，城市，国家，头像，唯一码
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verifycode", code);
        params.put("openid", wxOAuthUser.getOpenid());
        params.put("nickname", wxOAuthUser.getNickname());
        params.put("sex", wxOAuthUser.getSex()+"");
        params.put("province",  wxOAuthUser.getProvince());
        params.put("city", wxOAuthUser.getCity());
        params.put("country", wxOAuthUser.getCountry());
        params.put("headimgurl", wxOAuthUser.getHeadimgurl());
        params.put("unionid", wxOAuthUser.getUnionid());
        // Only onSuccess is handled here. The returned user's id becomes the IM user name, with
        // the shared MyApplication.IMPASSWORD as the password.
        HttpUtil.Post(Adress.BindWxUser, params, new DialogCallback<LzyResponse<LoginBean.DataBean>>(WXRegistActivity.this) {

            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.DataBean>> response) {
                LoginBean.DataBean loginBean = response.body().data;
                registerIM(loginBean.getId(), MyApplication.IMPASSWORD, loginBean);
                // This tip appears as soon as IM registration is started, before its asynchronous
                // result arrives, so it reports the bind request, not the IM login.
                UiCommon.INSTANCE.showTip("绑定成功");

            }
        });
    }

    /**
     * A result of 0 continues to loginIM. The listed numeric code or the "user already exists"
     * message is handled the same way, so an account registered earlier still gets logged in. Any
     * other result shows register_fail plus the message and stops there.
     */
    private void registerIM(final String UserId, final String IMPASSWORD, final LoginBean.DataBean loginBean) {
        JMessageClient.register(UserId, IMPASSWORD, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    //注册成功，开始登陆IM服务器
                    loginIM(UserId, IMPASSWORD, loginBean);
                    LogUtils.i("cl", "注册到IM成功: ");
                } else {
                    if (i == 898001 || s.equals("用户已存在")) {
                        loginIM(UserId, IMPASSWORD, loginBean);
                    } else {
                        UiCommon.INSTANCE.showTip(getString(R.string.register_fail) + s);
                        LogUtils.i("cl", "注册到IM失败: " + i + "   ，" + s);
                    }

                }
            }
        });
    }

    /**
     * On a 0 result, wraps the DataBean in a new LoginBean and makes it MyApplication.loginInfo
     * first, because the JSON and the user id written below are read back from that field.
     */
    private void loginIM(String UserId, String IMPASSWORD, final LoginBean.DataBean loginBean) {
        JMessageClient.login(UserId, IMPASSWORD, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LoginBean loginbean = new LoginBean();
                    loginbean.setData(loginBean);
                    MyApplication.loginInfo = loginbean;
                    SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance(WXRegistActivity.this);
                    String userJson = null;
                    try {
                        // If serialization throws, userJson stays null and that null is still
                        // passed to setUSER.
                        userJson = JsonManager.writeEntity2Json(MyApplication.loginInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    instance.setPassword("123456");
                    instance.setUSER(userJson);
                    instance.setUserId(MyApplication.loginInfo.getData().getId());
                    instance.setPhone(loginBean.getMobile());
                    // Appending "" turns a null getter result into the text "null" instead of
                    // storing null.
                    SharedPreferencesUtils.put(WXRegistActivity.this, "head", loginBean.getImgUrl() + "");
                    SharedPreferencesUtils.put(WXRegistActivity.this, "userName", loginBean.getRealname() + "");
                    SharedPreferencesUtils.put(WXRegistActivity.this, "id", loginBean.getId() + "");
                    SharedPreferencesUtils.put(WXRegistActivity.this, "typeCode", loginBean.getTypeCode() + "");
                    SharedPreferencesUtils.put(WXRegistActivity.this, "refUserOnlyCode", loginBean.getRefUserOnlyCode() + "");
                    SharedPreferencesUtils.put(WXRegistActivity.this, "branchCode", loginBean.getBranchCode() + "");
                    if (!TextUtils.isEmpty(loginBean.getRefBranchName())) {
                        SharedPreferencesUtils.put(WXRegistActivity.this, "refBranchName", loginBean.getRefBranchName() + "");
                    }
                    //发送一条登陆广播
                    Intent intentr = new Intent(LoginActivity.LOGIN);
                    sendBroadcast(intentr);
                    // The push alias is the user id as text, and MSG_SET_ALIAS is passed as the
                    // sequence number of that call.
                    JPushInterface.setAlias(WXRegistActivity.this, MSG_SET_ALIAS, MyApplication.loginInfo.getData().getId() + "");
                    // Finishing only in this branch keeps the user on this screen after a failed
                    // IM login.
                    finish();
                    LogUtils.i("cl", "登录到IM成功: ");
                } else {
                    UiCommon.INSTANCE.showTip("登录失败："+s);
                    LogUtils.i("cl", "登录到IM失败: " + i+"  ,"+s);
                }
            }
        });
    }

    public static final int MSG_SET_ALIAS = 1001;

    /**
     * After a click sets i to 60 and posts this a second later, each run with i above 0 reposts
     * itself, shows i, then decrements, so the text goes 60, 59, … 1. The run after showing 1,
     * about 61 seconds after the click, sees 0 and restores the get-code button without reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (i == 0) {
                    tvTime.setVisibility(View.GONE);
                    tvCode.setVisibility(View.VISIBLE);
                } else {
                    handler.postDelayed(this, TIME);
                    tvTime.setText("还剩" + Integer.toString(i--) + "秒");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Requests the SMS verification code for the current mobile field on the thread pool, passing
     * "3" as the first argument of GetApi.VerificationCode.
     */
    class DoCodeTask extends LoadingDialog<Integer, ResultModel> {

        public DoCodeTask(Context context, int loadingId, int failId) {
            super(context, loadingId, failId);
        }

        @Override
        public ResultModel doInBackground(Integer... params2) {
            return GetApi.VerificationCode("3", mobile);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 means the call went through; the payload is then cast to LoginCodeBean,
            // and its own status decides whether its error message is shown. Any other errcode
            // shows errmsg.
            if (result.getErrcode() == 1) {
                LoginCodeBean data = (LoginCodeBean) result.getData();
                if (!data.isStatus()) {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Accepts exactly 11 digits: a 1, then 3 to 9, then nine more digits, because String.matches
     * must cover the whole string. So "13812345678" passes, "12812345678" fails on the second
     * digit, and "138123456789" fails on length. Empty or null input returns false first.
     */
    public static boolean isMobile(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        String regex = "[1][3456789]\\d{9}";
        return str.matches(regex);
    }
}
