/*
 * Shows one contact list for a given user and level, paged ten items at a time, with
 * pull-to-refresh reloading page 1 and pull-up loading the next page. initData reads userId,
 * LevelCode and name from the launching intent, wires the refresh layout, builds the adapter over
 * an empty list and requests the first page. getCardList picks the endpoint from djType and sends
 * the shared pageindex. Its callbacks read that same field to decide whether to replace or append
 * rows and which spinner to stop. The right image opens a search screen for the same level and
 * user.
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
import com.seltera.sunmesing.adapter.MailAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录
 */
public class MailList2Activity extends BaseActivity {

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
    MailAdapter adapter;
    /**
     * Type code from the login data, handed to the adapter at construction.
     */
    private String type = "";
    private String userId;
    List<MailBean> listBean;
    /**
     * Stays "0" when the intent has no LevelCode; any value other than "0" or "1" is treated as
     * level 2.
     */
    private String djType = "0";
    private String name = "";
    /**
     * One-based page number shared by the listeners and the request callbacks.
     */
    private int pageindex = 1;
    private int pagesize=10;
    @Override
    protected void initData() {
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
            if (bundle.containsKey("LevelCode")) {
                djType = bundle.getString("LevelCode");
            }
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
                // The title starts as the name alone; each successful response appends the total
                // count to it.
                txtTitle.setText(name);
            }
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the callbacks take the replace branch and stop the refresh
                // spinner.
                pageindex = 1;
                getCardList(userId, djType);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request, so a failure has to step it back, which onError
                // does.
                pageindex += 1;
                getCardList(userId, djType);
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
        adapter = new MailAdapter(mActivity, listBean,type);
        adapter.setHasStableIds(true);
        MyRecyclerView.setAdapter(adapter);
        // The first request goes out with pageindex 1, so its result replaces the empty list.
        getCardList(userId, djType);
    }

    /**
     * The endpoint and levelcode come from the djType field. For example, LevelCode "3" sends
     * levelcode "2" to getExperienceOfficerList, and "0" sends no levelcode to getTongxunluNew.
     */
    public void getCardList(String userId, String djType) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", userId);
        // Paging goes as strings. The third pull-up sends pageIndex "4" with pageSize "10".
        stringMap.put("pageIndex", pageindex+"");
        stringMap.put("pageSize", pagesize+"");
        String url = Adress.getTongxunluNew;
        if (this.djType.equals("0")) {
            url = Adress.getTongxunluNew;
        } else if (this.djType.equals("1")) {
            stringMap.put("levelcode", "1");
            url = Adress.getExperienceOfficerList;
        } else {
            stringMap.put("levelcode", "2");
            url = Adress.getExperienceOfficerList;
        }
        HttpUtil.Get(url, stringMap, new DialogCallback<LzyResponse<List<MailBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {
                // On the first page, clears the list the adapter was built with before the new page is applied.
                if (pageindex == 1) {
                    listBean.clear();
                    adapter.updateData(listBean);
                }
                // count is the server's total, not this page's size. With name "Sales" and count
                // 25, the title becomes "Sales（25）" with full-width brackets.
                int count = response.body().count;
                txtTitle.setText(name + "（" + count + "）");
                List<MailBean> data = response.body().data;
                // An empty page leaves the rows unchanged, but the spinner below is still
                // finished.
                if (data.size() > 0) {
                    // Later pages are appended. Page 1 clears the adapter, sets the new rows and
                    // redraws them all.
                    if (pageindex != 1) {
                        adapter.addItems(data);
                        // The adapter is told the current level after each non-empty page.
                        adapter.setType(MailList2Activity.this.djType);
                    } else {
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                        adapter.setType(MailList2Activity.this.djType);
                    }
                }
                // Stops whichever spinner started this request, judged by the page number it was
                // sent with.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
            @Override
            public void onError(Response<LzyResponse<List<MailBean>>> response) {
                // The spinner is finished here; the list is emptied only when the first page
                // failed, and a failed later page is requested again on the next load.
                super.onError(response);
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                    listBean.clear();
                    adapter.clear();
                    adapter.updateData(listBean);
                } else {
                    pageindex -= 1;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Back closes the screen. The right image opens the search activity, passing the current
     * djType under "types" and the userId.
     */
    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                Bundle bundle = new Bundle();
                bundle.putString("types", djType);
                bundle.putString("userId", userId);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MAILSOUSUO_ACTIVITY, bundle);
                break;
        }
    }

    /**
     * The layout must contain all five ids the view binder requires, or binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_list2;
    }

}
