/*
 * Shows a paged list of videos from Adress.video in a RecyclerView driven by HomeVideoAdapter,
 * with pull-to-refresh and load-more. initData wires up the refresh layout and makes a first
 * request for page 1. Pull-to-refresh resets pageindex to 1, load-more increments it, and both
 * then call getVideoList. A page-1 reply replaces the adapter rows and switches between the list
 * and an empty placeholder, while a later page is appended. Views are null-checked in the reply
 * because onDestroyView unbinds them while a request may still be in flight.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.HomeVideoAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeVideoFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_video_listView)
    RecyclerView home_video_listView;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * An empty list handed to HomeVideoAdapter when it is built. Replies go to the adapter's own
     * methods, not into this field.
     */
    private List<InteractVideoBean.DataBean> listData;
    private SharedPreferencesUtils sp;
    private HomeVideoAdapter videoAdapter;
    /**
     * pageindex is the 1-based page of the next request, and pagesize stays at 10.
     */
    private int pageindex = 1, pagesize = 10;

    /**
     * Static, so all instances of this fragment in the process share it. Any user pull or
     * load-more turns off the delayed auto reload for later instances as well.
     */
    private static boolean mIsNeedAutoRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        listData = new ArrayList<>();
        refresh();
        getVideoList();
        // Unlike the hospital list, this layout manager keeps its default vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        home_video_listView.setLayoutManager(linearLayoutManager);
        // The adapter also receives the SharedPreferencesUtils instance, so sp must already be set
        // when this line runs.
        videoAdapter = new HomeVideoAdapter(getActivity(), listData, sp);
        home_video_listView.setAdapter(videoAdapter);
    }


    private void refresh() {

        refreshLayout.autoRefresh();
        // After two seconds page 1 is requested again, in addition to initData's request. This is
        // skipped if a user pull or load-more has cleared the static flag, or if the view has been
        // unbound.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsNeedAutoRefresh && refreshLayout != null) {
                    refreshLayout.autoRefresh();
                    pageindex = 1;
                    getVideoList();
                }
            }
        }, 2000);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                // The spinner closes on a fixed two-second delay, however late the reply is.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                getVideoList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                refreshlayout.finishLoadmore(2000);
                // The counter moves before the request, so getVideoList asks for the following
                // page. For example, the first load-more after page 1 requests page 2.
                pageindex++;
                getVideoList();
            }
        });

        //使用系统样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    public void getVideoList() {
        Map<String, String> params = new HashMap<>();
        final int requestPage = pageindex;
        params.put("PageIndex", "" + requestPage);
        params.put("PageSize", "" + pagesize);

        HttpUtil.Get(Adress.video, params, new JsonCallback<LzyResponse<List<InteractVideoBean.DataBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<InteractVideoBean.DataBean>>> response) {
                List<InteractVideoBean.DataBean> listdata = response.body().data;
                // The page number is the one this request was sent with, so a refresh or load-more
                // that fires in between does not change which branch runs.
                if (requestPage == 1) {
                    // Only page 1 chooses between the list and the placeholder: 0 items shows
                    // llDefault, and any item shows the list.
                    if (listdata.size() > 0) {
                        if (home_video_listView != null) {
                            home_video_listView.setVisibility(View.VISIBLE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.GONE);
                        }
                    } else {
                        if (home_video_listView != null) {
                            home_video_listView.setVisibility(View.GONE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Page 1 with items clears the adapter, refills it and redraws it, while later
                // pages are appended through addItems. An empty reply leaves the adapter as it is.
                if (listdata.size() > 0) {
                    if (requestPage != 1) {
                        videoAdapter.addItems(listdata);
                    } else {
                        videoAdapter.clear();
                        videoAdapter.setDate(listdata);
                        videoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        InteractVideoBean.DataBean dataBean;

        public DoAddViewsTask(Activity activity, int count, int maxType, InteractVideoBean.DataBean dataBean) {
            super(activity, count, maxType, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel model = GetApi.AddVideoViews(params[0]);
            return model;
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            int errcode = model.getErrcode();
            if (errcode == 1) {
                int views = dataBean.getViews();
                dataBean.setViews(views + 1);
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this runs, and initData uses them without a null check.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three @Bind fields to null, which the reply handler's null checks depend on.
        ButterKnife.unbind(this);
    }
}
