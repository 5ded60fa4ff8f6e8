/*
 * Shows the user's available points, taken from an account bean passed in the launching intent,
 * and routes taps on the back button and the detail rows to other screens. initData runs after the
 * views are bound and fills the title and balance. onViewClicked, reached through the generated
 * binder, reads bean, which is set only when initData found the extra.
 */
package com.seltera.sunmesing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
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
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的积分");
        Bundle bundle = mActivity.getIntent().getExtras();
        // With no extras or no "bean" key, bean stays null and the balance text keeps whatever the
        // layout defines.
        if (bundle != null) {
            if (bundle.containsKey("bean")) {
                bean = bundle.getParcelable("bean");
                tvAvaIntegral.setText(UiCommon.INSTANCE.doubleFormat0(bean.getData().getPointsBalances()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @OnClick({R.id.img_back, R.id.ll_jfmx, R.id.ll_zqjf, R.id.ll_ljjf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ll_jfmx:
                Bundle bundle = new Bundle();
                bundle.putInt("key", 2);
                // The balance is passed on only when the bean was received; otherwise screen 53
                // gets just key=2.
                if (bean != null) {
                    bundle.putInt("integral", bean.getData().getPointsBalances());
                }
                UiCommon.INSTANCE.showActivity(53, bundle);
                break;

            case R.id.ll_ljjf:
                UiCommon.INSTANCE.showActivity(54, null);
                break;
        }
    }
}
