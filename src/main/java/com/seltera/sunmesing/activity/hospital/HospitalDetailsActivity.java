/*
 * Shows one hospital's details from the hospitalId intent extra. Two background tasks run in
 * parallel: one loads the details and the other loads the case list. When the details carry a
 * code, a third task loads a paged photo grid for that code. The same photo task serves
 * pull-to-refresh and load-more, and the refresh callbacks and its result handler share pageIndex,
 * flagFirst and isEnd. Scrolling the grid fades the title and status bar in, and the share button
 * posts a share record before opening the share screen with fields that the details task saved.
 */
package com.seltera.sunmesing.activity.hospital;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.adapter.YmHospitalDetailRVAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.HospitalCaseBean;
import com.seltera.sunmesing.beans.HospitalDetialsBean;
import com.seltera.sunmesing.beans.HospitalPhotoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.RefreshUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalDetailsActivity extends BaseActivity implements RefreshUtils.RefreshListenser {

    @Bind(R.id.ll_head_layout)
    RelativeLayout llHeadLayout;
    @Bind(R.id.rv_mainactivity)
    RecyclerView recyclerView;
    @Bind(R.id.mrl_mainactivity)
    MaterialRefreshLayout MyRefreshLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.v_statusbar)
    View v_statusbar;
    /**
     * Running vertical scroll offset of the grid in pixels. The scroll listener resets it whenever
     * the list is back at its top.
     */
    private int sumY = 0;
    /**
     * Divisor that turns sumY into a fade fraction; for example, sumY 200 gives 200/400 = 0.5.
     */
    private float duration = 400;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private YmHospitalDetailRVAdapter adapter;
    public String hospitalId = "";
    private RefreshUtils.Builder builder;
    /**
     * Pages start at 1, and refreshdata resets the index to 1.
     */
    private int pageIndex = 1;
    /**
     * Also the threshold for deciding whether a photo page was full.
     */
    private int pageSize = 10;
    /**
     * Set only by the photo task: true when the last page returned pageSize items or more.
     */
    private boolean isEnd;//是否可以加载下一页
    private HospitalDetialsBean data;
    /**
     * Stays empty until the details task reads it, and the photo task queries by it.
     */
    private String code = "";
    /**
     * True makes the next photo result replace the adapter's list, and false makes it append.
     */
    private boolean flagFirst = true;
    private  SharedPreferencesUtils sp;
    /**
     * Kept as "0" when no user is stored in preferences.
     */
    private String userId = "0";
    private RefreshUtils refreshUtils;
    /**
     * The share fields below are filled only by a successful details load; before that, id is 0
     * and the texts are null.
     */
    private HospitalDetialsBean.DataBean shareData;
    private int id;
    private String shareTitle;
    private String shareImg;
    private String shareContent;

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUSER())){
            userId = sp.getUserId();
        }
        tvTitle.setText(R.string.yyxq);
        imgShare.setVisibility(View.VISIBLE);
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("hospitalId")) {
                hospitalId = bundle.getString("hospitalId");
                LogUtils.i("cl", "hospitalId= " + hospitalId);
            }
        }
        if (!TextUtils.isEmpty(hospitalId)) {
            // Both tasks use the thread pool executor, so the details and case requests can run at
            // the same time instead of queueing on the serial default.
            new DoTask(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new Do2Task(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Two vertical columns, and GAP_HANDLING_NONE stops the layout manager from moving items
        // around to close gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Assumes mActivity is this activity, because the adapter takes a HospitalDetailsActivity.
        adapter = new YmHospitalDetailRVAdapter((HospitalDetailsActivity) mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // fade the title bar in over the first 400px of scrolling
                sumY = !recyclerView.canScrollVertically(-1) ? 0 : sumY;
                sumY += dy;
                int bg;
                int textColor;
                // With 400 equal to duration, the three branches join smoothly: for example, sumY
                // 100 gives 0.25 of the way from transparent to white for the background and from
                // transparent to black for the text.
                if (sumY <= 0) {
                    bg = Color.TRANSPARENT;
                    textColor = Color.TRANSPARENT;
                } else if (sumY >= 400) {
                    bg = Color.WHITE;
                    textColor = Color.BLACK;
                } else {
                    bg = (int) argbEvaluator.evaluate(sumY / duration, Color.TRANSPARENT, Color.WHITE);
                    textColor = (int) argbEvaluator.evaluate(sumY / duration, Color.TRANSPARENT, Color.BLACK);
                }
                Log.e("AAAAAAAAAA", sumY + "");
                // The status bar gets the same background colour as the title, so the two fade
                // together.
                tvTitle.setBackgroundColor(bg);
                tvTitle.setTextColor(textColor);
                v_statusbar.setBackgroundColor(bg);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initrefresh();
    }

    /**
     * Registers this activity as the refresh listener, which routes pull-down to refreshdata and
     * pull-up to loadrefreshdata.
     */
    private void initrefresh() {
        refreshUtils = new RefreshUtils();
        builder = refreshUtils.newBuilder(mActivity);
        builder.setRefreshLayout(MyRefreshLayout);
        builder.setLoadMore(true);
        builder.build(this);
    }

    /**
     * Pull-to-refresh goes back to page 1 in replace mode and reuses whatever code is currently
     * stored, even if that code is still empty.
     */
    @Override
    public void refreshdata() {
        flagFirst = true;
        pageIndex = 1;
        new Do3Task(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Requests the next page only if the last page came back full; otherwise it turns load-more
     * off. Either way, finishrefresh runs at once, before the task returns.
     */
    @Override
    public void loadrefreshdata() {
        if (isEnd) {
            builder.setLoadMore(true);
            flagFirst = false;
            pageIndex = pageIndex + 1;
            new Do3Task(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            builder.setLoadMore(false);
        }
        refreshUtils.finishrefresh();
    }

    /**
     * Both the binder's listeners and this annotation lead here, and the view id picks the action.
     */
    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Sharing needs a logged-in user. Otherwise a tip is shown and the login screen
                // is opened.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    getShard();
                }else{
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
                }
                break;
        }
    }

    /**
     * Builds a share record from the logged-in user's data in MyApplication and the hospital
     * fields saved by DoTask, then posts it. On success, it opens the share screen with the id
     * returned for the record.
     */
    public void getShard() {
        String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String realname = MyApplication.loginInfo.getData().getRealname();
        String id = MyApplication.loginInfo.getData().getId();
        String by = MyApplication.loginInfo.getData().getRealname();
        String id1 = MyApplication.loginInfo.getData().getId();
        Map<String, String> stringStringMap= new HashMap<String, String>();
        stringStringMap.put("userId",userId);
        stringStringMap.put("shareModule", "医院详情");
        stringStringMap.put("referType", "2");
        // HospitalDetailsActivity.this.id is the hospital id saved by DoTask; the local id above
        // is the user's id.
        stringStringMap.put("referId", HospitalDetailsActivity.this.id + "");
        stringStringMap.put("shareUrl","");
        stringStringMap.put("referName","");
        stringStringMap.put("referPrice", "");
        stringStringMap.put("invitedCode",userOnlyCode);
        stringStringMap.put("createBy",realname);
        stringStringMap.put("createUserId",id);
        stringStringMap.put("modifiedBy",by);
        stringStringMap.put("modifiedUserId",id1);
        HttpUtil.Post(Adress.shard, stringStringMap, new DialogCallback<LzyResponse<ShareBeans>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // This id belongs to the share record the server created, and it is passed on to
                // the share screen.
                String id1 = response.body().data.getId();
                ShareActivity shareActivity =new ShareActivity();
                // shareImg is a relative path, so it is appended to the fixed host string.
                String url = "http://api.share-host.example"+ shareImg;
                shareActivity.share(HospitalDetailsActivity.this,HospitalDetailsActivity.this.id+"",shareTitle,shareContent,url,"hospital",id1, "");
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_details2;
    }


    /**
     * Loads cases for hospitalId using the current pageIndex and pageSize.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {
        public Do2Task(Activity activity, int inside, int outside) {
            super(activity, inside, outside,false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getAppHospitalCase(pageIndex+"",pageSize+"",hospitalId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 counts as success here; any other value shows a generic error tip.
            if (result.getErrcode() == 1) {
                HospitalCaseBean data1 = (HospitalCaseBean) result.getData();
                List<HospitalCaseBean.DataBean> data2 = data1.getData();
                // An empty or null case list leaves the adapter untouched.
                if (data2!=null && data2.size()>=1) {
                    adapter.setHospitalCase(data1);
                }
            }else{
                UiCommon.INSTANCE.showTip(HospitalDetailsActivity.this.getString(R.string.error));
            }
        }
    }

    /**
     * Loads the hospital details and fills the header item, the photo code and the share fields.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int inside, int outside) {
            super(activity, inside, outside,false);
        }
        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getAppHosptalDetails(hospitalId);
        }
        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                data = (HospitalDetialsBean) result.getData();
                // The header is shown only when the response contains a details object.
                if (data.getData() != null){
                    llHeadLayout.setVisibility(View.VISIBLE);
                    adapter.setItem1Data(data);
                    code = data.getData().getCode();
                    Log.i("cl", "data.getData().getCode()= " + code);
                    // The photo grid is loaded only for hospitals with a non-empty code; otherwise
                    // no photo request is made from here.
                    if (!TextUtils.isEmpty(code)){
                        Log.i("cl", "code= " + code);
                        new Do3Task(HospitalDetailsActivity.this,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    shareData = data.getData();
                    id = shareData.getId();
                    shareTitle = shareData.getSupplierName();
                    shareContent = shareData.getAddress();
                    shareImg = shareData.getImgUrl();
                }
            }else{
                UiCommon.INSTANCE.showTip(HospitalDetailsActivity.this.getString(R.string.error));
            }
        }
    }

    /**
     * Fetches photo page pageIndex for code. It is started by DoTask, refreshdata and
     * loadrefreshdata, and flagFirst tells it whether to replace or append.
     */
    private class Do3Task extends LoadingDialog<String, ResultModel> {
        public Do3Task(Activity activity, int inside, int outside) {
            super(activity, inside, outside,false);
        }
        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getAppHospitalPhoto(pageIndex+"",pageSize+"",code);
        }
        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                HospitalPhotoBean data1 = (HospitalPhotoBean) result.getData();
                List<HospitalPhotoBean.DataBean> data = data1.getData();
                Log.i("cl", "photoBean= " + data);
                // A short page marks the end. For example, with pageSize 10, 7 items stop
                // load-more and 10 items keep it on. A final page of exactly 10 therefore allows
                // one more request, which returns fewer items.
                if (data == null || data.size() < pageSize) {
                    isEnd = false;
                    builder.setLoadMore(false);
                }else{
                    isEnd = true;
                    builder.setLoadMore(true);
                }
                Log.i("cl","photoBean.size== "+(data == null ? 0 : data.size()));
                // The size test holds for every list, so any non-null result, even an empty one,
                // reaches the adapter.
                if (data!=null && data.size()>=0) {
                    // A refresh replaces the grid with this page, and a load-more appends it after
                    // the pages already shown.
                    if (flagFirst) {
                        adapter.setRefreshData(data);
                        refreshUtils.finishrefreshSleep();
                    } else {
                        refreshUtils.finishrefresh();
                        adapter.setLoadMoreData(data);
                    }
                }
            }else{
                UiCommon.INSTANCE.showTip(HospitalDetailsActivity.this.getString(R.string.error));
            }
        }
    }
}
