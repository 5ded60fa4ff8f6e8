/*
 * Plays a paged feed of case videos one full-screen page at a time. getVideoList requests the page
 * given by pageindex with pageSize 10. Pull-to-refresh resets pageindex to 1 and load-more
 * increments it; the reply replaces the adapter's items on page 1 and appends them on later pages.
 * A PagerSnapHelper snaps the list to one item, and whenever scrolling stops all players are
 * released and the video in the snapped item is started. onPause releases all players as well.
 */
package com.seltera.sunmesing.activity.home;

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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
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

public class ListActivity extends BaseActivity {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<ListVideoBean> listBean;
    private ListVideoAdapter videoAdapter;
    /**
     * Shared between the request and its reply: getVideoList sends this value, and onSuccess reads
     * it again to choose between replacing and appending.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    @Bind(R.id.rv_page2)
    RecyclerView rvPage2;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        listBean = new ArrayList<>();
        // Listeners are attached before the first fetch; getVideoList reads pageindex when the response
        // arrives, so it must be 1 here.
        refresh();
        // The first request is sent before videoAdapter is created below. onSuccess calls into the
        // adapter, so the adapter must exist by the time the reply is handled.
        getVideoList();

        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvPage2.setLayoutManager(layoutManager);
        videoAdapter = new ListVideoAdapter(mActivity, listBean, sp);
        rvPage2.setAdapter(videoAdapter);
        addListener();
    }

    /**
     * Only installs the listeners and the header and footer styles; it sends no request itself.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply take the replace path and end the refresh.
                pageindex = 1;
                getVideoList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                // Incremented before the request: after page 1, a load-more sends pageIndex 2, and
                // the reply, seeing pageindex 2, is appended.
                pageindex++;
                getVideoList();
            }
        });

        //设置 Header 为 Material 样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }

    private void addListener() {
        // Both overrides only delegate to PagerSnapHelper, which snaps so that one item settles in
        // view per fling.
        snapHelper = new PagerSnapHelper() {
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
        // When scrolling stops, play the video in the snapped page
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Releasing every player before starting the snapped one keeps at most one
                        // video playing. The release happens even when no snap view is found.
                        View view = snapHelper.findSnapView(layoutManager);
                        JZVideoPlayer.releaseAllVideos();
                        // findSnapView returns null, for example on an empty list; then nothing
                        // starts.
                        if (view == null) break;
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        // Only VideoViewHolder items are started; other holder types in the list
                        // are left idle.
                        if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                            ((VideoViewHolder) viewHolder).mp_video.startVideo();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    public void getVideoList() {
        // The values are sent as strings, for example pageIndex=2 and pageSize=10.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        HttpUtil.Get(Adress.CaseVideo, map, new JsonCallback<LzyResponse<List<ListVideoBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ListVideoBean>>> response) {
                final List<ListVideoBean> bean = response.body().data;
                // For each item whose type name is video and whose URL starts with http,
                // MyApplication.getProxy is called with this activity before the rows are updated.
                for (int i = 0; i < bean.size(); i++) {
                    if (bean.get(i).getTypeName().equals("video")) {
                        if (bean.get(i).getVideoUrl().startsWith("http")) {
                            MyApplication.getProxy(mActivity);
                        }
                    }
                }

                // An empty page changes no rows but still ends the refresh (page 1) or the
                // load-more (later pages).
                if (bean.size() > 0) {
                    // The row changes and the header or footer finish are posted with
                    // runOnUiThread, which runs them at once when already on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // pageindex is read when the reply is handled. A page-1 reply replaces
                            // the items and ends the refresh; any other page appends and ends the
                            // load-more.
                            if (pageindex == 1) {
                                videoAdapter.refresh(bean);
                                refreshLayout.finishRefresh();

                            } else {
                                videoAdapter.loadmore(bean);
                                refreshLayout.finishLoadmore();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (pageindex == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops every player when the activity leaves the foreground, so no video keeps playing
        // behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }
}
