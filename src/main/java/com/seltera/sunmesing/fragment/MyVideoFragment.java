/*
 * Loads user videos from GetApi into a pull-to-refresh ListView, swaps in an empty-state layout
 * when none return, and deletes a video when MyVideoAdapter calls back with its id. Loads and
 * deletes each run as background tasks on the thread-pool executor. The refresh and load-more
 * listeners change the shared paging fields before starting a DoTask, which reads them when it
 * runs.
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
import com.seltera.sunmesing.adapter.MyVideoAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * 我的视频Fragment
 */
@SuppressLint("ValidFragment")
public class MyVideoFragment extends BaseFragment implements MyVideoAdapter.CallBack {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * pageindex stays at 1 while pagesize grows, so each request asks for the first page with more
     * rows.
     */
    private int
            pageindex = 1,
            pagesize = 10;
    private MyVideoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData() {
        // onResume also calls this, so each resume fetches with the current paging values, builds
        // a new adapter and registers both listeners again.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new MyVideoAdapter(mActivity);
        xListview.setAdapter(adapter);
        adapter.setCallBack(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after a fixed 2000 ms delay, independent of the task; paging
                // then goes back to the first 10 rows.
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
                // Load-more doubles the page size instead of advancing the page: 10, 20, 40, 80.
                // Each step refetches all shown rows along with as many new ones.
                pagesize = pagesize + pagesize;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


    }

    /**
     * MyVideoAdapter calls this with the id of the video to delete; DelReleaseTask sends that id
     * to the server in the background.
     */
    @Override
    public void setResult(int id) {
        //删除
        new DelReleaseTask(mActivity, R.string.loading, R.string.load_fail, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class DelReleaseTask extends LoadingDialog<String, ResultModel> {
        int id;

        public DelReleaseTask(Activity activity, int loadingResId, int failResId, int id) {
            super(activity, loadingResId, failResId, false);
            this.id = id;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.VedioDelRelease(id + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // On errcode 1 only a tip is shown. The adapter is not notified and no reload starts,
            // so the row stays visible until the next fetch.
            if (model.getErrcode() == 1) {
                UiCommon.INSTANCE.showTip("删除成功");
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The paging ints are sent as strings and read when the task runs, not when it is
            // created.
            return GetApi.getUserVideoLists(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            if (model.getErrcode() == 1) {
                List<InteractVideoBean.DataBean> videoList = ((InteractVideoBean) model.getData()).getData();
                // With no videos, the refresh layout is hidden and the empty-state layout shown.
                // They switch back only after a later load returns videos.
                if (videoList.size() > 0) {
                    adapter.setVideoData(videoList);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);
                } else {//数据为空
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }

            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }
}
