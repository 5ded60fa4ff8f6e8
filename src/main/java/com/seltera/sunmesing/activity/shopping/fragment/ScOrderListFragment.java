/*
 * Shows a page-by-page list of the logged-in user's orders, filtered by a status string. initData
 * takes the status from the "type" argument, sets up pull-to-refresh, load-more and the recycler
 * view, and requests the first page. getDate sends the page cursor, page size, status and user id.
 * Its callback hands the list to setData, which replaces the adapter's items for page 1 or appends
 * them for later pages, then ends the matching animation.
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
import com.seltera.sunmesing.adapter.ScOrderListAdapter;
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

/**
 * @Description: 功能描述：订单列表
 */
public class ScOrderListFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;

    private ScOrderListAdapter orderListAdapter;
    private ArrayList<OrderListBean> scHotBeans;
    private String type;

    /**
     * pageindex is 1-based and is the only page cursor: refresh sets it back to 1, and load-more
     * adds one before requesting. After two load-mores, for example, a request goes out with
     * pageIndex 3 and pageSize 10.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    public ScOrderListFragment() {
    }

    /**
     * Takes the status through the constructor and also puts it into the arguments, so a
     * recreated instance keeps it.
     */
    public ScOrderListFragment(String type) {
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
            // The argument wins over the constructor value, which serves as the default, so an
            // instance recreated through the empty constructor gets its status back.
            type = getArguments().getString("type", type);
        }
        scHotBeans = new ArrayList<OrderListBean>();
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
                pageindex++;
                getDate();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(Color.parseColor("#3F51B5")));


        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHot.setLayoutManager(manager);
        orderListAdapter = new ScOrderListAdapter(mActivity, scHotBeans);
        recyHot.setAdapter(orderListAdapter);


    }

    /*
     * 获取数据
     * */
    private void getDate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        map.put("orderStatus", type);
        // Needs MyApplication.loginInfo to hold data, since every page request reads the user id
        // from it.
        map.put("userId", MyApplication.loginInfo.getData().getId());
        HttpUtil.Get(Adress.getColthingOrderList, map, new DialogCallback<LzyResponse<List<OrderListBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<OrderListBean>>> response) {
                List<OrderListBean> scCartListBeans = response.body().data;
                setData(scCartListBeans);
            }
        });
    }

    private void setData(List<OrderListBean> result) {
        // Only page 1 chooses between the list and the placeholder; an empty later page keeps what
        // is already shown. Views are null-checked because the callback can run after unbind has
        // cleared them.
        if (pageindex == 1) {
            if (result.size() > 0) {
                if (recyHot != null) {
                    recyHot.setVisibility(View.VISIBLE);
                }
                if (ll_default != null) {
                    ll_default.setVisibility(View.GONE);
                }
            } else {
                if (recyHot != null) {
                    recyHot.setVisibility(View.GONE);
                }
                if (ll_default != null) {
                    ll_default.setVisibility(View.VISIBLE);
                }
            }
        }
        // A non-empty page 1 clears the adapter, sets the new items and redraws. A non-empty later
        // page is appended through addItems, and an empty result changes no items.
        if (result.size() > 0) {
            if (pageindex != 1) {
                orderListAdapter.addItems(result);
            } else {
                orderListAdapter.clear();
                orderListAdapter.setDate(result);
                orderListAdapter.notifyDataSetChanged();
            }
        }

        // pageindex tells which gesture started the request, so the matching animation is
        // finished. Both branches run even for empty results, so every successful response ends
        // its spinner.
        if (pageindex == 1) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadmore();
        }

    }

}
