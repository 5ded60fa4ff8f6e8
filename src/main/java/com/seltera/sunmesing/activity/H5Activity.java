/*
 * Shows the page named by the "linkUrl" intent extra in a WebView, adding the saved user id as a
 * query parameter, and decides where each clicked link goes. tel: links place a call or ask for
 * call permission, http links to another host open outside the app, and everything else loads in
 * place. A JavaScript bridge gets the activity and preferences, and a progress bar tracks loading.
 * onResume calls initData, so each resume repeats the setup and reloads the page.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

public class H5Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;

    }
    /**
     * Preferences helper that supplies the user id for the URL and is handed to the JavaScript
     * bridge.
     */
    private SharedPreferencesUtils sp;
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        Bundle extras = getIntent().getExtras();
        // Without a "linkUrl" extra nothing is configured or loaded, so the WebView stays empty.
        if (extras != null && extras.containsKey("linkUrl")) {
            String linkUrl = extras.getString("linkUrl");
            WebSettings settings = webView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式
            webView.getSettings().setBuiltInZoomControls(false);//去掉缩放按钮
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
            webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.i("用户单击超连接",url);
                    if(url.startsWith("tel:")) {
                        // Keeps only the text after the last '/' or ':', whichever comes later, so
                        // "tel:/123" and "tel:123" both become "tel:123".
                        Uri uri = Uri.parse("tel:" + url.substring(Math.max(url.lastIndexOf("/"), url.lastIndexOf(":")) + 1));
                        Intent callIntent = new Intent(Intent.ACTION_CALL, uri);
                        if (ActivityCompat.checkSelfPermission(mActivity,
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(callIntent);
                        } else {
                            // Request code 1; the click is consumed either way, so no call is
                            // placed on this click when permission is missing.
                            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                        return true;
                    }else if(url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(linkUrl).getHost())) {
                        //其他域名的网页交给系统打开，不在带js接口的webView里加载
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }else {
                        // Same-host http links and any other scheme get the default WebView
                        // handling.
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                }
            });
            String userAgentString = webView.getSettings().getUserAgentString();
            // Appends "sumei" straight onto the current agent string, with no separator.
            webView.getSettings().setUserAgentString(userAgentString+"sumei");
            if(!TextUtils.isEmpty(sp.getUserId())) {
                webView.loadUrl(linkUrl + "?userId="+sp.getUserId());
            }else {
                webView.loadUrl(linkUrl + "?userId=");

            }
            // Page scripts reach this object under the name "android".
            webView.addJavascriptInterface(new JsMethodObjectActivity(mActivity,sp), "android");
            webView.setWebChromeClient(new WebChromeClient() {
                /**
                 * Tell the client to display a progress indicator to the user.
                 *
                 * @param view        The WebView which needs to display the
                 *                    progress.
                 * @param newProgress An integer between 0 and 100 indicating
                 */
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden; any lower value shows it and sets its position.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the whole WebView setup and reloads the page each time the activity returns to
        // the foreground.
        initData();
    }

    /**
     * These views are injected by ButterKnife from the layout and must be bound before initData
     * touches them.
     */
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
}
