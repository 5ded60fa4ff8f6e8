/*
 * Lists interaction posts fetched page by page from Adress.getInteractionPost in a swipe-menu
 * RecyclerView. initData requests the first page, then sets up the layout manager and
 * PostHdAdapter. recycler wires item clicks, pull-to-refresh, which resets pageIndex to 1, and
 * load-more, which increments it. getTieZiList sends the current page values. For page 1 it
 * replaces the adapter's items and switches between the list and the llDefault placeholder
 * depending on whether anything came back; later pages append non-empty results and stop the
 * load-more spinner.
 */
package com.seltera.sunmesing.activity.hudong.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.seltera.sunmesing.adapter.PostHdAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SwipeItemClickListener so that recycler can register the fragment itself for item
 * taps.
 */
@SuppressLint("ValidFragment")
public class PostHdFragment extends BaseFragment implements SwipeItemClickListener {
    /**
     * 1-based page requested next; for example, after one load-more the request sends pageIndex=2
     * and pageSize=10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PostHdAdapter adapter;
    List<UserPostBean.DataBean> listData =new ArrayList<>();
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    @Override
    public void initData() {
        getTieZiList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostHdAdapter(mActivity,listData);
        recyclerView.setAdapter(adapter);
        recycler();
    }

    private void recycler() {
        recyclerView.setSwipeItemClickListener(this);
        // Replaces the manager set in initData; a new LinearLayoutManager defaults to vertical, so
        // the orientation stays the same.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageIndex = 1;
                getTieZiList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex += 1;
                getTieZiList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    public void getTieZiList() {
        Map<String,String> map = new HashMap<>();
        map.put("pageIndex",pageIndex+"");
        map.put("pageSize",pageSize+"");
        // OkGo delivers onSuccess on the main thread, so the adapter and visibility changes below
        // run there directly.
        HttpUtil.Get(Adress.getInteractionPost,map,new DialogCallback<LzyResponse<List<UserPostBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<UserPostBean.DataBean>>> response) {
                List<UserPostBean.DataBean> data = response.body().data;
                // Empty results leave the adapter untouched; page 1 clears it before setting the
                // new items, so a refresh does not duplicate items.
                if (data.size() > 0) {
                    listData = data;
                    if (pageIndex != 1) {
                        adapter.addItems(data);
                    } else {
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Page 1 decides visibility: a refresh returning 0 items hides refreshLayout and
                // shows llDefault, and any items reverse that.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    if(data.size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llDefault.setVisibility(View.GONE);
                    }else{
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    }
                }else {
                    refreshLayout.finishLoadmore();
                }

            }


        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_post_hd;
    }

    /**
     * Taps arrive here through setSwipeItemClickListener but produce no action.
     */
    @Override
    public void onItemClick(View view, int i) {

    }
}
