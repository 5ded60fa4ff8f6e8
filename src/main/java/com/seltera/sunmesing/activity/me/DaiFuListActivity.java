/*
 * Shows a paged, pull-to-refresh list of sub-orders for one user, loaded from the GetSubOrdersList
 * endpoint with isPay set to "1". initData sets up the adapter over an empty list, reads user and
 * mode through setBuild, then loads page 1. Refresh resets pageindex to 1 and load-more raises it,
 * and both go through getList, whose callback replaces or appends rows depending on pageindex. A
 * ConfirmYEActivity.PAYOK broadcast reloads page 1; the receiver registered in initData is
 * unregistered in onDestroy.
 */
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
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.adapter.DaiFuOrderAdapter;
import com.seltera.sunmesing.base.BaseActivity;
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

/**
 * 代付列表
 */
public class DaiFuListActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * getMode defaults to "1" and userId stays null until setBuild fills it; both go into every
     * list request.
     */
    private String getMode = "1", userId;
    /**
     * pageindex is 1-based and decides in onSuccess whether rows replace or extend the list;
     * pagesize stays 10.
     */
    private int pageindex = 1, pagesize = 10;
    private SharedPreferencesUtils sp;
    private DaiFuOrderAdapter adapter;
    /**
     * The list handed to the adapter at construction; later data changes go through the adapter's
     * own methods.
     */
    private List<SubOrderBean.DataBean> bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_fu_list;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);

        // sp must be set before setBuild, which reads the stored user id from it.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        bean = new ArrayList<>();

        // Runs before the first getList so the request already carries userId and getMode.
        setBuild();

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recycler_view.addItemDecoration(divider);
        adapter = new DaiFuOrderAdapter(mActivity,bean);
        recycler_view.setAdapter(adapter);

        // The first load uses pageindex 1, so its result takes the replace branch and ends with
        // finishRefresh.
        getList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes onSuccess clear the adapter before filling it, so old rows
                // are dropped.
                pageindex = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request and rolled back on error, not on an
                // empty page, so a failed load-more asks for that page again next time.
                pageindex++;
                getList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        IntentFilter filter = new IntentFilter(ConfirmYEActivity.PAYOK);
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    //广播
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast comes from DaiFuOrderActivity after a rejection; reloading page 1
            // replaces the whole list.
            pageindex = 1;
            getList();
        }
    };

    //设置参数
    private void setBuild() {
        // The stored user id is used only when non-empty, and an intent extra "userId" then
        // overrides it.
        if (!TextUtils.isEmpty(sp.getUserId())) {
            userId = sp.getUserId();
        }

        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // getMode keeps its default "1" unless the extra is present.
            if (bundle.containsKey("getMode")) {
                getMode = bundle.getString("getMode");
            }
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId");
            }
        }

        txtTitle.setText("代付");
    }

    //查询列表
    public void getList() {
        Map<String, String> map = new HashMap<>();
        // Values are joined with "" before sending, so a null userId is sent as the text "null".
        map.put("userId", userId + "");
        map.put("getMode", getMode + "");
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        map.put("orderStatus", "");
        map.put("isPay", "1");

        HttpUtil.Get(Adress.GetSubOrdersList, map, new DialogCallback<LzyResponse<List<SubOrderBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<SubOrderBean.DataBean>>> response) {
                List<SubOrderBean.DataBean> list = response.body().data;
                // A non-empty later page is appended; e.g. 10 rows after refresh plus 4 from page
                // 2 gives 14.
                if (list.size() > 0) {
                    if (pageindex != 1) {
                        adapter.addItems(list);
                    } else {
                        adapter.clear();
                        adapter.setDate(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty first page hides the list and shows the llDefault placeholder; an
                    // empty later page only stops the load-more spinner.
                    if (pageindex == 1) {
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    }
                }
                // The finish call is picked by pageindex so it stops the animation that started
                // this request.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<SubOrderBean.DataBean>>> response) {
                super.onError(response);
                // A failed first page keeps pageindex at 1 and leaves the rows already shown.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageindex--;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    //点击事件
    @OnClick({R.id.img_back, R.id.img_right3})
    public void onViewClicked(View view) {
        // img_back closes the screen; clicks on img_right3 also arrive here but match no case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

}
