package com.seltera.sunmesing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.WeiXinLoginBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录的回调页面: 微信授权后带着 SendAuth.Resp 打开本页面 (IWXAPI.handleIntent 解析)。
 * 授权码交给 OAuthLogin: 已绑定手机的账号直接登录; 未绑定的带着微信资料 ("bean") 去 LoginActivity 绑定手机。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the check of WeChat's signature. handleIntent needs an
        // IWXAPI made with the same app id that the login request used.
        api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID, false);
        // handleIntent returns false when the intent carries no WeChat answer. This page has no
        // screen of its own, so it closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The page may already be open and get the next answer here instead of in onCreate.
        // setIntent keeps getIntent pointing at that latest answer.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled. The page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login (SendAuth) answers are handled here. Any other type closes the page with no
        // tip.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type check above makes this a SendAuth.Resp. Its code is sent to the server,
            // which exchanges it there.
            oauthLogin(((SendAuth.Resp) resp).code);
            // The page stays open while the request runs, because the DialogCallback shows its
            // dialog on it. onSuccess or onError closes it.
            return;
        }
        // 用户取消或拒绝授权
        UiCommon.INSTANCE.showTip(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败");
        finish();
    }

    private void oauthLogin(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // data: 已绑定时是账号 (LoginBean.DataBean), 未绑定时是 {wxOAuthUser} (WeiXinLoginBean)
        HttpUtil.Post(Adress.OAuthLogin, map, new DialogCallback<LzyResponse<String>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                String data = response.body().data;
                // The same data is read as WeiXinLoginBean first. Only a non-null wxOAuthUser
                // tells the unbound shape apart from an account.
                WeiXinLoginBean weiXinBean = new Gson().fromJson(data, WeiXinLoginBean.class);
                if (weiXinBean.getWxOAuthUser() != null) {
                    Intent intent = new Intent(WXEntryActivity.this, LoginActivity.class);
                    intent.putExtra("bean", weiXinBean);
                    startActivity(intent);
                } else {
                    setData(new Gson().fromJson(data, LoginBean.DataBean.class));
                }
                // The page closes on both branches, after LoginActivity has been started or the
                // session has been saved.
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                // The callback's own error handling runs first, then the page closes.
                super.onError(response);
                finish();
            }
        });
    }

    /** 保存登录信息, 与 RegistActivity 登录后保存的一样 */
    private void setData(LoginBean.DataBean bean) {
        UiCommon.INSTANCE.showTip("登陆成功");
        LoginBean loginBean = new LoginBean();
        loginBean.setData(bean);
        // The in-memory session is set first. If writing the JSON throws IOException, the
        // exception is only printed and every other field below is still stored.
        MyApplication.loginInfo = loginBean;
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(this);
        try {
            sp.setUSER(JsonManager.writeEntity2Json(loginBean));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The IM password MyApplication.IMPASSWORD is stored as the password here. A password
        // login stores the one typed instead (see AppTest.login).
        sp.setPassword(MyApplication.IMPASSWORD);
        sp.setUserId(bean.getId());
        sp.setPhone(bean.getMobile());
        // The values are joined with "" into strings, so a null field is stored as the text
        // "null".
        SharedPreferencesUtils.put(this, "head", "" + bean.getImgUrl());
        SharedPreferencesUtils.put(this, "userName", "" + bean.getRealname());
        SharedPreferencesUtils.put(this, "id", "" + bean.getId());
        SharedPreferencesUtils.put(this, "typeCode", "" + bean.getTypeCode());
        SharedPreferencesUtils.put(this, "refUserOnlyCode", "" + bean.getRefUserOnlyCode());
        SharedPreferencesUtils.put(this, "branchCode", "" + bean.getBranchCode());
        // These four keys are written only when the value is non-empty. Otherwise the value
        // already stored under the key stays.
        if (!TextUtils.isEmpty(bean.getRefBranchName()))
            SharedPreferencesUtils.put(this, "refBranchName", "" + bean.getRefBranchName());
        if (!TextUtils.isEmpty(bean.getShareCode()))
            SharedPreferencesUtils.put(this, "shareCode", "" + bean.getShareCode());
        if (!TextUtils.isEmpty(bean.getRefShareCode()))
            SharedPreferencesUtils.put(this, "refShareCode", "" + bean.getRefShareCode());
        if (!TextUtils.isEmpty(bean.getRefRealName()))
            SharedPreferencesUtils.put(this, "refrealname", "" + bean.getRefRealName());
        // 关闭登录页
        sendBroadcast(new Intent(LoginActivity.LOGIN));
    }
}
