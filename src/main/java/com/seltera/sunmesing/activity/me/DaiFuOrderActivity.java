/*
 * Shows one pay-on-behalf order passed in as a Parcelable "bean" extra and lets the user accept or
 * refuse paying it. initData fills the views through setData only when that extra exists. Refusing
 * calls the RejectAnotherPay endpoint, broadcasts ConfirmYEActivity.PAYOK so the list screen
 * reloads, and closes this screen. Agreeing opens the balance payment screen with the order
 * amount. bean is set once in initData and read by setData and both button handlers.
 */
package com.seltera.sunmesing.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.GoodsOrderDetailsBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class DaiFuOrderActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_colour)
    TextView tvColour;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_money)
    TextView tvOrderMoney;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_refuse)
    TextView tv_refuse;
    @Bind(R.id.tv_agree)
    TextView tv_agree;
    @Bind(R.id.layout_daifu)
    LinearLayout layout_daifu;

    /**
     * Stays null when the intent has no "bean" extra; setData and both button handlers read it.
     */
    private SubOrderBean.DataBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_fu_order;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("订单详情");

        Bundle bundle = mActivity.getIntent().getExtras();
        // Without the extra the title is set but no order data is shown.
        if (bundle != null && bundle.containsKey("bean")) {
            bean = bundle.getParcelable("bean");
            setData();
        }
    }

    private void setData() {
        // The stored image path is appended to a fixed host prefix before Glide loads it into
        // ivImg.
        Glide.with(mActivity).load("http://api.mall.example" + bean.getGoodsImage()).into(ivImg);
        tvContent.setText(bean.getGoodsName());
        tvColour.setText(bean.getGoodsUnitName());
        // Equal online and base prices give one amount; otherwise both are shown joined by "-",
        // e.g. online 99 and price 120 give ￥ then 99's format, "-", then 120's format.
        if (bean.getOnlinePrice() == bean.getPrice()) {
            tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice()));
        } else {
            tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice()) + "-" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice()));
        }
        tvNumber.setText("X" + bean.getGoodsCount());
        tvOrderName.setText(bean.getGoodsName());
        // The amount is count times deposit, e.g. 3 × 50.0 = 150.0 before formatting; the agree
        // handler uses the same product.
        tvOrderMoney.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getGoodsCount() * bean.getDeposit()));
        tvName.setText(bean.getRealname());
        tvPhone.setText(bean.getMobile());
        tvTime.setText(bean.getCreateDate());

        // The refuse and agree buttons are shown only while approveState is 0.
        if (bean.getApproveState() == 0) {
            layout_daifu.setVisibility(View.VISIBLE);
        } else {
            layout_daifu.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_refuse, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_refuse:
                getJuFu();
                break;
            case R.id.tv_agree:
                Bundle bundle = new Bundle();
                // money is the same formatted count × deposit shown in tvOrderMoney, passed as a
                // string.
                bundle.putString("money", UiCommon.INSTANCE.doubleFormat0(bean.getGoodsCount() * bean.getDeposit()));
                bundle.putString("type", "2");
                bundle.putString("anotherPayId", bean.getAnotherPayId() + "");
                // Opens the payment screen; type "2" and anotherPayId tell it this
                // is a pay-on-behalf order.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RECHARGE_OF_BALANCE_ACTIVITY, bundle);
                break;
        }
    }

    //拒绝付款
    private void getJuFu() {
        Map<String, String> map = new HashMap<>();
        // The reject request carries only anotherPayId from bean.
        map.put("anotherPayId", bean.getAnotherPayId() + "");

        HttpUtil.Get(Adress.RejectAnotherPay, map, new DialogCallback<LzyResponse<GoodsOrderDetailsBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<GoodsOrderDetailsBean>> response) {
                UiCommon.INSTANCE.showTip("已拒付");
                // The broadcast makes DaiFuListActivity reload page 1 before this screen closes;
                // only success is handled here, so on failure the screen stays open.
                Intent intent = new Intent(ConfirmYEActivity.PAYOK);
                DaiFuOrderActivity.this.sendBroadcast(intent);
                DaiFuOrderActivity.this.finish();
            }
        });
    }

}
