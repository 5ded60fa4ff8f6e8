/*
 * Shows one shop's page: a header filled from a detail request and a two-column product grid
 * loaded page by page. initData reads shopCode from the intent extras, starts getDetail and the
 * first getGoodsList, then sets up pull-to-refresh, load-more and the grid. Every getGoodsList
 * call reads three pieces of shared state: pageindex, sort and the current text of etSearch. The
 * sort tabs, the keyboard search and refresh all set pageindex to 1 before requesting, while
 * load-more increments it. When the response arrives, setData uses pageindex to choose between
 * replacing the list and appending to it, whether to show the empty view, and which refresh
 * indicator to stop.
 */
package com.seltera.sunmesing.activity.shopping.shop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.seltera.sunmesing.listener.DialogMoreListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.CommodityBean;
import com.seltera.sunmesing.okgo.bean.ScShopDetailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailActivity extends BaseActivity {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;
    /**
     * Backing list handed to the adapter when it is built; it starts empty.
     */
    private ArrayList<CommodityBean> scHotBeans;
    private CommodityAdapter scHotAdapter;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    /**
     * One-based page number sent to the server; the value 1 marks a fresh list in setData.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Stays null when the extra is missing, and then the string concatenation sends the text
     * "null" as the shop code.
     */
    private String shopCode;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_haoping)
    FitHeightTextView tvHaoping;
    @Bind(R.id.et_search)
    EditText etSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initData() {
        // getExtras returns null when the activity was started without a bundle, hence the check.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("shopCode")) {
                shopCode = extras.getString("shopCode");
            }
        }

        scHotBeans = new ArrayList<>();
        getDetail();
        getGoodsList(sort);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setData replace the list and finish the refresh
                // header.
                pageindex = 1;
                getGoodsList(sort);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, after pages 1 and 2 have loaded, pageindex becomes 3 and setData
                // appends the new items.
                pageindex++;
                getGoodsList(sort);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        // With vertical scrolling off and nested scrolling disabled below, the grid never scrolls
        // itself and leaves scrolling to its container.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyHot.setHasFixedSize(true);
        recyHot.setLayoutManager(manager);
        scHotAdapter = new CommodityAdapter(mActivity, scHotBeans);
        recyHot.setAdapter(scHotAdapter);
        recyHot.setNestedScrollingEnabled(false);
        scHotAdapter.setOnItemClickLister(new CommodityAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<CommodityBean> scHotBeans, int position) {
                Bundle bundle = new Bundle();
                // The item id is turned into a string for the detail screen's "id" extra.
                bundle.putString("id", scHotBeans.get(position).getId() + "");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY, bundle);
            }
        });
        // Attach the keyboard search action up front so it works before the field is tapped.
        onViewClicked(etSearch);

    }

    /* 获取商铺详情 */
    private void getDetail() {
        Map<String, String> mapValues = new HashMap<>();
        mapValues.put("shopCode", shopCode + "");
        HttpUtil.Get(Adress.getShopDetail, mapValues, new DialogCallback<LzyResponse<ScShopDetailBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ScShopDetailBean>> response) {
                ScShopDetailBean scShopDetailBean = response.body().data;
                tvName.setText(scShopDetailBean.getShopName());
                // Builds a single header line from the shop rate, the new-goods count and the
                // sales count.
                tvHaoping.setText("好评  " + scShopDetailBean.getShopRate() + "  新品  " + scShopDetailBean.getNewGoodsCount() + "   销量  " + scShopDetailBean.getSaleCount() + "件");
            }
        });
    }

    @OnClick({R.id.tv_zonghe, R.id.et_search, R.id.tv_name, R.id.tv_xiaoliang, R.id.img_fanhui, R.id.tv_guanzhu, R.id.img_gengduo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xiaoliang:
                // Resets both tabs to the plain colour before highlighting the chosen one, so only
                // one tab stays highlighted.
                clearImg();
                tvXiaoliang.setTextColor(mActivity.getResources().getColor(R.color.read_05));
                // Sort code "2" goes with this tab and "1" with tv_zonghe; each is passed straight
                // through as the sort parameter.
                sort = "2";
                // The list is cleared at once and pageindex set to 1, so the new order replaces
                // the old one instead of being appended to it.
                scHotAdapter.clear();
                pageindex = 1;
                getGoodsList(sort);
                break;
            case R.id.tv_zonghe:
                clearImg();
                tvZonghe.setTextColor(mActivity.getResources().getColor(R.color.read_05));
                sort = "1";
                scHotAdapter.clear();
                pageindex = 1;
                getGoodsList(sort);
                break;
            case R.id.et_search:
                // The search action listener is attached here; initData also runs this case, so
                // the keyboard search key works before the first tap.
                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        switch (actionId) {
                            case EditorInfo.IME_ACTION_SEARCH:
                                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                // getGoodsList reads the field again itself, so this assignment is
                                // overwritten before the request is sent.
                                keyWords = etSearch.getText().toString().trim();
                                scHotAdapter.clear();
                                pageindex = 1;
                                getGoodsList(sort);
                                return true;
                        }
                        return false;
                    }
                });
                break;
            case R.id.img_gengduo:
                // Each action in the more menu currently only shows a tip.
                UiCommon.INSTANCE.showDialogMore(dialogMoreListener);
                break;
            // Both the back icon and the shop name close the screen.
            case R.id.img_fanhui:
            case R.id.tv_name:
                finish();
                break;
        }
    }

    /**
     * Handles the three actions of the more menu; each one shows a short tip text.
     */
    private DialogMoreListener dialogMoreListener = new DialogMoreListener() {
        @Override
        public void onHome() {
            UiCommon.INSTANCE.showTip("首页");
        }

        @Override
        public void onCustomerService() {
            UiCommon.INSTANCE.showTip("在线客服");
        }

        @Override
        public void onShare() {
            UiCommon.INSTANCE.showTip("分享");
        }
    };

    @Bind(R.id.tv_zonghe)
    TextView tvZonghe;
    @Bind(R.id.tv_xiaoliang)
    TextView tvXiaoliang;


    /**
     * Sets both sort tabs back to the unselected colour.
     */
    private void clearImg() {
        tvZonghe.setTextColor(mActivity.getResources().getColor(R.color.cb3));
        tvXiaoliang.setTextColor(mActivity.getResources().getColor(R.color.cb3));
    }

    /**
     * Starts at "1", which matches the tv_zonghe tab.
     */
    private String sort = "1";
    private String keyWords = "";

    /* 获取商品列表 */
    private void getGoodsList(String sortType) {
        // Read on every request, so refresh, load-more and tab changes all keep whatever search
        // text is in the field.
        keyWords = etSearch.getText().toString().trim();
        Map<String, String> mapValues = new HashMap<>();
        mapValues.put("pageIndex", pageindex + "");
        mapValues.put("pageSize", pagesize + "");

        mapValues.put("shopCode", shopCode + "");
        mapValues.put("sort", sortType);
        // An empty field is sent as an empty string.
        mapValues.put("keyWords", keyWords);
        HttpUtil.Get(Adress.getShopGoodsList, mapValues, new DialogCallback<LzyResponse<List<CommodityBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CommodityBean>>> response) {
                List<CommodityBean> commodityBeans = response.body().data;

                setData(commodityBeans);
            }
        });
    }


    /* 数据处理并显示 */
    private void setData(List<CommodityBean> datas) {
        // Only the first page switches between the grid and the empty view; an empty later page
        // leaves the grid as it is.
        if (pageindex == 1) {
            if (datas.size() > 0) {
                // The views can be null if the response arrives after unbind has cleared the
                // fields.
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

        // An empty page adds nothing, but the indicator below is still finished.
        if (datas.size() > 0) {
            if (pageindex != 1) {
                scHotAdapter.addItems(datas);
            } else {
                // Clearing before setDate drops stale items from an earlier order or search.
                scHotAdapter.clear();
                scHotAdapter.setDate(datas);
                scHotAdapter.notifyDataSetChanged();
            }
        }
        // A request for page 1 came from the first load, a refresh, a tab change or a search, so
        // only the refresh header is stopped; later pages stop the load-more footer.
        if (pageindex == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }

    }
}
