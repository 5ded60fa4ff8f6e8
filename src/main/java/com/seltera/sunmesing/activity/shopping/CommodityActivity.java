/*
 * Shows a paged product list for a shop or catalog in a two-column staggered grid with
 * pull-to-refresh and load-more. initData reads the filter extras, sets up the refresh layout and
 * adapter, and requests the first page. getGoodsList sends the filters with pageindex and sort.
 * setData replaces the list for page 1 or appends for later pages, then ends the matching refresh
 * animation. pageindex and sort are shared state that every request reads at call time, and the
 * sort labels reset pageindex to 1 before fetching again.
 */
package com.seltera.sunmesing.activity.shopping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.seltera.sunmesing.base.BaseActivity;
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

public class CommodityActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;

    @Bind(R.id.ll_default)
    LinearLayout ll_default;

    @Bind(R.id.tv_zonghe)
    TextView tvZonghe;
    @Bind(R.id.tv_xiaoliang)
    TextView tvXiaoliang;

    /**
     * One-based page number. Refresh and sort clicks set it back to 1, load-more adds 1 before its
     * request, and setData uses it to choose between replacing and appending.
     */
    private int pageindex = 1;
    /**
     * Page size sent with every request.
     */
    private int pagesize = 10;
    private CommodityAdapter scHotAdapter;
    private ArrayList<CommodityBean> scHotBeans;

    /**
     * Current sort key: "1" for tv_zonghe and "2" for tv_xiaoliang. It is stored so that refresh
     * and load-more reuse the chosen order.
     */
    private String sort = "1";
    /**
     * These filters default to empty strings, so a missing extra is still sent as an empty
     * parameter.
     */
    private String shopCode = "";
    private String catalogCode = "";
    private String name = "";
    private String shopCatalogId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_list;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        // The title starts empty and is set to the "name" extra only when that extra is present.
        txtTitle.setText("");

        Bundle bundle = mActivity.getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("catalogCode")) {
                catalogCode = bundle.getString("catalogCode");
            }
            if (bundle.containsKey("shopCode")) {
                shopCode = bundle.getString("shopCode");
            }
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
                txtTitle.setText(name);
            }
            if (bundle.containsKey("shopCatalogId")) {
                shopCatalogId = bundle.getString("shopCatalogId");
            }

        }

        // This list is the one handed to the adapter created below.
        scHotBeans = new ArrayList<>();
        getGoodsList(sort);

        /*---------------------------下拉刷新上拉加载-------------------------*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so setData replaces the list instead of appending.
                pageindex = 1;
                getGoodsList(sort);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageindex is raised before the request; after page 1, for example, load-more
                // asks for page 2 and setData appends the result.
                pageindex++;
                getGoodsList(sort);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//grid 表格， 2—— 显示列2列， 3——显示列3列
        recyHot.setHasFixedSize(true);
        recyHot.setLayoutManager(layoutManager);

        scHotAdapter = new CommodityAdapter(mActivity, scHotBeans);
        recyHot.setAdapter(scHotAdapter);
        recyHot.setNestedScrollingEnabled(false);

        scHotAdapter.setOnItemClickLister(new CommodityAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<CommodityBean> model, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", model.get(position).getId() + "");
                // The product id goes as a string extra.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY, bundle);
            }
        });
    }

    private void getGoodsList(String sort) {
        Map<String, String> params = new HashMap<>();
        // Numbers are sent as strings; page 2 with size 10 gives pageIndex "2" and pageSize "10".
        params.put("pageIndex", pageindex + "");
        params.put("pageSize", pagesize + "");
        params.put("shopCode", shopCode + "");
        params.put("sort", sort);
        // keyWords is always sent empty from this screen.
        params.put("keyWords", "");
        params.put("catalogCode", catalogCode);
        params.put("shopCatalogId", shopCatalogId);
        HttpUtil.Get(Adress.getShopGoodsList, params, new DialogCallback<LzyResponse<List<CommodityBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CommodityBean>>> response) {

                List<CommodityBean> data = response.body().data;

                setData(data);
            }

            // Both animations are finished because the failed request could have come from either
            // refresh or load-more; the null check covers views that were already unbound.
            @Override
            public void onError(Response<LzyResponse<List<CommodityBean>>> response) {
                super.onError(response);
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void setData(List<CommodityBean> data) {

        // Only page 1 chooses between the grid and the empty placeholder ll_default; an empty
        // later page leaves the visibility as it was.
        if (pageindex == 1) {
            if (data.size() > 0) {
                if (null != recyHot) {
                    recyHot.setVisibility(View.VISIBLE);
                }
                if (null != ll_default) {
                    ll_default.setVisibility(View.GONE);
                }

            } else {
                if (null != recyHot) {
                    recyHot.setVisibility(View.GONE);
                }
                if (null != ll_default) {
                    ll_default.setVisibility(View.VISIBLE);
                }
            }
        }


        // With zero items nothing is added or replaced, so the list keeps its contents; after a
        // sort click those contents were already cleared.
        if (data.size() > 0) {
            if (pageindex != 1) {
                scHotAdapter.addItems(data);
            } else {
                // Page 1 clears the adapter, sets the new data and notifies, which replaces every
                // item; later pages go through addItems.
                scHotAdapter.clear();
                scHotAdapter.setDate(data);
                scHotAdapter.notifyDataSetChanged();
            }
        }

        // Only the animation that matches the request kind is ended, chosen by pageindex.
        if (pageindex == 1) {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (null != refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        }
    }


    @OnClick({R.id.img_back, R.id.tv_zonghe, R.id.tv_xiaoliang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Each sort case resets both label colors, highlights its own label, sets sort, clears
            // the adapter, restarts at page 1 and fetches again.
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

    /**
     * Puts both sort labels back to the cb3 color before one of them is highlighted.
     */
    private void clearImg() {
        tvZonghe.setTextColor(mActivity.getResources().getColor(R.color.cb3));
        tvXiaoliang.setTextColor(mActivity.getResources().getColor(R.color.cb3));
    }

}
