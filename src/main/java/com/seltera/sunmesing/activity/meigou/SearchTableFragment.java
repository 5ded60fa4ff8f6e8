/*
 * Shows one tab of paged search results in a RecyclerView. initData restores businessCode, sends
 * the first page request, and sets up pull-to-refresh, load-more and a broadcast receiver. Every
 * request posts businessCode, the shared static filters and the current page to
 * Adress.getAppSearchBoxColumn. setDataList then either replaces the list on page 1 or appends to
 * it on later pages. The query text, city, goodsTag and catalogCode are static, so a change made
 * through any setter or the receiver applies to every instance at once.
 */
package com.seltera.sunmesing.activity.meigou;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.seltera.sunmesing.adapter.SearchAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.SearchBean;
import com.seltera.sunmesing.okgo.bean.SearchLeiXingBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The system recreates it through the public no-arg constructor; businessCode, set by the
 * constructor that takes arguments, is also kept in the arguments Bundle and restored from it.
 */
@SuppressLint("ValidFragment")
public class SearchTableFragment extends BaseFragment {


    @Bind(R.id.ll_default)
    LinearLayout ll_default;

    /**
     * Sent as columnCode with every request and handed to the adapter as its type; set by the
     * argument constructor and re-read from the arguments Bundle in initData, so a recreated
     * fragment keeps it.
     */
    public String businessCode = "";
    /**
     * Static like the three fields below: one value shared by every tab and sent with each
     * request; catalogCode goes out as the order parameter.
     */
    public static String search = "";
    public static String city= "";
    public static String goodsTag = "";
    public static String catalogCode = "";


    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    private SearchAdapter searchAdapter;
    /**
     * Each tab keeps its own page index; the page size is shared.
     */
    public int pageIndex = 1;
    public static int pageSize = 10;

    /**
     * Bundle key under which newInstance stores its content argument.
     */
    private static final String EXTRA_CONTENT = "content";
    private List<SearchBean> listBean;


    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public static void setSearch(String search) {
        SearchTableFragment.search = search;
    }


    public static void setCity(String city) {
        SearchTableFragment.city = city;
    }

    public static void setGoodsTag(String goodsTag) {
        SearchTableFragment.goodsTag = goodsTag;
    }

    public static void setCatalogCode(String catalogCode) {
        SearchTableFragment.catalogCode = catalogCode;
    }

    /**
     * search is static, so this assignment changes the query for every instance, not only this
     * one.
     */
    public SearchTableFragment(SearchLeiXingBean bean, String search) {
        businessCode = bean.getBusinessCode();
        this.search = search;
    }

    public SearchTableFragment() {
    }


