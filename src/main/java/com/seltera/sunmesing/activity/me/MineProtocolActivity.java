package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

/**
 * 用户协议
 */
public class MineProtocolActivity extends BaseActivity {

    /**
     * 用户协议页面（与"关于我们"type 3 同一页面）
     */
    private static final String USER_AGREEMENT_URL = "http://www.company.example/user_agreement.html";

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_protocol;
    }

    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        webView = (WebView) findViewById(R.id.webView);

        txtTitle.setText(R.string.user_agreement);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // LOAD_NO_CACHE always fetches the agreement from the network, so an offline device gets
        // an error page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Every link, including those tapped inside the agreement, loads in this WebView instead
        // of another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(USER_AGREEMENT_URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy.
        webView.removeAllViews();
        webView.destroy();
    }
}
