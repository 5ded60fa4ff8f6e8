/*
 * Lets a signed-in user post an answer to a question. initData reads the question id from the
 * launching intent's "id" extra and fixes the parent id at "0". Tapping the right-hand title text
 * checks the stored user and the trimmed input, then starts DoTask on the thread pool. DoTask
 * posts question id, parent id and text in the background behind a loading dialog, then either
 * shows a success tip and closes the screen or shows the server's error message.
 */
package com.seltera.sunmesing.activity.hudong;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

/**
 * 类描述：    添加回答
 */

public class AddAnswersActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.et_context)
    EditText etContext;
    /**
     * Stays null when the intent has no "id" extra.
     */
    private String questionId;
    /**
     * Set to "0" only together with questionId, so without an "id" extra it stays null as well.
     */
    private String parentId;
    private SharedPreferencesUtils preferences;

    @Override
    protected void initData() {
        // Must be set here, before any click, because onViewClicked reads the stored user through
        // it.
        preferences = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.tjwd);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setTextColor(Color.parseColor("#ff664f"));
        txtRight.setText(R.string.wdd);

        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                questionId = extras.getString("id");
                parentId = "0";
            }

        }
    }


    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:

                // An empty stored user counts as logged out, so the answer is not posted and
                // the login screen is shown instead.
                if (!TextUtils.isEmpty(preferences.getUSER())) {
                    String context = etContext.getText().toString().trim();
                    if (TextUtils.isEmpty(context)) {
                        UiCommon.INSTANCE.showTip(getString(R.string.wdnr));
                    } else {
                        // The parameter order (question id, parent id, text) must match params[0],
                        // params[1] and params[2] in doInBackground. A null questionId becomes the
                        // text "null" through the string concatenation. The thread pool executor
                        // lets this task run alongside other tasks instead of waiting in the
                        // default serial queue.
                        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, (questionId + ""), (parentId), (context));
                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_answers;
    }

    /**
     * Posts the answer while the base class shows the loading message and keeps the failure
     * message resource; the result comes back as a ResultModel.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingMessage, int faultMessage) {
            super(activity, loadingMessage, faultMessage);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Runs off the main thread, so it must not touch views; the UI work happens in
            // doStuffWithResult.
            return GetApi.PostAnswerAdd(params[0], params[1], params[2]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 counts as success; any other value keeps the screen open and shows
            // errmsg from the response.
            if (resultModel.getErrcode() == 1) {
                Base2Bean baseBean = (Base2Bean) resultModel.getData();
                UiCommon.INSTANCE.showTip(getString(R.string.fbcg));
                finish();
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }
}
