/*
 * Login screen: the user enters an 11-digit mobile number, ticks the agreement box and taps
 * tv_code, which starts a GT3 custom verification flow. The flow's callbacks run in a fixed order:
 * onButtonClick calls getJiYanCode1, which fetches the first-step JSON into the config and
 * continues the SDK flow. onDialogResult then passes the dialog's result to getJiYanCode2, which
 * posts it with the phone number and stores jiYanCode3Bean. Finally onSuccess opens the
 * registration screen with a type and the phone. The iv_weixin button instead sends an IWXAPI
 * authorization request. A broadcast with the LOGIN action finishes this screen.
 */
package com.seltera.sunmesing.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.JiYanCode2Bean;
import com.seltera.sunmesing.okgo.bean.JiYanCode3Bean;
import com.seltera.sunmesing.okgo.bean.JiYanCodeBean;
import com.seltera.sunmesing.okgo.bean.WeiXinLoginBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Action of the broadcast that closes this screen; any broadcast with this action makes the
     * receiver call finish().
     */
    public static String LOGIN = "login";

    /**
     * Mode flag, "putong" by default and "weixin" when the launching intent carries a "bean"
     * extra. onSuccess reads it to choose type "3".
     */
    private String tag = "putong";

    @Override
    public int getLayoutId() {
        return R.layout.login;
    }

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.tv_xy)
    TextView tv_xy;
    @Bind(R.id.tv_ys)
    TextView tv_ys;
    @Bind(R.id.iv_select)
    CheckBox ivSelect;
    private IWXAPI api;

    public static final int MSG_SET_ALIAS = 1001;


    @Override
    public void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        // A "bean" extra switches the screen into weixin mode and hides the weixin button, so that
        // path cannot be started a second time from here.
        if (bundle != null && bundle.containsKey("bean")) {
            weiXinBean = bundle.getParcelable("bean");
            tag = "weixin";
            ivWeixin.setVisibility(View.INVISIBLE);
        }
        api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setVisibility(View.GONE);
        IntentFilter filter = new IntentFilter(LOGIN);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(broadcastReceiver, filter);

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here; the digit pattern is checked by isMobile on
                // tap. For example, "1381234567" (10 characters) keeps the grey background, and
                // isDengLu stays false.
                if (s.toString().length() == 11) {
                    isDengLu = true;
                    tvCode.setBackgroundResource(R.drawable.login_red);
                } else {
                    isDengLu = false;
                    tvCode.setBackgroundResource(R.drawable.login_huise);
                }
            }
        });

        gt3GeetestUtils = new GT3GeetestUtils(this);

    }

    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;

    /**
     * Builds a fresh config on every tap, registers the listener, re-initialises the SDK and
     * starts the custom flow. Nothing is requested from the server until the SDK calls
     * onButtonClick.
     */
    private void customVerity() {
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言，如果为null则使用系统默认语言
        gt3ConfigBean.setLang(null);
        // 设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview加载超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * 第一步：获取验证需要的数据
             *
             * @param result url
             */
            @Override
            public void onApi1Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->" + result);
            }

            /**
             * 第二步：回调
             *
             * @param result 验证后的数据
             */
            @Override
            public void onDialogResult(String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
                // 将result提交给API2
                getJiYanCode2(result);
            }

            @Override
            public void onApi2Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onStatistics(String result) {
                Log.e(TAG, "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证窗口关闭时回调
             *
             * @param num
             */
            @Override
            public void onClosed(int num) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->" + num);
                // tvCode was disabled when the flow started; closing the dialog enables it again
                // so the user can retry.
                tvCode.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "GT3BaseListener-->onSuccess-->" + result);
                // 成功回调
                if (jiYanCode3Bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Type mapping: IsExists 1 gives "1" and any other value gives "0". In weixin mode
                // the type is overwritten with "3" and the bean is added. For example, an existing
                // user coming from weixin gets type "3".
                if (jiYanCode3Bean.getIsExists() == 1) {
                    bundle.putString("type", "1");
                } else {
                    bundle.putString("type", "0");
                }
                if (tag.equals("weixin")) {
                    bundle.putParcelable("bean", weiXinBean);
                    bundle.putString("type", "3");
                }
                bundle.putString("phone", getUserPhone());
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_REGIST, bundle, 0);

            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e(TAG, "GT3BaseListener-->onFailed-->" + errorBean.toString());
                tvCode.setClickable(true);
            }

            @Override
            public void onButtonClick() {
                getJiYanCode1();
            }
        });

        gt3GeetestUtils.init(gt3ConfigBean);

        gt3GeetestUtils.startCustomFlow();
    }

    private static String TAG = LoginActivity.class.getSimpleName();

    /**
     * 获取极验第一步code
     */

    private JiYanCodeBean jiYanCodeBean;

    /**
     * Sends a GET with no parameters and parses GetResponseStr into a JSONObject. If parsing
     * throws, the stack trace is printed and null is passed to setApi1Json. getGeetest then
     * continues the SDK flow toward the dialog.
     */
    private void getJiYanCode1() {
        HttpUtil.Get(Adress.getJiYanCode, null, new DialogCallback<LzyResponse<JiYanCodeBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<JiYanCodeBean>> response) {
                jiYanCodeBean = response.body().data;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jiYanCodeBean.getGetResponseStr());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "RequestAPI1-->onPostExecute: " + jsonObject);
                gt3ConfigBean.setApi1Json(jsonObject);
                gt3GeetestUtils.getGeetest();
            }
        });
    }

    /**
     * 极验第三步
     *
     * @param result
     */


    JiYanCode3Bean jiYanCode3Bean;

    /**
     * Reads jiYanCodeBean, so it depends on getJiYanCode1 having succeeded first. The dialog
     * result is parsed by Gson into validate, challenge and seccode. Each value is concatenated
     * with "", so a null field is sent as the text "null".
     */
    private void getJiYanCode2(String result) {

        JiYanCode2Bean jiYanCode2Bean = LoginActivity.getObject(result);

        Map map = new HashMap();
        map.put("Mobile", getUserPhone());
        map.put("UserId", jiYanCodeBean.getUserId() + "");
        map.put("gtServerStatus", jiYanCodeBean.getGtServerStatus() + "");
        map.put("validate", jiYanCode2Bean.getValidate() + "");
        map.put("challenge", jiYanCode2Bean.getChallenge() + "");
        map.put("seccode", jiYanCode2Bean.getSeccode() + "");
        map.put("module", "1");
        HttpUtil.Post(Adress.getJiYanCheck, map, new DialogCallback<LzyResponse<JiYanCode3Bean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<JiYanCode3Bean>> response) {
                Log.i(TAG, "RequestAPI2-->onPostExecute: " + response.body().data.toString());
                // Stored so that the listener's onSuccess can read IsExists. tvCode is enabled
                // again on both success and error.
                jiYanCode3Bean = response.body().data;
                tvCode.setClickable(true);
                gt3GeetestUtils.showSuccessDialog();
                UiCommon.INSTANCE.showTip("发送成功");
            }

            @Override
            public void onError(Response<LzyResponse<JiYanCode3Bean>> response) {
                super.onError(response);
                tvCode.setClickable(true);
                gt3GeetestUtils.showFailedDialog();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the SDK re-lay out its dialog after a rotation or other configuration change.
        gt3GeetestUtils.changeDialogLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        // The SDK helper is released after the receiver registered in initData is removed.
        gt3GeetestUtils.destory();
    }

    public String getUserPhone() {
        // Trimmed, so surrounding spaces do not count toward the 11 characters that isMobile
        // requires.
        return etMobile.getText().toString().trim();
    }


    private WeiXinLoginBean weiXinBean;

    @OnClick({R.id.img_back, R.id.tv_code, R.id.iv_weixin, R.id.tv_xy, R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_weixin:
                // Both the weixin and the code paths are blocked until the agreement box is
                // checked.
                if (!ivSelect.isChecked()) {
                    UiCommon.INSTANCE.showTip("请先同意用户协议！");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                req.transaction = "login";

                api.sendReq(req);
                break;

            case R.id.tv_code:
                if (!ivSelect.isChecked()) {
                    UiCommon.INSTANCE.showTip("请先同意用户协议！");
                    return;
                }
                // isDengLu comes from the text watcher and is true only at exactly 11 characters.
                // isMobile then checks the digits themselves.
                if (!isDengLu) {
                    return;
                }
                judge = LoginActivity.isMobile(getUserPhone());
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    return;
                }
                customVerity();
                // Disabled to stop a second flow from starting. It is re-enabled in onClosed, in
                // onFailed, and in both callbacks of getJiYanCode2.
                tvCode.setClickable(false);
                break;
            case R.id.tv_xy:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_PROTOCOL_DATE, null);
                break;
            case R.id.tv_ys:
                Bundle bundle = new Bundle();
                bundle.putString("linkUrl", "http://activity.privacy-pages.example/Privacyprotocol.htmRejectAnotherPayl");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                break;
        }
    }

    boolean judge;
    boolean isDengLu = false;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that its login and share callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobile(String mobiles) {
        // A null or empty string is rejected before matching. matches must cover the whole string,
        // so exactly 11 digits are needed. For example, "13812345678" passes, while "12812345678"
        // fails on its second digit.
        if (TextUtils.isEmpty(mobiles)) return false;
        String telRegex = "[1][3456789]\\d{9}";// "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3/4/5/6/7/8/9中的一个，"\\d{9}"代表后面是9位0～9的数字
        return mobiles.matches(telRegex);
    }


    public static JiYanCode2Bean getObject(String nMessage) {
        // A new Gson instance is created on each call. The result is parsed directly into the
        // bean's fields, with no check of its own.
        Gson gson = new Gson();
        return gson.fromJson(nMessage, JiYanCode2Bean.class);
    }


}
