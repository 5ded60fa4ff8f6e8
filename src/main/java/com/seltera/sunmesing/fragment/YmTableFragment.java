/*
 * Shows goods for one tag and column as a paged vertical list with pull-to-refresh and load-more,
 * and opens a detail screen on tap. The argument constructor derives goodsTag and ColumnCode, and
 * newInstance saves both in the arguments. initData restores them before wiring the refresh layout
 * and adapter. getYmList sends the current PageIndex and PageSize through HttpUtil. On success,
 * page 1 replaces the adapter contents and later pages are appended. Refresh and onResume reset
 * PageIndex to 1, while load-more advances it.
 */
package com.seltera.sunmesing.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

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
import com.seltera.sunmesing.adapter.YmAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.beans.MedicalBeautyTableBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State from the argument constructor (goodsTag, ColumnCode) is copied into the arguments Bundle
 * by newInstance and restored from it if the system recreates this fragment.
 */
@SuppressLint("ValidFragment")
public class YmTableFragment extends BaseFragment {

    private static final String EXTRA_CONTENT =
            "content";

    private String goodsTag = "";
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * Stays null unless the data's type code was "4" or "2", and is sent as it is with every
     * request.
     */
    private String ColumnCode;
    private List<MedicalBeautyFragmentBean.DataBean> ymList;
    private YmAdapter ymAdapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;

    public YmTableFragment() {
    }

    public YmTableFragment(MedicalBeautyTableBean.DataBean data) {
        goodsTag = data.getCode();
        // Type code "4" maps to column "102" and "2" maps to "100", so a DataBean with type code
        // "2" yields ColumnCode "100". getTypeCode must not return null, because equals is called
        // on its result.
        if (data.getTypeCode().equals("4")) {
            ColumnCode = "102";
        }
        if (data.getTypeCode().equals("2")) {
            ColumnCode = "100";
        }
        Log.i("cl", "goodsTag= " + goodsTag);
        Log.i("cl", "ColumnCode= " + ColumnCode);
    }

    public static YmTableFragment newInstance(String content, MedicalBeautyTableBean.DataBean data) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CONTENT, content);
        YmTableFragment fragment = new YmTableFragment(data);
        // Read back from the new fragment, so the Bundle holds exactly the values the constructor
        // derived.
        arguments.putString("goodsTag", fragment.goodsTag);
        arguments.putString("ColumnCode", fragment.ColumnCode);
        fragment.setArguments(arguments);
        return fragment;
    }




    @Override
    public void initData() {
        Bundle args = getArguments();
        // Without newInstance arguments the restore is skipped and the constructor values stay in
        // place.
        if (args != null && args.containsKey("goodsTag")) {
            goodsTag = args.getString("goodsTag");
            ColumnCode = args.getString("ColumnCode");
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                // Refresh starts over from the first page at the default size, so onSuccess clears
                // the list and refills it.
                PageIndex = 1;
                PageSize = 10;
                getYmList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more asks for the next page: after pages 1 and 2, PageIndex becomes 3 and
                // that page's items are appended.
                PageIndex++;
                getYmList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


        ymList = new ArrayList<>();

        getYmList();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xihuan_listView.setLayoutManager(manager);

        // The adapter starts with ymList, which is empty here. Fetched pages reach the adapter
        // through setDate and addItems.
        ymAdapter = new YmAdapter(getActivity(), ymList);
        xihuan_listView.setAdapter(ymAdapter);

        ymAdapter.setOnItemClickLister(new YmAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<MedicalBeautyFragmentBean.DataBean> MedicalBeautyFragmentBean, int postion) {
                Bundle bundle = new Bundle();
                // Id is passed as a string and activityId as an int. type 1 goes to the details
                // screen along with them.
                bundle.putString("Id", "" + MedicalBeautyFragmentBean.get(postion).getId());
                bundle.putInt("activityId", MedicalBeautyFragmentBean.get(postion).getActivityId());
                bundle.putInt("type", 1);

                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
            }
        });
    }


    public void getYmList() {
        // Every value is a string. KeyWords and ShopCode are sent blank, and the page numbers are
        // converted by concatenation.
        Map params = new HashMap<>();
        params.put("KeyWords", "");
        params.put("ColumnCode", ColumnCode);
        params.put("GoodsTag", goodsTag);
        params.put("ShopCode", "");
        params.put("PageIndex", PageIndex + "");
        params.put("PageSize", PageSize + "");
        HttpUtil.Get(Adress.ymSearch, params, new DialogCallback<LzyResponse<List<MedicalBeautyFragmentBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<MedicalBeautyFragmentBean.DataBean>>> response) {

                List<MedicalBeautyFragmentBean.DataBean> list = response.body().data;

                // An empty page changes nothing, so the adapter keeps what it already shows. A
                // non-empty page 1 clears the adapter, refills it and notifies it. Any other page
                // is appended with addItems.
                if (list.size() > 0) {
                    if (PageIndex != 1) {
                        ymAdapter.addItems(list);
                    } else {
                        ymAdapter.clear();
                        ymAdapter.setDate(list);
                        ymAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }
    

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment reloads the first page, which replaces any appended pages;
        // PageSize keeps its current value.
        PageIndex = 1;
        getYmList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ym_table;
    }


}
