/*
 * Shows a paged list of hospitals fetched from Adress.hospitalList, and puts the first few entries
 * of page 1 into an auto-playing banner. initData sets up the banner, the refresh layout and the
 * RecyclerView, then makes a first request. Pull-to-refresh resets pageindex to 1, load-more
 * increments it, and both then call getHospitalList. A page-1 reply replaces the list and the
 * banner, while a later page is appended to the adapter. View fields are null-checked in callbacks
 * because onDestroyView unbinds them while requests may still be running.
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
import com.seltera.sunmesing.adapter.JiGouAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.HospitalBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.GlideImageLoader;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMechanismFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_mechanism_listView)
    RecyclerView home_mechanism_listView;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.include_banner)
    LinearLayout includeBanner;
    /**
     * An empty list handed to JiGouAdapter when it is built. Replies go through the adapter's own
     * methods and are never added here directly.
     */
    private List<HospitalBean.DataBean> listData;
    /**
     * Backs the banner. It holds at most the first four hospitals of the latest page-1 reply, in
     * banner order, so OnBannerClick can turn a position into a hospital id.
     */
    private List<HospitalBean.DataBean> dataBeen;
    private SharedPreferencesUtils sp;
    private JiGouAdapter jiGouAdapter;
    /**
     * pageindex is the 1-based page the next request asks for, and pagesize fixes each request at
     * 10 items.
     */
    private int pageindex = 1, pagesize = 10;

    /**
     * Static, so every instance of this fragment in the process shares it. Once a user pull or
     * load-more clears it, the delayed auto reload in refresh stays off for later instances too.
     */
    private static boolean mIsNeedAutoRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_mechanism;
    }

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        banner.setVisibility(View.VISIBLE);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //设置banner样式
        banner.setBannerStyle(5);
        listData = new ArrayList<>();
        dataBeen = new ArrayList<>();
        refresh();
        getHospitalList();
        // This layout manager refuses vertical scrolling, and nested scrolling is disabled below,
        // so the RecyclerView never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        home_mechanism_listView.setLayoutManager(linearLayoutManager);
        jiGouAdapter = new JiGouAdapter(mActivity, listData);
        home_mechanism_listView.setAdapter(jiGouAdapter);
        home_mechanism_listView.setNestedScrollingEnabled(false);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner position i matches dataBeen index i because loadData builds its image and
                // title lists in dataBeen order. The hospital id is passed as a string under
                // "hospitalId".
                Bundle bundle= new Bundle();
                bundle.putString("hospitalId",String.valueOf(dataBeen.get(position).getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOSPITAL_DETAILS,bundle);
            }
        });
    }


    private void refresh() {

        // The first getHospitalList call is made by initData right after this method returns, not by this
        // line.
        refreshLayout.autoRefresh();
        // After two seconds page 1 is requested once more, unless a pull or load-more has cleared
        // the static flag. The null check catches a refreshLayout that ButterKnife.unbind has
        // already cleared.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsNeedAutoRefresh && refreshLayout != null) {
                    refreshLayout.autoRefresh();
                    pageindex = 1;
                    getHospitalList();
                }
            }
        }, 2000);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                // The spinner ends on a fixed two-second delay, not when the reply arrives.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                getHospitalList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                refreshlayout.finishLoadmore(2000);
                // The counter moves before the request, so getHospitalList asks for the next page.
                // For example, once page 1 has loaded, the first load-more requests page 2.
                pageindex++;
                getHospitalList();
            }
        });

        //使用系统样式
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    public void getHospitalList() {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", "" + pageindex);
        params.put("PageSize", "" + pagesize);
        final int requestPage = pageindex;

        HttpUtil.Get(Adress.hospitalList, params, new JsonCallback<LzyResponse<List<HospitalBean.DataBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<HospitalBean.DataBean>>> response) {
                List<HospitalBean.DataBean> listdata = response.body().data;
                // The page number is taken when the request is sent, so a refresh that lands
                // mid-request does not change how the reply is handled.
                if (requestPage == 1) {
                    dataBeen.clear();
                    // The banner takes at most four entries: a 10-item page gives 4, a 3-item page
                    // gives 3, and an empty page gives 0.
                    int count = listdata.size() > 4 ? 4 : listdata.size();
                    for (int i = 0; i < count; i++) {
                        HospitalBean.DataBean bean = listdata.get(i);
                        dataBeen.add(bean);
                    }

                    // When page 1 is empty, the banner is hidden.
                    if (dataBeen != null && dataBeen.size() > 0) {
                        if (includeBanner != null) {
                            includeBanner.setVisibility(View.VISIBLE);
                        }
                        loadData(dataBeen);
                    } else if (includeBanner != null) {
                        includeBanner.setVisibility(View.GONE);
                    }


                    // The list and its empty placeholder are toggled only for page 1. A later page
                    // that comes back empty leaves both as they are.
                    if (listdata.size() > 0) {
                        if (home_mechanism_listView != null) {
                            home_mechanism_listView.setVisibility(View.VISIBLE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.GONE);
                        }
                    } else {
                        if (home_mechanism_listView != null) {
                            home_mechanism_listView.setVisibility(View.GONE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Page 1 clears the adapter, refills it and redraws it, while later pages are
                // appended through addItems. An empty reply skips this block, so an empty page 1
                // keeps the old rows but hides the list above.
                if (listdata.size() > 0) {
                    if (requestPage != 1) {
                        jiGouAdapter.addItems(listdata);
                    } else {
                        jiGouAdapter.clear();
                        jiGouAdapter.setDate(listdata);
                        jiGouAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    //把前几条数据放进轮播图并开始轮播
    private void loadData(List<HospitalBean.DataBean> mhospitalList) {
        if (mhospitalList != null && mhospitalList.size() > 0) {
            //放标题的list
            List<String> mtitle = new ArrayList<>();
            //放图片地址的list
            List<String> maimgs = new ArrayList<>();
            for (int i = 0; i < mhospitalList.size(); i++) {
                // Each image URL is a fixed host prefix plus the hospital's main image path, and
                // each title is its supplier name. Both lists keep the input order.
                maimgs.add("http://api.clinic-portal.example" + mhospitalList.get(i).getMainImgUrl());
                mtitle.add(mhospitalList.get(i).getSupplierName());
            }


            // banner is null once the view has been unbound, so a late reply skips starting it.
            if (banner != null) {
//设置轮播要显示的标题和图片对象
                banner.setImages(maimgs).setBannerTitles(mtitle).setImageLoader(new GlideImageLoader()).start();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until this bind runs on the view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets all five @Bind fields back to null. This is why the reply handler and the delayed
        // runnable test them before use.
        ButterKnife.unbind(this);
    }
}
