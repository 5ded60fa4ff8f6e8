/*
 * Shows the coupon series list in a recycler view with pull-to-refresh and load-more. initData
 * builds an empty list and an adapter. getTicket requests the whole series list through HttpUtil
 * and, when the reply is non-empty, replaces the adapter's contents. Both gestures call the same
 * getTicket, so load-more reloads the full list rather than appending a page.
 */
package com.seltera.sunmesing.activity.card;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.seltera.sunmesing.adapter.TickeAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.TickeBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.List;

public class TickeActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TickeAdapter adapter;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    /**
     * Starting list handed to the adapter; later data goes in through adapter.clear and setDate
     * rather than through this field.
     */
    private List<TickeBean> list;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ticke;
    }

    @Override
    protected void initData() {
        txtTitle.setText("优惠卡券");
        // Makes the back arrow visible; tapping it finishes the activity through onViewClicked.
        imgBack.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        MyRecyclerView.setLayoutManager(layoutManager);///设置为线性布局
        getTicket();
        adapter = new TickeAdapter(mActivity,list);
        MyRecyclerView.setAdapter(adapter);
        // Refresh and load-more share getTicket; neither listener stops its own spinner, which is
        // left to onSuccess.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTicket();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getTicket();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }


    public void getTicket() {
        HttpUtil.Get(Adress.getTicketsSeries, null, new DialogCallback<LzyResponse<List<TickeBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<TickeBean>>> response) {
                List<TickeBean> homeXiHuanBeanList = response.body().data;
                // An empty reply leaves the current items on screen instead of clearing them.
                if (homeXiHuanBeanList.size()>0){
                    adapter.clear();
                    adapter.setDate(homeXiHuanBeanList);
                    adapter.notifyDataSetChanged();
                }
                // Both spinners are finished on every success, so the same callback serves a
                // pull-down and a pull-up.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // The switch handles only img_back, the single id routed here by the click binding.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
