/*
 * Shows the stored user's sub-orders for one order status in a paged, pull-to-refresh
 * RecyclerView. initData reads the user id, builds the list and its adapter, then installs refresh
 * and load-more listeners that set pageindex and call getList. getList sends the paging state and
 * status filter to the sub-order list address. Its callback uses pageindex to choose between
 * replacing and appending items, ends the matching animation, and shows or hides the list by
 * whether the first page has items.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.seltera.sunmesing.adapter.AppointmentAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class AppointmentFragment extends BaseFragment {

    /**
     * Fixed value sent as the getMode request parameter on every call.
     */
    private String getMode="1";
    /**
     * One-based page number shared by the listeners and the response callback. The callback reads
     * it when the reply arrives: page 1 means replace, and any other value means append.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Status filter sent to the server and handed to the adapter; the no-argument constructor
     * keeps the empty default.
     */
    private String orderStatus = "";
    /**
     * List given to the adapter at construction; later pages reach the adapter through its own add
     * and set methods.
     */
    private List<SubOrderBean.DataBean> bean;
    private AppointmentAdapter adapter;
    private String userId;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    private SharedPreferencesUtils sp;


    public AppointmentFragment(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public AppointmentFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // userId is only assigned when a non-empty id is stored. Otherwise it stays null, and
        // getList sends the text "null", since null + "" concatenates to that string.
        if (!TextUtils.isEmpty(sp.getUserId())) {
            userId = sp.getUserId();
        }
        bean = new ArrayList<>();
        getList();
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(mActivity);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager1);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.custom_divider));
        recycler_view.addItemDecoration(itemDecoration);
        adapter = new AppointmentAdapter(mActivity, bean, orderStatus);
        recycler_view.setAdapter(adapter);
        getList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the callback clear the adapter and replace its
                // contents instead of appending.
                pageindex = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number rises before the request; a failed request rolls it back, so
                // the next load-more asks for the same page again.
                pageindex++;
                getList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }

    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("getMode", getMode + "");
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        // A null status is sent as an empty string rather than as "null".
        map.put("orderStatus", orderStatus == null ? "" : orderStatus + "");
        HttpUtil.Get(Adress.GetSubOrdersList, map, new DialogCallback<LzyResponse<List<SubOrderBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<SubOrderBean.DataBean>>> response) {
                List<SubOrderBean.DataBean> date = response.body().data;
                // An empty reply leaves the adapter as it is; for example, an empty page 3 keeps
                // the 20 items of pages 1 and 2.
                if (date.size() > 0) {
                    if (pageindex != 1) {
                        adapter.addItems(date);
                    } else {
                        // Page 1 replaces everything: the old items are cleared before the new
                        // list is set, and the view is told the whole data set changed.
                        adapter.clear();
                        adapter.setDate(date);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                    if (date.size() > 0) {
                        // recycler_view is null after unbind, so a reply arriving then skips the
                        // visibility change.
                        if (recycler_view != null) {
                            recycler_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (recycler_view != null) {
                            recycler_view.setVisibility(View.GONE);
                        }
                    }
                } else {
                    refreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<SubOrderBean.DataBean>>> response) {
                super.onError(response);
                // A failed first page only ends the refresh; pageindex is already 1, so there is
                // nothing to undo.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageindex--;
                    refreshLayout.finishLoadmore();
                }

            }
        });
    }


}
