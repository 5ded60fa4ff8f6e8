/*
 * Shows the user's available points from an AccountInfoBean passed in the starting intent under
 * "bean", and sends taps to the points-detail and points-explanation screens. The same bean
 * supplies the balance passed on to the detail screen.
 */
package com.seltera.sunmesing.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.utils.UiCommon;

public class MyIntegralActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_ava_integral)
    TextView tvAvaIntegral;
    @Bind(R.id.ll_jfmx)
    LinearLayout llJfmx;
    @Bind(R.id.ll_zqjf)
    LinearLayout llZqjf;
    @Bind(R.id.ll_ljjf)
    LinearLayout llLjjf;

    private AccountInfoBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的积分");
        Bundle b = mActivity.getIntent().getExtras();//得到传过来的bundle
        // Without the extra, the balance text stays as the layout sets it and bean stays null,
        // which the detail tap checks before reading it.
        if (b != null && b.containsKey("bean")) {
            bean = b.getParcelable("bean");
            tvAvaIntegral.setText(UiCommon.INSTANCE.doubleFormat0(bean.getData().getPointsBalances()));
        }
    }

    @OnClick({R.id.img_back, R.id.ll_jfmx, R.id.ll_zqjf, R.id.ll_ljjf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_jfmx:
                Bundle bundleP = new Bundle();
                // The detail screen always gets key 2, and it gets the integral balance only when
                // a bean arrived.
                bundleP.putInt("key", 2);
                if (bean != null) {
                    bundleP.putInt("integral", bean.getData().getPointsBalances());
                }
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_INTEGRAL_DETAIL, bundleP);
                break;
            case R.id.ll_zqjf:
                break;
            case R.id.ll_ljjf:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_UNDERSTAND_INTEGRAL, null);
                break;
        }
    }
}
