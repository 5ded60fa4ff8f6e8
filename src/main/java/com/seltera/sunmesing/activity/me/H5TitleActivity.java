/*
 * Loads the page named by the "linkUrl" extra into a WebView with JavaScript and DOM storage on,
 * adding the saved user id as a "userId" query parameter and exposing a JsMethodObjectActivity to
 * page scripts under the name "android". Link taps are routed in shouldOverrideUrlLoading: tel:
 * links place a call, http links to a host other than linkUrl's go to the system, and the rest
 * load in place. A receiver for LoginActivity.LOGIN reruns initData after login, so the page
 * reloads with the new user id; initData registers the receiver and onDestroy unregisters it.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

public class H5TitleActivity extends BaseActivity {


    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    /**
     * Supplies the user id for the page URL and is handed to the JavaScript bridge.
     */
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_title;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        txtTitle.setText("用户保障");
        imgBack.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // Without a "linkUrl" extra the WebView is left unset and blank, but the login receiver is
        // still registered below.
        if (bundle != null && bundle.containsKey("linkUrl")){
            final String linkUrl = bundle.getString("linkUrl");//url
            // Missing type becomes "", which takes the "?" branch when the URL is built below.
            String type = bundle.getString("type","");
            // Every load goes to the network, so a reload after login never shows a cached page
            // from before it.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            //设置是否支持缩放
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setSupportZoom(true);
            //扩大比例的缩放
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            //开启js支持
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            //开启DOM存储
            webView.getSettings().setDomStorageEnabled(true);


            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.i("用户单击超连接",url);
                    if (url.startsWith("tel:")){
                        Uri uri = Uri.parse("tel:" + url.substring(Math.max(url.lastIndexOf("/"), url.lastIndexOf(":"))+1));
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        // 如果用户权限没有给应用开启载入权限，需要请求用户再次打开
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED){
                            // Returning true stops the WebView from loading the tel: URL; no call
                            // is placed here once the grant arrives, so the link must be tapped
                            // again.
                            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return true;
                        }
                        startActivity(intent);
                        return true;
                    }
                    // TextUtils.equals treats two null hosts as equal; links with other schemes
                    // fall through to the default handling.
                    if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(linkUrl).getHost())){
                        //其他域名的网页交给系统打开，不在带js接口的webView里加载
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    // For same-host pages the default returns false, so the WebView loads them
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            // The suffix is added with no separator, directly after the existing user agent text.
            String userAgent = webView.getSettings().getUserAgentString();
            // 在userAgent信息里加入自定义的信息
            webView.getSettings().setUserAgentString(userAgent + "sumei");
            //加载需要显示的网页
            if (!TextUtils.isEmpty(sp.getUserId())) {
                // Type "1" means linkUrl already has a query, so "&" is used; e.g. "page?b=1" with
                // user id 42 gives "page?b=1&userId=42", and any other type gives
                // "page?userId=42". With no user id the parameter is still sent with an empty
                // value.
                if(type.equals("1"))
                    webView.loadUrl(linkUrl+"&userId="+sp.getUserId());
                else
                    webView.loadUrl(linkUrl+"?userId="+sp.getUserId());
            }else{
                if(type.equals("1"))
                    webView.loadUrl(linkUrl+"&userId=");
                else
                    webView.loadUrl(linkUrl+"?userId=");
            }
            // Page scripts call the bridge's @JavascriptInterface methods as window.android.
            webView.addJavascriptInterface(new JsMethodObjectActivity(mActivity,sp), "android");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is shown with the current percent while loading and hidden once
                    // progress reaches 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
        }



        // The receiver unregisters itself before rerunning initData, so this line never registers
        // it twice.
        IntentFilter filter = new IntentFilter(LoginActivity.LOGIN);
        registerReceiver(broadcastReceiver,filter);
    }
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData.
        unregisterReceiver(broadcastReceiver);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // initData registers this receiver again, so it is let go first and stays
            // registered once.
            unregisterReceiver(this);
            // Repeats all setup, so the page reloads with the user id stored by the login.
            initData();
        }
    };
}
