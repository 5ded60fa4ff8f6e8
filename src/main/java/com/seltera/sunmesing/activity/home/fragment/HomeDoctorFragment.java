/*
 * Shows a paged list of doctors loaded from the server, where pull-to-refresh reloads page 1 and
 * load-more fetches the next page. initData installs the listeners via refresh(), sends the first
 * request, then builds the RecyclerView with a DoctorAdapter over listData. getDoctorList takes
 * the page number as an argument, so its callbacks work with the page that was requested while the
 * field tracks the latest one. On success, page 1 replaces the adapter data and toggles the
 * llDefault empty view, while later pages are appended. On error, a load-more page is given back.
 * Tapping a row opens the doctor details screen with the doctor's id.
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
import com.seltera.sunmesing.adapter.DoctorAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.DoctorNewBean;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeDoctorFragment extends BaseFragment {

    /**
     * Shared by all instances. Either listener sets it false and nothing in this class sets it
     * back, so from then on the two-second delayed reload is skipped.
     */
    private static boolean mIsNeedAutoRefresh = true;

    /**
     * 1-based page counter. It is passed into `getDoctorList` by value on each request.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_doctor_listView)
    RecyclerView home_doctor_listView;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;


    /**
     * Given to DoctorAdapter's constructor. This class does not add to it directly.
     */
    private List<DoctorNewBean> listData;//数据集合（全部）


    private DoctorAdapter doctorAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_doctor;
    }

    /**
     * `getDoctorList` runs before the adapter is assigned. Its callback is asynchronous and uses
     * `doctorAdapter`.
     */
    public void initData() {
        listData = new ArrayList<>();
        refresh();
        getDoctorList(pageindex, pagesize);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setSmoothScrollbarEnabled(true);
        home_doctor_listView.setLayoutManager(manager);
        doctorAdapter = new DoctorAdapter(mActivity, listData);
        home_doctor_listView.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemClickLister(new DoctorAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<DoctorNewBean> datas, int position) {
                Bundle bundle = new Bundle();
                // The id goes under the key doctorId as a string, and position indexes the list
                // the adapter passes back.
                bundle.putString("doctorId", String.valueOf(datas.get(position).getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DOCTOR_DETAILS, bundle);
            }
        });

    }

    /**
     * 刷新处理
     */
    private void refresh() {
        refreshLayout.autoRefresh();
        // Two seconds later, unless a listener has already fired or the view is unbound, the page
        // is reset to 1 and requested again, on top of the request sent by initData.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsNeedAutoRefresh && refreshLayout != null) {
                    refreshLayout.autoRefresh();
                    pageindex = 1;
                    getDoctorList(pageindex, pagesize);
                }
            }
        }, 2000);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                // Closes the header after 2000 ms, however long the response takes to come back.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                //刷新处理
                getDoctorList(pageindex, pagesize);

            }

        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mIsNeedAutoRefresh = false;
                refreshlayout.finishLoadmore(2000);
                // The page advances before the request and is stepped back if the request fails.
                pageindex = pageindex + 1;
                getDoctorList(pageindex, pagesize);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * 医生数据
     */
    public void getDoctorList(final int pageindex, int pagesize) {
        Map<String, String> params = new HashMap<>();
        // PageIndex and PageSize carry the string form of the arguments, for example "2" and "10".
        params.put("PageIndex", "" + pageindex);
        params.put("PageSize", "" + pagesize);
        params.put("hospitalCode", "");
        HttpUtil.Get(Adress.doctorlListNew, params, new JsonCallback<LzyResponse<List<DoctorNewBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<DoctorNewBean>>> response) {

                List<DoctorNewBean> data = response.body().data;

                // Inside the callback, pageindex is the final parameter, not the field. A response
                // is therefore judged to be page 1 by the page it asked for, even if the user has
                // since loaded more.
                if (pageindex == 1) {
                    if (data.size() > 0) {
                        if (home_doctor_listView != null) {
                            home_doctor_listView.setVisibility(View.VISIBLE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.GONE);
                        }
                    } else {
                        if (home_doctor_listView != null) {
                            home_doctor_listView.setVisibility(View.GONE);
                        }
                        if (llDefault != null) {
                            llDefault.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // An empty page changes nothing in the adapter. Page 1 clears the data, sets the
                // new data and notifies, while later pages go through addItems.
                if (data.size() > 0) {
                    if (pageindex != 1) {
                        doctorAdapter.addItems(data);
                    } else {
                        doctorAdapter.clear();
                        doctorAdapter.setDate(data);
                        doctorAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<DoctorNewBean>>> response) {
                super.onError(response);
                // Rolls back only if this was a load-more page and no newer request has moved the
                // field. For example, with the field at 3, a failed page 3 sets it to 2; if a
                // refresh has reset it to 1 meanwhile, it stays at 1.
                if (pageindex > 1 && HomeDoctorFragment.this.pageindex == pageindex) {
                    HomeDoctorFragment.this.pageindex = pageindex - 1;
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
        // Unbinding nulls the view fields, which the delayed runnable and the success callback
        // check before touching them.
        ButterKnife.unbind(this);
    }
}
