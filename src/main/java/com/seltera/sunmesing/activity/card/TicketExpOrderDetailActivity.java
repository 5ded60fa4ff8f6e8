/*
 * Shows the detail rows for one ticket record and lets the user phone the contact on a row.
 * initData reads the record id and an amount from the launching intent's extras and starts
 * getDetailList, then sets up the recycler view and adapter. The request's reply later replaces
 * the adapter's rows.
 */
package com.seltera.sunmesing.activity.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.TicketExpOrderDetailAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.TicketExpOrderDetailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketExpOrderDetailActivity extends BaseActivity {

    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    private TicketExpOrderDetailAdapter detailAdapter;
    private List<TicketExpOrderDetailBean> detailList;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    /**
     * Amount string from the intent extra money, passed unchanged to the adapter.
     */
    private String money;
    /**
     * Record id from the intent extra Id, sent to the server as TicketOutDetailId.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_exp_order_detail;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        // The intent must carry extras with the Id and money keys; they are read here before the
        // request starts because getDetailList uses id.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("Id");
        money = extras.getString("money");
        detailList = new ArrayList<>();
        getDetailList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        xihuan_listView.setLayoutManager(layoutManager);///设置为线性布局
        detailAdapter = new TicketExpOrderDetailAdapter(this, detailList,money);
        xihuan_listView.setAdapter(detailAdapter);
        // The adapter reports which row's phone was tapped, and the mobile number at that position
        // in the reported list is dialed through PhoneUtils.
        detailAdapter.setPhoneClickLister(new TicketExpOrderDetailAdapter.onItemPhoneClickLisner() {

            @Override
            public void onItemClick(List<TicketExpOrderDetailBean> dateList, int position) {
                PhoneUtils phoneUtils = new PhoneUtils();
                phoneUtils.callPhone(mActivity,dateList.get(position).getMobile());
            }
        });

        detailAdapter.setOnItemClickLister(new TicketExpOrderDetailAdapter.onItemClickLisner() {


            @Override
            public void onItemClick(List<TicketExpOrderDetailBean> dateList, int position) {
            }
        });

    }


    /**
     * 根据 TicketOutDetailId 拉取明细列表
     */

    public void getDetailList() {
        Map<String, String> map = new HashMap<>();
        // State is always sent as "0" alongside the record id.
        map.put("State", "0");
        map.put("TicketOutDetailId", id);

        HttpUtil.Get(Adress.TicketExpOrderDetail, map, new DialogCallback<LzyResponse<List<TicketExpOrderDetailBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<TicketExpOrderDetailBean>>> response) {
                // This local list shadows the field; the field's list was given to the adapter at
                // construction, and new rows go in through clear and setDate instead.
                List<TicketExpOrderDetailBean> detailList = response.body().data;
                // An empty reply keeps whatever rows were shown before.
                if (detailList.size() > 0) {
                    detailAdapter.clear();
                    detailAdapter.setDate(detailList);
                    detailAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only img_back is routed here, so the switch has a single case, which closes the screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
