/*
 * Splash screen that decides, one second after initData, whether to go straight to the home screen
 * or to log in first. setData records the display size in MyApplication and posts a delayed
 * message to a handler; when it arrives, a saved password with no current IM user starts
 * LoginTask, which calls the login API on a background thread and, on success, stores the session,
 * starts the IM login and opens home. No saved password, or an IM user already present, goes home
 * at once. Every route home passes through goMainPage, which forwards any "linkUrl" extra and
 * finishes the screen; the ispay flag, cleared in onDestroy, keeps a late message from acting.
 */
package com.seltera.sunmesing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

/**
 * 闪屏界面
 */

public class RootActivity extends BaseActivity {

    /**
     * Preference helper that supplies the saved password, phone and user id read by the login
     * decision and LoginTask.
     */
    private SharedPreferencesUtils sp;
    private Handler iHandler;
    /**
     * Starts true and is cleared in onDestroy; the handler checks it so a message delivered after
     * destruction does nothing.
     */
    private boolean ispay = true;

    @Override
    public int getLayoutId() {
        // Requests full screen on the window before returning the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.root;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        SharedPreferences prefs = getSharedPreferences("config", MODE_PRIVATE);
        prefs.edit();
        // Both branches call setData, so the "isFirst" value does not change what happens.
        if (prefs.getBoolean("isFirst", true)) {
            setData();
        } else {
            setData();
        }
    }

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                try {
                    // Only message 0 is acted on, and only while the screen has not been
                    // destroyed.
                    if (message.what == 0 && ispay) {
                        UserInfo userInfo = JMessageClient.getMyInfo();
                        // No saved password means no automatic login: the app goes home as it is.
                        if (TextUtils.isEmpty(sp.getPassword())) {
                            LogUtils.i("cl", "--------->直接登陆");
                            goMainPage();
                        } else {
                            // With a saved password but no IM user in this process, the server
                            // login runs first; an IM user already present skips it.
                            if (userInfo == null) {
                                loginTask();
                            } else {
                                goMainPage();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.handleMessage(message);
            }
        };
    }

    private void loginTask() {
        LoginTask task = new LoginTask(this, R.string.loading, R.string.load_fail);
        String pwd = sp.getPassword();
        String phone = sp.getPhone();
        // Positional arguments matching params[0] to params[4] in doInBackground: two fixed
        // values, the saved phone, an empty fourth value and the saved password.
        String[] params = {"1", "2", phone, "", pwd};
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    private class LoginTask extends LoadingDialog<String, ResultModel> {

        public LoginTask(Activity activity, int titleResId, int msgResId) {
            super(activity, titleResId, msgResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.login(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // Only errcode 1 counts as success; any other code shows the server's errmsg and the
            // splash stays open with nothing else scheduled.
            if (resultModel.getErrcode() == 1) {
                // The session the whole app reads (MyApplication.loginInfo) comes from this login.
                LoginBean bean = (LoginBean) resultModel.getData();
                // The session is stored only when the bean's status is true, but the IM login and
                // goMainPage below run in either case.
                if (bean.isStatus()) {
                    MyApplication.loginInfo = bean;
                }
                LogUtils.i("cl", "登陆到服务器成功！");
                LogUtils.i("cl", "getUserId: " + sp.getUserId());
                // Opens the main page right away, whether or not the IM login succeeds; whichever of
                // this call and the IM login's callback comes second finds this screen finishing and
                // opens nothing, so the main page opens once.
                loginIM(sp.getUserId(), MyApplication.IMPASSWORD);
                goMainPage();
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    //登陆到极光IM
    private void loginIM(String userId, String password) {
        // The callback runs when the IM server replies; only response code 0 leads to goMainPage.
        JMessageClient.login(userId, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (0 == responseCode) {
                    LogUtils.i("cl", "登陆到IM成功！");
                    goMainPage();
                }
            }
        });
    }


    /**
     * Schedules the login decision one second out, then stores the display's pixel width and
     * height in MyApplication's static fields.
     */
    public void setData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        addMessageHandler();
        iHandler.sendEmptyMessageDelayed(0, 1000);

        DisplayMetrics dm = new DisplayMetrics();
        //通过WindowManager获取
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        MyApplication.widthPixels = dm.widthPixels;
        MyApplication.heightPixels = dm.heightPixels;
    }

    private void setVoid() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        addMessageHandler();
        iHandler.sendEmptyMessageDelayed(0, 1000);
    }


    private void goMainPage() {
        // The server login and the IM callback can both call this; the first call's finish() makes
        // isFinishing true, so the second returns here.
        if (isFinishing()) {
            return;
        }
        String push_link_url = getIntent().getStringExtra("linkUrl");
        Bundle bundle = new Bundle();
        // A non-empty "linkUrl" extra from the launching intent is passed on; otherwise the home
        // screen gets an empty bundle.
        if (!TextUtils.isEmpty(push_link_url)) {
            bundle.putString("linkUrl", push_link_url);
        }
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOME, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, so a message still queued sees false and skips navigation.
        ispay = false;
    }
}
