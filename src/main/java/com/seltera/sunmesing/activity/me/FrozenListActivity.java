/*
 * Pages through the logged-in user's frozen consumption records, ten at a time, with
 * pull-to-refresh and pull-up load-more. Both gestures change the shared pageindex before they
 * call getMoneyList, and the reply handler reads that same field to decide whether to replace or
 * append rows, whether to switch to the empty-state view, and which spinner to close. Because the
 * callback reads pageindex when the reply arrives, it must not change while a request is in
 * flight.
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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.FrozenAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.FrozenListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 冻结记录
 */
public class FrozenListActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;

    List<FrozenListBean> moneyList;
    FrozenAdapter adapter;

    /**
     * pageindex is 1-based, and 1 always means the first page; pagesize is sent with every request
     * as the page length.
     */
    private int pageindex = 1, pagesize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frozen_list;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("冻结记录");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, which the reply handler treats as a full replace.
                pageindex = 1;
                getMoneyList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page first. For example, after page 2 is shown this
                // becomes 3, and onError lowers it back to 2 if the request fails.
                pageindex++;
                getMoneyList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        // The footer shows the load-more spinner, which is closed in the reply and error handlers
        // through finishLoadmore.
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        //listView------------------------------------
        moneyList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new FrozenAdapter(mActivity, moneyList);
        recyclerView.setAdapter(adapter);
        //--------------end-------------------------

        getMoneyList();
    }

    /**
     * 获取冻结列表
     */
    public void getMoneyList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.loginInfo.getData().getId());
        // The page numbers go out as decimal strings, for example pageIndex "3" and pageSize "10".
        params.put("pageIndex", "" + pageindex);
        params.put("pageSize", "" + pagesize);
        HttpUtil.Get(Adress.getAppFrozenMemberConsumeDetail, params, new DialogCallback<LzyResponse<List<FrozenListBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<FrozenListBean>>> response) {
                List<FrozenListBean> data = response.body().data;
                if (data.size() > 0) {
                    // Later pages are appended through addItems, while page 1 clears the adapter
                    // and sets the rows anew. An empty reply adds nothing, and pageindex keeps its
                    // raised value.
                    if (pageindex != 1) {
                        adapter.addItems(data);
                    } else {
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                    }
                }

                // The choice between the list and the ll_default placeholder is made only for page
                // 1, so an empty later page leaves the rows already loaded on screen.
                if (pageindex == 1) {
                    if (data.size() > 0) {
                        if (recyclerView != null)
                            recyclerView.setVisibility(View.VISIBLE);
                        if (ll_default != null)
                            ll_default.setVisibility(View.GONE);
                    } else {
                        if (recyclerView != null)
                            recyclerView.setVisibility(View.GONE);
                        if (ll_default != null)
                            ll_default.setVisibility(View.VISIBLE);
                    }
                }

                // The spinner that is closed must match the gesture that started the request, and
                // page 1 is taken to mean refresh.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<FrozenListBean>>> response) {
                super.onError(response);
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // The page number is stepped back on a failed load-more, so the next pull-up
                    // asks for the same page again rather than skipping it.
                    pageindex--;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    // 点击事件绑定
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound, and it closes the activity.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
