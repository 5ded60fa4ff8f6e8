/*
 * Shows the result screen after someone else pays the order: a fixed title and a visible back
 * arrow, with no data read from the intent. Its clicks either close the screen or open my orders.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.UiCommon;

/**
 * 代付 支付成功
 */
public class DaiFuOkActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void initData() {
        // Unlike the payment-done screen, nothing here depends on extras, so the screen looks the
        // same on every launch.
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("支付结果");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_fu_ok;
    }

    /**
     * Same click routing as the payment-done screen: both back controls finish, the view button
     * opens my orders.
     */
    @OnClick({R.id.img_back, R.id.tv_back, R.id.tv_see})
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
