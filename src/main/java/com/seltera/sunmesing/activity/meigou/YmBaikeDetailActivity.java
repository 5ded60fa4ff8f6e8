/*
 * Shows one knowledge article. The launching intent supplies a catalog id and a title, and a
 * background task fetches the article by that id. The article's HTML body is wrapped in a mobile
 * page and loaded into the web view. initData reads the extras and starts the task, and
 * doStuffWithResult, which runs after the fetch, is the only place the web view is filled; the
 * back image finishes the activity.
 */
package com.seltera.sunmesing.activity.meigou;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.KnowledgeBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class YmBaikeDetailActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.webview)
    WebView webview;

    private int catalogId;
    private String value;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ym_baike_detail_activity;
    }

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // Both extras must be present. With either one missing, no request is made, the page
            // stays blank and the title keeps its layout text.
            if (bundle.containsKey("key") && bundle.containsKey("value")) {
                catalogId = bundle.getInt("key");
                value = bundle.getString("value");
                // Runs on AsyncTask's shared thread pool, so the fetch does not wait behind tasks
                // queued on the default serial executor.
                new DoDetailTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        imgBack.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(value)) {
            txtTitle.setText(value);
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    private class DoDetailTask extends LoadingDialog<String, ResultModel> {

        public DoDetailTask(Activity base, int loadingTip, int errorTip) {
            super(base, loadingTip, errorTip, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {

            // The numeric id is sent as text, e.g. 12 becomes "12".
            return GetApi.getKnowledge("" + catalogId);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 counts as success. Any other code shows the generic error tip and
            // leaves the page empty.
            if (resultModel.getErrcode() == 1) {
                KnowledgeBean.DataBean dataBean = ((KnowledgeBean) resultModel.getData()).getData();
                if (dataBean != null) {
                    String htmlContent = dataBean.getHtmlContent();
                    // Passing UTF-8 as the encoding keeps non-ASCII content from being
                    // decoded as the WebView default encoding.
                    webview.loadDataWithBaseURL(null, getHtmlData(htmlContent), "text/html", "UTF-8", null);
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta and the img rule scale the page and its images to the screen width.
        // For example, a body of <p>hi</p> becomes this head, then <p>hi</p>, then the closing
        // tags.
        String head = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
