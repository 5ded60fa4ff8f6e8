/*
 * Shows a paged list of interactive videos in a RecyclerView inside a pull-to-refresh layout, and
 * shows an empty-state layout instead when the first page comes back empty. initData creates the
 * list and adapter, and refresh() wires the pull-down and load-more gestures. Every path ends in
 * getVideoList, which requests page pageindex with pagesize items. The shared pageindex field
 * decides in the response callback whether the result replaces the list or is appended to it. A
 * delayed task repeats the first-page load once, unless a gesture has already run.
 */
package com.seltera.sunmesing.activity.hudong.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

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
import com.seltera.sunmesing.adapter.VideoHdAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoHdFragment extends BaseFragment {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<InteractVideoBean.DataBean> listData;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them. It
     * starts true and is only ever set to false, by either gesture listener. After that, the
     * delayed reload in refresh() is skipped for later instances in the same process too.
     */
    private static boolean mIsNeedAutoRefresh = true;
    @Bind(R.id.home_video_listView)
    RecyclerView home_video_listView;
    private VideoHdAdapter videoAdapter;
    /**
     * One-based page number sent as PageIndex. Pull-down and the delayed reload reset it to 1, and
     * load-more increments it. For example, two load-more gestures after the first load make it 3,
     * so the third page is requested.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_hd;
    }

    @Override
    public void initData() {
        // The preferences helper is only handed on to the adapter.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        listData = new ArrayList<InteractVideoBean.DataBean>();

        // refresh() and getVideoList() run before the adapter is set, so the response can arrive while
        // videoAdapter is still null only if the callback fires synchronously; otherwise the
        // adapter is set by then.
        refresh();
        getVideoList();

        // The adapter is built over the same listData list that was created above.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        home_video_listView.setLayoutManager(manager);
        videoAdapter = new VideoHdAdapter(getActivity(), listData, sp);
        home_video_listView.setAdapter(videoAdapter);

    }
    private void refresh() {
        refreshLayout.autoRefresh();
        // After 2000 ms, if no gesture has cleared mIsNeedAutoRefresh yet, the first page is loaded
        // again.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsNeedAutoRefresh) {
                    refreshLayout.autoRefresh();
                    pageindex = 1;
                    getVideoList();
                }
            }
        }, 2000);


        // Pull-down path: finishRefresh(2000) closes the header after 2000 ms whether or not the
        // response has arrived, then page 1 is requested.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                mIsNeedAutoRefresh = false;
                refresh.finishRefresh(2000);
                pageindex = 1;
                getVideoList();
            }
        });

        // The page number is incremented before the request is sent. The increment stays even if
        // that page comes back empty, so the next load-more asks for the page after it.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                mIsNeedAutoRefresh = false;
                refresh.finishLoadmore(2000);
                pageindex++;
                getVideoList();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }

    /**
     * Page numbers are sent as strings in a GET to Adress.video. Only onSuccess is handled here,
     * so a failed request changes neither the page number nor the views.
     */
    public void getVideoList(){
        Map map = new HashMap();
        map.put("PageIndex", pageindex + "");
        map.put("PageSize", pagesize + "");
        HttpUtil.Get(Adress.video, map, new JsonCallback<LzyResponse<List<InteractVideoBean.DataBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<InteractVideoBean.DataBean>>> response) {

                        List<InteractVideoBean.DataBean> data = response.body().data;
                        // Only a first-page response chooses between the list and the empty-state
                        // view; later empty pages leave the list showing. The null checks cover a
                        // response that arrives after unbind has cleared these fields.
                        if(pageindex==1){
                            if(data.size()>0){
                                if(home_video_listView!=null){
                                    home_video_listView.setVisibility(View.VISIBLE);}
                                if(llDefault!=null){
                                    llDefault.setVisibility(View.GONE);}
                            }else{
                                if(home_video_listView!=null){
                                    home_video_listView.setVisibility(View.GONE);}
                                if(llDefault!=null){
                                    llDefault.setVisibility(View.VISIBLE);}
                            }
                        }
                        // An empty page never touches the adapter. So if a pull-down returns
                        // nothing, the old items stay in the adapter, but the list is hidden
                        // behind the empty-state view.
                        if(data.size()>0){
                            if (pageindex != 1) {
                                videoAdapter.addItems(data);
                            } else {
                                // Page 1 replaces the data (clear, then setDate) and redraws the
                                // whole list. Later pages go through addItems and are appended.
                                videoAdapter.clear();
                                videoAdapter.setDate(data);
                                videoAdapter.notifyDataSetChanged();
                            }
                        }


                    }
                });
    }



}
