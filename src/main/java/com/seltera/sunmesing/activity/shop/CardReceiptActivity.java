package com.seltera.sunmesing.activity.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.CardReceiptAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.CardReceiptBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进货：分店可进的商品（Adress.getBranchOffersGoodsList），分页；点一项以进货方式（"idStock"）看商品详情（#14）。
 */
public class CardReceiptActivity extends BaseActivity {

    private RecyclerView myRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llDefault;
    private CardReceiptAdapter adapter;
    /**
     * Pages are 1-based. Refresh resets to 1, and load-more increments before requesting.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_receipt;
    }

    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        myRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        llDefault = (LinearLayout) findViewById(R.id.ll_default);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("进货");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // "1"：进货模式，点一项打开商品详情
        adapter = new CardReceiptAdapter(mActivity, new ArrayList<CardReceiptBean>(), "1");
        myRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getGoods();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageindex++;
                getGoods();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        getGoods();
    }

    /**
     * 第一页替换列表并决定是否显示空页面，之后的页追加。
     */
    private void getGoods() {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as strings. For example, pageIndex "2" with pageSize "10" asks for
        // items 11–20.
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        HttpUtil.Get(Adress.getBranchOffersGoodsList, map, new DialogCallback<LzyResponse<List<CardReceiptBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CardReceiptBean>>> response) {
                List<CardReceiptBean> data = response.body().data;
                // A null page is treated as empty.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // With 0 items on page 1 the list is hidden and ll_default is shown instead.
                if (pageindex == 1) {
                    adapter.setDate(data);
                    adapter.notifyDataSetChanged();
                    myRecyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                    llDefault.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    refreshLayout.finishRefresh();
                } else {
                    // An empty later page adds nothing and only ends the load-more animation.
                    adapter.addItems(data);
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }
}
