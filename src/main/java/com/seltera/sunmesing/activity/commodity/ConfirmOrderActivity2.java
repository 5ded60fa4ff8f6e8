/*
 * Shows the payment-done screen: it sets the title, makes the back arrow visible and fills in the
 * amount and pay time from the launching intent's extras. Taps reach onViewClicked through the
 * generated binder, which either closes the screen or opens my orders.
 */
package com.seltera.sunmesing.activity.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.UiCommon;

/**
 * 支付完成
 */
public class ConfirmOrderActivity2 extends BaseActivity {

    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_see)
    TextView tvSee;

    /**
     * Both strings hold the raw extra values and are kept only for display; each stays null when
     * its extra is missing.
     */
    private String totalAmount;  //总金额
    private String payTime;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("支付完成");
        Bundle extras = mActivity.getIntent().getExtras();
        // Each key is optional, and a missing key leaves that text view as the layout defines it.
        // For example, a totalAmount of "25.50" is shown as ￥25.50.
        if (extras != null) {
            if (extras.containsKey("totalAmount")) {
                totalAmount = extras.getString("totalAmount");
                tvMoney.setText("￥" + totalAmount);
            }
            if (extras.containsKey("payTime")) {
                payTime = extras.getString("payTime");
                // payTime is shown exactly as received after a fixed label; it is not parsed or
                // formatted as a date.
                tvTime.setText("支付时间：" + payTime);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order2;
    }


    /**
     * The back arrow and the back text both close the screen; the view button opens my orders with
     * no extras.
     */
    @OnClick({R.id.img_back,R.id.tv_back, R.id.tv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_see:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER, null);
                break;
        }
    }
}
