/*
 * Runs the registration screen. A tap on the code view checks the phone number with isMobile,
 * starts a background request for a verification code and shows a 60-second countdown. A tap on
 * register sends the number, code and password to the server. When the server reports success, the
 * returned reference value is registered as a JMessage user with the app-wide IM password, and
 * only after that succeeds does the screen return RESULT_OK with the number and close. The code
 * task reads the mobile field, which the click handler sets before starting it.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.LoginCodeBean;
import com.seltera.sunmesing.beans.RegisterBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class RegistActivity extends BaseActivity {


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
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    private String mobile;
    private String code;
    private String pwd;
    private RegisterBean registerBean;

    boolean judge;
    /**
     * Seconds left in the countdown. The runnable counts it down and sets it back to 60 when it
     * reaches zero, so a later request starts a fresh minute.
     */
    private int i = 60;//60秒倒计时
    /**
     * Delay between countdown ticks, in milliseconds.
     */
    private int TIME = 1 * 1000;

    /**
     * This Handler is created without a looper argument while the activity is built on the main
     * thread, so the runnable runs on the UI thread and may touch views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Trace: the first tick shows 60 and leaves i at 59, and the tick that shows 1
                // leaves i at 0. The next tick then hides the countdown and shows the code view
                // again without posting itself, which ends the loop.
                if (i == 0) {
                    i = 60;
                    tvTime.setVisibility(View.GONE);
                    tvCode.setVisibility(View.VISIBLE);
                } else {
                    // Posting itself again before the text is updated keeps one tick per second
                    // going until i reaches zero.
                    handler.postDelayed(this, TIME);
                    tvTime.setText("还剩" + Integer.toString(i--) + "秒");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.regiter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.regist;
    }
    @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code://获取验证码

                mobile = etMobile.getText().toString().trim();
                judge = RegistActivity.isMobile(mobile);
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    return;
                }
                // The countdown starts as soon as the request is sent, whatever the server later
                // answers. Hiding tvCode during the countdown blocks a second request until the
                // minute is over.
                new DoCodeTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                tvTime.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                handler.postDelayed(runnable, TIME);
                break;

            case R.id.tv_register:
                mobile = etMobile.getText().toString().trim();
                code = etCode.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                if (!isMobile(mobile)) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    UiCommon.INSTANCE.showTip(getString(R.string.pwd_empty));
                    return;
                }

                // "3" is the first argument here, as it is in the verification-code request; the
                // four varargs reach doInBackground in this order.
                new RegisterTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"3", mobile, code, pwd);

                break;
        }
    }

    /**
     * 注册JIM
     */
    private void registerIM(String userName, String password) {

        // A status of 0 counts as success. Only then is RESULT_OK set, with the entered mobile
        // under the "login" extra, and the screen closed. On failure the screen stays open and
        // shows the message.
        JMessageClient.register(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int status, String message) {
                if (status == 0) {
                    UiCommon.INSTANCE.showTip(getString(R.string.register_success));
                    Log.i("cl","注册到IM成功");
                    Intent intent = new Intent();
                    intent.putExtra("login", mobile);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.register_fail) + message);
                    Log.i("cl","注册到IM失败"+status+"  ,"+message);
                }

            }
        });


    }

    private class RegisterTask extends LoadingDialog<String, ResultModel> {


        public RegisterTask(Activity activity, int loadMsgId, int failMsgId) {
            super(activity, loadMsgId, failMsgId);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.Register(strings[0], strings[1], strings[2], strings[3]);

        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 means the request went through, and the RegisterBean status then decides
            // whether the account was created. Only in that case is the IM account created, with
            // refData as the user name.
            if (result.getErrcode() == 1) {
                registerBean = ((RegisterBean) result.getData());
                if (registerBean.isStatus()) {
                    Log.i("cl", "注册到后台服务器成功");
                    registerIM(String.valueOf(registerBean.getRefData()), MyApplication.IMPASSWORD);
                } else {
                    UiCommon.INSTANCE.showTip(registerBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isMobile(String str) {
        // Null or empty input returns false before the regex runs.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // matches() requires the whole string to fit: exactly 11 digits, with 1 first and 3 to 9
        // second. For example, 13812345678 passes, while 12812345678 and 138123456789 fail.
        p = Pattern.compile("[1][3456789]\\d{9}");
        m = p.matcher(str);
        b = m.matches();
        return b;
    }



    class DoCodeTask extends LoadingDialog<Integer, ResultModel> {

        public DoCodeTask(Context activity, int loadMsgId, int failMsgId) {
            super(activity, loadMsgId, failMsgId);
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            // Reads the mobile field that onViewClicked has already checked with isMobile; the
            // Integer params are not used.
            return GetApi.VerificationCode("3", mobile);

        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // A failed reply is only shown as a tip, and the countdown started on the click keeps
            // running.
            if (result.getErrcode() == 1) {
                LoginCodeBean codeBean = (LoginCodeBean) result.getData();
                if (!codeBean.isStatus()) {
                    UiCommon.INSTANCE.showTip(codeBean.getErrorMessage());

                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

}
