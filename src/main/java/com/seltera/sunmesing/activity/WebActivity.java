/*
 * Shows a web page in a WebView, using the extras web_url, title and soure_act. initData reads the
 * extras, then addBtnEvent wires the back button and the title, sets up the progress bar and
 * WebView settings, installs both clients and loads the URL. Every link is loaded inside the same
 * WebView. After any navigation to a URL containing "returnSuccess", the next progress report
 * below 100 closes the screen.
 */
package com.seltera.sunmesing.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
 * H5页面
 */
public class WebActivity extends BaseActivity {

	private WebView webView;
	/**
	 * Stays -1 unless the extra is present.
	 */
	private int soure_act = -1;
	private String web_url = "";
	private String title = "";
	/**
	 * Set by the WebViewClient and read by the WebChromeClient; once true, it is never cleared.
	 */
	private boolean returnSuccess = false;

	@Override
	public int getLayoutId() {
		return  R.layout.web;
	}

	@Override
	protected void initData() {
		// 获取Bundle中的传递的值
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getString returns null if the key is missing, and that null is then passed to
			// loadUrl.
			web_url = bundle.getString("web_url");
			if(bundle.containsKey("soure_act")){
				soure_act = bundle.getInt("soure_act");
			}
			if(bundle.containsKey("title")){
				title = bundle.getString("title");
			}
		}
		addBtnEvent();
	}

	// 标题、返回按钮
	private void addBtnEvent() {
		ImageView btnLeft = (ImageView) this.findViewById(R.id.btnLeft);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(title);

		// 进度条
		final ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
        //动画
        final Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_bar_alpha);
        //进度条的最大值
        mProgressBar.setMax(100);

		webView = (WebView) findViewById(R.id.webView);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		WebSettings settings = webView.getSettings();
		// JavaScript and DOM storage are enabled so script-driven pages can run; pinch zoom is
		// allowed but the zoom buttons are hidden.
		settings.setJavaScriptEnabled(true);
        // 启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // 设置是否显示缩放按钮
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    //跳转过带returnSuccess的地址后关闭自己
                    if(returnSuccess){
                        finish();
                        return;
                    }
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);

                } else {
                    //加载完毕之后 启动一个动画效果
                    mProgressBar.setProgress(100);
                    mProgressBar.startAnimation(alphaAnimation);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //记下返回成功的标记，在WebView内继续加载
                if (url.contains("returnSuccess")) {
                    returnSuccess = true;
                }
                // Returning true after loading the URL in this view keeps every navigation inside
                // the WebView instead of an external browser.
                view.loadUrl(url);
                return true;
            }
        });
		webView.loadUrl(web_url);
	}
}
