/*
 * Lists the orders for the user in MyApplication.loginInfo, filtered by the type given to the
 * constructor, ten per page with pull-to-refresh and load-more. initData reads type from the
 * arguments, requests page one and wires the refresh layout and a vertical list adapter. Every
 * request goes through getDate and every reply through setData. pageindex is shared by all three:
 * refresh resets it to 1 and load-more raises it first. setData reads it to choose between
 * replacing and appending, and which spinner to stop.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreOrderAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.OrderListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderFragment extends BaseFragment {

    private ArrayList<OrderListBean> scHotBeans;
    private StoreOrderAdapter storeOrderAdapter;
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Order filter, kept in the arguments and sent as pickShopState on each request.
     */
    private String type;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;

    public StoreOrderFragment() {
    }

    public StoreOrderFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_order_list;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The arguments win over the field, which is the fallback when the key is absent;
            // after recreation only the arguments hold the type.
            type = getArguments().getString("type", type);
        }
        scHotBeans = new ArrayList<>();
        getDate();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getDate();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so getDate sends the next page number.
                pageindex += 1;
                getDate();

            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHot.setLayoutManager(linearLayoutManager);
        storeOrderAdapter = new StoreOrderAdapter(mActivity, scHotBeans);
        recyHot.setAdapter(storeOrderAdapter);

    }


    private void getDate() {

        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        // orderStatus is always sent empty; only pickShopState carries the fragment's filter.
        map.put("orderStatus", "");
        map.put("pickShopState", type);
        // MyApplication.loginInfo and its data must be set before any request, since both are
        // dereferenced here.
        map.put("userId", MyApplication.loginInfo.getData().getId());


        HttpUtil.Get(Adress.getColthingOrderList, map, new DialogCallback<LzyResponse<List<OrderListBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<OrderListBean>>> response) {
                List<OrderListBean> beans = response.body().data;
                setData(beans);
            }

        });
    }

    private void setData(List<OrderListBean> beans) {
        // Only page 1 decides between the list and the empty view. For example, 0 orders on page 1
        // show ll_default, while 0 on page 2 change nothing.
        if (pageindex == 1) {
            if (beans.size() > 0) {
                if (recyHot != null) recyHot.setVisibility(View.VISIBLE);
                if (ll_default != null) ll_default.setVisibility(View.GONE);
            } else {
                if (recyHot != null) recyHot.setVisibility(View.GONE);
                if (ll_default != null) ll_default.setVisibility(View.VISIBLE);
            }
        }
        // Example: page 2 with 10 orders appends them after page 1's, while page 1 with orders
        // clears, sets and redraws. An empty reply leaves the adapter as it was.
        if (beans.size() > 0) {
            if (pageindex != 1) {
                storeOrderAdapter.addItems(beans);
            } else {
                storeOrderAdapter.clear();
                storeOrderAdapter.setDate(beans);
                storeOrderAdapter.notifyDataSetChanged();
            }
        }
        // Stops the spinner that matches the page index: finishRefresh for page 1 and
        // finishLoadmore for later pages.
        if (pageindex == 1) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null) refreshLayout.finishLoadmore();
        }
    }
}
