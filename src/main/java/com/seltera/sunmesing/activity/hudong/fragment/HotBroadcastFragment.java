/*
 * Shows a vertically scrolling, page-snapping feed of videos fetched page by page from
 * Adress.CaseVideo. initData installs the pull-to-refresh and load-more listeners and requests the
 * first page. It then attaches a LinearLayoutManager, a ListVideoAdapter over listBean, and a snap
 * helper. Refresh resets pageindex to 1 and load-more increments it. getVideoList sends the
 * current values and, on a non-empty reply, replaces the adapter's items for page 1 or appends
 * them otherwise. When scrolling settles, every player is released and only the snapped item's
 * video starts; pausing the fragment releases all players.
 */
package com.seltera.sunmesing.activity.hudong.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayer;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ListVideoBean;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.widget.doudemo.adapter.ListVideoAdapter;
import com.seltera.sunmesing.widget.doudemo.holder.VideoViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotBroadcastFragment extends BaseFragment {
    /**
     * 1-based page number shared by the listeners and getVideoList; after a refresh and two
     * load-mores, the request carries pageIndex=3 and pageSize=10.
     */
    private int pageindex=1;
    private int pagesize=10;
    private ListVideoAdapter videoAdapter;
    private SharedPreferencesUtils sp;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    List<ListVideoBean> listBean;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv_page2)
    RecyclerView rvPage2;
    @Override
    public void initData() {
        // sp is only handed on to the adapter.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        listBean = new ArrayList<>();
        // Listeners are set before the first fetch; the adapter is created after getVideoList is called
        // and shares listBean.
        refresh();
        // onSuccess dereferences videoAdapter, so it relies on the response arriving after the
        // adapter below has been assigned.
        getVideoList();

        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvPage2.setLayoutManager(layoutManager);
        videoAdapter = new ListVideoAdapter(mActivity, listBean, sp);
        rvPage2.setAdapter(videoAdapter);
        addListener();
    }
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageindex=1;
                getVideoList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                pageindex++;
                getVideoList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    private void addListener() {
        // Both overrides only delegate to PagerSnapHelper, so a fling settles on a single item, as
        // with the stock helper.
        snapHelper=new PagerSnapHelper(){
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }
            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        };
        snapHelper.attachToRecyclerView(rvPage2);
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch(newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {//滑动停止时
                        // findSnapView gives the item the helper snapped to. Releasing all players
                        // first keeps at most one video playing, and holders of other types get
                        // nothing started.
                        View view = snapHelper.findSnapView(layoutManager);
                        JZVideoPlayer.releaseAllVideos();
                        if (view != null) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                            if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                                ((VideoViewHolder) viewHolder).mp_video.startVideo();
                            }
                        }
                        break;
                    }
                }
            }
        });
    }
    public void getVideoList() {
        Map<String,String> map = new HashMap<>();
        map.put("pageIndex",pageindex+"");
        map.put("pageSize",pagesize+"");
            HttpUtil.Get(Adress.CaseVideo, map, new JsonCallback<LzyResponse<List<ListVideoBean>>>() {
                @Override
                public void onSuccess(Response<LzyResponse<List<ListVideoBean>>> response) {

                    // An absent data list makes bean.size() throw, so the reply must carry a list,
                    // which may be empty.
                    final List<ListVideoBean> bean = response.body().data;
                    for (int i = 0; i < bean.size(); i++) {
                        if (bean.get(i).getTypeName().equals("video")) {
                            String videoUrl = bean.get(i).getVideoUrl();
                            videoUrl.startsWith("http");
                        }
                    }
                    // Adapter updates and the matching finish call run on the UI thread. An empty
                    // page only stops the refresh or load-more spinner and leaves the list
                    // unchanged.
                    if(bean.size() > 0) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                // pageindex is read when the reply is handled, not when the
                                // request was sent, and it decides between replacing and
                                // appending.
                                if (pageindex==1){
                                    videoAdapter.refresh(bean);
                                    refreshLayout.finishRefresh();
                                }else {
                                    videoAdapter.loadmore(bean);
                                    refreshLayout.finishLoadmore();
                                }
                            }
                        });
                    } else if (pageindex==1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadmore();
                    }


                }
            });
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_broadcast;
    }
}
