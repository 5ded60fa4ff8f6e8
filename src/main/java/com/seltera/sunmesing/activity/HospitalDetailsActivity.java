/*
 * Shows one hospital's details, its case list and a paged photo grid in a two-column staggered
 * RecyclerView. initData reads hospitalId and starts two background tasks in parallel: DoTask
 * loads the details and, once the returned area code is known, chains Do3Task for the photos,
 * while Do2Task loads the cases. Pull-to-refresh and load-more callbacks from RefreshUtils rerun
 * Do3Task with pageIndex and flagFirst set. Do3Task compares each page's size with pageSize to
 * decide whether more pages exist. A scroll listener fades the title in over the first 400 pixels.
 */
package com.seltera.sunmesing.activity;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.YmHospitalDetailRVAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.HospitalCaseBean;
import com.seltera.sunmesing.beans.HospitalDetialsBean;
import com.seltera.sunmesing.beans.HospitalPhotoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.RefreshUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class HospitalDetailsActivity extends BaseActivity implements RefreshUtils.RefreshListenser {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.rv_mainactivity)
    RecyclerView recyclerView;
    private UMShareAPI umShareAPI;
    private SharedPreferencesUtils sp;
    /**
     * Running total of vertical scroll in pixels, built from each dy; scrolling back up lowers it
     * toward 0.
     */
    private int sumY = 0;
    /**
     * Scroll distance over which the title fades in; being a float makes sumY / duration a
     * floating-point division.
     */
    private float duration = 400;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public String hospitalId = "";
    private HospitalDetialsBean.DataBean shareData;
    private RefreshUtils refreshUtils;
    private RefreshUtils.Builder builder;
    @Bind(R.id.mrl_mainactivity)
    MaterialRefreshLayout MyRefreshLayout;
    @Bind(R.id.ll_head_layout)
    RelativeLayout llHeadLayout;
    private HospitalDetialsBean data;
    private YmHospitalDetailRVAdapter adapter;
    /**
     * Set by Do3Task: true when the last photo page came back full, which is the only case in
     * which loadrefreshdata asks for another page.
     */
    private boolean isEnd;//用来标记,上拉是否是继续下一页的状态
    private int pageIndex = 1;//pageIndex从1开始
    private int pageSize = 10;
    private String code = ""; //院区编号,请求医院图片列表,需要用到
    private boolean flagFirst = true; //true 表示 第一页,使用refresh结束刷新数据；false,表示不是第一页,使用loadmore 加载更多数据


    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        tvTitle.setText(R.string.yyxq);
        imgShare.setVisibility(View.VISIBLE);
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras.containsKey("hospitalId")) {
            hospitalId = extras.getString("hospitalId");
            Log.i("cl", "hospitalId= " + hospitalId);
        }
        // Only a non-empty hospitalId starts the loads; without it the list stays empty and only
        // the layout and listeners are set up.
        if (!TextUtils.isEmpty(hospitalId)) {
            // Both tasks run on the shared thread pool, so details and cases load concurrently and
            // may finish in either order; the photo task is not started here because it needs the
            // code that DoTask returns.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

        // Two columns; GAP_HANDLING_NONE keeps the layout manager from moving items between spans
        // to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);//设置给recycleView
        adapter = new YmHospitalDetailRVAdapter((HospitalDetailsActivity) mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //计算总滑动距离
                sumY += dy;
                int bg = Color.WHITE;
                int fg = Color.BLACK;
                // At or above the top of the list the title is fully transparent.
                if (sumY <= 0) {
                    bg = Color.TRANSPARENT;
                    fg = Color.TRANSPARENT;
                } else if (sumY < duration) {//若小于这个值，就需要渐变
                    // For example sumY 100 gives fraction 0.25, a background a quarter of the way
                    // from transparent to white; at 400 or more the WHITE and BLACK defaults apply
                    // unchanged.
                    float fraction = sumY / duration;
                    bg = (int) argbEvaluator.evaluate(fraction, Color.TRANSPARENT, Color.WHITE);
                    fg = (int) argbEvaluator.evaluate(fraction, Color.TRANSPARENT, Color.BLACK);
                }
                tvTitle.setBackgroundColor(bg);
                tvTitle.setTextColor(fg);
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        initrefresh();
    }//initData


    private void initrefresh() {

        refreshUtils = new RefreshUtils();
        builder = refreshUtils.newBuilder(mActivity);

        builder.setRefreshLayout(MyRefreshLayout);
        builder.setLoadMore(true);
        // Passing this registers the activity as the listener, so a pull reaches refreshdata and a
        // load-more reaches loadrefreshdata.
        builder.build(this);
    }

    @Override
    public void refreshdata() {
        // A pull to refresh marks the next photo result as replacing the list. pageIndex is
        // reset here, so the refresh reloads the first page.
        flagFirst = true;
        pageIndex = 1;
        new Do3Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void loadrefreshdata() {
        // Requests the next page only when the previous one was full; after a full first page,
        // pageIndex becomes 2 and Do3Task appends. The refresh indicator is finished straight
        // away, before the new page arrives.
        if (isEnd) {
            builder.setLoadMore(true);
            flagFirst = false;
            pageIndex++;
            new Do3Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            builder.setLoadMore(false);
        }
        refreshUtils.finishrefresh();
    }

    /**
     * Reached through the click listeners set up by the view binder; img_back closes the screen.
     */
    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                break;
        }
    }

    /**
     * Loads the hospital details; on success with non-null data it fills the adapter's first item,
     * stores code for the photo requests and starts Do3Task, so the initial photo page waits for
     * this result.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity context, int loadingResId, int loadFailResId) {
            super(context, loadingResId, loadFailResId, false);
        }

        @Override
        public ResultModel doInBackground(String... datas) {

            return GetApi.getAppHosptalDetails(hospitalId);
        }

        @Override
        public void doStuffWithResult(ResultModel apiResult) {
            // Any errcode other than 1 only shows a generic error tip and leaves the list as it
            // is.
            if (apiResult.getErrcode() == 1) {
                data = (HospitalDetialsBean) apiResult.getData();
                if (data.getData() != null) {
                    llHeadLayout.setVisibility(View.VISIBLE);
                    //第一个条目显示医院详情
                    adapter.setItem1Data(data);
                    code = data.getData().getCode();//根据院区编号,去请求医院图片列表
                    Log.i("cl", "data.getData().getCode()= " + code);
                    if (!TextUtils.isEmpty(code)) {
                        Log.i("cl", "code= " + code);
                        new Do3Task(HospitalDetailsActivity.this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    shareData = data.getData();
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Loads one photo page; pageIndex, pageSize and code are read when the background call runs,
     * not when the task is created.
     */
    private class Do3Task extends LoadingDialog<String, ResultModel> {
        public Do3Task(Activity context, int loadingResId, int loadFailResId) {
            super(context, loadingResId, loadFailResId, false);
        }

        @Override
        public ResultModel doInBackground(String... datas) {
            return GetApi.getAppHospitalPhoto(pageIndex + "", pageSize + "", code);
        }

        @Override
        public void doStuffWithResult(ResultModel apiResult) {
            if (apiResult.getErrcode() == 1) {
                HospitalPhotoBean data = (HospitalPhotoBean) apiResult.getData();
                List<HospitalPhotoBean.HospitalpPhotoData> photoBean = data.getData();
                Log.i("cl", "photoBean= " + photoBean);
                if (photoBean == null || photoBean.size() < 0) {
                    return;
                }
                // A short page marks the end: 7 items with pageSize 10 clears isEnd and disables
                // load-more, while exactly 10 items keep load-more enabled.
                if (photoBean.size() < pageSize) {
                    isEnd = false;
                    builder.setLoadMore(false);
                } else {
                    isEnd = true;
                    builder.setLoadMore(true);
                }
                Log.i("cl", "photoBean.size== " + photoBean.size());
                // flagFirst is true after refreshdata and on the first load triggered by DoTask,
                // so that page replaces the list; loadrefreshdata sets it false so the page is
                // appended.
                if (flagFirst) {
                    adapter.setRefreshData(photoBean);
                    refreshUtils.finishrefreshSleep();
                } else {
                    refreshUtils.finishrefresh();
                    adapter.setLoadMoreData(photoBean);
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Shows msg.obj as a tip; any message sent here must carry a String in obj or the cast fails.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
            UiCommon.INSTANCE.showTip(s);
        }
    };

    /**
     * Loads hospital cases with the current pageIndex and pageSize, so when started from initData
     * it fetches page 1; an empty or missing list leaves the adapter unchanged.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {
        public Do2Task(Activity context, int loadingResId, int loadFailResId) {
            super(context, loadingResId, loadFailResId, false);
        }

        @Override
        public ResultModel doInBackground(String... datas) {

            return GetApi.getAppHospitalCase(pageIndex + "", pageSize + "", hospitalId);
        }

        @Override
        public void doStuffWithResult(ResultModel apiResult) {
            if (apiResult.getErrcode() == 1) {
                HospitalCaseBean data = (HospitalCaseBean) apiResult.getData();
                List<HospitalCaseBean.DataBean> hospitalCases = data.getData();
                if (hospitalCases == null || hospitalCases.size() < 1) {
                    return;
                }
                adapter.setHospitalCase(data);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_details2;
    }

}
