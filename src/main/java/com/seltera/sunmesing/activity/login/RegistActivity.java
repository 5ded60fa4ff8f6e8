/*
 * Runs the phone-code sign-in screen. The user passes a Geetest challenge, whose result is checked
 * by the server together with the phone number, then enters the code. On the register tap the
 * screen either logs in by code or, when type is "3", binds a WeChat profile to the phone. Both
 * paths save the returned account through setData, which stores it in MyApplication and shared
 * preferences, broadcasts LoginActivity.LOGIN and finishes; registerIM and then loginIM follow on
 * the JMessage chat service. The Geetest steps share jiYanCodeBean, so the check in getJiYanCode2
 * depends on getJiYanCode1 having succeeded first. A 60-second timer locks the code button, and a
 * background location lookup fills city.
 */
package com.seltera.sunmesing.activity.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.baidu.location.BDLocation;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.JiYanCode2Bean;
import com.seltera.sunmesing.okgo.bean.JiYanCode3Bean;
import com.seltera.sunmesing.okgo.bean.JiYanCodeBean;
import com.seltera.sunmesing.okgo.bean.WeiXinLoginBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.BdLocationUtil;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** 注册界面*/
public class RegistActivity extends BaseActivity {
    private final static String TAG = RegistActivity.class.getSimpleName();
    @Bind(R.id.img_back) ImageView imgBack;
    @Bind(R.id.txt_title) TextView txtTitle;
    @Bind(R.id.et_mobile) EditText et_mobile;
    @Bind(R.id.tv_code) TextView tv_code;
    @Bind(R.id.et_yqm) EditText et_yqm;
    @Bind(R.id.tv_yqm) TextView tv_yqm;
    @Bind(R.id.tv_register) TextView tv_register;
    @Bind(R.id.tv_sha) TextView tv_sha;
    @Bind(R.id.layout_yqm) LinearLayout layout_yqm;
    @Bind(R.id.tv_phone) TextView tvPhone;
    private SharedPreferencesUtils sp;
    /**
     * Set from the API1 response in getJiYanCode1, then read by getJiYanCode2 for UserId and
     * gtServerStatus.
     */
    private JiYanCodeBean jiYanCodeBean;
    private GT3ConfigBean gt3ConfigBean;
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Configured in initData and dismissed only in the nickname-update callback inside loginIM.
     */
    private ProgressDialog mDialog;
    /**
     * Screen mode taken from the intent extras. "0" shows the invitation-code row and sends the
     * located city. "3" makes the register button bind a WeChat account. Any other value logs in
     * by code with the row hidden.
     */
    String type;
    /**
     * Phone number from the extras. It is sent with the Geetest check and with the login or bind
     * request, and setData saves it.
     */
    String phone;
    private WeiXinLoginBean weiXinBean;
    /**
     * Starts empty, so the City parameter stays blank until a network-based location fix arrives.
     */
    private String city = "";
    @Override
    public int getLayoutId() {
        return R.layout.regist;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        mDialog=new ProgressDialog(this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setIndeterminate(false);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setVisibility(View.GONE);
        // Starting the countdown here disables tv_code and shows the remaining seconds as soon as
        // the screen opens.
        timer.start();
        myLocation();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                // Type "0" is the only mode that asks for the six-digit invitation code; every
                // other value hides that row.
                if (type.equals("0")) {//注册
                    layout_yqm.setVisibility(View.VISIBLE);
                    tv_sha.setText("输入手机验证码和推荐人提供的6位邀请码");
                } else {
                    tv_sha.setText("输入手机验证码");
                    layout_yqm.setVisibility(View.GONE);
                }
            }
            if (bundle.containsKey("phone")) {
                phone = bundle.getString("phone");
                tvPhone.setText("用户" + phone);
            }
            // A Parcelable WeChat profile, read only by regist when type is "3".
            if (bundle.containsKey("bean")) {
                weiXinBean = bundle.getParcelable("bean");
            }
        }
        // Created once here and reused by every customVerity call, and also by onDestroy and
        // onConfigurationChanged.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_register, R.id.tv_yqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code:
                customVerity();//开启极验
                break;
            case R.id.tv_register:
                // type must already be set from the extras. "3" binds the WeChat profile; every
                // other value logs in with the phone code.
                if (type.equals("3")) {
                    regist();
                } else {
                    getLogin();
                }
                break;
        }
    }

    /**
     * Trimmed invitation code, sent as shareCode by both getLogin and regist.
     */
    public String getYqm() {
        return et_yqm.getText().toString().trim();
    }

    /**
     * Reads et_mobile. Its trimmed text is sent as the verification code: "code" in getLogin and
     * "verifycode" in regist.
     */
    public String getYzm() {
        return et_mobile.getText().toString().trim();
    }

    /**
     * Builds a fresh Geetest config on each tap and starts the custom flow. The SDK then calls
     * onButtonClick to fetch API1 data, and later calls onDialogResult with the solved challenge
     * for the server check.
     */
    private void customVerity() {
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        gt3ConfigBean.setTimeout(10000);
        // 设置webview加载超时时间
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * api1结果回调
             */
            @Override
            public void onApi1Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi1Result-->" + result);
            }

            /**
             * 验证码加载完成
             */
            @Override
            public void onDialogReady(String duration) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->" + duration);
            }

            /**
             * 验证结果
             */
            @Override
            public void onDialogResult(String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
                // The result JSON carries validate, challenge and seccode, which getJiYanCode2
                // forwards to the server.
                getJiYanCode2(result);
            }

            /**
             * api2结果回调
             */
            @Override
            public void onApi2Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi2Result-->" + result);
            }

            /**
             * 统计信息
             */
            @Override
            public void onStatistics(String result) {
                Log.e(TAG, "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证码被关闭
             */
            @Override
            public void onClosed(int num) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->" + num);
            }

            /**
             * 验证成功回调
             */
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "GT3BaseListener-->onSuccess-->" + result);
            }

            /**
             * 验证失败回调
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e(TAG, "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            /**
             * 加载自定义api1
             */
            @Override
            public void onButtonClick() {
                // In the custom flow the SDK waits here until API1 data arrives through
                // setApi1Json and getGeetest.
                getJiYanCode1();
            }
        });

        // init must receive the complete config, listener included, before startCustomFlow runs.
        gt3GeetestUtils.init(gt3ConfigBean);

        // 开启自定义验证流程并显示验证码
        gt3GeetestUtils.startCustomFlow();

    }


    /** 获取极验码1*/
    private void getJiYanCode1() {
        HttpUtil.Get(Adress.getJiYanCode, null, new DialogCallback<LzyResponse<JiYanCodeBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<JiYanCodeBean>> response) {
                // Kept in the field so the later check request can send its UserId and
                // gtServerStatus.
                jiYanCodeBean = response.body().data;
                // If getResponseStr does not parse as JSON, strResult stays null and null is still
                // passed to setApi1Json.
                JSONObject strResult = null;
                try {
                    strResult = new JSONObject(jiYanCodeBean.getGetResponseStr());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "RequestAPI1-->onPostExecute: " + strResult);
                gt3ConfigBean.setApi1Json(strResult);
                // Resumes the SDK flow with the API1 JSON that was just set.
                gt3GeetestUtils.getGeetest();
            }
        });

    }

    /** 获取极验码2 */
    private void getJiYanCode2(String result) {
        // Gson maps the result onto JiYanCode2Bean. A field missing from the JSON comes back null,
        // and the + "" below turns it into the text "null".
        JiYanCode2Bean code2Bean = getObject(result);
        Map map = new HashMap<>();
        map.put("Mobile", phone);
        // Reads jiYanCodeBean, so this only works after getJiYanCode1 has stored a response.
        map.put("UserId", "" + jiYanCodeBean.getUserId());
        map.put("gtServerStatus", "" + jiYanCodeBean.getGtServerStatus());
        map.put("validate", code2Bean.getValidate() + "");
        map.put("challenge", code2Bean.getChallenge() + "");
        map.put("seccode", code2Bean.getSeccode() + "");
        map.put("module", "1");
        HttpUtil.Post(Adress.getJiYanCheck, map, new DialogCallback<LzyResponse<JiYanCode3Bean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<JiYanCode3Bean>> response) {
                Log.i(TAG, "RequestAPI2-->onPostExecute: " + response.body().data.toString());
                // A passed check shows the SDK success dialog and starts the 60-second lock on
                // tv_code again.
                gt3GeetestUtils.showSuccessDialog();
                timer.start();
            }

            @Override
            public void onError(Response<LzyResponse<JiYanCode3Bean>> response) {
                // super.onError keeps the callback's default error handling before the Geetest
                // failure dialog appears.
                super.onError(response);
                gt3GeetestUtils.showFailedDialog();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁验证码
        gt3GeetestUtils.destory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the Geetest dialog adjust its layout to the new configuration.
        gt3GeetestUtils.changeDialogLayout();
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks. It is a field initializer, so it already exists
     * when initData starts it.
     */
    private CountDownTimer timer= new CountDownTimer(60000, 1000) {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left shows "59秒". The button is
            // disabled again on every tick.
            tv_code.setText(millisUntilFinished/1000+"秒");
            tv_code.setEnabled(false);
        }
        @SuppressLint("ResourceAsColor")
        @Override
        public void onFinish() {
            // Restores the request label and re-enables tv_code so a new challenge can be started.
            tv_code.setText("获取验证码");
            tv_code.setEnabled(true);
        }
    };

    /**
     * Creates a new Gson on each call. JSON with a syntax error makes fromJson throw
     * JsonSyntaxException.
     */
    public static JiYanCode2Bean getObject(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, JiYanCode2Bean.class);
    }

    //登陆
    public void getLogin() {
        Map map = new HashMap();
        map.put("module", "1");
        map.put("mode","1");//验证码登陆
        map.put("mobile",phone);
        map.put("code", getYzm());
        map.put("password","");
        map.put("shareCode", getYqm());
        map.put("source", "Android");
        map.put("City",type.equals("0")?city:"");
        HttpUtil.Post(Adress.Login, map, new DialogCallback<LzyResponse<LoginBean.DataBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.DataBean>> response) {
                LoginBean.DataBean data = response.body().data;
                LogUtils.i("dingwei 登陆成功",city);
                // Saves the account before chat registration starts. The account id becomes the
                // chat user name and MyApplication.IMPASSWORD the chat password.
                setData(MyApplication.IMPASSWORD,data);
                registerIM(data.getId(), MyApplication.IMPASSWORD,data);
            }
        });
    }

    //保存登录信息
    private void setData(String password,LoginBean.DataBean bean){
        UiCommon.INSTANCE.showTip("登陆成功");
        LoginBean loginBean = new LoginBean();
        loginBean.setData(bean);
        MyApplication.loginInfo = loginBean;
        // If serialization throws, loginInfoJson stays null and setUSER receives that null.
        String loginInfoJson = null;
        try {
            loginInfoJson = JsonManager.writeEntity2Json(MyApplication.loginInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        sp.setPassword(password);
        sp.setUSER(loginInfoJson);
        sp.setUserId(MyApplication.loginInfo.getData().getId());
        sp.setPhone(phone);
        // The "" + prefix stores a null field as the text "null" instead of skipping the key.
        SharedPreferencesUtils.put(this, "head", "" + bean.getImgUrl());
        SharedPreferencesUtils.put(this, "userName", "" + bean.getRealname());
        SharedPreferencesUtils.put(this, "id", "" + bean.getId());
        SharedPreferencesUtils.put(this, "typeCode", "" + bean.getTypeCode());
        SharedPreferencesUtils.put(this, "refUserOnlyCode", "" + bean.getRefUserOnlyCode());
        SharedPreferencesUtils.put(this, "branchCode", "" + bean.getBranchCode());
        // The referral and share fields are written only when non-empty; otherwise any value saved
        // earlier stays in place.
        if(!TextUtils.isEmpty(bean.getRefBranchName()))
        SharedPreferencesUtils.put(this,"refBranchName", "" + bean.getRefBranchName());
        if(!TextUtils.isEmpty(bean.getShareCode())){
            SharedPreferencesUtils.put(this,"shareCode", "" + bean.getShareCode());}
        if(!TextUtils.isEmpty(bean.getRefShareCode())){
            SharedPreferencesUtils.put(this,"refShareCode", "" + bean.getRefShareCode());
        }
        if(!TextUtils.isEmpty(bean.getRefRealName()))
        SharedPreferencesUtils.put(this,"refrealname", "" + bean.getRefRealName());

        // Broadcasts the login to listeners, then closes this screen. The caller's registerIM call
        // still runs on this same object afterwards.
        Intent intent = new Intent(LoginActivity.LOGIN);
        sendBroadcast(intent);
        finish();
    }


    //注册聊天
    private void registerIM(String userName, String password,LoginBean.DataBean loginBean){
        JMessageClient.register(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if(i==0) {
                    loginIM(userName, password,loginBean);
                    LogUtils.i("jiguanglogin","注册到IM成功: ");
                } else if(i==898001||s.equals("用户已存在")){
                    loginIM(userName, password,loginBean);
                } else {
                    LogUtils.i("jiguanglogin","注册到IM失败: "+i+"   ，"+s);
                }
            }
        });
    }

    //登陆聊天
    private void loginIM(String userName, String password,LoginBean.DataBean loginBean){
        // On success it links push delivery to the account id through an alias, updates the chat
        // nickname and stores "jiguang" = "1". A failure is only logged.
        JMessageClient.login(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    // 1001 is the sequence number that JPush echoes back in its alias callback.
                    JPushInterface.setAlias(RegistActivity.this,1001,MyApplication.loginInfo.getData().getId()+"");
                    UserInfo userInfo = JMessageClient.getMyInfo();
                    // The nickname is set only when local user info exists.
                    if(userInfo != null){
                        userInfo.setNickname(loginBean.getRealname());
                    }
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // Dismisses mDialog whether or not the nickname update succeeded.
                            mDialog.dismiss();
                        }
                    });
                    SharedPreferencesUtils.put(RegistActivity.this,"jiguang","1");
                    LogUtils.i("jiguanglogin","登录到IM成功: ");
                } else {
                    LogUtils.i("jiguanglogin","登录到IM失败: "+i+"  ,"+s);
                }
            }
        });
    }

