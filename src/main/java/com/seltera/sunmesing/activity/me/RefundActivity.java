/*
 * Refund request screen. getLayoutId gives the layout, initData shows the back image and sets the
 * title, and tapping back closes the activity.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

public class RefundActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("申请退款");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // The switch runs on the view id, so another clickable view needs its own case, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }
}
