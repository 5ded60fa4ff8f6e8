/*
 * Shows a paged list of designers loaded from the server, where pull-to-refresh reloads page 1 and
 * load-more fetches the next page. initData installs the listeners through refresh(), sends the
 * first request and then builds the RecyclerView with a DesignerAdapter over listData. Each
 * getDesignerList call sends the current pageindex and pagesize. On success, page 1 replaces the
 * adapter's data and switches between the list and the llDefault empty view, while later pages are
 * appended. Tapping a row opens the designer details screen with that designer's id.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.DesignerAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.DesignerBean;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeDesignerFragment extends BaseFragment {
    /**
     * Static, so every instance of this fragment shares one value. The listeners below set it
     * false and nothing in this class sets it back, so once the user has refreshed or loaded more,
     * the delayed reload in refresh() is skipped in later instances too.
     */
    private static boolean mIsNeedAutoRefresh = true;

    /**
     * 1-based page number sent as pageIndex. The success callback reads this field when the
     * response arrives, not the value that was sent.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_designer_listView)
    RecyclerView home_designer_listView;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;


    /**
     * Handed to the adapter's constructor. This class never adds to it itself, and later changes
     * go through the adapter's clear, setDate and addItems.
     */
    private List<DesignerBean> listData;//数据集合（全部）


    private DesignerAdapter designerAdapter;
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_designer;
    }

    /**
     * `refresh()` runs before the adapter exists. `getDesignerList()` is asynchronous, and its callback
     * touches `designerAdapter`, so the adapter is expected to be set by the time a response arrives.
     */
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        listData = new ArrayList<>();
        refresh();
        getDesignerList();

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setSmoothScrollbarEnabled(true);
        home_designer_listView.setLayoutManager(manager);
        designerAdapter = new DesignerAdapter(mActivity, listData, sp);
        home_designer_listView.setAdapter(designerAdapter);
        designerAdapter.setOnItemClickLister(new DesignerAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<DesignerBean> datas, int position) {
                Bundle bundle = new Bundle();
                // The id is sent as a string under the key designerId, and position indexes the
                // list the adapter passes back.
                bundle.putString("designerId", String.valueOf(datas.get(position).getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DESIGNER_DETAILS_ACTIVITY, bundle);
            }
        });

    }


    /**
     * 刷新处理
     */
    private void refresh() {
        refreshLayout.autoRefresh();
        // After 2000 ms, if neither listener has fired and the view is still bound, page 1 is
        // requested again. A fresh start therefore sends page 1 at creation and once more two
        // seconds later.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsNeedAutoRefresh && refreshLayout != null) {
                    refreshLayout.autoRefresh();
                    pageindex = 1;
                    getDesignerList();
                }
            }
        }, 2000);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                // finishRefresh(2000) closes the header two seconds from now, whether or not the
                // response has arrived.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                //刷新处理
                getDesignerList();

            }

        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                refreshlayout.finishLoadmore(2000);
                // Advances the page before requesting it, for example from 1 to 2 on the first
                // load-more.
                pageindex = pageindex + 1;
                getDesignerList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * 设计师数据
     */
    public void getDesignerList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageindex);
        params.put("pageSize", "" + pagesize);
        HttpUtil.Get(Adress.getDesignerNew, params, new JsonCallback<LzyResponse<List<DesignerBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<DesignerBean>>> response) {
                List<DesignerBean> data = response.body().data;
                // Only a page-1 response changes visibility: a non-empty page shows the list and
                // hides llDefault, and an empty one does the reverse. The null checks cover views
                // already cleared by unbind.
                if (pageindex == 1) {
                    if (data.size() > 0) {
                        if (home_designer_listView != null) {
                            home_designer_listView.setVisibility(View.VISIBLE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.GONE);
                        }
                    } else {
                        if (home_designer_listView != null) {
                            home_designer_listView.setVisibility(View.GONE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // An empty page leaves the adapter untouched. Page 1 clears the data, replaces it
                // and does a full notify, while later pages are appended through addItems.
                if (data.size() > 0) {
                    if (pageindex != 1) {
                        designerAdapter.addItems(data);
                    } else {
                        designerAdapter.clear();
                        designerAdapter.setDate(data);
                        designerAdapter.notifyDataSetChanged();
                    }
                }


            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the delayed runnable and the response callback
        // check before use.
        ButterKnife.unbind(this);
    }
}
