/*
 * Shows a paged list of hot posts with pull-to-refresh and load-more. initData creates the row
 * list, starts the first request, wires the refresh listeners and attaches a HotAdapter.
 * getHotList sends the page index, the page size and running post and record counts. Its success
 * callback replaces the rows on page 1 and appends them on later pages. The adapter calls back
 * into setResultViews, which reports a post view on a background task.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.format.Time;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.HotAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotFragment extends BaseFragment implements HotAdapter.CallBackAddViews {
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts at 1. Refresh resets it to 1 and load-more raises it before calling getHotList, whose
     * callback compares it with 1 to tell a fresh page from an appended one.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private SharedPreferencesUtils sp;
    private List<InteractHotBean.DataBean.PostsBean> bean;
    private HotAdapter hotAdapter;
    private int year,month,day,hour,minute,second;
    /**
     * Running totals of the postCount and recordCount from every successful response since the
     * last refresh, sent back with each request. For example, pages reporting 10 and then 8 posts
     * give prePostCount 18 for the third request.
     */
    private int prePostCount = 0,preRecordCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // This same list object is handed to HotAdapter below, so it must exist before the adapter
        // is built.
        bean = new ArrayList<>();

        // getHotList runs asynchronously. Its success callback uses hotAdapter, which is assigned
        // later in this method, so the adapter must be in place before a response is handled.
        getHotList();

        //获取当前时间
        Time t = new Time("GMT+8");
        t.setToNow();
        year = t.year;
        month = t.month;
        day = t.monthDay;
        hour = t.hour;// 0-23
        minute = t.minute;
        second = t.second;

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after a fixed delay, whenever the
                // request itself completes.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                // The counters are cleared together with the page index, so the first-page request
                // carries zeros again, as on first load.
                prePostCount = 0;
                preRecordCount = 0;
                getHotList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Each pull asks for the next page. For example, after the first load one pull
                // sends pageIndex 2, and the callback appends those posts.
                pageindex++;
                getHotList();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        xihuan_listView.setLayoutManager(linearLayoutManager);

        hotAdapter = new HotAdapter(mActivity, bean,sp,0);
        xihuan_listView.setAdapter(hotAdapter);

        // Registers this fragment so the adapter can call setResultViews for a post.
        hotAdapter.setCallBackViews(this);
    }

    @Override
    public void setResultViews(InteractHotBean.DataBean.PostsBean postsBean) {
        // The task gets the post id and type as strings in that order. doInBackground forwards
        // them as args[0] and args[1] to GetApi.AddPostViews.
        String[] params = new String[2];
        params[0] = String.valueOf(postsBean.getId());
        params[1] = String.valueOf(postsBean.getType());

        // THREAD_POOL_EXECUTOR lets several view reports run in parallel instead of queuing on
        // AsyncTask's default serial executor.
        new DoAddViewsTask(mActivity,R.string.loading, R.string.load_fail,postsBean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public void getHotList() {

        Map<String, String> parms = new HashMap<>();
        parms.put("pageIndex", pageindex + "");
        parms.put("pageSize", pagesize + "");
        parms.put("prePostCount", prePostCount + "");
        parms.put("preRecordCount", preRecordCount + "");

        HttpUtil.Get(Adress.getHotLists, parms, new DialogCallback<LzyResponse<InteractHotBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<InteractHotBean.DataBean>> response) {
                InteractHotBean.DataBean dataBean = response.body().data;
                int postCount = dataBean.getPostCount();
                int recordCount = dataBean.getRecordCount();

                // Counts are added before the posts are checked, so a response with no posts still
                // advances the totals.
                prePostCount = prePostCount + postCount;
                preRecordCount = preRecordCount + recordCount;

                List<InteractHotBean.DataBean.PostsBean> posts = dataBean.getPosts();

                // An empty page leaves the displayed rows unchanged, even after a refresh.
                if (posts.size() > 0) {
                    if (pageindex != 1) {
                        hotAdapter.addItems(posts);
                    } else {
                        // Page 1 clears the adapter before setting the new posts, so a refresh
                        // replaces the rows rather than duplicating them.
                        hotAdapter.clear();
                        hotAdapter.setDate(posts);
                        hotAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * A LoadingDialog task started with executeOnExecutor, so doInBackground runs on a pool
     * thread. It keeps the post so the result handler can reach it.
     */
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {

        InteractHotBean.DataBean.PostsBean postsBean;
        public DoAddViewsTask(Activity context, int loadingRes, int failRes,InteractHotBean.DataBean.PostsBean postsBean) {
            super(context, loadingRes, failRes,false);
            this.postsBean = postsBean;
        }

        @Override
        public ResultModel doInBackground(String... args) {
            return GetApi.AddPostViews(args[0],args[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 is treated as success. Any other value shows the server's errmsg as a tip.
            if (result.getErrcode() == 1) {
                int views = postsBean.getViews();
                postsBean.setViews(views);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
