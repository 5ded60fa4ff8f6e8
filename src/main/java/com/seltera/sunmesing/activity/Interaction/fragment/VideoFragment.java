/*
 * Shows a pull-to-refresh list of interaction videos and lets the user like a video or record a
 * view. initData fetches the list on a background task and wires up the adapter, which calls back
 * into setResultPraise and setResultViews. Each of those callbacks starts its own task that calls
 * GetApi and, on success, raises the count on the bean the adapter passed in. Refresh and
 * load-more both re-run the list task, which reads the shared pageindex and pagesize fields when
 * its doInBackground runs.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.Bind;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.VideoAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

@SuppressLint("ValidFragment")
public class VideoFragment extends BaseFragment implements VideoAdapter.CallBackAddViews,VideoAdapter.CallBackPraise{
    @Bind(R.id.xListview)
    ListView xListview;
    private VideoAdapter adapter;
    private SharedPreferencesUtils sp;
    /**
     * Page number sent to the list API; it starts at 1 and refresh sets it to 1 again, so every
     * fetch requests the first page.
     */
    private int pageindex = 1;
    /**
     * Page size sent to the list API; refresh resets it to 10 and each load-more doubles it, so
     * more items arrive on that first page.
     */
    private int pagesize = 10;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        DoTask doTask = new DoTask(mActivity, R.string.loading, R.string.load_fail);
        doTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new VideoAdapter(0);
        xListview.setAdapter(adapter);
        adapter.setCallBackPraise(this);
        adapter.setCallBackViews(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the header after 2000 ms, whether or not the fetch
                // below has finished.
                refreshLayout.finishRefresh(2000);
                pageindex = 1;///刷新后  页面肯定为1  每页条目为默认
                pagesize = 10;
                DoTask doTask = new DoTask(mActivity, R.string.loading, R.string.load_fail);
                doTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                // Example: 10 becomes 20, then 40, then 80; each time the larger first page
                // replaces the whole list through adapter.setData.
                pagesize += pagesize;//加载更多时每页条目数翻倍，重新拉取第一页
                DoTask doTask = new DoTask(mActivity, R.string.loading, R.string.load_fail);
                doTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }
    /**
     * Fetches one page of videos; doInBackground ignores its params and converts pageindex and
     * pagesize to strings as they stand when it runs.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity act, int loadingResId,
                      int loadFailResId) {
            super(act, loadingResId, loadFailResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getInteractVideoLists(pageindex +"",  pagesize +"", "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 marks success; only then is the payload cast to InteractVideoBean and its
            // list handed to the adapter along with the preferences helper, otherwise a generic
            // error tip is shown.
            if (result.getErrcode() == 1) {
                List<InteractVideoBean.DataBean> data = ((InteractVideoBean) result.getData()).getData();
                adapter.setData(mActivity,data,sp);

            } else
                UiCommon.INSTANCE.showTip(getString(R.string.error));
        }

    }

    /**
     * 点赞接口
     */
    private class DoVideoPraiseTask extends LoadingDialog<String, ResultModel> {
        /**
         * The liked bean, kept so that a successful reply can raise its count in place.
         */
        InteractVideoBean.DataBean bean;

        public DoVideoPraiseTask(Activity act, int loadingResId,
                             int loadFailResId, InteractVideoBean.DataBean bean) {
            super(act, loadingResId, loadFailResId, false);
            this.bean = bean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Expects five params in this order: the bean's user id, the logged-in user's id, the
            // video id, the title and the picture, as passed by setResultPraise.
            return GetApi.VideoPraise(params[0],params[1],params[2],params[3],params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean data = (BaseBean) result.getData();
                // A success code with a non-empty error message still counts as a failure: the
                // message is shown and the count is left unchanged.
                if (TextUtils.isEmpty(data.getErrorMessage())){
                    int padding = bean.getPraiseCount();
                    bean.setPraiseCount(padding + 1);
                    UiCommon.INSTANCE.showTip(getString(R.string.dzcg));
                }else {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }

            } else
                UiCommon.INSTANCE.showTip(result.getErrmsg());

        }

    }
    /**
     * 视频观看次数 接口
     */
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        /**
         * The watched bean, whose view count is raised by one after the server accepts the call.
         */
        InteractVideoBean.DataBean dataBean;
        public DoAddViewsTask(Activity act, int loadingResId,
                                 int loadFailResId, InteractVideoBean.DataBean dataBean) {
            super(act, loadingResId, loadFailResId, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Takes the video id string passed by setResultViews as its only param.
            return GetApi.AddVideoViews(params[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                int videoViewsCount = dataBean.getViews();
                dataBean.setViews(videoViewsCount + 1);

            } else
                UiCommon.INSTANCE.showTip(result.getErrmsg());

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }


    @Override
    public void setResultPraise( InteractVideoBean.DataBean bean) {
        DoVideoPraiseTask doVideoPraiseTask = new  DoVideoPraiseTask(mActivity,R.string.loading,R.string.load_fail, bean);
        // Arguments must follow the order read by DoVideoPraiseTask.doInBackground;
        // MyApplication.loginInfo must hold a logged-in user, since its data id is read here.
        doVideoPraiseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,bean.getUserId()+"", MyApplication.loginInfo.getData().getId(),bean.getId()+"",bean.getTitle(),bean.getPicture());

    }

    @Override
    public void setResultViews( InteractVideoBean.DataBean dataBean) {
        DoAddViewsTask doAddViewsTask = new  DoAddViewsTask(mActivity,R.string.loading,R.string.load_fail, dataBean);
        // Sends only the video id; the bean itself goes to the task so that its local view count
        // can be updated.
        doAddViewsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,dataBean.getId()+"");
    }
}
