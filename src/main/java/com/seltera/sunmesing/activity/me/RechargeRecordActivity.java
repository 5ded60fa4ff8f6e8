/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more. pageindex is shared
 * state: refresh resets it to 1, load-more raises it before the request, and a failed later page
 * lowers it back. setData reads pageindex to choose between replacing and appending rows and
 * between ending the refresh or the load-more animation. A first page with no rows swaps the list
 * for the ll_default placeholder.
 */
package com.seltera.sunmesing.activity.me;

import android.graphics.Color;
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
import com.seltera.sunmesing.adapter.RechargeRecordAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.RechargeRecordBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    /**
     * list is created once and handed to the adapter; pageindex is 1-based and pagesize is fixed
     * at 10 rows per request.
     */
    private List<RechargeRecordBean> list;
    private int pageindex = 1;
    private int pagesize = 10;
    private RechargeRecordAdapter adapter;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("充值记录");
        list = new ArrayList<>();
        // The first page is requested straight away, before the refresh listeners, footer and
        // adapter are set up.
        getRechargeList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getRechargeList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so getRechargeList sends the new page; onError lowers
                // it again, so a failed load of page 3 leaves pageindex at 2 and the next
                // load-more asks for page 3 again.
                pageindex++;
                getRechargeList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        MyRecyclerView.setLayoutManager(layoutManager);
         adapter = new RechargeRecordAdapter(mActivity, list);
        MyRecyclerView.setAdapter(adapter);

    }

    private void getRechargeList() {
        Map<String, String> par = new HashMap<>();
        par.put("pageIndex", pageindex + "");
        par.put("pageSize", pagesize + "");
        HttpUtil.Get(Adress.getUserRechargeList, par, new DialogCallback<LzyResponse<List<RechargeRecordBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<RechargeRecordBean>>> response) {
                List<RechargeRecordBean> dataBeans = response.body().data;
                setData(dataBeans);
            }

            @Override
            public void onError(Response<LzyResponse<List<RechargeRecordBean>>> response) {
                super.onError(response);
                // A failed first page keeps pageindex at 1 and only stops the header animation.
                if (pageindex == 1) {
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
     * On page 1 an empty result shows the placeholder and leaves the adapter's rows as they were,
     * while a non-empty one replaces them. Later pages append, and a later page with zero rows
     * adds nothing and only stops the footer, so pageindex stays raised.
     */
    private void setData(List<RechargeRecordBean> dataBeans) {
        if (pageindex == 1) {
            if (dataBeans.size() > 0) {
                if (MyRecyclerView != null)
                    MyRecyclerView.setVisibility(View.VISIBLE);
                if (ll_default != null)
                    ll_default.setVisibility(View.GONE);

            } else {
                if (MyRecyclerView != null)
                    MyRecyclerView.setVisibility(View.GONE);
                if (ll_default != null)
                    ll_default.setVisibility(View.VISIBLE);
            }

        }
        if (dataBeans.size() > 0) {
            if (pageindex != 1) {
                adapter.addItems(dataBeans);
            } else {
                adapter.clear();
                adapter.setDate(dataBeans);
                adapter.notifyDataSetChanged();
            }
        }
        // Ends the animation that matches the request kind, since refresh always runs with
        // pageindex 1 and load-more with a higher value.
        if (pageindex == 1) {
            if(refreshLayout!=null)
            refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadmore();
        }
    }

    /**
     * Only the back button is bound, and it just closes the screen.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record;
    }
}
