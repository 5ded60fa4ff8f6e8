/*
 * Shows a list of hot posts with pull-to-refresh and load-more, and lets the user like a post and
 * count a view of it. initData binds a HotAdapter to the list, starts the first fetch and
 * registers both gestures. Each gesture changes the paging fields and starts a fresh DoTask, whose
 * result replaces the adapter's data. The adapter calls back through setResultPraise and
 * setResultViews, and each starts a background task with the post's fields as string parameters.
 * Tasks read the paging fields when they run, so a gesture changes what the next request asks for.
 */
package com.seltera.sunmesing.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.Time;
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
import com.seltera.sunmesing.adapter.HotAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * @description:热点
 */
public class HotFragment extends BaseFragment implements HotAdapter.CallBackPraise,HotAdapter.CallBackAddViews {

    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HotAdapter hotAdapter;
    private List<InteractHotBean.DataBean.PostsBean> bean;
    /**
     * Paging values sent to the server as strings; both gestures set pageindex back to 1, so more
     * data comes from a larger pagesize rather than a later page.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    /**
     * Sent with each list request; only pull-to-refresh writes them, and it resets both to 0.
     */
    private int prePostCount = 0;
    private int preRecordCount = 0;
    /**
     * Totals copied from the latest successful list response.
     */
    private int postCount;
    private int recordCount;
    private SharedPreferencesUtils sp;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        hotAdapter = new HotAdapter(0);
        xListview.setAdapter(hotAdapter);
        hotAdapter.setCallBackViews(this);
        hotAdapter.setCallBackPraise(this);

        Time time = new Time("GMT+8");
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;
        hour = time.hour;
        minute = time.minute;
        second = time.second;

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh animation after 2000 ms whatever the request does, so the
                // spinner is not tied to the task's result.
                refreshlayout.finishRefresh(2000);
                // Returns to the first page of 10 with the previous counts cleared, so the list is
                // rebuilt from scratch.
                pageindex = 1;
                pagesize = 10;
                prePostCount = 0;
                preRecordCount = 0;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more refetches from page 1 with the page size doubled, so successive pulls
                // ask for the first 20, then 40, then 80 posts.
                pageindex = 1;
                pagesize = pagesize + pagesize;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * Fetches hot posts in the background with the paging fields as they stand when the task runs.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadingResId, int failureResId) {
            super(activity, loadingResId, failureResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getInteractHotLists(pageindex + "", pagesize + "", prePostCount + "", preRecordCount + "");
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // On errcode 1 the response's posts replace the adapter's data wholesale, which fits
            // the refetch-from-page-1 paging; any other code shows the server's message.
            if (resultModel.getErrcode() == 1) {
                InteractHotBean beans = (InteractHotBean) resultModel.getData();
                InteractHotBean.DataBean data = beans.getData();
                postCount = data.getPostCount();
                recordCount = data.getRecordCount();
                bean = data.getPosts();
                hotAdapter.setData(mActivity,bean,sp);
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Likes a post; the six task parameters are its type, its author id, the logged-in user's id,
     * the post id, its content and the first entry of its '#'-separated pictures string, so
     * "a.jpg#b.jpg" sends "a.jpg".
     */
    @Override
    public void setResultPraise(InteractHotBean.DataBean.PostsBean postsBean) {
        //点赞
        new Do2Task(mActivity, R.string.loading, R.string.load_fail, postsBean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, postsBean.getType() + "", postsBean.getUserId(), MyApplication.loginInfo.getData().getId(), postsBean.getId() + "", postsBean.getContent(), postsBean.getPictures().split("#")[0]);
    }

    /**
     * Records a view of the post, sending its id and type as the task parameters.
     */
    @Override
    public void setResultViews(InteractHotBean.DataBean.PostsBean postsBeans) {
        //浏览量
        new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, postsBeans).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, postsBeans.getId() + "", postsBeans.getType() + "");
    }

    /**
     * Keeps the liked post so that a success can update its count in place.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {

        InteractHotBean.DataBean.PostsBean postsBean;

        public Do2Task(Activity activity, int loadingResId, int failureResId, InteractHotBean.DataBean.PostsBean postsBean) {
            super(activity, loadingResId, failureResId, false);
            this.postsBean = postsBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostPraise(params[0], params[1], params[2], params[3], params[4], params[5]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {
                Base2Bean beans = (Base2Bean) resultModel.getData();
                // Success needs both errcode 1 and an empty error message in the body; the count
                // then goes up by one locally, so 5 becomes 6, without refetching the list.
                if (TextUtils.isEmpty(beans.getErrorMessage())) {
                    //点赞成功
                    int praiseCount = postsBean.getPraiseCount();
                    postsBean.setPraiseCount(praiseCount + 1);
                    UiCommon.INSTANCE.showTip("点赞成功");
                } else {
                    UiCommon.INSTANCE.showTip(beans.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Sends the post id and type it is given; the bean is kept for the result step.
     */
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {

        InteractHotBean.DataBean.PostsBean postsBean;

        public DoAddViewsTask(Activity activity, int loadingResId, int failureResId, InteractHotBean.DataBean.PostsBean postsBean) {
            super(activity, loadingResId, failureResId, false);
            this.postsBean = postsBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.AddPostViews(params[0], params[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {
                int viewCount = postsBean.getViews();
                postsBean.setViews(viewCount);
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }
}
