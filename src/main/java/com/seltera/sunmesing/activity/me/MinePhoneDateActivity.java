/*
 * Lets the user change either their phone number or their password, chosen by the int extra "key"
 * in the launching intent. initData reads that key once and shows the matching input rows, and
 * onViewClicked then drives every action. Code buttons start DoCodeTask and a one-second countdown
 * on the shared handler, and the submit button validates the inputs before starting Do2Task or
 * Do3Task. The fields mobile, signCode and the counter i are shared between the click handler, the
 * background tasks and the countdown runnable, so the order in which clicks set them decides which
 * number gets a code and which label counts down.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.LoginCodeBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class MinePhoneDateActivity extends BaseActivity {

    /**
     * These fields are filled by the matching ViewBinder's bind, so they cannot be private, and
     * they are null after unbind.
     */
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
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_new_mobile)
    EditText etNewMobile;
    @Bind(R.id.ll_mobile_layout01)
    LinearLayout llMobileLayout01;
    @Bind(R.id.et_new_pass)
    EditText etNewPass;
    @Bind(R.id.tv_new_code)
    TextView tvNewCode;
    @Bind(R.id.tv_new_time)
    TextView tvNewTime;
    @Bind(R.id.ll_mobile_layout02)
    LinearLayout llMobileLayout02;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.ll_password_layout01)
    LinearLayout llPasswordLayout01;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @Bind(R.id.ll_Password_layout02)
    LinearLayout llPasswordLayout02;
    @Bind(R.id.tv_update)
    TextView tvUpdate;

    private String mobile;
    private String pwdCode;
    private  String passWord;
    private String confirmPassword;
    private  String newMobile;
    /**
     * Stays 0 when the intent has no extras or no "key", which selects the password branch
     * everywhere key is tested.
     */
    private int key;
    private String newPwdCode;
    /**
     * One counter is shared by both countdowns; starting either countdown resets it to 60 and
     * cancels the other.
     */
    private int i=60;

    /**
     * Delay in milliseconds between countdown ticks.
     */
    private int TIME = 1000;
    /**
     * newJudge is set only when tv_new_code is clicked, and the tv_update mobile branch reads it
     * instead of checking the new number again.
     */
    boolean judge;
    boolean newJudge;
    /**
     * Tells the runnable which label to count down: 1 for the tv_time row, any other value for the
     * tv_new_time row.
     */
    private int signCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_phone_date;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        // Extras may be absent, so both the bundle and the key are checked before reading.
        Bundle bundle=mActivity.getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("key")){
                key=bundle.getInt("key");
            }
        }
        //1:手机号码；其他：修改密码
        if(key==1){
            txtTitle.setText("修改手机号码");
            llMobileLayout01.setVisibility(View.VISIBLE);
            llMobileLayout02.setVisibility(View.VISIBLE);
            llPasswordLayout01.setVisibility(View.GONE);
            llPasswordLayout02.setVisibility(View.GONE);
        }else {
            txtTitle.setText("修改密码");
            llMobileLayout01.setVisibility(View.GONE);
            llMobileLayout02.setVisibility(View.GONE);
            llPasswordLayout01.setVisibility(View.VISIBLE);
            llPasswordLayout02.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_new_code, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code: //获取验证码
                mobile = etMobile.getText().toString().trim();
                judge = isMobile(mobile);
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                } else {
                    // Set before the countdown starts so the first tick of the runnable already
                    // updates tvTime.
                    signCode = 1;
                    if (key == 1) {
                        // The module string passed to the code request depends only on key: "7"
                        // when key is 1 and "5" otherwise.
                        DoCodeTask SignUpCode = new DoCodeTask(mActivity, R.string.loading, R.string.load_fail, "7");
                        SignUpCode.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        DoCodeTask SignUpCode = new DoCodeTask(mActivity, R.string.loading, R.string.load_fail, "5");
                        SignUpCode.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }


                    // Removing the pending runnable first keeps a single countdown running; the
                    // other row's button is restored here, because the cancelled countdown will
                    // not restore it.
                    handler.removeCallbacks(runnable);
                    tvNewTime.setVisibility(View.GONE);
                    tvNewCode.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvCode.setVisibility(View.GONE);
                    // Trace: the first tick after one second shows 60 and lowers i to 59, and so
                    // on down to a tick that shows 1. The following tick finds i at 0 and shows
                    // the button again, so the button comes back about 61 seconds after the click.
                    i = 60;
                    handler.postDelayed(runnable, TIME);
                }
                break;
            case R.id.tv_new_code:
                newMobile = etNewMobile.getText().toString().trim();
                newJudge = isMobile(newMobile);
                if (!newJudge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                } else {
                    // DoCodeTask reads the mobile field when it runs, so overwriting it here sends
                    // the code to the new number; tv_update later reads mobile again from
                    // etMobile.
                    mobile = newMobile;
                    signCode = 2;
                    DoCodeTask SignUpCode = new DoCodeTask(mActivity, R.string.loading, R.string.load_fail, "7");
                    SignUpCode.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    handler.removeCallbacks(runnable);
                    tvTime.setVisibility(View.GONE);
                    tvCode.setVisibility(View.VISIBLE);
                    tvNewTime.setVisibility(View.VISIBLE);
                    tvNewCode.setVisibility(View.GONE);
                    i = 60;
                    handler.postDelayed(runnable, TIME);
                }
                break;
            case R.id.tv_update:
                if(key==1){
                    mobile = etMobile.getText().toString().trim();
                    pwdCode = etPass.getText().toString().trim();
                    newMobile = etNewMobile.getText().toString().trim();
                    newPwdCode=etNewPass.getText().toString().trim();
                    judge = isMobile(mobile);
                    if (!judge) {
                        UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    } else {
                        if (TextUtils.isEmpty(pwdCode)) {
                            UiCommon.INSTANCE.showTip(getString(R.string.getyzm_tip));
                        }else {
                            // This passes only if tv_new_code was clicked earlier with a valid
                            // number, even if etNewMobile has been edited since.
                            if(!newJudge){
                                UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                            }else {
                                if(TextUtils.isEmpty(newPwdCode)){
                                    UiCommon.INSTANCE.showTip(getString(R.string.getyzm_tip));
                                }else {
                                    Do2Task DoTask = new Do2Task(mActivity, R.string.loading, R.string.load_fail);
                                    // The argument order mobile, old code, new mobile, new code
                                    // matches the params indexes read in Do2Task.
                                    DoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mobile, pwdCode, newMobile,newPwdCode);
                                }
                            }
                        }
                    }
                }else {
                    mobile = etMobile.getText().toString().trim();
                    pwdCode = etPass.getText().toString().trim();
                    passWord=etPassword.getText().toString().trim();
                    confirmPassword=etConfirmPassword.getText().toString().trim();
                    judge = isMobile(mobile);
                    if (!judge) {
                        UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    } else {
                        if (TextUtils.isEmpty(pwdCode)) {
                            UiCommon.INSTANCE.showTip(getString(R.string.getyzm_tip));
                        }else {
                            if(TextUtils.isEmpty(passWord)){
                                UiCommon.INSTANCE.showTip("密码不能为空！");
                            }else {
                                // Only a non-empty passWord reaches this check, and equals also
                                // rejects a confirmation that differs only by case or by inner
                                // spaces.
                                if(!passWord.equals(confirmPassword)){
                                    UiCommon.INSTANCE.showTip("密码不一致,请重新输入！");
                                }else {
                                    Do3Task DoTask = new Do3Task(mActivity, R.string.loading, R.string.load_fail);
                                    // confirmPassword is sent because at this point it equals
                                    // passWord.
                                    DoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mobile, pwdCode,confirmPassword);
                                }

                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * Requests a verification code for the current mobile field under the given module. The
     * Integer params are not used.
     */
    class DoCodeTask extends LoadingDialog<Integer, ResultModel> {

        private String module;

        public DoCodeTask(Context context, int loadingMsgId, int faildMsgId, String module) {
            super(context, loadingMsgId, faildMsgId, false);
            this.module = module;
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            // Runs off the main thread and reads the outer mobile field, which the click handler
            // set before it started this task.
            ResultModel resultModel = GetApi.VerificationCode(module, mobile);
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // When the request succeeds and the status is true, no tip is shown; only failures
            // show a message, either from the response data or from errmsg.
            if (resultModel.getErrcode() == 1) {
                LoginCodeBean result = (LoginCodeBean) resultModel.getData();
                if (!result.isStatus()) {
                    UiCommon.INSTANCE.showTip(result.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Returns false for null or empty input. Otherwise the whole string must be 11 digits: 1, then
     * one of 3 to 9, then nine more. For example "13812345678" passes and "12812345678" fails.
     */
    public static boolean isMobile(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }else {
            return str.matches("[1][3456789]\\d{9}");
        }
    }

    /**
     * Created on the main thread, so the runnable's view updates run there too.
     */
    Handler handler = new Handler();
    // 每秒刷新验证码倒计时，结束后恢复获取按钮
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Each tick reposts itself before updating the label, and stops reposting once i
                // reaches 0. Any exception is printed and ends the countdown, because nothing is
                // reposted after it.
                if(signCode==1){
                    if (i == 0) {
                        tvTime.setVisibility(View.GONE);
                        tvCode.setVisibility(View.VISIBLE);
                    } else {
                        handler.postDelayed(this, TIME);
                        // The postfix decrement shows the current value and then lowers it, so the
                        // label reads 60 first and 1 last.
                        tvTime.setText("还剩" + Integer.toString(i--) + "秒");
                    }
                }else {
                    if (i == 0) {
                        tvNewTime.setVisibility(View.GONE);
                        tvNewCode.setVisibility(View.VISIBLE);
                    } else {
                        handler.postDelayed(this, TIME);
                        tvNewTime.setText("还剩" + Integer.toString(i--) + "秒");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Submits the phone change with four string params in this order: old mobile, its code, new
     * mobile, new code.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {

        public Do2Task(Activity context, int loadingMsgId, int faildMsgId) {
            super(context, loadingMsgId, faildMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // An array with fewer than four params would fail here with an index error, so callers
            // must pass all four.
            ResultModel resultModel = GetApi.ChangeMobile(params[0],params[1],params[2],params[3]);
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // The data is read as a Base2Bean once errcode reports that the call went through.
            if (resultModel.getErrcode() != 1) {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
                return;
            }
            Base2Bean result = (Base2Bean) resultModel.getData();
            if (result.isStatus()) {
                UiCommon.INSTANCE.showTip("更换成功！");
                // The activity closes only when the change is confirmed; on every failure path it
                // stays open so the user can correct the inputs.
                finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrorMessage());
            }
        }
    }

    /**
     * Submits the password change with the mobile, its verification code and the new password, in
     * that order. It reads the result the same way Do2Task does.
     */
    private class Do3Task extends LoadingDialog<String, ResultModel> {

        public Do3Task(Activity context, int loadingMsgId, int faildMsgId) {
            super(context, loadingMsgId, faildMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Reads exactly three params, matching the order used in the tv_update password
            // branch.
            ResultModel resultModel = GetApi.ChangePassword(params[0],params[1],params[2]);
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() != 1) {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
                return;
            }
            Base2Bean result = (Base2Bean) resultModel.getData();
            if (result.isStatus()) {
                UiCommon.INSTANCE.showTip("更换成功！");
                // Closes the screen only after a successful status; a failed status shows the
                // server's error message and keeps the inputs.
                finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrorMessage());
            }
        }
    }
}
