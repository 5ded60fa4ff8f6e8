/*
 * Shows the user's account amounts and a paged list of account records, with pull-to-refresh and
 * load-more. initData sets up the refresh callbacks and the adapter, then fires both requests:
 * getMoney fills the amount texts and chooses between tixian_tv and tixian_layout, and
 * getMoneyList loads one page using the shared pageindex. The amounts are fetched again on every
 * onResume and on each PAYOK broadcast. Clicks open other screens through UiCommon, using values
 * cached from the last getMoney reply, and onResume/onPause record a time span through
 * UserBehaviorUtils.
 */
package com.seltera.sunmesing.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.seltera.sunmesing.adapter.MoneyListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MoneyBeam;
import com.seltera.sunmesing.okgo.bean.MoneyListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tv_back;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.money_tixian)
    FitHeightTextView money_tixian;
    @Bind(R.id.money_dongjie)
    FitHeightTextView money_dongjie;
    @Bind(R.id.money_zong)
    FitHeightTextView money_zong;
    @Bind(R.id.tixian_tv)
    TextView tixian_tv;
    @Bind(R.id.tixian_layout)
    RelativeLayout tixian_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.zhangdan_tv)
    TextView zhangdan_tv;
    @Bind(R.id.layout_dongjie)
    LinearLayout layout_dongjie;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.tv_recharge)
    TextView tv_recharge;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent as pageIndex, starting at 1. Refresh resets it, each load-more adds one,
     * and a failed load-more takes one back; the callbacks compare it with 1 to choose between
     * replacing and appending rows and between finishRefresh and finishLoadmore.
     */
    private int pageindex = 1;
    /**
     * Rows per page; with 10, the second load-more after a refresh sends pageIndex 3 and pageSize
     * 10.
     */
    private int pagesize = 10;
    /**
     * Latest account reply; the two beans below come from it and stay null until the first
     * getMoney succeeds, which the click handler checks before reading them.
     */
    MoneyBeam bean;

    MoneyListAdapter adapter;
    /**
     * Given to the adapter at creation; after that, rows change only through adapter.addItems,
     * clear and setDate.
     */
    List<MoneyListBean> moneyList;

    MoneyBeam.AppUserAccountBean appUserAccountBean;
    MoneyBeam.AppUserAccountApplyBean appUserAccountApplyBean;
    @

    Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to page 1 and reloads both amounts and the first page,
                // whose reply replaces the rows and stops the refresh spinner.
                pageindex = 1;
                getMoney();
                getMoneyList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so the request carries the next index;
                // getMoney is sent again too, so amounts refresh on every load-more.
                pageindex++;
                getMoney();
                getMoneyList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        moneyList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must be in place before the first getMoneyList, since its success callback
        // writes rows through adapter.
        adapter = new MoneyListAdapter(mActivity, moneyList);
        recyclerView.setAdapter(adapter);
        getMoney();
        getMoneyList();

        // Only the PAYOK action arrives here, and it reloads the amounts but not the list;
        // onDestroy unregisters this same instance, so registration and unregistration stay
        // paired.
        IntentFilter intentFilter = new IntentFilter(RechargeOfBalanceActivity.PAYOK);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getMoney();
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money;
    }

    /**
     * Text of the combined amount, kept for the recharge click; it stays empty until a reply with
     * a non-null account arrives, and it keeps its last value when a later reply has no account.
     */
    private String money = "";

    /**
     * Requests the account with no parameters; a null account shows 0 in all four amount texts,
     * and otherwise the three FitHeightTextViews show the remaining, frozen and total amounts as
     * returned.
     */
    public void getMoney() {
        HttpUtil.Get(Adress.GetAppCashAccount, null, new DialogCallback<
                LzyResponse<MoneyBeam>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<MoneyBeam>> response) {
                bean = response.body().data;
                appUserAccountBean = bean.getAppUserAccount();
                appUserAccountApplyBean = bean.getAppUserAccountApply();
                if (appUserAccountBean == null) {
                    tv_balance.setText("0");
                    money_tixian.setText("0");
                    money_dongjie.setText("0");
                    money_zong.setText("0");
                } else {
                    // tv_balance shows CalcUtils.add of the remaining and frozen amounts, not the
                    // total amount; the empty-string prefix turns that result into the text also
                    // stored in money.
                    money = "" + CalcUtils.add(appUserAccountBean.getRemainAmount(), appUserAccountBean.getFrozenAmount());
                    tv_balance.setText(money);
                    money_tixian.setText(appUserAccountBean.getRemainAmount() + "");
                    money_dongjie.setText(appUserAccountBean.getFrozenAmount() + "");
                    money_zong.setText(appUserAccountBean.getTotalAmount() + "");
                }
                // Exactly one of the two views is visible: tixian_tv when no apply record came
                // back, tixian_layout when one did, and each click case reads the matching bean.
                if (appUserAccountApplyBean == null) {
                    tixian_tv.setVisibility(View.VISIBLE);
                    tixian_layout.setVisibility(View.GONE);
                } else {
                    tixian_tv.setVisibility(View.GONE);
                    tixian_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<LzyResponse<MoneyBeam>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends the logged-in user's id from MyApplication.loginInfo, so that login data must already
     * be set, along with the current page, the page size and an empty keywords value; the first
     * load sends pageIndex 1 and pageSize 10.
     */
    public void getMoneyList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.loginInfo.getData().getId());
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        map.put("keywords", "");

        HttpUtil.Post(Adress.MemberConsumeDetail, map, new DialogCallback<
                LzyResponse<List<MoneyListBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<MoneyListBean>>> response) {
                List<MoneyListBean> listBeans = response.body().data;
                // An empty reply changes no rows: on page 1 the old rows stay in the adapter but
                // are hidden below, and on later pages nothing is appended.
                if (listBeans.size() > 0) {
                    if (pageindex != 1) {
                        adapter.addItems(listBeans);
                    } else {
                        // Page 1 replaces rather than appends, so a refresh does not show rows
                        // twice; this path calls notifyDataSetChanged itself because the whole
                        // list is swapped.
                        adapter.clear();
                        adapter.setDate(listBeans);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The empty-state swap happens only for page 1, so a load-more that returns
                // nothing leaves the list showing.
                if (pageindex == 1) {
                    if (listBeans.size() > 0) {
                        // The null checks cover a reply that arrives after unbind has cleared
                        // these fields.
                        if (null != recyclerView) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (null != ll_default) {
                            ll_default.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != recyclerView) {
                            recyclerView.setVisibility(View.GONE);
                        }
                        if (null != ll_default) {
                            ll_default.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Each success stops exactly one spinner, chosen by the same pageindex test used
                // for the request.
                if (pageindex == 1)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadmore();
            }

            @Override
            public void onError(Response<LzyResponse<List<MoneyListBean>>> response) {
                super.onError(response);

                // Errors close the same spinner as success so the layout does not stay stuck in
                // its loading state; a failed load-more rolls pageindex back so the next try
                // requests that page again.
                if (pageindex == 1)
                    refreshLayout.finishRefresh();
                else {
                    refreshLayout.finishLoadmore();
                    pageindex--;
                }
            }
        });
    }

    /**
     * Handles the six ids wired in the binder; the tixian_tv and tixian_layout cases do nothing
     * until getMoney has stored the bean they need.
     */
    @OnClick({R.id.tv_back, R.id.zhangdan_tv, R.id.tixian_tv, R.id.layout_dongjie, R.id.tixian_layout, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.zhangdan_tv:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ZHANGDANC_ACTIVITY, null);
                break;
            case R.id.tixian_tv:
                if (null != appUserAccountBean) {
                    Bundle bundle = new Bundle();
                    // The remaining amount goes as a double under the key money, while tv_recharge
                    // sends the cached money string under the same key.
                    bundle.putDouble("money", appUserAccountBean.getRemainAmount());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TIXIAN_ACTIVITY, bundle);
                }
                break;
            case R.id.layout_dongjie:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_FROZEN_LIST_ACTIVITY, null);

                break;
            case R.id.tixian_layout:
                if (null != appUserAccountApplyBean) {
                    Bundle bundle = new Bundle();
                    // The apply record's status is passed as an int under the key type.
                    bundle.putInt("type", appUserAccountApplyBean.getApplyStatus());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TIXIANTYPE_ACTIVITY, bundle);
                }
                break;
            case R.id.tv_recharge:
                Bundle bundle = new Bundle();
                bundle.putString("money", money);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RECHARGE_ACTIVITY, bundle);
                break;
        }
    }

    private String oneTime;
    private String twoTime;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the amounts each time the screen comes back to the front, such as on return from
        // the screens opened above, and marks the start of the time span.
        getMoney();
        oneTime = DayUtils.getNowTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause sends the span from the last onResume mark to now through
        // UserBehaviorUtils.getAddUserAction, with fixed text labels.
        twoTime = DayUtils.getNowTime();
        UserBehaviorUtils utils = new UserBehaviorUtils();
        utils.getAddUserAction(mActivity, "停留时间", "我的余额", "", "", "秒", oneTime, twoTime);
    }

}
