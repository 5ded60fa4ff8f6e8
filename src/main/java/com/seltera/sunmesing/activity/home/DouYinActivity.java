/*
 * Shows a vertical, page-snapping list of videos loaded from the server one page at a time, with
 * pull-to-refresh reloading the first page and pull-up loading the next. initData creates the
 * shared list, registers the refresh and load-more listeners, starts the first request, then
 * attaches the adapter and the snap and scroll handling. getVideoList reads pageindex, which both
 * listeners change, to decide whether a result replaces or extends the list and which spinner to
 * stop. When scrolling stops, every player is released and the video in the snapped item starts;
 * pausing the activity also releases all players.
 */
package com.seltera.sunmesing.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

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

public class DouYinActivity extends BaseActivity {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv_page2)
    RecyclerView rvPage2;
    @Bind(R.id.img_finish)
    ImageView img_finish;

    private ListVideoAdapter videoAdapter;
    /**
     * The same list instance is handed to the adapter, which is then filled through its refresh
     * and loadmore calls.
     */
    List<ListVideoBean> listBean;
    //布局管理器
    private LinearLayoutManager layoutManager;
    private SharedPreferencesUtils sp;
    //页面吸附
    private PagerSnapHelper snapHelper;


    /**
     * Shared by the refresh listener, the load-more listener and the request callbacks; 1 marks
     * the first page, and any higher value marks a load-more.
     */
    private int pageindex = 1;//页码
    private int pagesize = 10;//每页条数

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        listBean = new ArrayList<>();
        img_finish.setVisibility(View.VISIBLE);
        refresh();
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of being appended to
                // it.
                pageindex = 1;
                getVideoList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The index is incremented before the request; it is stepped back if the
                // request fails, but not if it returns nothing.
                pageindex++;
                getVideoList();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }

    /**
     * 添加监听
     */
    private void addListener() {
        //页面吸附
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
        // Attaching the snap helper makes each fling settle with one item snapped into place,
        // which the idle handler below then plays.
        snapHelper.attachToRecyclerView(rvPage2);
        // RecycleView 滚动监听
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                switch (state) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 滚动停止
                        //拿到当前吸附上的view
                        View snapView = snapHelper.findSnapView(layoutManager);
                        JZVideoPlayer.releaseAllVideos();
                        if (snapView == null) return;
                        //最后停留的position
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                        // Only items with a VideoViewHolder start a video; any other holder is
                        // left alone.
                        if (holder != null && holder instanceof VideoViewHolder) {
                            VideoViewHolder viewHolder = (VideoViewHolder) holder;
                            //视频自动播放
                            viewHolder.mp_video.startVideo();
                        }
                        break;
                }
            }
        });
    }
    /**
     * Requests the page at pageindex. An empty page or a failed request only finishes the
     * refresh or load-more spinner.
     */
    public void getVideoList() {

        // Paging values go out as strings; with pageindex 3 the request asks for pageIndex "3" and
        // pageSize "10".
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        HttpUtil.Get(Adress.CaseVideo, map, new JsonCallback<LzyResponse<List<ListVideoBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ListVideoBean>>> response) {
                final List<ListVideoBean> bean = response.body().data;
                for (int i = 0; i < bean.size(); i++) {
                    if (bean.get(i).getTypeName().equals("video")) {
                        if (bean.get(i).getVideoUrl().startsWith("http")) {
                        }
                    }
                }
                if (bean.size() > 0) {
                    // The adapter and spinner updates are posted to the UI thread because they
                    // change views.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On page 1 the new items replace the list; on later pages, e.g. 2
                            // after one pull-up, they are appended.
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
                    // Nothing is added to the list here; only the spinner that matches the current
                    // page is stopped.
                    if (pageindex == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<ListVideoBean>>> response) {
                super.onError(response);
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // A failed load-more steps the index back, so the next pull asks for the same
                    // page again: at 3 a failure gives 2, and the next pull-up requests 3 again.
                    pageindex--;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any playing video.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_broadcast;
    }

    @OnClick(R.id.img_finish)
    public void onViewClicked(View view) {
        // Only the close image is handled; it ends the activity.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
        }
    }
}
