/*
 * Lists the signed-in user's refund orders one page at a time. Pull to refresh reloads from the
 * first page and load-more fetches the next page. Every load goes through getOrderRefund, which
 * posts pageindex and pagesize and hands the result to setData. setData replaces the adapter's
 * items for page one and appends them for later pages, switches between the list and the empty
 * layout on page one, and ends whichever refresh or load-more animation is running. A broadcast
 * with the REFUNDREFRESH action, sent after a cancel on the details screen, also reloads from page
 * one.
 */
package com.seltera.sunmesing.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.RefundListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.RefundListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 *@info: 退款售后
 */
public class RefundListActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right3)
    ImageView imgRight3;

    @Bind(R.id.recyclerView)
    RecyclerView recycler_view;

    //无数据布局
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    //刷新
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page numbers start at 1, and setData treats page 1 as a full reload.
     */
    private int pageindex = 1;
    private int pagesize = 10;


    private RefundListAdapter adapter;
    private List<RefundListBean> bean;
    /**
     * Action string shared with RefundDetailsActivity, which broadcasts it after a successful
     * cancel.
     */
    public static String REFUNDREFRESH = "refundRefresh";

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("退款售后");
        bean = new ArrayList<RefundListBean>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        recycler_view.setLayoutManager(mLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recycler_view.addItemDecoration(decoration);
        // The adapter is built over the activity's bean list, which starts empty. Its contents are
        // later set through the adapter's own methods.
        adapter = new RefundListAdapter(mActivity, bean);
        recycler_view.setAdapter(adapter);
        //设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getOrderRefund();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request so that setData sees the new page. For example,
                // after two load-mores pageindex is 3 and the request asks for PageIndex 3 with
                // PageSize 10.
                pageindex++;
                getOrderRefund();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        getOrderRefund();

        IntentFilter intentFilter = new IntentFilter(REFUNDREFRESH);
        // Registered here and unregistered in onDestroy, so broadcasts arrive only while this
        // screen exists. The receiver field is set when the activity is constructed, so it is
        // ready by this point.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from the first page, replacing the list instead of appending to it.
            pageindex = 1;
            getOrderRefund();
        }
    };

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    //获取退款列表
    public void getOrderRefund() {
        Map<String, String> params = new HashMap<>();
        // Needs a logged-in user: MyApplication.loginInfo and its data must be set, or building
        // the parameters throws.
        params.put("userId", MyApplication.loginInfo.getData().getId() + "");
        params.put("PageIndex", pageindex + "");
        params.put("PageSize", pagesize + "");
        HttpUtil.Post(Adress.getRefundList, params, new DialogCallback<LzyResponse<List<RefundListBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<RefundListBean>>> response) {
                List<RefundListBean> data = response.body().data;
                setData(data);
            }
        });
    }

    private void setData(List<RefundListBean> data) {
        // Only page one chooses between the list and the empty layout. An empty later page leaves
        // the list as it is.
        if (pageindex == 1) {
            if (data.size() > 0) {
                if (recycler_view != null) {
                    recycler_view.setVisibility(View.VISIBLE);
                }
                if (llDefault != null) {
                    llDefault.setVisibility(View.GONE);
                }
            } else {
                if (recycler_view != null) {
                    recycler_view.setVisibility(View.GONE);
                }
                if (llDefault != null) {
                    llDefault.setVisibility(View.VISIBLE);
                }
            }
        }
        if (data.size() > 0) {
            // Example: page 2 with 10 items appends them, while page 1 with 10 items clears the
            // adapter, sets them and notifies it. An empty page 1 changes no items but hides the
            // list.
            if (pageindex != 1) {
                adapter.addItems(data);
            } else {
                adapter.clear();
                adapter.setDate(data);
                adapter.notifyDataSetChanged();
            }
        }
        // The page number shows which gesture started the request, so the matching animation is
        // stopped even when no data came back.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_list;
    }
}
