/*
 * Shows one refund request for an order and lets the shop approve or refuse it. initData reads the
 * orderCode extra and, if present, getDetail fetches the refund record, keeps it in bean and fills
 * the views. The agree and refuse buttons open confirmation dialogs only once bean is loaded. Each
 * dialog's listener calls getShopOrderRefund with approval status 1 or 2, which sends a request
 * built from bean and dismisses the dialog on success. bean is the shared state and stays null
 * until the detail request succeeds.
 */
package com.seltera.sunmesing.activity.shop;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.listener.DialogConfirmRefundListener;
import com.seltera.sunmesing.listener.DialogRefusalOfRefundListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.CustomerDetailsBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款详情
 */

public class CustomerServiceDetailsActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_agree)
    TextView tv_agree;
    @Bind(R.id.tv_refuse)
    TextView tv_refuse;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    /**
     * Refund record from the last successful detail request; it is null before then, and every
     * action that reads it depends on that.
     */
    private CustomerDetailsBean bean;
    private String orderCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_details2;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("订单详情");
        // Without extras or without an orderCode key, no request is made and the screen keeps only
        // its title.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("orderCode")) {
                orderCode = extras.getString("orderCode");

                getDetail();
            }
        }
    }

    /**
     * Requests the refund detail for orderCode. DialogCallback is tied to mActivity, and onSuccess
     * fills the display fields from the returned bean.
     */
    public void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", orderCode + "");
        HttpUtil.Get(Adress.getAppOrderRefundDetial, map, new DialogCallback<LzyResponse<CustomerDetailsBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<CustomerDetailsBean>> response) {
                // Assigning bean here is what enables the agree and refuse buttons, which return
                // early while it is null.
                bean = response.body().data;
                // The goods image path from the response is appended to a fixed host prefix before
                // Glide loads it into ivImg.
                String url = "http://api.shop.example" + bean.getGoodsImage();
                GlideUtil.getInstance().loadImageViewNetwork(mActivity, url, ivImg);
                tvTitle.setText(bean.getGoodsName());
                tvGuige.setText(bean.getGoodsUnitName());
                tvMoney.setText("¥" + bean.getDeposit());
                tvNum.setText("X" + bean.getGoodsCount());
                // The total is the count times the unit deposit, e.g. 3 items at 12.5 give 37.5,
                // which doubleFormat0 then formats for display.
                tvPrice.setText(UiCommon.INSTANCE.doubleFormat0(bean.getGoodsCount() * bean.getDeposit()));
                tvNumber.setText(bean.getRefundOrderCode());
                tvTime.setText(bean.getCreateOn());
                tvName.setText(bean.getBuyerName());
                tvPhone.setText(bean.getBuyerMobile());
                tvReason.setText(bean.getRefundReason1());
                switch (bean.getPayType()) {
                    case 1:
                        tvState.setText("支付宝");
                        break;
                    case 2:
                        tvState.setText("微信");
                        break;
                    case 3:
                        tvState.setText("余额支付");
                        break;

                }
                // Status codes outside 0 to 4 leave tvState as it was before this switch.
                switch (bean.getRefundStatus()) {
                    case 0:
                        tvState.setText("审核中");
                        break;
                    case 1:
                        tvState.setText("审核通过");
                        break;
                    case 2:
                        tvState.setText("拒绝");
                        break;
                    case 3:
                        tvState.setText("已退款");
                        break;
                    case 4:
                        tvState.setText("退款失败");
                        break;
                }
            }
        });
    }

    /**
     * Single handler for the three clickable views bound in the view binder; it branches on the
     * clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.tv_agree, R.id.tv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_agree:
                if (bean == null) return;
                // The dialog is given the real refund amount as text, e.g. 37.5 becomes the string
                // 37.5.
                UiCommon.INSTANCE.showDialogConfirmRefund(dialogConfirmRefundListener, bean.getRefundRealAmount() + "");
                break;
            case R.id.tv_refuse:
                if (bean == null) return;
                // The refusal dialog starts with an empty message; its listener later receives a
                // message and sends it as the memo.
                UiCommon.INSTANCE.showDialogRefusalOfRefund(dialogRefusalOfRefundListener, "");
                break;

        }
    }

    /**
     * Callback of the confirm-refund dialog: it submits approval status 1 with an empty memo and
     * passes the dialog along so it can be closed after the server accepts.
     */
    private DialogConfirmRefundListener dialogConfirmRefundListener = new DialogConfirmRefundListener() {

        @Override
        public void onCancel(String message, Dialog dialog) {
            getShopOrderRefund("1", "", dialog);
        }
    };
    /**
     * Callback of the refusal dialog: it submits approval status 2 and forwards the dialog's
     * message as the memo.
     */
    private DialogRefusalOfRefundListener dialogRefusalOfRefundListener = new DialogRefusalOfRefundListener() {

        @Override
        public void onCancel(String message, Dialog dialog) {
            getShopOrderRefund("2", message, dialog);
        }
    };

    /**
     * Sends the approval decision for the loaded refund. It reads bean without a check, so it must
     * only be reached after the detail request succeeded, which the early returns in onViewClicked
     * guard for both dialog paths.
     */
    public void getShopOrderRefund(final String type, String memo, final Dialog dialog) {
        Map<String, String> map = new HashMap<>();
        // The refund id, sub-order code and refund price all come from bean, and string
        // concatenation turns each value into text.
        map.put("refundId", bean.getId() + "");
        map.put("approveStatus", type);//审核状态 0-审核中 1-通过 2-拒绝
        map.put("subOrderCode", bean.getRefundOrderCode() + "");
        map.put("memo", memo);
        map.put("refundPrice", bean.getRefundRealAmount() + "");
        HttpUtil.Get(Adress.getShopOrderRefund, map, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // type decides the tip: 1 reports approval, and any other value reports refusal.
                if (type.equals("1")) {
                    UiCommon.INSTANCE.showTip("您同意了退款申请");
                } else {
                    UiCommon.INSTANCE.showTip("您拒绝了退款申请");

                }
                // The dialog is dismissed only in onSuccess, and a null dialog is skipped.
                if (dialog != null) dialog.dismiss();
            }
        });

    }

}
