/*
 * A screen that lists the user's receiving addresses one page at a time, with pull-to-refresh,
 * load-more, and a header button that opens the add-address screen. initData sets up the header,
 * the refresh listeners and the list adapter, loads the first page, and registers a receiver for
 * the add-address action. The shared field pageindex ties these paths together: refresh and the
 * broadcast reset it to 1, and load-more increments it. getAddressList's callback then reads
 * pageindex to choose between replacing and appending, to toggle the empty view, and to decide
 * which spinner to stop. The receiver stays registered from initData until onDestroy.
 */
package com.seltera.sunmesing.activity.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seltera.sunmesing.adapter.AddressListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AddressListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivingAddressActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;

    /**
     * One-based page number for the next request; page 1 replaces the list, and any later page
     * appends to it.
     */
    private int pageindex = 1;
    /**
     * Sent as pageSize on every request, so each page asks for up to 10 addresses.
     */
    private int pagesize = 10;
    AddressListAdapter adapter;
    /**
     * The initial backing list given to the adapter.
     */
    List<AddressListBean> moneyList;
    /**
     * The reload resets pageindex to 1 first, so it fetches page 1 and replaces the list even after
     * a load-more.
     */
    private  BroadcastReceiver receiver = new BroadcastReceiver() {

        // 新增地址后刷新列表
        @Override
        public void onReceive(Context context, Intent intent) {
            pageindex = 1;
            getAddressList();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("选择收货地址");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("新增地址");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getAddressList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The increment happens before the request, so after page 1 a load-more asks for
                // page 2 and appends what it gets.
                pageindex++;
                getAddressList();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        // The footer spinner runs during load-more, and the callback stops it with finishLoadmore.
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        moneyList = new ArrayList<>();
        final LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AddressListAdapter(mActivity, moneyList);
        recyclerView.setAdapter(adapter);
        // The first fetch uses pageindex 1, so its result fills the list and sets the empty-state
        // views.
        getAddressList();

        IntentFilter filter = new IntentFilter(AddAddressActivity.ADDADRESS);
        // This registration pairs with the unregisterReceiver call in onDestroy.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the activity's receiver would stay registered after the screen is gone.
        unregisterReceiver(receiver);
    }
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                // The add-address screen receives type "1" from this entry point.
                bundle.putString("type","1");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ADD_ADDRESS_ACTIVITY ,bundle);
                break;
        }
    }

    /**
     * The request sends both paging values as strings; for example, pageindex 3 sends pageIndex
     * "3" and pageSize "10".
     */
    public void getAddressList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageindex + "");
        params.put("pageSize", pagesize + "");
        HttpUtil.Get(Adress.getAppReceivAddress, params, new DialogCallback<LzyResponse<List<AddressListBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<AddressListBean>>>  response) {
                List<AddressListBean> voucherList = response.body().data;
                // An empty page changes no adapter data: on a later page the list stays as it was,
                // and on page 1 the old items are kept but hidden by the empty-state toggle below.
                if (voucherList.size() > 0) {
                    if (pageindex != 1) {
                        adapter.addItems(voucherList);
                    } else {
                        // On page 1 the old items are cleared before the new page is set, so a
                        // refresh or reload never duplicates entries.
                        adapter.clear();
                        adapter.setDate(voucherList);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The empty state is decided only from page 1, because an empty later page only
                // means there are no more results. The null checks skip the toggle when a bound
                // field is null.
                if (pageindex == 1) {
                    if(voucherList.size()>0) {
                        if(recyclerView!=null){
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if(ll_default!=null){
                            ll_default.setVisibility(View.GONE);
                        }
                    }else{
                        if(recyclerView!=null){
                            recyclerView.setVisibility(View.GONE);
                        }
                        if(ll_default!=null){
                            ll_default.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Page 1 comes from the initial load, a pull-to-refresh or the broadcast, so the
                // header spinner is stopped; any other page came from load-more, so the footer is
                // stopped.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<AddressListBean>>>  response) {
                // After the superclass handles the error, the active spinner is still stopped so
                // the refresh layout does not stay busy.
                super.onError(response);
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });


    }
}
