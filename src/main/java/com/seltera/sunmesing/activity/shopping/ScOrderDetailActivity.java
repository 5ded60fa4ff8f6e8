/*
 * Shows the details of one shop sub-order. initData sets the title, reads the id and type extras,
 * then calls getDate. getDate requests the order by id and fills every bound view in its success
 * callback. The fields must already be bound when initData runs, since it writes to txtTitle at
 * once. id and type are shared between initData and the callback: id picks the order, and type
 * changes the wording shown for status 1.
 */
package com.seltera.sunmesing.activity.shopping;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ScOrderDetailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.HashMap;
import java.util.Map;

public class ScOrderDetailActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_status2)
    TextView tvStatus2;
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_dp_adress)
    TextView tvDpAdress;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_money1)
    TextView tvMoney1;
    @Bind(R.id.tv_money2)
    TextView tvMoney2;
    @Bind(R.id.tv_liuyan)
    TextView tvMiuyan;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_xiadan)
    TextView tvXiadan;
    @Bind(R.id.tv_zhifu)
    TextView tvZhifu;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_jf)
    TextView tvJf;
    @Bind(R.id.tv_fangshi)
    TextView tvFangshi;
    @Bind(R.id.tv_shifu_money)
    TextView tvShifuMoney;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.jifen_type)
    TextView jifenType;
    @Bind(R.id.layout_zhifu)
    LinearLayout layoutZhifu;
    /**
     * id is sent as subOrderId; type equal to "1" makes status 1 read as paid rather than awaiting
     * pickup. Each stays null when the intent lacks that extra.
     */
    private String id, type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sc_order_detail;
    }

    @Override
    protected void initData() {
        txtTitle.setText("订单详情");
        imgBack.setVisibility(View.VISIBLE);
        // With no extras, or no id extra, id stays null and getDate is still called with it.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                id = extras.getString("id");
            }
            if (extras.containsKey("type")) {
                type = extras.getString("type");
            }
        }
        getDate();
    }

    private void getDate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("subOrderId", id);
        // Only onSuccess is overridden here, so this code changes no view when the request fails;
        // the callback gets the activity for its dialog.
        HttpUtil.Get(Adress.getOrderDetail, params, new DialogCallback<LzyResponse<ScOrderDetailBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ScOrderDetailBean>> response) {
                ScOrderDetailBean data = response.body().data;
                tvRealname.setText(data.getRealName());
                tvPhone.setText(data.getMobile());
                tvAdress.setText(data.getReceivAddress());
                tvDpAdress.setText(data.getShopName());
                tvGuige.setText(data.getGoodsUnitName());
                tvLeixing.setText(data.getGoodsName());
                // The same online price fills tvMoney1 and tvMoney2. setFlags then replaces the
                // whole flag set of tvMoney2's paint with the strike-through flag alone, which
                // draws that price crossed out.
                tvMoney1.setText("¥" + data.getOnlinePrice());
                tvMoney2.setText("¥" + data.getOnlinePrice());
                tvMoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Empty or null text is skipped so the view keeps its layout text. The same rule
                // applies to the deduction points and the pay type below.
                if (!TextUtils.isEmpty(data.getBuyerMessage())) {
                    tvMiuyan.setText(data.getBuyerMessage());
                }
                // Concatenating with "" turns any value into a String. A numeric value therefore
                // can't reach the setText(int) overload, which would treat it as a resource id.
                tvOrderNumber.setText("" + data.getSubOrderCode());
                tvXiadan.setText("" + data.getCreateDate());
                // The payment-time row appears only when a payment date exists. An unpaid order
                // sets it to GONE, so it takes no space.
                if (!TextUtils.isEmpty(data.getPaymentDate())) {
                    layoutZhifu.setVisibility(View.VISIBLE);
                    tvZhifu.setText("" + data.getPaymentDate());
                } else {
                    layoutZhifu.setVisibility(View.GONE);
                }
                tvMoney.setText("¥" + data.getOnlinePrice());
                if (!TextUtils.isEmpty(data.getDeductionPoint())) {
                    tvJf.setText(data.getDeductionPoint());
                }
                if (!TextUtils.isEmpty(data.getPayType())) {
                    tvFangshi.setText("" + data.getPayType());
                }

                // The amount actually paid is the unit pay amount times the goods count. For
                // example, 12.5 and a count of 3 give the product 37.5, shown as "¥37.5" in the
                // form CalcUtils returns.
                String shijiMoney = "" + CalcUtils.multiply(Double.valueOf(data.getRealPayAmount()), Double.valueOf(data.getGoodsCount()));
                tvShifuMoney.setText("¥" + shijiMoney);

                // A count of 2 shows as "*2".
                tvNum.setText("*" + data.getGoodsCount());
                // Source type "11" shows the dedicated clothing-credit label, and any other
                // non-empty value shows the general one. Empty or null leaves the layout text.
                if (!TextUtils.isEmpty(data.getSourceType())) {
                    if (data.getSourceType().equals("11")) {
                        jifenType.setText("服装金(专用)");
                    } else {
                        jifenType.setText("服装金(通用)");
                    }
                }
                ScGlideUtil.getInstance().loadImageViewFillet(mActivity, data.getGoodsImage(), ivImg);
                // Status codes: 0 pending payment, 1 paid or awaiting pickup depending on type, 2
                // completed, 3 reviewed, 4 cancelled. Any other value leaves both status views
                // unchanged.
                switch (data.getStatus()) {
                    case 0:
                        tvStatus.setText("待付款");
                        tvStatus2.setText("等待买家待付款");
                        break;
                    case 1:
                        if ("1".equals(type)) {
                            tvStatus.setText("已付款");
                            tvStatus2.setText("买家已付款");
                        } else {
                            tvStatus.setText("待领取");
                            tvStatus2.setText("等待买家领取");
                        }
                        break;
                    case 2:
                        tvStatus.setText("已完成");
                        tvStatus2.setText("订单已完成");
                        break;
                    case 3:
                        tvStatus.setText("已评价");
                        tvStatus2.setText("买家已评价");
                        break;
                    case 4:
                        tvStatus.setText("已取消");
                        tvStatus2.setText("买家已取消");
                        break;
                }
            }

        });
    }

    /**
     * Only the back button is bound to this handler; finish closes the detail screen.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
