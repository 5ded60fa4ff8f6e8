/*
 * Lists OrderRefundBean records from Adress.getOrderRefund for one status, paged ten at a time
 * with pull-to-refresh and load-more. The status string arrives through the constructor, is kept
 * in the arguments and restored in initData before it is sent as status and passed to
 * CustomerServiceAdapter. Each request's success callback passes the page to setData. On the first
 * page setData chooses between the rows and the empty view; it then replaces or appends the
 * adapter's rows and stops the spinner that pageindex indicates.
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
import com.seltera.sunmesing.adapter.CustomerServiceAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.OrderRefundBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServiceFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    private CustomerServiceAdapter adapter;
    private List<OrderRefundBean> list;
    /**
     * 1-based page; refresh sets it to 1 and load-more raises it before each request.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private String type;


    /**
     * Leaves type null; a fragment recreated by the system gets it back from the arguments in
     * initData.
     */
    public CustomerServiceFragment() {
    }

    /**
     * The status is passed through this constructor and kept in the arguments, so a fragment
     * recreated by the system through the no-argument constructor reads it back in initData.
     */
    public CustomerServiceFragment(String type) {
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
            // The current type is the default, so a bundle without the key keeps the value from
            // the constructor.
            type = getArguments().getString("type", type);
        }
        list = new ArrayList<>();
        // Requested before adapter is created below; setData uses adapter, so this relies on the
        // response arriving after initData returns.
        getRefundList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getRefundList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageindex++;
                getRefundList();
            }
        });

        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyRecyclerView.setLayoutManager(manager);
        adapter = new CustomerServiceAdapter(mActivity, list, type);
        MyRecyclerView.setAdapter(adapter);
    }

    private void getRefundList() {

        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        // status carries type as restored in initData; only the page fields change between
        // requests.
        map.put("status", type);
        // Only onSuccess is overridden; failures are left to DialogCallback's own handling.
        HttpUtil.Get(Adress.getOrderRefund, map, new DialogCallback<LzyResponse<List<OrderRefundBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<OrderRefundBean>>> response) {
                List<OrderRefundBean> data = response.body().data;
                setData(data);
            }

        });
    }

    private void setData(List<OrderRefundBean> list) {

        // The empty view is chosen only for the first page; a later empty page keeps the current
        // rows visible.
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

        // The first page replaces the adapter contents and later pages are appended; an empty list
        // changes nothing.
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

        // Page 1 ends the pull-to-refresh spinner and any higher page ends the load-more footer;
        // the null check covers a callback arriving after unbind has cleared the views.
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
