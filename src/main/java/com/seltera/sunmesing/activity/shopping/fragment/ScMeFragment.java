/*
 * Shows an account page: either a logged-out panel, or a logged-in panel with avatar, name, level
 * and two point totals, plus entries that open other screens through UiCommon. Login state is
 * decided each time by whether the user string stored in SharedPreferencesUtils is empty.
 * initData, and then every onResume, calls setData. setData switches the panels and, when logged
 * in, starts two requests that fill dp_tv and pt_tv when they return. onViewClicked routes each
 * tap by view id and sends a logged-out user to toLogin for most entries.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：个人中心
 */
public class ScMeFragment extends BaseFragment {

    /**
     * These views are filled in by the view binder from the layout ids and are null outside the
     * bind/unbind window.
     */
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.iv_img)
    ImageView iv_img;
    @Bind(R.id.dfk_layout)
    LinearLayout dfk_layout;
    @Bind(R.id.yfk_layout)
    LinearLayout yfk_layout;
    @Bind(R.id.ywc_layout)
    LinearLayout ywc_layout;
    @Bind(R.id.yqx_layout)
    LinearLayout yqx_layout;
    @Bind(R.id.sh_layout)
    LinearLayout sh_layout;
    @Bind(R.id.username_tv)
    TextView username_tv;
    @Bind(R.id.pt_tv)
    TextView pt_tv;
    @Bind(R.id.shenfen_tv)
    TextView shenfen_tv;
    @Bind(R.id.dingdan_lay)
    RelativeLayout dingdan_lay;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;
    @Bind(R.id.tv_adress)
    TextView tv_adress;
    @Bind(R.id.dp_tv)
    TextView dp_tv;
    @Bind(R.id.tv_cart)
    TextView tv_cart;
    @Bind(R.id.tv_kefu)
    TextView tv_kefu;
    @Bind(R.id.tv_women)
    TextView tv_women;
    @Bind(R.id.tv_kankui)
    TextView tv_kankui;
    @Bind(R.id.loin_wei)
    RelativeLayout loin_wei;
    @Bind(R.id.loin_yi)
    RelativeLayout loin_yi;

    /**
     * Preference helper obtained in initData. setData and the click handlers read login state
     * through it, so none of them may run before initData.
     */
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.sc_me_fragment;
    }

    @Override
    public void initData() {
        txtTitle.setText("个人中心");
        sp = SharedPreferencesUtils.getInstance(mActivity);
        setData();
    }

    private void setData() {

        // An empty stored user string (TextUtils.isEmpty also treats null as empty) means logged
        // out: the login panel is shown and both counts are reset to "0" without any request.
        if (TextUtils.isEmpty(sp.getUSER())) {
            loin_wei.setVisibility(View.VISIBLE);
            loin_yi.setVisibility(View.GONE);
            dp_tv.setText("0");
            pt_tv.setText("0");
        } else {
            loin_wei.setVisibility(View.GONE);
            loin_yi.setVisibility(View.VISIBLE);
            sp.getUserId();

            // The avatar address is read from the "head" preference with "" as default.
            // Concatenating with "" turns whatever object comes back into a String without a cast.
            Object usesrImgUrl1 = SharedPreferencesUtils.get(getActivity(), null, "head", "");
            String usesrImgUrl = "" + usesrImgUrl1;
            ScGlideUtil.getInstance().loadRoundView(mActivity, usesrImgUrl, iv_img);

            // The level comes from the in-memory login result, not from preferences, so this
            // branch needs MyApplication.loginInfo to hold data whenever a user string is stored.
            LoginBean.DataBean dataBean = MyApplication.loginInfo.getData();

            String userName = "" + SharedPreferencesUtils.get(getActivity(), null, "userName", "");
            username_tv.setText(userName);
            // A null level leaves shenfen_tv showing whatever text it held before.
            if (dataBean.getLevelName() != null) {
                shenfen_tv.setText(dataBean.getLevelName());
            }
            // The two requests run independently and may finish in either order; each writes only
            // its own view.
            getClothingPointsDp();
            getClothingPointsPt();
        }

    }

    @Override
    public void onResume() {
        // Re-running setData on every resume makes the page follow a login or logout done on
        // another screen. While logged in, it also requests both point totals again each time.
        super.onResume();
        setData();
    }

    /**
     * Asks Adress.getClothingPoints for SourceType "1" with an empty ShopCode. The returned string
     * goes into dp_tv unchanged, so its format is whatever the server sends.
     */
    public void getClothingPointsDp() {
        Map<String, String> map = new HashMap<>();
        map.put("SourceType", "1");
        map.put("ShopCode", "");
        HttpUtil.Get(Adress.getClothingPoints, map, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                String data = response.body().data;
                dp_tv.setText(data);
            }
        });
    }

    /**
     * Same request as getClothingPointsDp but with SourceType "2"; the result goes to pt_tv, so
     * the two counts never overwrite each other.
     */
    public void getClothingPointsPt() {
        Map<String, String> map = new HashMap<>();
        map.put("SourceType", "2");
        map.put("ShopCode", "");
        HttpUtil.Get(Adress.getClothingPoints, map, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                String data = response.body().data;
                pt_tv.setText(data);
            }
        });
    }

    /**
     * The id list matches the thirteen listeners the view binder installs. bundle stays null for
     * entries that need no extras, and showActivity receives it as it is.
     */
    @OnClick({R.id.dfk_layout, R.id.yfk_layout, R.id.ywc_layout, R.id.yqx_layout, R.id.sh_layout, R.id.dingdan_lay, R.id.tv_mendian, R.id.tv_adress, R.id.tv_cart, R.id.tv_kefu, R.id.tv_women, R.id.tv_kankui, R.id.loin_wei})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            // The four status entries and dingdan_lay open the same order list and differ only in
            // the int "type" extra: 1 to 4 for these four, and 0 for dingdan_lay.
            case R.id.dfk_layout:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_LIST_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
            case R.id.yfk_layout:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_LIST_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
            case R.id.ywc_layout:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_LIST_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
            case R.id.yqx_layout:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 4);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_LIST_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
            case R.id.sh_layout:
                break;
            case R.id.dingdan_lay:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_LIST_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_mendian:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_STORE_ORDER_ACTIVITY, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_adress:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RECEIVING_ADDRESS_ACTIVITY, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_cart:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_SHOP_CAR_ACTIVITY, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_kefu:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // The web page address is passed as the "linkUrl" string extra.
                    bundle = new Bundle();
                    bundle.putString("linkUrl", "http://activity.mall.example/kefu1.html");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_KEFUH5CTIVITY_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_women:
                // Opens with no login check. Here "type" is the String "1", unlike the int extras
                // given to the order list.
                bundle = new Bundle();
                bundle.putString("type", "1");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ABOUT_OUR, bundle);
                break;
            case R.id.tv_kankui:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_COMPLAINT_ACTIVITY, null);
                } else {
                    toLogin();
                }
                break;
            // Opens the login screen directly, as toLogin does, but without the tip.
            case R.id.loin_wei:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                break;
            case R.id.iv_img:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Passes the user id from MyApplication.loginInfo, the same in-memory data
                    // that setData relies on.
                    bundle = new Bundle();
                    bundle.putString("userId", MyApplication.loginInfo.getData().getId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Shows the please-login tip, then opens the login screen.
     */
    private void toLogin() {
        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
    }
}
