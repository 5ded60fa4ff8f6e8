/*
 * Lists one shop's goods in a two-column staggered grid, ten at a time, with pull-to-refresh,
 * load-more and two sort tabs. initData reads the shop code, requests page one and sets up the
 * refresh layout and the adapter. Every request goes through getGoodsList, whose reply passes to
 * setData. pageindex is shared state: refresh and tab clicks reset it to 1 and load-more raises
 * it. setData reads it to choose between replacing and appending items and between finishing
 * refresh or load-more. sort holds the active tab's code and is resent with each page.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.CommodityAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.CommodityBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeFragment extends BaseFragment {

    private ArrayList<CommodityBean> scHotBeans;
    private CommodityAdapter scHotAdapter;
    /**
     * Page to request next, starting at 1; page 1 means replace, and any higher page means append.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Sort code sent with every request; "1" matches the tv_zonghe tab and "2" the tv_xiaoliang
     * tab.
     */
    private String sort = "1";
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    private String shopCode;
    @Bind(R.id.tv_zonghe)
    TextView tvZonghe;
    @Bind(R.id.tv_xiaoliang)
    TextView tvXiaoliang;


    public ShopHomeFragment() {
    }

    public ShopHomeFragment(String shopCode) {
        this.shopCode = shopCode;
        Bundle args = new Bundle();
        args.putString("shopCode", shopCode);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_home;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            shopCode = getArguments().getString("shopCode", shopCode);
        }
        scHotBeans = new ArrayList<>();
        getGoodsList(sort);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so setData clears the adapter and replaces its
                // items.
                pageindex = 1;
                getGoodsList(sort);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page index advances before the request; a failed request rolls it back, so the
                // next load-more asks for the same page again.
                pageindex += 1;
                getGoodsList(sort);

            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL, so the columns scroll
        // vertically.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, 1);
        recyHot.setHasFixedSize(true);
        recyHot.setLayoutManager(linearLayoutManager);
        scHotAdapter = new CommodityAdapter(mActivity, scHotBeans);
        recyHot.setAdapter(scHotAdapter);
        // Turns off nested scrolling for the grid, so it does not take part in a parent's nested
        // scroll.
        recyHot.setNestedScrollingEnabled(false);
        scHotAdapter.setOnItemClickLister(new CommodityAdapter.onItemClickLisner() {

            @Override
            public void onItemClick(List<CommodityBean> datas, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",datas.get(position).getId() + "");
                // The goods detail is given the goods id as a string.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY, bundle);
            }
        });
    }


    /**
     * @Title: getGoodsList
     * @Description: 按排序方式获取店铺商品列表
     */
    private void getGoodsList(String sort) {

        Map<String, String> map = new HashMap<>();
        // Parameters go as strings. pageindex is read at send time, so callers must set it before
        // calling.
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        map.put("shopCode", shopCode + "");
        map.put("sort", sort);
        // This fragment always sends the keyword and catalog filters empty.
        map.put("keyWords", "");
        map.put("catalogCode", "");


        HttpUtil.Get(Adress.getShopGoodsList, map, new DialogCallback<LzyResponse<List<CommodityBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<CommodityBean>>> response) {
                List<CommodityBean> beans = response.body().data;
                // A reply with null data (a shop with no goods) is an empty page.
                if (beans == null) beans = new ArrayList<>();
                setData(beans);
            }

            @Override
            public void onError(Response<LzyResponse<List<CommodityBean>>> response) {
                super.onError(response);
                // Only load-more pages are undone, so page 1 stays at 1. Both spinners are stopped
                // because the failed call may have come from either gesture, and the null check
                // covers a reply that arrives after unbind.
                if (pageindex > 1) pageindex--;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void setData(List<CommodityBean> beans) {
        // Only page 1 decides the empty state. For example, a first page of 0 items hides the grid
        // and shows ll_default, while an empty page 3 changes neither.
        if (pageindex == 1) {
            if (beans.size() > 0) {
                if (recyHot != null) recyHot.setVisibility(View.VISIBLE);
                if (ll_default != null) ll_default.setVisibility(View.GONE);
            } else {
                if (recyHot != null) recyHot.setVisibility(View.GONE);
                if (ll_default != null) ll_default.setVisibility(View.VISIBLE);
            }
        }
        if (beans.size() > 0) {
            // Example: page 3 with 10 items appends them to what pages 1 and 2 added, while page 1
            // clears the adapter, sets the new items and redraws. An empty page leaves the adapter
            // contents as they were.
            if (pageindex != 1) {
                scHotAdapter.addItems(beans);
            } else {
                scHotAdapter.clear();
                scHotAdapter.setDate(beans);
                scHotAdapter.notifyDataSetChanged();
            }
        }


        // Stops whichever spinner matches the request, keyed on the page index rather than on the
        // gesture that started it.
        if (pageindex == 1) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null) refreshLayout.finishLoadmore();
        }
    }

    /**
     * Each tab greys both labels, highlights itself, switches sort, empties the adapter and
     * reloads from page 1, so the new order starts from an empty list.
     */
    @OnClick({R.id.tv_zonghe, R.id.tv_xiaoliang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zonghe:
                clearImg();
                tvZonghe.setTextColor(mActivity.getResources().getColor(R.color.read_05));
                sort = "1";
                scHotAdapter.clear();
                pageindex = 1;
                getGoodsList(sort);
                break;
            case R.id.tv_xiaoliang:
                clearImg();
                tvXiaoliang.setTextColor(mActivity.getResources().getColor(R.color.read_05));
                sort = "2";
                scHotAdapter.clear();
                pageindex = 1;
                getGoodsList(sort);
                break;
        }
    }

    private void clearImg() {
        tvZonghe.setTextColor(mActivity.getResources().getColor(R.color.cb3));
        tvXiaoliang.setTextColor(mActivity.getResources().getColor(R.color.cb3));
    }
}
