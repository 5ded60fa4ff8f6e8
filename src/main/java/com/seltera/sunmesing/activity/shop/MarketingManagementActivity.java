/*
 * Shows a paged list of marketing goods fetched from the server, with pull to refresh, load more,
 * and buttons that open related screens. The shared field pageindex drives everything. A refresh
 * sets it to 1 and a load more increments it. getTicket sends it with the request, and setData
 * uses it to choose between replacing and appending rows, and to decide which progress indicator
 * to stop. onResume and onPause record timestamps so that each pause reports how long the screen
 * was open.
 */
package com.seltera.sunmesing.activity.shop;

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
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.CardReceiptAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.CardReceiptBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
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
 * 营销管理
 */
public class MarketingManagementActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    /**
     * The backing list is created in initData and handed to the adapter. Rows then change only
     * through the adapter's own methods.
     */
    private List<CardReceiptBean> list;
    private CardReceiptAdapter adapter;
    /**
     * The page number is 1-based. A value of 1 means the response replaces the list, and any
     * higher value means it is appended.
     */
    private int pageindex = 1;
    /**
     * Every request asks for 10 rows per page.
     */
    private int pagesize = 10;
    @Bind(R.id.tv_purchase)
    TextView tv_purchase;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.tv_admin)
    TextView tv_admin;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_refund)
    TextView tv_refund;
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("营销管理");

        list = new ArrayList<>();
        getTicket();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setData clear and replace the rows and finish the
                // refresh header rather than the load-more footer.
                pageindex = 1;
                getTicket();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout loadmoreLayout) {
                // The page is advanced before the request and stepped back in getTicket if the
                // load-more fails.
                pageindex++;
                getTicket();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyRecyclerView.setLayoutManager(manager);

        // The same adapter class is used by the shop screen with "2"; here it is built with "3".
        adapter = new CardReceiptAdapter(mActivity, list, "3");
        MyRecyclerView.setAdapter(adapter);
    }

    /**
     * oneTime is set on each resume and twoTime on each pause, so every pause reports the span
     * since the most recent resume.
     */
    private String oneTime;
    private String twoTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_marketing_management;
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
        UserBehaviorUtils mAddUserAction = new UserBehaviorUtils();
        // The stay is logged with the unit label "秒" and both timestamps. The two empty arguments
        // carry no extra detail for this screen.
        mAddUserAction.getAddUserAction(mActivity,"停留时间","我的营销管理","","","秒",oneTime,twoTime);
    }
    /**
     * Sends only the page number and page size, both as strings. For example, after two load-mores
     * the request carries pageIndex "3" and pageSize "10". A successful response goes straight to
     * setData.
     */
    public void getTicket() {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        HttpUtil.Get(Adress.getBranchShopGoodsByUserId, map, new DialogCallback<LzyResponse<List<CardReceiptBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CardReceiptBean>>> response) {
                List<CardReceiptBean> moreListList = response.body().data;
                setData(moreListList);
            }

            @Override
            public void onError(Response<LzyResponse<List<CardReceiptBean>>> response) {
                super.onError(response);
                // Only a failed load more is undone. For example, if page 3 fails, pageindex drops
                // back to 2, so the next pull asks for page 3 again, and the footer is stopped. A
                // failed first page leaves pageindex at 1.
                if (pageindex > 1) {
                    pageindex--;
                    if (refreshLayout != null){
                        refreshLayout.finishLoadmore();
                    }
                }
            }
        });
    }
    /**
     * Interprets the result using the current pageindex. Only on page 1 does it switch between the
     * list and the empty-state view. On later pages an empty result leaves the shown rows
     * untouched.
     */
    private void setData(List<CardReceiptBean> moreListList) {
        if (pageindex == 1) {
            // With 4 rows on page 1 the list is shown and ll_default is hidden. With 0 rows the
            // list is hidden and ll_default is shown.
            if (moreListList.size() > 0) {
                if (MyRecyclerView != null) {
                    MyRecyclerView.setVisibility(View.VISIBLE);
                }
                if (ll_default != null) {
                    ll_default.setVisibility(View.GONE);
                }
            } else {
                if (MyRecyclerView != null) {
                    MyRecyclerView.setVisibility(View.GONE);
                }
                if (ll_default != null) {
                    ll_default.setVisibility(View.VISIBLE);
                }
            }
        }
        // An empty page adds nothing. A non-empty first page wipes the old rows before setting the
        // new ones, and a later page appends through addItems.
        if (moreListList.size() > 0) {
            if (pageindex != 1) {
                adapter.addItems(moreListList);
            } else {
                adapter.clear();
                adapter.setDate(moreListList);
                adapter.notifyDataSetChanged();
            }
        }
        // Stops whichever indicator started this request: the refresh header for page 1, or the
        // load-more footer for any later page.
        if (pageindex == 1) {
            if (refreshLayout != null){
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null){
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * tv_purchase and tv_buy open the same screen. Every target screen is opened through UiCommon
     * with no extra data.
     */
    @OnClick({R.id.img_back, R.id.tv_purchase, R.id.tv_sale, R.id.tv_admin,
            R.id.tv_buy, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_purchase:
            case R.id.tv_buy:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CARD_RECEIPT_ACTIVITY,null);
                break;
            case R.id.tv_sale:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MONEY_ACTIVITY,null);
                break;
            case R.id.tv_admin:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_GOODS_ORDER_LIST_ACTIVITY,null);
                break;
            case R.id.tv_refund:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CUSTOMER_SERVICE_ACTIVITY,null);
                break;
            default:
                break;
        }
    }
}
