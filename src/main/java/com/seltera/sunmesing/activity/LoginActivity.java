/*
 * Drives a login screen with two modes, phone plus SMS code and phone plus password, switched by
 * tapping the mode rows, which swap visibility, colors and the etPass hint. Every tap goes through
 * onViewClicked, which checks the phone number with isMobile and then runs LoginTask or DoCodeTask
 * on the thread-pool executor. A successful server login stores the returned LoginBean in
 * MyApplication.loginInfo and SharedPreferencesUtils, then registers and logs in with
 * JMessageClient; the activity finishes only once that IM login succeeds. Requesting a code also
 * starts a 60-second countdown driven by handler and runnable, and imKey carries the chosen mode
 * from the click to the task's result.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.LoginCodeBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.img_back2)
    ImageView imgBack2;
    @Bind(R.id.rl_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.tv_log_mobile)
    TextView tvLogMobile;
    @Bind(R.id.iv_log_mobile)
    ImageView ivLogMobile;
    @Bind(R.id.ll_log_mobile)
    LinearLayout llLogMobile;
    @Bind(R.id.tv_log_account)
    TextView tvLogAccount;
    @Bind(R.id.iv_log_account)
    ImageView ivLogAccount;
    @Bind(R.id.ll_log_account)
    LinearLayout llLogAccount;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.tv_create_account)
    TextView tvCreateAccount;
    @Bind(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @Bind(R.id.tv_login1)
    TextView tvLogin1;
    @Bind(R.id.tv_login2)
    TextView tvLogin2;
    @Bind(R.id.tv_login3)
    TextView tvLogin3;
    @Bind(R.id.tv_mode)
    TextView tvMode;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.ll_layout02)
    LinearLayout llLayout02;
    @Bind(R.id.tv_xy)
    TextView tvXy;
    @Bind(R.id.tv_bind)
    TextView tvBind;
    @Bind(R.id.root)
    LinearLayout root;
    private UMShareAPI umShareAPI;
    /**
     * Request code used when opening registration from txt_right; onActivityResult acts only on a
     * result carrying it together with RESULT_OK.
     */
    private static final int REQUESTCODE_REGIST = 100;//注册

    @Override
    public void initData() {
        umShareAPI = UMShareAPI.get(mActivity);

        // Starts in phone-code mode with the normal title bar: the mobile tab is highlighted with
        // its indicator and only tvLogin1 shows, while rlLayout and tvBind belong to the bind view
        // that authListener.onComplete reveals.
        titleLayout.setVisibility(View.VISIBLE);
        rlLayout.setVisibility(View.GONE);
        llLayout.setVisibility(View.VISIBLE);
        tvBind.setVisibility(View.INVISIBLE);

        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setVisibility(View.GONE);
        txtRight.setVisibility(View.VISIBLE);
        // The right-hand title text becomes the register link handled by the txt_right case.
        txtRight.setText("注册");
        txtRight.setTextSize(13);
        txtRight.setTextColor(Color.parseColor("#433D52"));
        tvLogMobile.setTextColor(Color.parseColor("#ff664f"));
        tvLogAccount.setTextColor(Color.parseColor("#433D52"));
        ivLogMobile.setVisibility(View.VISIBLE);
        ivLogAccount.setVisibility(View.GONE);

        tvLogin1.setVisibility(View.VISIBLE);
        tvLogin2.setVisibility(View.GONE);
        tvLogin3.setVisibility(View.GONE);
    }

    /**
     * Both getters trim whitespace, so a field holding only spaces reads as empty and fails the
     * TextUtils.isEmpty checks in onViewClicked.
     */
    public String getUserPhone() {
        return etMobile.getText().toString().trim();
    }

    public String getPassword() {
        return etPass.getText().toString().trim();
    }

    /**
     * Only ids listed here get a listener in the binder, so a new case below also needs its id
     * added to this annotation.
     */
    @OnClick({R.id.root, R.id.img_back, R.id.txt_right,R.id.img_back2, R.id.ll_log_mobile, R.id.ll_log_account, R.id.iv_weixin, R.id.tv_code, R.id.tv_login1, R.id.tv_login2,R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root:
                // Hides the soft keyboard using the window token of the tapped root view.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                break;
            case R.id.img_back:
                finish();
                break;

            case R.id.txt_right:{
                // Results from the registration screen come back to onActivityResult tagged with
                // REQUESTCODE_REGIST.
                UiCommon.INSTANCE.showActivityForResult(3,null,REQUESTCODE_REGIST);
            }
                break;
            // Leaves the bind view and restores phone-code mode (title bar, mobile tab, code
            // button, code hint and tvLogin1), undoing each visibility change that
            // authListener.onComplete made.
            case R.id.img_back2:
                titleLayout.setVisibility(View.VISIBLE);
                rlLayout.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
                tvBind.setVisibility(View.INVISIBLE);
                tvLogMobile.setTextColor(Color.parseColor("#ff664f"));
                tvLogAccount.setTextColor(Color.parseColor("#433D52"));
                ivLogMobile.setVisibility(View.VISIBLE);
                ivLogAccount.setVisibility(View.GONE);
                tvCode.setVisibility(View.VISIBLE);
                etPass.setHint(R.string.input_code);
                tvLogin1.setVisibility(View.VISIBLE);
                tvLogin2.setVisibility(View.GONE);
                tvLogin3.setVisibility(View.GONE);
                tvCreateAccount.setVisibility(View.VISIBLE);
                tvMode.setVisibility(View.VISIBLE);
                llLayout02.setVisibility(View.VISIBLE);
                tvFindPwd.setVisibility(View.GONE);
                break;

            // Switches to phone-code mode. Together with the ll_log_account case, this keeps
            // exactly one of tvLogin1 and tvLogin2 visible, and that visible button decides which
            // login request is sent.
            case R.id.ll_log_mobile:
                tvLogin1.setVisibility(View.VISIBLE);
                tvLogin2.setVisibility(View.GONE);
                tvLogin3.setVisibility(View.GONE);

                tvLogMobile.setTextColor(Color.parseColor("#ff664f"));
                tvLogAccount.setTextColor(Color.parseColor("#433D52"));
                ivLogMobile.setVisibility(View.VISIBLE);
                ivLogAccount.setVisibility(View.GONE);
                tvCode.setVisibility(View.VISIBLE);
                tvBind.setVisibility(View.INVISIBLE);
                etPass.setHint(R.string.input_code);
                tvCreateAccount.setVisibility(View.VISIBLE);
                tvFindPwd.setVisibility(View.GONE);
                break;

            // In password mode the code button is hidden and etPass is reused for the password, so
            // getPassword returns whatever the active mode put in that field. tvCreateAccount
            // becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
            case R.id.ll_log_account:
                tvLogin1.setVisibility(View.GONE);
                tvLogin2.setVisibility(View.VISIBLE);
                tvLogin3.setVisibility(View.GONE);

                tvLogAccount.setTextColor(Color.parseColor("#ff664f"));
                tvLogMobile.setTextColor(Color.parseColor("#433D52"));
                ivLogAccount.setVisibility(View.VISIBLE);
                ivLogMobile.setVisibility(View.GONE);
                tvCode.setVisibility(View.GONE);
                tvBind.setVisibility(View.INVISIBLE);
                etPass.setHint(R.string.input_pwd);
                tvCreateAccount.setVisibility(View.INVISIBLE);
                tvFindPwd.setVisibility(View.GONE);
                break;

            case R.id.iv_weixin:
                UiCommon.INSTANCE.showTip("该功能暂未开通");
                break;
            // Validates the number before asking for a code, then replaces tvCode with the
            // countdown so it cannot be tapped again until runnable brings it back.
            case R.id.tv_code:{
                judge = isMobile(getUserPhone());
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    return;
                }
                DoCodeTask task = new DoCodeTask(mActivity,R.string.loading,R.string.load_fail);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                tvTime.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                // The first tick fires one TIME later; after that, runnable reschedules itself.
                handler.postDelayed(runnable, TIME);
            }
                break;
            // Both login cases need a valid phone and a non-empty etPass; on an early return a tip
            // is shown and no request is sent.
            case R.id.tv_login1://验证码登录
                judge = isMobile(getUserPhone());
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    return;
                }
                if (TextUtils.isEmpty(getPassword())){
                    UiCommon.INSTANCE.showTip(getString(R.string.getyzm_tip));
                    return;
                }
                // imKey is read in LoginTask.doStuffWithResult after the network call to choose
                // the code or password branch, so it must be set before the task starts.
                imKey =1;
                //1 是验证码登录
                LoginTask task01 = new LoginTask(this, R.string.loading,R.string.load_fail);
                // The five strings become GetApi.login's arguments in order. The second is "1"
                // here and "2" for password login. The etPass text goes in the fourth slot here
                // but in the fifth slot there, and the slot not used is left empty.
                task01.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"1","1",getUserPhone(),getPassword(),"");
                break;
            case R.id.tv_login2://密码登录
                judge = isMobile(getUserPhone());
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    return;
                }
                if (TextUtils.isEmpty(getPassword())){
                    UiCommon.INSTANCE.showTip(getString(R.string.pwd_empty));
                    return;
                }
                imKey =2;
                // 密码登录
                LoginTask task02 = new LoginTask(this, R.string.loading,R.string.load_fail);
                task02.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"1","2",getUserPhone(),"",getPassword());
                break;
            case R.id.tv_xy:
                UiCommon.INSTANCE.showActivity(59,null);
                break;
        }
    }

    /**
     * Set to 1 in the tv_login1 case and 2 in the tv_login2 case.
     */
    private int imKey;
    /**
     * 注册到IM服务器，成功或用户已存在时再登录IM
     * @param UserId
     * @param pwd
     */
    private void registerIM(String UserId,String pwd){
        // A result of 0 means success. Any result other than 0 that is not matched below shows
        // register_fail plus the message and leaves the activity open, while the server login that
        // LoginTask already saved stays stored.
        JMessageClient.register(UserId,pwd, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    loginIM(UserId,pwd);
                    Log.i("cl", "注册到IM成功: " );
                }else if (i == 898001 || s.equals("用户已存在")){
                    loginIM(UserId,pwd);
                }else{
                    UiCommon.INSTANCE.showTip(getString(R.string.register_fail)+s);
                    Log.i("cl", "注册到IM失败: " + i+"   ，"+s );
                }
            }
        });
    }
    /**
     * Uses the same id and password as registration; only a 0 result finishes the activity, so a
     * failure keeps the login screen up and shows the message.
     */
    private void loginIM(String userId, String pwd) {
        JMessageClient.login(userId,pwd, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    finish();
                    Log.i("cl", "登录到IM成功: " );
                }else{
                    UiCommon.INSTANCE.showTip("登录失败："+s);
                    Log.i("cl", "登录到IM失败: " + i+"  ,"+s );
                }
            }
        });
    }

    /**
     * Value shown in tvTime; runnable lowers it on each tick and puts it back to 60 when it
     * reaches 0.
     */
    private int secondsLeft = 60;
    /**
     * Delay between countdown ticks, in milliseconds as postDelayed takes it.
     */
    private int TIME = 1000;
    /**
     * Created when the activity is constructed on the main thread, so runnable runs there and may
     * update views.
     */
    Handler handler = new Handler();

    /**
     * While secondsLeft is above 0, each run schedules the next one, then shows the value and
     * lowers it. Starting from 60, the runs at about 1 s to 60 s show 60 down to 1. The run at
     * about 61 s sees 0, brings tvCode back, resets the value to 60 and does not reschedule, which
     * ends the chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (secondsLeft == 0) {
                    tvTime.setVisibility(View.GONE);
                    tvCode.setVisibility(View.VISIBLE);
                    secondsLeft = 60;
                } else {
                    handler.postDelayed(this, TIME);
                    // The post-decrement shows the current value and then lowers it for the next
                    // tick.
                    tvTime.setText("还剩" + Integer.toString(secondsLeft--) + "秒");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Holds the latest isMobile result; every case that reads it assigns it first.
     */
    boolean judge;

    /**
     * Requires the whole string to be 11 digits: a 1, then a digit from 3 to 9, then nine more
     * digits. 13812345678 passes, 12812345678 fails on its second digit, and 1381234567 fails with
     * only ten digits. Empty or null input returns false before matching.
     */
    public static boolean isMobile(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        else
            return str.matches("[1][3456789]\\d{9}");
    }

    /**
     * onComplete switches to the bind layout. It hides the title bar, login form, mode text and
     * llLayout02, and it shows rlLayout, tvBind and tvLogin3; the img_back2 case reverses these
     * changes.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(mActivity, "成功了", Toast.LENGTH_LONG).show();
            titleLayout.setVisibility(View.GONE);
            rlLayout.setVisibility(View.VISIBLE);
            llLayout.setVisibility(View.GONE);
            tvBind.setVisibility(View.VISIBLE);
            tvLogin1.setVisibility(View.GONE);
            tvLogin2.setVisibility(View.GONE);
            tvLogin3.setVisibility(View.VISIBLE);
            tvCreateAccount.setVisibility(View.GONE);
            tvMode.setVisibility(View.GONE);
            llLayout02.setVisibility(View.GONE);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // If t.getMessage() is null, string concatenation shows the word null in the toast.
            Toast.makeText(mActivity, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    /**
     * Only a successful result for REQUESTCODE_REGIST is used. A non-empty "login" extra fills the
     * phone field and clears etPass, leaving the user to enter just a code or password.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_REGIST && resultCode == RESULT_OK) {
            String loginName = data.getStringExtra("login");
            if (!TextUtils.isEmpty(loginName)) {
                etMobile.setText(loginName);
                etPass.setText("");
            }
        }
    }

    /**
     * Every id the binder looks up must exist in this layout, or binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.login;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * doInBackground makes the login call with the click's five strings, and doStuffWithResult
     * reads the ResultModel, saves the login and starts IM registration.
     */
    private class LoginTask extends LoadingDialog<String, ResultModel> {


        public LoginTask(Activity context, int loading_tip_id, int request_fail_id) {
            super(context, loading_tip_id, request_fail_id);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // params must hold five strings, as both login cases pass; fewer would throw
            // ArrayIndexOutOfBoundsException.
            return GetApi.login(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // There are two checks: errcode 1 on the response, then isStatus on the LoginBean. A
            // failure at either level shows that level's message, and nothing is saved.
            if (result.getErrcode() == 1) {
                Log.i("cl", "doStuffWithResult: " + result.getErrcode());
                LoginBean bean = (LoginBean) result.getData();
                if (bean.isStatus()) {
                    MyApplication.loginInfo = (LoginBean) result.getData();
                    //登录信息保存到本地
                    SharedPreferencesUtils helper = SharedPreferencesUtils.getInstance(LoginActivity.this);
                    // If serialising loginInfo to JSON throws IOException, username stays null and
                    // setUSER receives null, while the user id and phone are still saved.
                    String username = null;
                    try {
                        username = JsonManager.writeEntity2Json(MyApplication.loginInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    helper.setUSER(username);
                    // The stored user id is what registerIM uses next as the IM user name.
                    helper.setUserId(MyApplication.loginInfo.getData().getId());
                    helper.setPhone(getUserPhone());
                    Log.i("cl", "登陆到后台服务器成功: " );
                    // Both branches register with the stored user id and MyApplication.IMPASSWORD;
                    // only the password branch also stores the typed password.
                    if (imKey ==1 ) {//验证码登录
                        Log.i("cl", "注册到IM的用户名: " + helper.getUserId());
                        registerIM(helper.getUserId(), MyApplication.IMPASSWORD);
                    } else {//密码登录
                        helper.setPassword(getPassword());
                        Log.i("cl", "登陆到IM的用户名: " + helper.getUserId());
                        registerIM(helper.getUserId(), MyApplication.IMPASSWORD);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Requests a verification code for the current phone number; success shows nothing, and only
     * failures produce a tip.
     */
    class DoCodeTask extends LoadingDialog<Integer, ResultModel> {

        public DoCodeTask(Context context, int loading_tip_id, int request_fail_id) {
            super(context, loading_tip_id, request_fail_id,false);
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            // etMobile is read when this runs, not at the click, so the number sent is whatever
            // the field holds at that moment.
            return GetApi.VerificationCode("1", getUserPhone());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // If errcode is 1 but the LoginCodeBean status is false, the server's error message is
            // shown; any other errcode shows errmsg. The countdown started at the click keeps
            // running either way.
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
}
