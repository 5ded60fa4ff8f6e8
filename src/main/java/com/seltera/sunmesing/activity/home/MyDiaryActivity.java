package com.seltera.sunmesing.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.seltera.sunmesing.adapter.MyDiaryAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MeDiaryBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的日志：分页列出我的日志本（审核状态、篇数），点一项看详情（#128），"添加"续写一篇（#127）。
 * 从详情或续写回来时重新拉第一页。
 */
public class MyDiaryActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llDefault;
    private MyDiaryAdapter adapter;
    private String userId;
    private int pageindex = 1;
    private int pagesize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_diary;
    }

    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        llDefault = (LinearLayout) findViewById(R.id.ll_default);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的日志");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // MainAdapter 传入的是保存的用户 id；没传时用当前登录的用户
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
        if (TextUtils.isEmpty(userId)) {
            userId = SharedPreferencesUtils.getInstance(mActivity).getUserId();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MyDiaryAdapter(mActivity, new ArrayList<MeDiaryBean>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getDiary();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageindex++;
                getDiary();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        getDiary();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pageindex = 1;
        getDiary();
    }

    /**
     * 第一页替换列表并决定是否显示空页面，之后的页追加。
     */
    private void getDiary() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageindex + "");
        params.put("pageSize", pagesize + "");
        HttpUtil.Get(Adress.getMyRelease, params, new DialogCallback<LzyResponse<List<MeDiaryBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<MeDiaryBean>>> response) {
                List<MeDiaryBean> data = response.body().data;
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (pageindex == 1) {
                    adapter.setDate(data);
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                    llDefault.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addItems(data);
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<MeDiaryBean>>> response) {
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
}
