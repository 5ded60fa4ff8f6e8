/*
 * Loads user posts from GetApi into a pull-to-refresh ListView, shows an empty-state layout when
 * none come back, and deletes a post when MyPostAdapter calls back with its id. Each load and each
 * delete runs as a background task on the thread-pool executor. The paging fields are shared: the
 * refresh and load-more listeners change them before starting a DoTask, which reads them when it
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
import com.seltera.sunmesing.adapter.MyPostAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布Fragment
 */
@SuppressLint("ValidFragment")
public class MyPostFragment extends BaseFragment implements MyPostAdapter.CallBack {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * Paging state read by DoTask. pageindex is only ever set to 1, while pagesize grows on
     * load-more, so every request starts at the first page.
     */
    private int
            pageindex = 1,
            pagesize = 10;
    private MyPostAdapter adapter;
    List<String> list = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_release;
    }

    @Override
    public void initData() {
        // onResume also calls this, so every resume starts a fetch with the current paging values,
        // replaces the adapter and registers both listeners again.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new MyPostAdapter(mActivity);
        xListview.setAdapter(adapter);
        adapter.setCallBack(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after a fixed 2000 ms delay, not when the task ends; paging
                // is then reset to the first 10 rows before reloading.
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
                // Doubling reloads page 1 with more rows: 10 becomes 20, then 40, then 80. Each
                // load-more therefore fetches every earlier row again, plus as many new ones.
                pagesize = pagesize + pagesize;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


    }

    /**
     * MyPostAdapter calls this with the id of the post to delete; DelReleaseTask sends the id to
     * the server in the background.
     */
    @Override
    public void setResult(int id) {
        //删除
        new DelReleaseTask(mActivity, R.string.loading, R.string.load_fail, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private class DelReleaseTask extends LoadingDialog<String, ResultModel> {
        int id;

        public DelReleaseTask(Activity activity, int loadingResId, int failResId, int id) {
            super(activity, loadingResId, failResId, false);
            this.id = id;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostDelRelease(id + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // An errcode of 1 counts as success. The adapter is only told to redraw, with no new
            // fetch, so the list keeps the data it already holds.
            if (model.getErrcode() == 1) {
                UiCommon.INSTANCE.showTip( "删除成功");
                adapter.notifyDataSetChanged();
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getUserPostList(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            if (model.getErrcode() == 1) {
                List<UserPostBean.DataBean> postList = ((UserPostBean) model.getData()).getData();
                // An empty list hides the refresh layout and shows the empty-state layout. The
                // list comes back only when a later load, such as on resume, returns posts.
                if (postList.size() > 0) {
                    adapter.setPostData(postList);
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
