/*
 * Shows a paged, vertical list of items fetched from Adress.getShopList, with pull-to-refresh and
 * load-more. initData wires the refresh footer and header and the adapter, and starts the first
 * request. getDate sends the current page number, and a successful reply goes to setData, which
 * replaces the adapter's items on page 1 and appends them on later pages, then stops the matching
 * refresh or load-more animation. pageindex is state shared by the request and the reply handlers:
 * onRefresh resets it, onLoadmore raises it and onError lowers it again after a failed later page.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.seltera.sunmesing.adapter.ScBrandAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ScBrandBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScBrandFragment extends BaseFragment {


    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recy_pinpai)
    RecyclerView recy_pinpai;
    @Bind(R.id.et_search)
    TextView et_search;
    @Bind(R.id.img_back)
    ImageView img_back;

    /**
     * One-based page counter. It is read when a request is sent and again when the reply arrives,
     * to choose between replacing and appending.
     */
    private int pageindex = 1;
    /**
     * Fixed number of items asked for per request.
     */
    private int pagesize = 10;
    /**
     * Starting list handed to the adapter; later pages reach the adapter through its own methods.
     */
    private ArrayList<ScBrandBean> scHotBeans;
    private ScBrandAdapter scBrandAdapter;

    @Override
    public void initData() {


        scHotBeans = new ArrayList<>();
        // Starts loading page 1, since pageindex begins at 1.
        getDate();

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes setData replace the list instead of appending, and
                // makes it stop the refresh header rather than the footer.
                pageindex = 1;
                getDate();
            }
        });
        //上拉刷新
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the request is sent. A failed request brings it
                // back down, but an empty page still advances the next load-more request.
                pageindex++;
                getDate();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));//主题

        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor
                (Color.parseColor("#3F51B5")));//动画颜色

        // Vertical linear layout, so items stack top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_pinpai.setLayoutManager(linearLayoutManager);

        scBrandAdapter = new ScBrandAdapter(mActivity, scHotBeans);
        recy_pinpai.setAdapter(scBrandAdapter);

    }

    /**
     * Query values are sent as strings. For example, after two load-more pulls pageindex is 3, so
     * the request carries pageIndex=3, pageSize=10 and sort=1.
     */
    private void getDate() {

        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        map.put("sort", "1");

        HttpUtil.Get(Adress.getShopList, map, new DialogCallback<LzyResponse<List<ScBrandBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ScBrandBean>>> response) {

                // A response with null data is treated as an empty page.
                List<ScBrandBean> listBean = response.body().data;
                if (listBean == null)
                    listBean = new ArrayList<>();

                setData(listBean);


            }

            @Override
            public void onError(Response<LzyResponse<List<ScBrandBean>>> response) {
                // Keeps the base callback's error handling before rolling back the page state.
                super.onError(response);
                // If page 3 fails, pageindex drops back to 2, so the next load-more asks for page
                // 3 again.
                if (pageindex == 1) {
                    // refreshLayout is null once the binder's unbind has run, so a reply that
                    // arrives after the view is gone does nothing to it.
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                } else {
                    pageindex--;
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }
            }
        });

    }


    /**
     * An empty first page hides the list. An empty later page changes neither the visibility nor
     * the adapter.
     */
    private void setData(List<ScBrandBean> listBean) {


        if (pageindex == 1) {
            if (listBean.size() > 0) {
                if (recy_pinpai != null)
                    recy_pinpai.setVisibility(View.VISIBLE);
            } else {
                if (recy_pinpai != null)
                    recy_pinpai.setVisibility(View.GONE);
            }
        }

        // With an empty page-1 reply the adapter keeps its old items; they are only hidden because
        // the RecyclerView was set to GONE above.
        if (listBean.size() > 0) {
            if (pageindex != 1) {
                scBrandAdapter.addItems(listBean);
            } else {
                // Clears the old rows before loading the new first page, so a refresh never
                // repeats them.
                scBrandAdapter.clear();
                scBrandAdapter.setDate(listBean);
                scBrandAdapter.notifyDataSetChanged();
            }

        }
        //完成刷新
        if (pageindex == 1) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sc_brand_fragment;
    }


    /**
     * Both bound views send their clicks here. The search field opens the shopping search screen
     * with type "shop", and the back image finishes the host activity.
     */
    @OnClick({R.id.et_search, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:

                Bundle bundle = new Bundle();
                bundle.putString("type", "shop");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_SEARCH_ACTIVITY, bundle);
                break;
            case R.id.img_back:
                mActivity.finish();

                break;
        }
    }
}