    /**
     * Stores businessCode in the arguments as well as in the field, because only the arguments
     * survive when the system recreates the fragment through the no-arg constructor.
     */
    public static SearchTableFragment newInstance(String content, SearchLeiXingBean bean, String search) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        args.putString("businessCode", bean.getBusinessCode());
        SearchTableFragment fragment = new SearchTableFragment(bean, search);
        fragment.setArguments(args);
        return fragment;
    }

    private SharedPreferencesUtils sp;


    @Override
    public void initData() {
        super.initData();
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // The current field value is the fallback, so a fragment built with the argument
        // constructor but without arguments keeps its businessCode.
        if (getArguments() != null) {
            businessCode = getArguments().getString("businessCode", businessCode);
        }
        //加载网路数据
        pageIndex = 1;
        // The first page goes out here, before searchAdapter is created further down; setDataList
        // needs searchAdapter when the response is handled.
        getSearch();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so that setDataList replaces the list instead
                // of appending to it.
                pageIndex = 1;

                getSearch22();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more advances the page before the request, so a page 2 response is appended
                // and onError finishes the load-more spinner because pageIndex is no longer 1.
                ++pageIndex;
                getSearch22();
            }
        });
        //设置 Header 为 Material 样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        listBean = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity) {
        };
        manager.setSmoothScrollbarEnabled(true); //设置滑动平滑

        xihuan_listView.setLayoutManager(manager);
        searchAdapter = new SearchAdapter(mActivity, listBean, businessCode, sp);
        xihuan_listView.setAdapter(searchAdapter);
        //注册广播接收
        IntentFilter filter = new IntentFilter(SearchActivity.SOUSUO);
        // Each tab registers its own receiver for SearchActivity.SOUSUO; onDestroy unregisters it,
        // so the two calls must stay paired.
        getActivity().registerReceiver(broadcastReceiver,filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑广播接收器
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * Same request as getSearch; only the callback differs, a JsonCallback here versus a
     * DialogCallback built with the activity there. Refresh and load-more use this one, while the
     * first load and the broadcast use getSearch.
     */
    public void getSearch22(){
        Map<String, String> parameters = new HashMap<>();
        parameters.put("columnCode", businessCode);
        parameters.put("search", search);
        parameters.put("pageIndex", pageIndex + "");
        parameters.put("pageSize", pageSize + "");
        parameters.put("city",city);
        parameters.put("order",catalogCode);
        parameters.put("goodsTag",goodsTag);
        HttpUtil.Post(Adress.getAppSearchBoxColumn, parameters, new JsonCallback<LzyResponse<List<SearchBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<SearchBean>>> response) {
                // The response replaces listBean; the adapter's own list is updated in
                // setDataList.
                listBean = response.body().data;
                setDataList(listBean);
            }

            @Override
            public void onError(Response<LzyResponse<List<SearchBean>>> response) {
                super.onError(response);
                // pageIndex tells which spinner is running: 1 means the first load or
                // pull-to-refresh, and anything higher means load-more.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    public void getSearch(){
        Map<String, String> parameters = new HashMap<>();
        parameters.put("columnCode", businessCode);
        parameters.put("search", search);
        parameters.put("pageIndex", pageIndex + "");
        parameters.put("pageSize", pageSize + "");
        parameters.put("city",city);
        parameters.put("order",catalogCode);
        parameters.put("goodsTag",goodsTag);
        HttpUtil.Post(Adress.getAppSearchBoxColumn, parameters, new DialogCallback<LzyResponse<List<SearchBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<SearchBean>>> response) {
                listBean = response.body().data;
                setDataList(listBean);
            }

            @Override
            public void onError(Response<LzyResponse<List<SearchBean>>> response) {
                super.onError(response);
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Example: pageIndex 2 with 10 items appends them and finishes load-more; pageIndex 1 with 0
     * items leaves the adapter as it was, shows ll_default, hides the list and finishes refresh.
     */
    private void setDataList(List<SearchBean> list) {
        searchAdapter.setType(businessCode);
        if (list.size() > 0) {
            if (pageIndex != 1) {
                searchAdapter.addItems(list);
            } else {
                searchAdapter.clear();
                searchAdapter.setDate(list);
                searchAdapter.notifyDataSetChanged();
            }

        }

        // The empty view is toggled only for page 1; an empty later page just stops the load-more
        // spinner and keeps what is shown.
        if (pageIndex == 1) {
            if (list.size() > 0) {
                // The null checks allow for the bound views having already been cleared by unbind.
                if (ll_default != null) ll_default.setVisibility(View.GONE);
                if (xihuan_listView != null) xihuan_listView.setVisibility(View.VISIBLE);
            } else {
                if (ll_default != null) ll_default.setVisibility(View.VISIBLE);
                if (xihuan_listView != null) xihuan_listView.setVisibility(View.GONE);
            }
            if (refreshLayout != null) refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null) refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_table;
    }


    /**
     * The broadcast's type extra becomes the new static query, so every registered tab restarts at
     * page 1 with it and reloads through getSearch.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String  sousuo = intent.getStringExtra("type");

            search = sousuo;
                pageIndex = 1;
                getSearch();

        }
    };
}
