/*
 * Screen that shows the activity_my_understand_integral layout. initData only reveals the back
 * arrow and sets the title. onViewClicked closes the screen on back and ignores title taps.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

public class MyUnderstandIntegralActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_understand_integral;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("了解积分");
    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // txt_title is wired to this handler but has no action.
            case R.id.txt_title:
                break;
        }
    }
}
