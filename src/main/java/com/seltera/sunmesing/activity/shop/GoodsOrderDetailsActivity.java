/*
 * Loads one sub-order, identified by the "orderCode" extra of the launching intent, and lets the
 * user change its deposit. initData reads the extra and calls getOrderDetails. Its success
 * callback stores the reply in bean and fills the screen. A click on the deposit label or
 * tv_login2 opens a price dialog, but only once bean is set. The dialog's listener rejects empty
 * input and otherwise calls getUpdateMoney with bean's order id. When that update succeeds, the
 * three deposit labels are rewritten.
 */
package com.seltera.sunmesing.activity.shop;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.listener.DialogRegistListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.GoodsOrderDetailsBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单编辑
 */
public class GoodsOrderDetailsActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.content_tv)
    TextView content_tv;
    @Bind(R.id.tv_riqi)
    TextView tv_riqi;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_oldPrice)
    TextView tv_oldPrice;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_money)
    TextView tvOrderMoney;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;
    @Bind(R.id.tv_login2)
    TextView tv_login2;

    /**
     * Sent to the server as subOrderCode. It is set only when the intent carries the extra.
     */
    private String orderCode;
    /**
     * Stays null until the details request succeeds. The deposit clicks and the dialog listener
     * depend on it, the listener for the order id.
     */
    private GoodsOrderDetailsBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order_details;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("订单编辑");
        Bundle bundle = mActivity.getIntent().getExtras();
        // With no extras or no "orderCode" key, no request is made. The screen keeps its layout
        // defaults, and the deposit clicks do nothing because bean stays null.
        if (bundle != null && bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
            getOrderDetails();
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("subOrderCode", orderCode);
        HttpUtil.Get(Adress.getOrderCodeDetails, params, new DialogCallback<LzyResponse<GoodsOrderDetailsBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<GoodsOrderDetailsBean>> response) {
                // Keeping the reply lets the edit flow read getOrderId later without fetching
                // again.
                bean = response.body().data;
                // The server returns a relative image path, so a fixed host is put in front of it
                // to form the URL handed to the image loader.
                String imgPath = "http://api.mallhost.example" + bean.getGoodsImage();
                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ScGlideUtil.getInstance().loadImageViewFillet(mActivity, imgPath, ivImg);
                // Name, alias and prdOfVal only overwrite the layout text when non-empty. The
                // order-name row below is set without that check.
                if (!TextUtils.isEmpty(bean.getGoodsName()))
                    title_tv.setText(bean.getGoodsName());
                // The headline price shows the raw deposit number with no currency sign. The
                // order-money and deposit rows add "¥" in front of the same value, e.g. deposit
                // 200 shows as "200" here and "¥200" there.
                tv_price.setText(String.valueOf(bean.getDeposit()));
                // The old price is drawn struck through, because of the paint flag set above, next
                // to the deposit.
                tv_oldPrice.setText("¥" + String.valueOf(bean.getOnlinePrice()));
                if (!TextUtils.isEmpty(bean.getGoodsAlias()))
                    content_tv.setText(bean.getGoodsAlias());
                if (!TextUtils.isEmpty(bean.getPrdOfVal()))
                    tv_riqi.setText(bean.getPrdOfVal());
                tvOrderName.setText(bean.getGoodsName());
                tvOrderMoney.setText("¥" + bean.getDeposit());
                tvName.setText(bean.getRealName());
                tvPhone.setText(bean.getMobile());
                tvDeposit.setText("¥" + bean.getDeposit());
            }
        });
    }

    /**
     * 保证金编辑
     */
    private void getUpdateMoney(String orderId, final String money) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("deposit", money);
        // Sends the new deposit as entered text, together with the order id, using the same
        // request helper as the details load.
        HttpUtil.Get(Adress.getUpdateDeposit, params, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // The server's data string is shown to the user as the result message.
                UiCommon.INSTANCE.showTip(response.body().data);
                // On success the shown prices are updated locally to the entered text instead of
                // reloading the order.
                tv_price.setText(money);
                // Both rows get the "¥" prefix, while tv_price keeps the bare number, matching how
                // getOrderDetails formats the same three views.
                tvOrderMoney.setText("¥" + money);
                tvDeposit.setText("¥" + money);
            }
        });
    }

    /**
     * 修改金额对话框的回调
     */
    private DialogRegistListener dialogPriceRevisionListener = new DialogRegistListener() {
        @Override
        public void onCancel(String content, Dialog dialog) {
            // Only an exactly empty string is rejected. Any other text, such as spaces, closes the
            // dialog and is sent unchanged as the deposit.
            if (content.equals("")) {
                UiCommon.INSTANCE.showTip("金额不能为空");
            } else {
                dialog.dismiss();
                // The order id is turned into a string by concatenation, e.g. orderId 42 becomes
                // "42". This is safe to do here only because the click guard ensured bean was
                // loaded before the dialog opened.
                getUpdateMoney("" + bean.getOrderId(), content);
            }
        }
    };

    /**
     * Three ids share one handler. The switch tells them apart by the id of the clicked view.
     */
    @OnClick({R.id.img_back, R.id.tv_deposit, R.id.tv_login2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_deposit:
            // tv_deposit falls through into this case, so both labels open the same dialog.
            case R.id.tv_login2: //保证金
                // Blocks the dialog until the details have loaded, since the listener reads
                // bean.getOrderId.
                if (bean == null) return;
                // The dialog opens with empty starting text and reports its input through
                // dialogPriceRevisionListener.onCancel.
                UiCommon.INSTANCE.showDialogPriceRevision(dialogPriceRevisionListener, "");
                break;
        }
    }

}
