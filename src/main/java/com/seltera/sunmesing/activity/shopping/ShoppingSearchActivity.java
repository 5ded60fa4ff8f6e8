/*
 * Searches either goods or brand results for the typed keywords and shows them in one RecyclerView
 * with pull-to-refresh and load-more paging. isSp selects the mode: true sends getSearch and fills
 * the commodity adapter in a two-column staggered grid, while false sends getDate and fills the
 * brand adapter in a vertical list. Both modes share pageindex. Refresh, every new search and
 * every mode switch reset it to 1, and load-more advances it. The response handlers use it to
 * decide whether to replace or append items, and which refresh indicator to stop.
 */
package com.seltera.sunmesing.activity.shopping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.seltera.sunmesing.adapter.BrandSouSuoAdapter;
import com.seltera.sunmesing.adapter.CommodityAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.BrandSouSuoBean;
import com.seltera.sunmesing.okgo.bean.CommodityBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.MyGongJV;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingSearchActivity extends BaseActivity {



    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tv_sousuo)
    TextView tv_sousuo;
    @Bind(R.id.tv_sp)
    TextView tv_sp;
    @Bind(R.id.tv_dp)
    TextView tv_dp;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_search)
    RecyclerView recySearch;


    /**
     * Page requested next; 1 means the results replace the list, and any higher value means they
     * are appended.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private CommodityAdapter scHotAdapter;
    /**
     * Backing lists handed to the adapters when they are built; the mode switches in onViewClicked
     * reuse the same list objects for new adapters.
     */
    private ArrayList<CommodityBean> scSpBeans;

    private ArrayList<BrandSouSuoBean> scDpBeans;
    private BrandSouSuoAdapter scBrandAdapter;


    /**
     * True for goods mode and false for brand mode; every fetch and every response path branches
     * on it.
     */
    boolean isSp = true;

    private String type = "";



    @Override
    protected void initData() {

        // An extra "type" equal to "commodity" starts in goods mode and anything else starts in
        // brand mode, highlighting the matching tab. With no extras or no such key, isSp keeps its
        // default of true and the tab colours are left as the layout sets them.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("type")){
                type = bundle.getString("type");
                if (type.equals("commodity")){
                    isSp = true;
                    clearLayout();
                    tv_sp.setTextColor(mActivity.getResources().getColor(R.color.read_06));
                }else {
                    isSp = false;
                    clearLayout();
                    tv_dp.setTextColor(mActivity.getResources().getColor(R.color.read_06));
                }
            }
        }



        // The lists must exist before the adapters below are created with them.
        scSpBeans = new ArrayList<>();
        scDpBeans = new ArrayList<>();
        // Pull-to-refresh restarts at page 1 for whichever mode is active, so the response handler
        // replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;

                if (isSp){
                    getSearch();
                }else {
                    getDate();
                }


            }
        });
        // pageindex is raised before the request, so the response sees a value above 1 and
        // appends. For example, after two load-mores it is 3 and the query asks for page 3.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageindex++;
                if (isSp){
                    getSearch();
                }else {
                    getDate();
                }
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


        // The layout manager and adapter are chosen once here from the starting mode; later
        // switches rebuild them in onViewClicked.
        if (isSp){
            StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recySearch.setHasFixedSize(true);
            recySearch.setLayoutManager(gridManager);
            scHotAdapter = new CommodityAdapter(mActivity,scSpBeans);
            recySearch.setAdapter(scHotAdapter);
            recySearch.setNestedScrollingEnabled(false);
            scHotAdapter.setOnItemClickLister(new CommodityAdapter.onItemClickLisner() {
                @Override
                public void onItemClick(List<CommodityBean> date, int positir) {
                    Bundle bundle = new Bundle();
                    // Opens the detail screen with the tapped item's id passed as a string extra.
                    bundle.putString("id", date.get(positir).getId()+"");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY,bundle);
                }
            });

        }else {
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recySearch.setLayoutManager(manager);
            scBrandAdapter = new BrandSouSuoAdapter(mActivity,scDpBeans);
            recySearch.setAdapter(scBrandAdapter);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_search;
    }


    /**
     * Handles the back button, the search button and the two mode tabs. Each tab branch
     * re-highlights only its own tab, swaps in a fresh layout manager and adapter, and fetches
     * page 1 for the current keywords.
     */
    @OnClick({R.id.iv_back, R.id.tv_sp, R.id.tv_dp,R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sousuo:

                // A new search clears both adapters and resets pageindex, so the new results go
                // through the first-page path of setData.
                MyGongJV.closeSoftKeyboard(mActivity);
                pageindex = 1;
                if (scHotAdapter != null) {
                    scHotAdapter.clear();
                }
                if (scBrandAdapter != null) {
                    scBrandAdapter.clear();
                }
                if (isSp){
                    getSearch();
                }else {
                    getDate();
                }
                break;
            case R.id.tv_sp:
                MyGongJV.closeSoftKeyboard(mActivity);
                // Goods mode is set before the adapter is built and the fetch is sent, because the
                // response goes to setData, which writes into scHotAdapter.
                isSp = true;
                clearLayout();
                tv_sp.setTextColor(mActivity.getResources().getColor(R.color.read_06));
                // The old brand adapter is emptied and redrawn before the grid replaces it.
                if (scBrandAdapter != null) {
                    scBrandAdapter.clear();
                    scBrandAdapter.notifyDataSetChanged();
                }
                StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recySearch.setHasFixedSize(true);
                recySearch.setLayoutManager(gridManager);
                scHotAdapter = new CommodityAdapter(mActivity,scSpBeans);
                recySearch.setAdapter(scHotAdapter);
                recySearch.setNestedScrollingEnabled(false);
                scHotAdapter.setOnItemClickLister(new CommodityAdapter.onItemClickLisner() {
                    @Override
                    public void onItemClick(List<CommodityBean> date, int positir) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", date.get(positir).getId()+"");
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY,bundle);
                    }
                });
                // The tab switch always starts over at page 1, so the results replace whatever the
                // new adapter holds.
                pageindex = 1;
                getSearch();
                break;
            case R.id.tv_dp:
                MyGongJV.closeSoftKeyboard(mActivity);
                isSp = false;
                clearLayout();
                tv_dp.setTextColor(mActivity.getResources().getColor(R.color.read_06));
                // Same sequence as the goods tab but for brands: the previous brand adapter is
                // emptied, then a new one is created over scDpBeans with a vertical list.
                if (scBrandAdapter != null) {
                    scBrandAdapter.clear();
                    scBrandAdapter.notifyDataSetChanged();
                }
                LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recySearch.setLayoutManager(manager);
                scBrandAdapter = new BrandSouSuoAdapter(mActivity,scDpBeans);
                recySearch.setAdapter(scBrandAdapter);
                pageindex = 1;
                getDate();
                break;
        }
    }

    /**
     * Resets both mode tabs to the unselected colour; callers then colour the chosen one.
     */
    private void clearLayout() {

        tv_sp.setTextColor(mActivity.getResources().getColor(R.color.cb3));
        tv_dp.setTextColor(mActivity.getResources().getColor(R.color.cb3));
    }



    /**
     * 搜索商品列表
     */
    private void getSearch() {
        // Builds the goods query: page and size from the fields, the trimmed keywords, sort fixed
        // at "1", and shopCode and catalogCode sent empty.
        Map<String, String> map = new HashMap<>();

        map.put("pageIndex", pageindex+"");
        map.put("pageSize", pagesize+"");
        map.put("shopCode", "");
        map.put("sort", "1");
        map.put("keyWords", et_search.getText().toString().trim());
        map.put("catalogCode", "");

        // onSuccess hands the body's data list to setData, which relies on scHotAdapter already
        // existing.
        HttpUtil.Get(Adress.getShopGoodsList, map, new DialogCallback<LzyResponse<List<CommodityBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CommodityBean>>> response) {
                List<CommodityBean> bean = response.body().data;
                setData(bean);
            }
        });
    }

    /**
     * For a non-empty list, page 1 clears the adapter and sets the new items, while later pages
     * append; an empty list changes nothing. Either way, the refresh header is stopped on page 1
     * and the load-more footer otherwise. For example, pageindex 2 with 0 items stops only the
     * footer and leaves the list as it was.
     */
    private void setData(List<CommodityBean> list) {
        if (list.size() > 0) {
            if (pageindex != 1) {
                scHotAdapter.addItems(list);
            } else {
                scHotAdapter.clear();
                scHotAdapter.setDate(list);
                scHotAdapter.notifyDataSetChanged();
            }
        }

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


    private void getDate() {
        // Brand query: page, size and trimmed keywords as in getSearch, plus type fixed at "2".
        Map<String, String> map = new HashMap<>();

        map.put("pageIndex", pageindex+"");
        map.put("pageSize", pagesize+"");
        map.put("keyWords", et_search.getText().toString().trim());
        map.put("type", "2");

        HttpUtil.Get(Adress.getSearchShopping, map, new DialogCallback<LzyResponse<List<BrandSouSuoBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<BrandSouSuoBean>>> response) {
                List<BrandSouSuoBean> bean = response.body().data;
                setData2(bean);
            }
        });
    }

    /**
     * Mirrors setData for brands: page 1 replaces, later pages append, and an empty list leaves
     * the adapter untouched. The indicator that is stopped follows pageindex.
     */
    private void setData2(List<BrandSouSuoBean> list) {
        if (list.size() > 0) {
            if (pageindex != 1) {
                scBrandAdapter.addItems(list);
            } else {
                scBrandAdapter.clear();
                scBrandAdapter.setDate(list);
                scBrandAdapter.notifyDataSetChanged();
            }
        }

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
