/*
 * Shows one record's detail page. It takes an id from the launching intent, fetches the record in
 * the background, loads the record's HTML URL into a WebView and picks which favourite button to
 * show from its collected flag. onResume calls initData, so the extras are read again and the
 * record is fetched again each time the screen returns. All clicks go through one handler, which
 * can finish the screen, dial a number, post a favourite, show an already-favourited tip or open a
 * chat. Favouriting and chat need a stored user and otherwise open the login screen. DoTask fills
 * the data field, and the favourite click reads its record from that field.
 */
package com.seltera.sunmesing.activity.hospital;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.ActiveDetailsBean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class ActiveDetailsActivity extends BaseActivity {


    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.wv)
    WebView webView;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.tv_collection2)
    TextView tvCollection2;
    @Bind(R.id.tv_consultation)
    TextView tvConsultation;
    @Bind(R.id.tv_share)
    TextView tvShare;
    /**
     * This is the record id taken from the "ActiveId" extra. When it is empty, no fetch is
     * started.
     */
    private String ActiveId;
    /**
     * It starts as "0" and is replaced by the stored user id when one exists. It is sent with the
     * detail request.
     */
    private String userId = "0";
    /**
     * Holds the last successful detail result. DoTask sets it, and the favourite click reads it.
     */
    private ActiveDetailsBean data;
    private String imgUrl;
    private String title;
    private SharedPreferencesUtils sp;

    @Override
    protected void initData() {

        // sp must be assigned here because the click handler reads it for the login checks.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUserId())) {
            userId = sp.getUserId();
        }
        // The extras are used directly with containsKey, so the launching intent is expected to
        // carry a bundle.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("ActiveId")) {
            ActiveId = bundle.getString("ActiveId");
            Log.i("cl", "ActiveId= " + ActiveId);
        }

        if (!TextUtils.isEmpty(ActiveId)) {
            // The task runs on the thread pool executor rather than the default serial executor,
            // so it can run alongside the app's other tasks.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        if (bundle.containsKey("imgUrl")) {
            imgUrl = bundle.getString("imgUrl");
            Log.i("cl", "imgUrl= " + imgUrl);
        }

        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            Log.i("cl", "title= " + title);
        }

        imgBack.setVisibility(View.VISIBLE);
        // The title is a fixed string resource, not the "title" extra read above.
        txtTitle.setText(R.string.nwsd);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_details;
    }

    @OnClick({R.id.img_back, R.id.tv_phone, R.id.tv_collection, R.id.tv_collection2, R.id.tv_consultation, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_phone:
                PhoneUtils phoneUtils =new PhoneUtils();
                phoneUtils.callPhone(mActivity, "");
                break;
            case R.id.tv_collection:
                // Requires a stored user; otherwise shows a login tip and opens the login screen instead.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // The numeric id becomes a string by appending "", for example 42 becomes
                    // "42".
                    String id = data.getData().getId() + "";
                    // This local variable shadows the field and holds the record's own user id,
                    // not the logged-in user's id.
                    String userId = data.getData().getUserId();
                    String inTitle = data.getData().getInTitle();
                    String htmlContent = data.getData().getHtmlContent();
                    String pictureUrl = data.getData().getPictureUrl();
                    String createDate = data.getData().getCreateDate();
                    String modifiedOn = data.getData().getModifiedOn();
                    // The eight strings reach DoCollection.doInBackground as params[0] to
                    // params[7] in this order, and the second one is the fixed value "5".
                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id, "5", userId, inTitle, htmlContent, pictureUrl, createDate, modifiedOn);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_collection2:
                // This button is shown only when the record is already a favourite, so a click
                // just repeats that state.
                UiCommon.INSTANCE.showTip("已收藏");
                break;
            case R.id.tv_consultation:
                if (!TextUtils.isEmpty(sp.getUSER())) {

                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_share:

                break;
        }
    }

    /**
     * Fetches the detail record for ActiveId and userId in doInBackground and applies it to the
     * screen in doStuffWithResult.
     */
    private class DoTask extends LoadingDialog<String, ResultModel<ActiveDetailsBean>> {


        public DoTask(Activity mActivity, int loadMsgId, int failMsgId) {
            super(mActivity, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel<ActiveDetailsBean> doInBackground(String... params) {
            return GetApi.getAppActiveDetails(ActiveId, userId);
        }

        @Override
        public void doStuffWithResult(ResultModel<ActiveDetailsBean> resultModel) {
            // An errcode of 1 counts as success. Any other code shows the server's errmsg and
            // leaves the screen unchanged.
            if (resultModel.getErrcode() == 1) {
                data = resultModel.getData();
                if (data != null) {
                    llHeadLayout.setVisibility(View.VISIBLE);
                    // The settings are applied before loadUrl, so the first page already loads
                    // with JavaScript and DOM storage on.
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.getSettings().setJavaScriptEnabled(true);//支持JavaSctript
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setBuiltInZoomControls(false);//不显示缩放按钮
                    webView.getSettings().setSupportZoom(true);
                    webView.loadUrl(data.getData().getHtmlUrl());
                    // Returning true after loading the URL in the same view keeps any link the
                    // page follows inside this WebView.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // 在当前WebView中加载链接
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    // A flag of 1 shows the already-favourited button. Any other value shows the
                    // favourite button, so for example 0 makes tvCollection visible and hides
                    // tvCollection2.
                    if (data.getData().getIsColleted() == 1) {
                        tvCollection2.setVisibility(View.VISIBLE);
                        tvCollection.setVisibility(View.GONE);
                    } else {
                        tvCollection.setVisibility(View.VISIBLE);
                        tvCollection2.setVisibility(View.GONE);
                    }
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Posts the favourite with the eight strings supplied by the click handler.
     */
    private class DoCollection extends LoadingDialog<String, ResultModel<BaseBean>> {

        public DoCollection(Activity mActivity, int loadMsgId, int failMsgId) {
            super(mActivity, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel<BaseBean> doInBackground(String... params) {

            return GetApi.PostCollection(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel<BaseBean> resultModel) {
            // On success the favourite button is hidden and the already-favourited button is
            // shown, whether or not the returned data string is empty.
            if (resultModel.getErrcode() == 1) {

                if (TextUtils.isEmpty(resultModel.getData().getData())) {
                    tvCollection.setVisibility(View.GONE);
                    tvCollection2.setVisibility(View.VISIBLE);
                } else {
                    tvCollection.setVisibility(View.GONE);
                    tvCollection2.setVisibility(View.VISIBLE);
                }

            } else {
                // On failure the server's message is shown and both buttons keep their current
                // visibility.
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Fetches a chat target id and opens the chat with it under MyApplication.TARGET_ID.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel<BaseBean>> {


        public DoChatTask(Activity mActivity, int loadMsgId, int failMsgId) {
            super(mActivity, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel<BaseBean> doInBackground(String... params) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel<BaseBean> resultModel) {
            if (resultModel.getErrcode() == 1) {

                BaseBean data = resultModel.getData();
                Bundle bundle = new Bundle();
                // The returned data string becomes the chat target id in the bundle passed to the
                // chat screen.
                bundle.putString(MyApplication.TARGET_ID, data.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);

            } else {
                // Unlike the other two tasks, a failure here shows a generic error string instead
                // of the server's errmsg.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initData runs here, returning from the login screen fetches the record again and
        // refreshes which favourite button shows.
        initData();
    }
}
