/*
 * Shows one of three web pages selected by the "type" intent extra, in a JavaScript-enabled
 * WebView that tags its user agent. A bridge object is registered under the name "android" so page
 * scripts can call into the app. The final WebViewClient decides link handling: "tel:" links place
 * a phone call once the permission is held, other-host http links go to the system browser, and
 * the rest load in place. The WebView is torn down in onDestroy.
 */
package com.seltera.sunmesing.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

/**
 * 关于我们
 */
public class AboutOurActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;
    /**
     * Starts empty so the equals checks below are safe when the intent carries no extras.
     */
    private String type = "";
    private SharedPreferencesUtils sp;
    @Override
    protected void initData() {

        Bundle bundle = mActivity.getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("type")){
                type = bundle.getString("type");
            }
        }
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // Pages are always fetched fresh rather than served from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        String sUserAgent = webView.getSettings().getUserAgentString();
        // The marker is appended with no separator, so server-side checks must match it as a
        // suffix of the previous agent string.
        sUserAgent += "" + "sumei";
        webView.getSettings().setUserAgentString(sUserAgent);

        // "1", "2" and "3" map to about, activity-rule and user-agreement pages; any other value
        // leaves the WebView blank.
        if (type.equals("1")) {
            webView.loadUrl("http://www.company.example/about_us.html");
        } else if (type.equals("2")) {
            webView.loadUrl("http://www.company.example/activityRule.html");
        } else if (type.equals("3")) {
            webView.loadUrl("http://www.company.example/user_agreement.html");
        }

        // Page scripts reach this object as window.android.
        webView.addJavascriptInterface(new JsMethodObjectActivity(mActivity, sp), "android");//与js交互

        webView.getSettings().setJavaScriptEnabled(true);  //允许使用js  跳转

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.i("用户单击超连接", url);

                if (url.startsWith("tel:")) {
                    //取链接最后一段作为电话号码
                    final String numberStr = url.substring(Math.max(url.lastIndexOf("/"), url.lastIndexOf(":")) + 1);
                    Uri uri = Uri.parse("tel:" + numberStr);
                    final Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    // Without CALL_PHONE this tap only requests the permission (request code 1)
                    // and returns without dialing.
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return true;

                    } else {

                        startActivity(intent);
                    }
                    return true;
                }
                // A parsed host of null also fails the match, so such http links open externally
                // too.
                if (url.startsWith("http") && !"www.company.example".equals(Uri.parse(url).getHost())) {
                    //其他域名的网页交给系统打开，不在带js接口的webView里加载
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-host http links and other schemes fall through to the default, letting the
                // WebView load them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @JavascriptInterface
    public void finishBack() {
        // Bridge calls arrive off the main thread, so finishing is posted to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView releases its resources with the
        // activity.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.about;
    }
}
