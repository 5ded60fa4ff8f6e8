/*
 * Shows a paged contact list with three tabs, a count for each tab, pull-to-refresh and load-more.
 * initData reads the user id and level from the intent, wires the refresh layout and the adapter,
 * then loads page one and the counts. The shared fields djType and pageindex carry the current tab
 * and page between the click handler, the refresh listeners and getCardList. getCardList's
 * callback replaces the rows on page 1 and appends them otherwise. The time between onResume and
 * onPause is recorded as a stay-time event.
 */
package com.seltera.sunmesing.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.seltera.sunmesing.okgo.bean.NumBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录显示界面
 */
public class MailActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.layout_one)
    RelativeLayout layout_one;
    @Bind(R.id.layout_two)
    RelativeLayout layout_two;
    @Bind(R.id.layout_three)
    RelativeLayout layout_three;
    @Bind(R.id.tv_one)
    FitHeightTextView tv_one;
    @Bind(R.id.tv_two)
    FitHeightTextView tv_two;
    @Bind(R.id.tv_three)
    FitHeightTextView tv_three;
    @Bind(R.id.view_1)
    View view_1;
    @Bind(R.id.view_2)
    View view_2;
    @Bind(R.id.view_3)
    View view_3;
    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.img_2)
    ImageView img_2;
    @Bind(R.id.img_3)
    ImageView img_3;
    @Bind(R.id.img_right)
    ImageView imgRight;

    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;        //上拉刷新

    private String userId;
    private String LevelCode;
    /**
     * User type code from the login data, given to every MailAdapter that is created.
     */
    private String type = "";
    /**
     * Tab selector: "0" general contacts, "1" consumers, any other value experience officers.
     */
    private String djType = "0";//点击类型
    /**
     * Page numbering starts at 1. The value is reset to 1 on refresh or tab switch, raised on
     * load-more, and lowered again when a later page fails.
     */
    private int pageindex = 1;//分页索引
    private int pagesize = 10;//每页条数
    /**
     * Timestamps from DayUtils.getNowTime, set in onResume and onPause and sent together in
     * onPause.
     */
    private String oneTime;
    private String twoTime;

    /**
     * celearData replaces this adapter, so request callbacks use whichever adapter the field holds
     * when they run.
     */
    MailAdapter adapter;
    List<MailBean> listBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail;
    }

    @Override
    protected void initData() {
        txtTitle.setText("通讯录");
        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.sousuo);
        // MyApplication.loginInfo must already be filled in when this screen opens.
        type = MyApplication.loginInfo.getData().getTypeCode();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("userId")) {
                // userId stays null when the extra is absent, and is then sent as is in every
                // request.
                userId = bundle.getString("userId");
            }
            if (bundle.containsKey("LevelCode")) {
                LevelCode = bundle.getString("LevelCode");
                // Level "2" hides the consumer tab, so only the other two tabs are shown.
                if (LevelCode.equals("2")) {
                    layout_two.setVisibility(View.GONE);
                }
            }
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts the current tab at page 1; the callback then replaces the rows.
                pageindex = 1;
                getCardList(userId, djType);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request. If it fails, onError steps it back
                // so the next load-more asks for the same page again: page 3 fails, pageindex
                // returns to 2, and the next load-more requests 3.
                ++pageindex;
                getCardList(userId, djType);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        // listBean is the list each adapter is built on; it is emptied whenever page 1 arrives.
        listBean = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyRecyclerView.setLayoutManager(layoutManager);

        adapter = new MailAdapter(mActivity, listBean, type);
        adapter.setHasStableIds(true);
        MyRecyclerView.setAdapter(adapter);
        // The first load runs with djType "0", the general contacts endpoint.
        getCardList(userId, djType);
        getNum(userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        oneTime = DayUtils.getNowTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        twoTime = DayUtils.getNowTime();
        //添加行为统计
        UserBehaviorUtils userBehaviorUtils = new UserBehaviorUtils();
        // The stay time is reported with the onResume timestamp as start and the onPause timestamp
        // as end.
        userBehaviorUtils.getAddUserAction(mActivity, "停留时间", "我的通讯录", "", "", "秒", oneTime, twoTime);
    }

    //获取各类联系人数量
    public void getNum(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        HttpUtil.Get(Adress.getContactsCounts, params, new JsonCallback<LzyResponse<NumBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<NumBean>> response) {
                NumBean bean = response.body().data;
                if (bean.getContactsCounts() != 0) {
                    tv_one.setText("普通客户(" + bean.getContactsCounts() + ")");
                }
                if (bean.getBranchCounts() != 0) {
                    tv_two.setText("消费商(" + bean.getBranchCounts() + ")");
                }
                if (bean.getTygCounts() != 0) {
                    tv_three.setText("体验官(" + bean.getTygCounts() + ")");
                }

            }
        });
    }

    //获取通讯录
    public void getCardList(String userId, final String type) {
        String url = "";
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", "" + pageindex);
        params.put("pageSize", "" + pagesize);
        if (djType.equals("0")) {
            url = Adress.getTongxunluNew;
        } else if (djType.equals("1")) {
            params.put("levelcode", "1");//消费商
            url = Adress.getExperienceOfficerList;
        } else {
            params.put("levelcode", "2");//体验官
            url = Adress.getExperienceOfficerList;
        }

        // Both outcomes branch on pageindex as it stands when the callback runs, not as it was
        // when the request was sent.
        HttpUtil.Get(url, params, new DialogCallback<LzyResponse<List<MailBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {
                // The shared list is emptied before the first page is handled.
                if (pageindex == 1) {
                    listBean.clear();
                    adapter.updateData(listBean);
                }

                List<MailBean> data = response.body().data;
                // An empty later page leaves the rows unchanged. An empty first page leaves the
                // list empty, because the block above already cleared it.
                if (data.size() > 0) {
                    if (pageindex != 1) {
                        adapter.addItems(data);
                        adapter.setType(djType);
                    } else {
                        // For page 1 the adapter is cleared, filled with the new page and fully
                        // redrawn. setType then passes the current tab to the adapter.
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                        adapter.setType(djType);
                    }
                }
                // Stops whichever indicator this request started, whether or not the page had
                // rows.
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<MailBean>>> response) {
                super.onError(response);
                // On a first-page failure the adapter is cleared, so the previous tab's rows are
                // not left on screen; a failed later page keeps the rows shown.
                if (pageindex == 1) {
                    adapter.clear();
                    adapter.updateData(listBean);
                    refreshLayout.finishRefresh();
                } else {
                    --pageindex;
                    refreshLayout.finishLoadmore();
                }
            }

        });
    }

    /**
     * Ids listed here with no case in the switch, such as txt_title, fall through and do nothing.
     */
    @OnClick({R.id.img_back, R.id.layout_one, R.id.layout_two, R.id.tv_three, R.id.img_right, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // The search screen gets the current tab and the user id.
                Bundle bundle = new Bundle();
                bundle.putString("types", djType);
                bundle.putString("userId", userId);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MAILSOUSUO_ACTIVITY, bundle);
                break;
            case R.id.layout_one:
                // djType must be set before celearData, because getCardList reads the field.
                // Highlighting happens after celearData, which would otherwise reset these styles
                // to unselected.
                djType = "0";
                celearData(djType);
                tv_one.setTextColor(getResources().getColor(R.color.black));
                view_1.setVisibility(View.VISIBLE);
                img_1.setBackgroundResource(R.drawable.contact_sel);
                break;
            case R.id.layout_two:
                djType = "1";
                celearData(djType);
                tv_two.setTextColor(getResources().getColor(R.color.black));
                view_2.setVisibility(View.VISIBLE);
                img_2.setBackgroundResource(R.drawable.consumersicon_sel);
                break;
            case R.id.tv_three:
                djType = "2";
                celearData(djType);
                tv_three.setTextColor(getResources().getColor(R.color.black));
                view_3.setVisibility(View.VISIBLE);
                img_3.setBackgroundResource(R.drawable.experienceofficer_sel);
                break;
        }
    }

    /**
     * Builds a new adapter on listBean using the user type (this.type, not the tab parameter). It
     * then resets all three tabs to the unselected style, returns to page 1 and loads the tab.
     */
    private void celearData(String type) {
        adapter = new MailAdapter(mActivity, listBean, this.type);
        adapter.setHasStableIds(true);
        MyRecyclerView.setAdapter(adapter);
        tv_one.setTextColor(getResources().getColor(R.color.cr33));
        tv_two.setTextColor(getResources().getColor(R.color.cr33));
        tv_three.setTextColor(getResources().getColor(R.color.cr33));
        view_1.setVisibility(View.GONE);
        view_2.setVisibility(View.GONE);
        view_3.setVisibility(View.GONE);
        img_1.setBackgroundResource(R.drawable.contact_nor);
        img_2.setBackgroundResource(R.drawable.consumersicon_nor);
        img_3.setBackgroundResource(R.drawable.experienceofficer_nor);
        pageindex = 1;
        getCardList(userId, type);
    }
}
