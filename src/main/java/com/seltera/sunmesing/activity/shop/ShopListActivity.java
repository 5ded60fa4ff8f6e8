/*
 * Shows a paged, searchable list of ScBrandBean items fetched from Adress.getShopList, with
 * pull-to-refresh and load-more. initData builds the list, registers the refresh listeners and
 * issues the first request. Every request goes through getShopList, whose callback hands the page
 * to setData, which toggles the empty view, fills or extends the adapter and stops the matching
 * spinner. The fields pageindex, sort and keyWords are shared by the listeners, the click handler
 * and the callbacks: refresh, sort clicks and search set pageindex to 1, load-more raises it, and
 * a failed load-more lowers it again.
 */
package com.seltera.sunmesing.activity.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.seltera.sunmesing.adapter.ShopListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ScBrandBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.MyGongJV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_sousuo)
    TextView tv_sousuo;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @Bind(R.id.tv_sales)
    TextView tvSales;

    private ShopListAdapter shopListAdapter;
    private List<ScBrandBean> scHotBeans;
    /**
     * 1-based page sent as pageIndex; setData treats 1 as a fresh list and anything higher as a
     * page to append.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Empty for the comprehensive order and "1" after the sales label is clicked; kept for later
     * refreshes and pages.
     */
    private String sort = "";
    /**
     * Taken from etSearch only when the search label is clicked, so text typed afterwards is not
     * used by refresh or sort until search is pressed again.
     */
    private String keyWords = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initData() {
        scHotBeans = new ArrayList<>();
        // The first request goes out before shopListAdapter is assigned below; setData needs the
        // adapter, so this relies on the response being delivered after initData returns.
        getShopList(sort, keyWords);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getShopList(sort, keyWords);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageindex++;
                getShopList(sort, keyWords);
            }
        });

        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHot.setLayoutManager(manager);
        shopListAdapter = new ShopListAdapter(mActivity, scHotBeans);
        recyHot.setAdapter(shopListAdapter);
    }


    private void getShopList(String sort, String keyWords) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        // moduleType is the same fixed value on every request; only page, keywords and sort vary.
        map.put("moduleType", "2");
        map.put("keyWords", keyWords);
        map.put("sort", sort);
        HttpUtil.Get(Adress.getShopList, map, new DialogCallback<LzyResponse<List<ScBrandBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ScBrandBean>>> response) {
                List<ScBrandBean> data = response.body().data;
                setData(data);
            }

            @Override
            public void onError(Response<LzyResponse<List<ScBrandBean>>> response) {
                // Stepping back keeps the page count in line with what was loaded: if page 3
                // fails, pageindex returns to 2 and the next load-more asks for 3 again. A failed
                // first page leaves pageindex at 1.
                super.onError(response);
                if (pageindex > 1) {
                    pageindex--;
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
            }

        });
    }

    private void setData(List<ScBrandBean> list) {
        // The empty view is decided only on the first page, so an empty later page leaves the rows
        // already shown.
        if (pageindex == 1) {
            if (list.size() > 0) {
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
        if (list.size() > 0) {
            // Later pages are appended; the first page replaces whatever the adapter held. An
            // empty result changes no rows.
            if (pageindex != 1) {
//            服务器返回数据
                shopListAdapter.addItems(list);
            } else {
                shopListAdapter.clear();
                shopListAdapter.setDate(list);
                shopListAdapter.notifyDataSetChanged();
            }
        }

        // pageindex tells which gesture started the request: page 1 ends the pull-to-refresh
        // spinner, higher pages end the load-more footer.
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


    @OnClick({R.id.iv_back, R.id.tv_comprehensive, R.id.tv_sales, R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Switching sort clears the rows at once and reloads from page 1 with the current
            // keywords.
            case R.id.tv_comprehensive:
                clearImg();
                tvComprehensive.setTextColor(mActivity.getResources().getColor(R.color.read_05));
                sort = "";
                shopListAdapter.clear();
                pageindex = 1;
                getShopList(sort, keyWords);
                break;
            case R.id.tv_sales:
                clearImg();
                tvSales.setTextColor(mActivity.getResources().getColor(R.color.read_05));
                sort = "1";
                shopListAdapter.clear();
                pageindex = 1;
                getShopList(sort, keyWords);
                break;
            // The keyboard is closed and the trimmed input becomes the stored keywords before page
            // 1 is reloaded with the current sort.
            case R.id.tv_sousuo:
                MyGongJV.closeSoftKeyboard(mActivity);
                shopListAdapter.clear();
                pageindex = 1;
                keyWords = etSearch.getText().toString().trim();
                getShopList(sort, keyWords);
                break;
        }
    }

    /**
     * Resets both sort labels to the cb3 color so only the label highlighted afterwards stands
     * out.
     */
    private void clearImg() {
        tvComprehensive.setTextColor(mActivity.getResources().getColor(R.color.cb3));
        tvSales.setTextColor(mActivity.getResources().getColor(R.color.cb3));
    }


}