//微信用户绑定手机号
    private void regist(){
        WeiXinLoginBean.WxOAuthUserBean user = weiXinBean.getWxOAuthUser();
        Map map = new HashMap();
        map.put("mobile", phone);
        map.put("verifycode", getYzm());
        map.put("shareCode", getYqm());
        map.put("openid", user.getOpenid());
        map.put("nickname", user.getNickname());
        map.put("sex", user.getSex() + "");
        map.put("province", user.getProvince());
        map.put("city", user.getCity());
        map.put("country", user.getCountry());
        map.put("headimgurl", user.getHeadimgurl());
        map.put("unionid", user.getUnionid());
        // "city" (the WeChat profile city) and "City" (the located city, only for type "0") are
        // separate entries, since HashMap keys are case-sensitive.
        map.put("City", type.equals("0") ? city : "");
        HttpUtil.Post(Adress.BindWxUser, map, new DialogCallback<LzyResponse<LoginBean.DataBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.DataBean>> response) {
                LoginBean.DataBean data = response.body().data;
                setData(MyApplication.IMPASSWORD, data);
                registerIM(data.getId(), MyApplication.IMPASSWORD, data);
                UiCommon.INSTANCE.showTip("绑定成功");
            }
        });
    }

    /**
     * Asks BdLocationUtil for a location and uses only a network-based fix. That fix saves the
     * city under "city2", updates the field read by getLogin and regist, and broadcasts "dingwei".
     */
    private void myLocation(){
        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
            @Override
            public void myLocation(BDLocation bdLocation) {
                // A null result leaves city as the empty string.
                if(bdLocation == null){
                    return;
                }else{
                    if(bdLocation.getLocType() == BDLocation.TypeNetWorkLocation){
                        String city = bdLocation.getCity();
                        SharedPreferencesUtils.getInstance(mActivity);
                        SharedPreferencesUtils.put(mActivity,"city2",""+city);
                        // The local variable city shadows the field, so the assignment has to go
                        // through RegistActivity.this.
                        RegistActivity.this.city = city;
                        Intent intent = new Intent("dingwei");
                        sendBroadcast(intent);
                        LogUtils.i("AEWFFS",city);
                    }
                }
            }
        });

    }

}
