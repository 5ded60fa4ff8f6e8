package com.seltera.sunmesing.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.adapter.MyOrderAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged order list whose query parameters come from the launching intent's extras. It reloads from
 * page 1 when a ConfirmYEActivity.PAYOK broadcast arrives.
 */
public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_right3)
    ImageView imgRight3;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    private SharedPreferencesUtils sp;
    /**
     * These defaults apply only when the launching intent omits the matching extra.
     */
    private String getMode = "1";
    private String userId;
    private String key = "";
    private String cancelMode = "2";

    private List<SubOrderBean.DataBean> bean;
    private MyOrderAdapter adapter;
    private int pageindex = 1;
    private int pagesize = 10;

    private String title;
    private String orderStatus = "";

    @Override
    protected void initData()
    {
        imgBack.setVisibility(View.VISIBLE);
        sp = SharedPreferencesUtils.getInstance(mActivity);
        bean = new ArrayList<>();
        setBuild();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recycler_view.addItemDecoration(divider);
        // orderStatus, key and cancelMode are handed to the adapter here, so setBuild() must run
        // first to fill them from the extras.
        adapter = new MyOrderAdapter(mActivity, bean, orderStatus, key, cancelMode);
        recycler_view.setAdapter(adapter);
        getList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is made. A failed request rolls it
                // back, so the next load-more asks for that page again.
                pageindex++;
                getList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        IntentFilter filter = new IntentFilter(ConfirmYEActivity.PAYOK);
        // The receiver is registered in initData and unregistered in onDestroy. These two calls
        // must stay paired.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A payment broadcast restarts paging so the first page replaces the current list.
            pageindex = 1;
            getList();
        }
    };

    /**
     * Reads the user id and the optional extras, then sets the title. An explicit "userId" extra
     * overrides the stored one.
     */
    private void setBuild()
    {
        if (!TextUtils.isEmpty(sp.getUserId())) {
            userId = sp.getUserId();
        }
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("key")) {
                key = extras.getString("key");
            }
            if (extras.containsKey("getMode")) {
                getMode = extras.getString("getMode");
            }
            if (extras.containsKey("cancelMode")) {
                cancelMode = extras.getString("cancelMode");
            }
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            if (extras.containsKey("userId")) {
                userId = extras.getString("userId");
            }
            if (extras.containsKey("orderStatus")) {
                orderStatus = extras.getString("orderStatus");
            }
        }
        // A non-empty title means another user's orders are shown, so the right icon is hidden and
        // the title becomes "<title>的订单".
        if (!TextUtils.isEmpty(title)) {
            imgRight3.setVisibility(View.GONE);
            txtTitle.setText(title + "的订单");
        } else {
            if (orderStatus != null) {
                // Known status codes are 0, 1, 2 and 7. Any other value, including "", falls back
                // to the all-orders title.
                switch (orderStatus) {
                    case "0":
                        txtTitle.setText("待付款");
                        break;
                    case "1":
                        txtTitle.setText("已付款");
                        break;
                    case "2":
                        txtTitle.setText("已完成");
                        break;
                    case "7":
                        txtTitle.setText("已取消");
                        break;
                    default:
                        txtTitle.setText("全部订单");
                        break;
                }
            } else {
                txtTitle.setText("全部订单");
            }
            // Any exception while reading the login type, for example a null loginInfo or null
            // data, is swallowed and leaves the icon's visibility unchanged.
            try {
                if (MyApplication.loginInfo.getData().getTypeCode().equals("02")) {
                    imgRight3.setVisibility(View.VISIBLE);
                } else {
                    imgRight3.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }

    public void getList() {
        Map<String, String> map = new HashMap<>();
        // A null userId is sent as the literal text "null" because of the string concatenation.
        map.put("userId", "" + userId);
        map.put("getMode", "" + getMode);
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        map.put("orderStatus", orderStatus == null ? "" : "" + orderStatus);
        HttpUtil.Get(Adress.GetSubOrdersList, map, new DialogCallback<LzyResponse<List<SubOrderBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<SubOrderBean.DataBean>>> response) {
                List<SubOrderBean.DataBean> domain = response.body().data;
                // A page with items replaces the list on page 1 and appends to it on later pages.
                // An empty later page changes nothing.
                if (domain.size() > 0) {
                    if (pageindex != 1) {
                        adapter.addItems(domain);
                    } else {
                        adapter.clear();
                        adapter.setDate(domain);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (pageindex == 1) {
                        // An empty first page swaps the list for the empty-state view. Nothing in
                        // this class makes the list visible again afterwards.
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    }
                }
                // The page index decides which indicator to stop: refresh for page 1, load-more
                // otherwise. This holds on both success and error.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<SubOrderBean.DataBean>>> response) {
                super.onError(response);
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageindex--;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_right3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right3:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TEAM_ACTIVITY, null);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
