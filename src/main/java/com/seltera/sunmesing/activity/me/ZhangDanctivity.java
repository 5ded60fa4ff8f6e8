/*
 * Lists withdrawal bills page by page in a recycler view inside a pull-to-refresh layout. initData
 * creates the shared list, requests page 1, then installs listeners. Pull-down resets the page to
 * 1, and pull-up increments it. Each change calls getMoneyList, whose callback either replaces the
 * adapter contents (page 1) or appends to them. pageindex is the only state shared between the
 * listeners and the callback, so the request always uses whatever value it holds at the moment of
 * the call.
 */
package com.seltera.sunmesing.activity.me;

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
import com.seltera.sunmesing.adapter.ZhangDanAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ZhangDanBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhangDanctivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page number: reset to 1 on refresh and incremented on load-more. It is sent as the
     * pageIndex parameter.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * This list is handed to the adapter, which may keep it as its backing data.
     */
    private List<ZhangDanBean> listBins;
    ZhangDanAdapter adapter;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("账单");
        listBins =new ArrayList<>();
        // The first page is requested before the adapter exists. The reply is asynchronous,
        // though, so normally the adapter is set by the time onSuccess runs.
        getMoneyList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 2000 ms delay, independent of when or whether
                // the request completes.
                refreshlayout.finishRefresh(2000);
                pageindex=1;
                getMoneyList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // For example, after the first page the next pull-up sends pageIndex 2, which is
                // appended below the existing rows.
                pageindex++;
                getMoneyList();

            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//添加竖向
        recyclerView.setLayoutManager(manager);
        adapter = new ZhangDanAdapter(mActivity,listBins);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 获取账单列表
     */
    public void getMoneyList(){
        // All parameters are sent as strings, and the empty keywords value leaves the list
        // unfiltered.
        Map<String,String> map = new HashMap<>();
        map.put("pageIndex",""+pageindex);
        map.put("pageSize",""+pagesize);
        map.put("keywords","");
        HttpUtil.Post(Adress.getTiXianList, map, new DialogCallback<LzyResponse<List<ZhangDanBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ZhangDanBean>>> response) {
                List<ZhangDanBean> list =  response.body().data;
                // An empty page changes nothing, so a refresh returning no rows keeps the old list
                // on screen.
                if (list.size()>0){
                    // Any page after the first is appended. Page 1 clears the adapter, sets the
                    // new rows and redraws the whole list.
                    if (pageindex != 1) {
                        adapter.addItems(list);
                    } else {
                        adapter.clear();
                        adapter.setDate(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    /**
     * The back image finishes the activity, returning to the previous screen.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * The layout must contain every id the view binder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_zhang_danctivity;
    }
}
