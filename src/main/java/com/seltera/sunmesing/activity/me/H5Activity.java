/*
 * Shows the web page named by the launching intent's "linkUrl" extra in a WebView, adds the stored
 * user id as a query parameter and exposes a JavaScript bridge named "android". Link clicks are
 * routed: tel: links place a call when CALL_PHONE is granted, http links to another host open
 * outside the app, and the rest load in place. A receiver for the LoginActivity.LOGIN broadcast
 * reruns initData so the page reloads with the new user id. That receiver is registered at the end
 * of initData and unregistered in onDestroy.
 */
package com.seltera.sunmesing.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

/**
 * H5界面
 */
public class H5Activity extends BaseActivity {

    private SharedPreferencesUtils sp;

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Listens for LoginActivity.LOGIN; every registration of it is made by initData.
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
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        Bundle myIntent = getIntent().getExtras();
        // Without a linkUrl extra the WebView is left unconfigured and blank, but the login
        // receiver is still registered below.
        if (myIntent != null && myIntent.containsKey("linkUrl")) {
            String linkUrl = myIntent.getString("linkUrl");
            // Defaults to "" so the equals checks below never see null.
            String type = myIntent.getString("type", "");
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setBuiltInZoomControls(false);//不显示放大缩小控件
            webView.getSettings().setSupportZoom(true);//可以缩放
            webView.getSettings().setUseWideViewPort(true);// 支持viewport
            webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            webView.getSettings().setJavaScriptEnabled(true);// 设置支持JavaScript脚本
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持js打开新窗口
            webView.getSettings().setDomStorageEnabled(true);//设置前端用localStroage存储数据时有用

            webView.setWebViewClient(new WebViewClient() {
                //            WebViewClient就是帮助WebView处理各种通知、请求事件的
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.i("用户单击超连接", url);
                    if (url.startsWith("tel:")) {
                        //跳转电话
                        Uri uri = Uri.parse("tel:" + url.substring(Math.max(url.lastIndexOf("/"), url.lastIndexOf(":")) + 1));
                        Intent phonrIntent = new Intent(Intent.ACTION_CALL, uri);
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED) {
                            startActivity(phonrIntent);
                        } else {
                            // When the permission is missing it is requested with request code 1,
                            // and the click is consumed without placing the call.
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return true;
                        }
                    } else if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(linkUrl).getHost())) {
                        //其他域名的网页交给系统打开，不在带js接口的webView里加载
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        // Same-host http links and any other scheme get the default handling,
                        // which loads them in this WebView.
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    // Returning true means the click was handled here, so the WebView does not
                    // load the url itself.
                    return true;
                }
            });

            //修改ua
            String ua = webView.getSettings().getUserAgentString();
            // Appended with no separator, so pages see the stock user agent ending in "sumei".
            webView.getSettings().setUserAgentString(ua + "sumei");

            if (!TextUtils.isEmpty(sp.getUserId())) {//用户ID非空时
                if (type.equals("1")) {
                    webView.loadUrl(linkUrl + "&userId=" + sp.getUserId());
                } else {
                    webView.loadUrl(linkUrl + "?userId=" + sp.getUserId());
                }
            } else {
                // With no stored user id the parameter is still sent, with an empty value.
                if (type.equals("1")) {
                    webView.loadUrl(linkUrl + "&userId=");
                } else {
                    webView.loadUrl(linkUrl + "?userId=");
                }
            }

            //绑定JS到webView
            webView.addJavascriptInterface(new JsMethodObjectActivity(mActivity, sp), "android");
            // The bar is hidden once loading reaches 100 and shown with the current value below
            // that.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

        }

        IntentFilter intentFilter = new IntentFilter(LoginActivity.LOGIN);
        // Runs on every call, including the ones made from the receiver after a login broadcast.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made by the most recent initData call.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
