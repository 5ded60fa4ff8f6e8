/*
 * Shows a web page named by the "linkUrl" extra, with the stored user id added to its URL, above
 * three buttons for phone, chat and suggestions. initData sets up the WebView: it turns tel: links
 * into a phone call, sends http links on another host to an outside app, loads the page, and adds
 * a JavaScript bridge and a progress bar. It also registers for the LoginActivity.LOGIN broadcast,
 * whose receiver calls initData again so the page reloads with the new user id. The chat and
 * suggestion buttons need a stored user and otherwise send the user to login.
 */
package com.seltera.sunmesing.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class KeFuH5ctivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.layout_phone)
    LinearLayout layout_phone;
    @Bind(R.id.layout_kefu)
    LinearLayout layout_kefu;
    @Bind(R.id.layout_jianyi)
    LinearLayout layout_jianyi;

    /**
     * Set in initData and used for the user id in the URL, for the JavaScript bridge and to check
     * login on the chat and suggestion buttons.
     */
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_fu_h5ctivity;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no "linkUrl" extra the WebView is left unset, but the login receiver below is
            // still registered.
            if (bundle.containsKey("linkUrl")) {
                String linkUrl = bundle.getString("linkUrl");
                String type = bundle.getString("type", "");
                //优化设置
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setSupportZoom(true); // 设置缩放
                webView.getSettings().setUseWideViewPort(true);             //将图片调整到适合webview的大小
                webView.getSettings().setLoadWithOverviewMode(true);        // 缩放至屏幕的大小
                webView.getSettings().setJavaScriptEnabled(true);           //支持js
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setDomStorageEnabled(true);

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LogUtils.i("用户单击超连接", url);
                        //截获到拨打电话网址
                        if ("tel".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                            String call=url.substring(Math.max(url.lastIndexOf("/"), url.lastIndexOf(":"))+1);
                            Uri uri = Uri.parse("tel:" + call);
                            Intent intent = new Intent(Intent.ACTION_CALL, uri);
                            // ACTION_CALL dials at once and needs CALL_PHONE. Without it, this tap
                            // only asks for the permission with request code 1 and no call starts.
                            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                            // Returning true keeps the WebView from trying to load the tel URL
                            // itself.
                            return true;
                        }
                        //其他域名的网页交给系统打开，不在带js接口的webView里加载
                        if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(linkUrl).getHost())) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }

                        // The default returns false, so the WebView loads the URL itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });
                String ua = webView.getSettings().getUserAgentString();
                // Added straight onto the existing agent string, with no separator.
                webView.getSettings().setUserAgentString(ua + "sumei");
                //type 为 1 时链接已带参数，用 & 拼接
                if (!TextUtils.isEmpty(sp.getUserId())) {
                    if (type.equals("1")) {
                        webView.loadUrl(linkUrl + "&userId=" + sp.getUserId());
                    } else {
                        webView.loadUrl(linkUrl + "?userId=" + sp.getUserId());
                    }

                } else {
                    if (type.equals("1")) {
                        webView.loadUrl(linkUrl + "&userId=");
                    } else {
                        webView.loadUrl(linkUrl + "?userId=");
                    }
                }

                // Page scripts reach this object as window.android.
                webView.addJavascriptInterface(new JsMethodObjectActivity(mActivity, sp), "android");
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        //设置进度条（加载进度条为100时隐藏，不为100时显示）
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            //将滚动条的进度设为当前进度
                            progressBar.setProgress(newProgress);
                        }
                    }
                });
            }
        }
        // Every initData call registers the receiver, which is why it unregisters itself before
        // calling initData again.
        IntentFilter filter = new IntentFilter(LoginActivity.LOGIN);
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Runs initData again after login so the page reloads with the newly stored user id.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // initData registers this receiver again, so it is let go first and stays
            // registered once.
            unregisterReceiver(this);
            initData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the one registration that is active while the screen is open.
        unregisterReceiver(broadcastReceiver);
    }

    @OnClick({R.id.layout_phone, R.id.layout_kefu, R.id.layout_jianyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                PhoneUtils phoneUtils = new PhoneUtils();
                phoneUtils.callPhone(mActivity, "");
                break;
            case R.id.layout_kefu:
                // A non-empty getUSER value counts as logged in. The suggestion button uses the
                // same check.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Runs on the thread pool executor, so it does not wait behind other
                    // AsyncTasks on the default serial executor.
                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    toLogin();
                }
                break;
            case R.id.layout_jianyi:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_COMPLAINT_ACTIVITY,null);
                } else {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Shows the please-login tip, then opens the login screen.
     */
    private void toLogin() {
        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
    }

    /**
     * Gets the chat target for the chat button: doInBackground calls GetApi.getChatList, and
     * doStuffWithResult acts on what it returns.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {
        public DoChatTask(Activity activity, int msg1, int msg2) {
            super(activity, msg1, msg2, false);
        }

        @Override
        public ResultModel doInBackground(String... datas) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success. The data is cast to BaseBean, and its getData
            // string goes to the chat screen as MyApplication.TARGET_ID. Any other code shows the
            // server's errmsg instead.
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, bean.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
