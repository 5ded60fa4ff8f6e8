/*
 * Lists GoodsOrderListBean orders from Adress.getOrderList filtered by one status, ten per page,
 * with pull-to-refresh and load-more. initData restores the status from the arguments, sends the
 * first request and sets up the listeners and GoodsOrderListAdapter. Each successful response goes
 * to setData, which picks between the list and the empty view on page 1, replaces or appends rows,
 * and ends whichever spinner pageindex points to.
 */
package com.seltera.sunmesing.activity.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.seltera.sunmesing.adapter.GoodsOrderListAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.GoodsOrderListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderListFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    private GoodsOrderListAdapter adapter;
    private List<GoodsOrderListBean> list;
    /**
     * Shared by the listeners and setData: 1 means a fresh list, larger values mean a page to
     * append. For example, two load-mores after the first page request pages 2 and 3.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    /**
     * Sent as "status" and passed to the adapter; it is set through the constructor, which also
     * keeps it in the arguments.
     */
    private String type;

    /**
     * Used when the system recreates the fragment; type then comes only from the arguments read in
     * initData.
     */
    public GoodsOrderListFragment() {
    }

    /**
     * Storing type in the arguments lets a fragment rebuilt without this constructor restore it in
     * initData.
     */
    public GoodsOrderListFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order_list;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // Falls back to the current type when the bundle lacks the key.
            type = getArguments().getString("type", type);
        }
        list = new ArrayList<>();
        // Sent before adapter is assigned further down; setData depends on the response being
        // delivered after initData has returned.
        getOrderList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getOrderList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageindex++;
                getOrderList();
            }
        });

        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyRecyclerView.setLayoutManager(manager);
        adapter = new GoodsOrderListAdapter(mActivity, list, type);
        MyRecyclerView.setAdapter(adapter);


    }

    private void getOrderList() {

        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        // status is the same type string given to the adapter; only the page fields change between
        // requests.
        map.put("status", type);
        HttpUtil.Get(Adress.getOrderList, map, new DialogCallback<LzyResponse<List<GoodsOrderListBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<GoodsOrderListBean>>> response) {
                List<GoodsOrderListBean> data = response.body().data;
                setData(data);
            }

        });
    }

    private void setData(List<GoodsOrderListBean> list) {

        // Only the first page decides between the rows and the empty view, so an empty follow-up
        // page hides nothing.
        if (pageindex == 1) {
            if (list.size() > 0) {
                if (MyRecyclerView != null) {
                    MyRecyclerView.setVisibility(View.VISIBLE);
                }
                if (ll_default != null) {
                    ll_default.setVisibility(View.GONE);
                }
            } else {
                if (MyRecyclerView != null) {
                    MyRecyclerView.setVisibility(View.GONE);
                }
                if (ll_default != null) {
                    ll_default.setVisibility(View.VISIBLE);
                }
            }
        }


        // An empty result leaves the adapter as it is; otherwise page 1 clears and refills it and
        // later pages append.
        if (list.size() > 0) {
            if (pageindex != 1) {
//            服务器返回数据
                adapter.addItems(list);
            } else {
                adapter.clear();
                adapter.setDate(list);
                adapter.notifyDataSetChanged();
            }
        }

        // Ends the spinner of the gesture that started the request, refresh for page 1 and
        // load-more above it; the views may already be null after unbind.
        if (pageindex == 1) {
            if (refreshLayout != null) {
                //结束刷新
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                //结束加载更多
                refreshLayout.finishLoadmore();
            }
        }

    }


}
