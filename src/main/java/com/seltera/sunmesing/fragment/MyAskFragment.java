/*
 * Shows a list of questions from getUserQuestionList, with pull-to-refresh, load-more, deletion
 * through the adapter callback and an empty-state view. initData wires a MyAskAdapter and both
 * gestures, then starts a DoTask, whose result either fills the adapter or swaps in the empty
 * view. onResume calls initData again, so every resume builds a new adapter, registers the
 * listeners again and reloads the list with the current paging.
 */
package com.seltera.sunmesing.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MyAskAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserQuestionBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyAskFragment extends BaseFragment implements MyAskAdapter.CallBack {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * pageindex stays 1 throughout; load-more widens pagesize instead, and refresh sets it back to
     * 10.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private MyAskAdapter adapter;

    @Override
    public void initData() {
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new MyAskAdapter(mActivity);
        xListview.setAdapter(adapter);

        adapter.setCallBack(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The animation closes after 2000 ms whatever the request's outcome.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                pagesize = 10;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Doubles the size and keeps page 1, so pulls ask for 20, then 40, then 80
                // questions; the value outlasts onResume, which reloads at the larger size.
                pagesize = pagesize + pagesize;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    List<String> list = new ArrayList<>();

    @Override
    public void setResult(int releaseId) {
        new DelReleaseTask(mActivity, R.string.loading, R.string.load_fail, releaseId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class DelReleaseTask extends LoadingDialog<String, ResultModel> {

        int id;

        public DelReleaseTask(Activity activity, int loadingResId, int failureResId, int id) {
            super(activity, loadingResId, failureResId, false);
            this.id = id;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.AskDelRelease(String.valueOf(id));
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {
                UiCommon.INSTANCE.showTip("删除成功");
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Requests the list with the paging fields as they stand when the task runs.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingResId, int failureResId) {
            super(activity, loadingResId, failureResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getUserQuestionList(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // A successful response with at least one question shows the list and hides llDefault.
            // An empty one hides the whole refresh layout, so the pull gestures are unavailable
            // until a later load returns data, such as the one onResume starts.
            if (resultModel.getErrcode() == 1) {
                UserQuestionBean bean = (UserQuestionBean) resultModel.getData();
                List<UserQuestionBean.DataBean> data = bean.getData();
                if (data.size() > 0) {
                    adapter.setAskData(data);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Runs the full initData on every resume, the first one included, so the list reloads each
     * time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_ask;
    }
}
