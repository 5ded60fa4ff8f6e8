package com.seltera.sunmesing.activity.home;

import android.annotation.SuppressLint;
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

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

/**
 * 直播间：用 WebView 打开传进来的直播地址 "linkUrl"（见 ListVideoAdapter）。
 */
public class ZhiBoH5Activity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhi_bo_h5;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("直播");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage let the page's scripts run. Wide viewport with overview mode
        // fits a page wider than the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内的跳转留在本界面
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100. Any later load below 100 shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        Bundle bundle = getIntent().getExtras();
        // A missing or empty "linkUrl" leaves a blank WebView.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("linkUrl"))) {
            webView.loadUrl(bundle.getString("linkUrl"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and only leaves the screen when there is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is unusable after destroy, so nothing may touch it once this runs.
        webView.destroy();
        super.onDestroy();
    }
}
