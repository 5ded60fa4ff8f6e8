/*
 * Shows one shop's header (logo, name and a rating line) above a paged list of its goods. initData
 * reads the stored user id and the shopCode extra from the intent. The header is fetched only when
 * that extra is present, while the goods list is always fetched, with an empty code when it is
 * missing. Paging works through the shared pageindex exactly as on the marketing screen. The share
 * icon either posts a share record and opens sharing for a stored user, or sends the user to
 * login.
 */
package com.seltera.sunmesing.activity.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.adapter.CardReceiptAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.CardReceiptBean;
import com.seltera.sunmesing.okgo.bean.ScShopDetailBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  店铺详情
 */
public class PersonalShopActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.civ_img)
    ImageView civImg;
    @Bind(R.id.tv_haoping)
    FitHeightTextView tvHaoping;
    @Bind(R.id.img_fenxiang)
    ImageView img_fenxiang;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    /**
     * Stays empty when the intent has no "shopCode" extra. It is then sent as-is in the goods
     * request and in the stay-time log.
     */
    private String shopCode = "";
    private List<CardReceiptBean> list;
    private CardReceiptAdapter adapter;
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Defaults to "0" when no user is stored. It is sent as the userId of a share request.
     */
    private String userId = "0";
    private SharedPreferencesUtils sp;
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // userId is replaced only when a user record is stored in preferences.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = sp.getUserId();
        }
        Bundle bundle = mActivity.getIntent().getExtras();
        // The header is fetched only when the extra exists, so with no extra the name, logo and
        // rating views keep their layout defaults.
        if (bundle != null && bundle.containsKey("shopCode")){
            shopCode = bundle.getString("shopCode");
            getDetail();
        }
        list = new ArrayList<>();
        // The first page is requested even if shopCode is still empty.
        getGoodsList(shopCode);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getGoodsList(shopCode);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout loadmoreLayout) {
                // Advanced before the request and stepped back in getGoodsList if the load-more fails.
                pageindex++;
                getGoodsList(shopCode);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyRecyclerView.setLayoutManager(manager);

        // The same adapter class is built with "3" on the marketing screen; here it gets "2".
        adapter = new CardReceiptAdapter(mActivity, list, "2");
        MyRecyclerView.setAdapter(adapter);
    }

    private String oneTime;
    private String twoTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_shop;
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
        // The shop code is logged along with the stay time, so each pause records which shop was
        // viewed.
        mAddUserAction.getAddUserAction(mActivity,"停留时间","店铺详情页面",shopCode,"","秒",oneTime,twoTime);
    }
    /**
     * The parameter shadows the field, but every caller passes the field itself. For example, page
     * 2 of shop "A1" sends pageIndex "2", pageSize "10" and shopCode "A1".
     */
    private void getGoodsList(String shopCode) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        map.put("shopCode", shopCode);
        HttpUtil.Get(Adress.getBranchShopCode, map, new DialogCallback<LzyResponse<List<CardReceiptBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CardReceiptBean>>> response) {
                List<CardReceiptBean> moreListList = response.body().data;
                setData(moreListList);
            }

            @Override
            public void onError(Response<LzyResponse<List<CardReceiptBean>>> response) {
                super.onError(response);
                // A failed load more steps the page back, so the next pull retries it. For
                // example, a failure on page 4 returns pageindex to 3. A failed first page is not
                // undone.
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
     * Page 1 decides between the list and the empty view and replaces the rows. A later page
     * appends its rows, and an empty later page leaves the list as it was.
     */
    private void setData(List<CardReceiptBean> moreListList) {
        if (pageindex == 1) {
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
        // Nothing is changed for an empty result. The first page clears the old rows before
        // setting the new ones, and later pages go through addItems.
        if (moreListList.size() > 0) {
            if (pageindex != 1) {
                adapter.addItems(moreListList);
            } else {
                adapter.clear();
                adapter.setDate(moreListList);
                adapter.notifyDataSetChanged();
            }
        }
        // Finishes the refresh header for page 1 and the load-more footer otherwise. The null
        // checks cover views cleared by unbind.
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
     * Only a success handler is given, so a failure gets just DialogCallback's default handling.
     * On success the logo, name and rating line are filled in.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("shopCode", "" + shopCode);
        HttpUtil.Get(Adress.getShopDetail, map, new DialogCallback<LzyResponse<ScShopDetailBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ScShopDetailBean>> response) {
                ScShopDetailBean response1 = response.body().data;
                // The logo URL from the response is loaded into civImg with rounded drawing.
                ScGlideUtil.getInstance().loadRoundView(mActivity,response1.getShopLogo(),civImg);
                tvName.setText(response1.getShopName());
                // For example, a rate of 98, 5 new goods and 20 sales produce "好评  98  新品  5   销量
                // 20件".
                tvHaoping.setText("好评  " + response1.getShopRate() + "  新品  " + response1.getNewGoodsCount() + "   销量  " + response1.getSaleCount() + "件");
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_fenxiang:
                // Sharing needs a logged-in user; otherwise a tip is shown and the login screen is opened.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    getShard();
                } else {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Reached only when a user is stored, and reads the creator and modifier details from
     * MyApplication.loginInfo, so that login data must be loaded. userId comes from preferences,
     * while the other ids come from loginInfo. The module, refer and URL fields are sent empty.
     */
    public void getShard() {
        String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String realname = MyApplication.loginInfo.getData().getRealname();
        String userIds = MyApplication.loginInfo.getData().getId();
        String modifiedBy = MyApplication.loginInfo.getData().getRealname();
        String modifiedUserId = MyApplication.loginInfo.getData().getId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shareModule", "");
        params.put("referType", "");
        params.put("referId", "");//信息id
        params.put("shareUrl", "");
        params.put("referName", "");
        params.put("referPrice", "");
        params.put("invitedCode", userOnlyCode);//邀请人
        params.put("createBy", realname);
        params.put("createUserId", userIds);
        params.put("modifiedBy", modifiedBy);//修改人
        params.put("modifiedUserId", modifiedUserId);//修改人ID
        HttpUtil.Post(Adress.shard, params, new DialogCallback<LzyResponse<ShareBeans>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // The id of the created share record is the only non-empty value handed to share.
                ShareBeans shareBeans = response.body().data;
                String id = shareBeans.getId();
                ShareActivity mShare = new ShareActivity();
                mShare.share(mActivity, "", "", "", "", "", id, "");
            }
        });
    }
    /**
     * Shows the please-login tip and then opens the login screen through UiCommon.
     */
    private void toLogin() {
        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
    }
}
