/*
 * Shows the address book for the userId from the intent, paged ten items at a time from
 * getTongxunluNew. The first page is fetched by getCardList. Pull-to-refresh and pull-up go
 * through getCardList2, whose error handler stops the spinner and undoes the page step. Both hand
 * the rows to setData, which replaces them on page 1 and appends on later pages. onResume and
 * onPause record the time this screen was visible and report it through UserBehaviorUtils.
 */
package com.seltera.sunmesing.activity.me;

import android.graphics.Color;
import android.os.Bundle;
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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MailListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录
 */
public class MailListActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MailListAdapter adapter;
    List<MailBean> listBean;
    /**
     * One-based page number, shared by the listeners, both request methods and setData.
     */
    private int pageindex = 1;
    private int pagesize=10;
    String type = "";
    String userId;
    /**
     * oneTime is set on each resume and twoTime on each pause, bracketing one visible period.
     */
    private String oneTime;
    private String twoTime;

    @Override
    protected void initData() {
        // Replaced by the title with the total count once a page loads.
        txtTitle.setText("通讯录");
        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.sousuo);
        // Requires MyApplication.loginInfo and its data to be set before this screen opens.
        type = MyApplication.loginInfo.getData().getTypeCode();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId");
            }
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so setData replaces the rows and stops the refresh spinner.
                pageindex = 1;
                getCardList2(userId);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; a failed request steps it back.
                pageindex += 1;
                getCardList2(userId);
            }
        });
        //刷新头
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //加载尾
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        listBean = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyRecyclerView.setLayoutManager(layoutManager);
        adapter = new MailListAdapter(mActivity, listBean, type);
        MyRecyclerView.setAdapter(adapter);
        // The first load goes through getCardList, whose callback does not override onError, so a
        // failure here leaves pageindex at 1 and no spinner to stop.
        getCardList(userId);
    }

    //获取当前时间
    @Override
    protected void onResume() {
        super.onResume();
        // Captured on every resume, so each pause reports only the span since the last resume.
        oneTime = DayUtils.getNowTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the interval from oneTime to twoTime along with the labels and the unit string;
        // a new UserBehaviorUtils is made on each pause.
        twoTime = DayUtils.getNowTime();
        UserBehaviorUtils uab = new UserBehaviorUtils();
        uab.getAddUserAction(mActivity, "停留时间", "我的通讯录", "", "", "秒", oneTime, twoTime);
    }

    /**
     * Same request as getCardList2 but with a DialogCallback and only a success handler.
     */
    public void getCardList(String userId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", userId);
        stringMap.put("pageIndex", pageindex+"");
        stringMap.put("pageSize", pagesize+"");
        HttpUtil.Get(Adress.getTongxunluNew, stringMap, new DialogCallback<LzyResponse<List<MailBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {
                List<MailBean> data = response.body().data;
                // Rows are applied before the title; count is the server total, so the title
                // becomes "通讯录（25）" when count is 25.
                setData(data);
                int count = response.body().count;
                txtTitle.setText("通讯录（"+count+"）");
            }
        });
    }
    /**
     * Used by the refresh and load-more listeners, with the page already set by them.
     */
    public void getCardList2(String userId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", userId);
        stringMap.put("pageIndex", pageindex+"");
        stringMap.put("pageSize", pagesize+"");
        HttpUtil.Get(Adress.getTongxunluNew, stringMap, new JsonCallback<LzyResponse<List<MailBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {
                List<MailBean> data = response.body().data;
                setData(data);
                int count = response.body().count;
                txtTitle.setText("通讯录（"+count+"）");
            }

            @Override
            public void onError(Response<LzyResponse<List<MailBean>>> response) {
                super.onError(response);
                // A failed page 1 only stops the spinner and keeps the current rows. A failed page
                // 3 steps back to 2, so the next pull-up asks for page 3 again.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageindex -= 1;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * An empty list leaves the rows as they are; a refresh that returns nothing still shows the
     * old page.
     */
    private void setData(List<MailBean> list) {
        if (list.size() > 0) {
            if (pageindex != 1) {
                adapter.addItems(list);
            } else {
                adapter.clear();
                adapter.setDate(list);
                adapter.notifyDataSetChanged();
            }
        }
        // The spinner is finished even for an empty page, so the header or footer never stays
        // spinning after a response.
        if (pageindex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Back closes the screen. The right image opens the search activity with "types" fixed at "0"
     * and the current userId.
     */
    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                Bundle bundle = new Bundle();
                bundle.putString("types", "0");
                bundle.putString("userId", userId);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MAILSOUSUO_ACTIVITY, bundle);
                break;
        }
    }

    /**
     * The layout must contain the five ids the view binder requires.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_list;
    }

}
