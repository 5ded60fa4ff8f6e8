/*
 * Shows a static screen titled 了解积分: initData shows the back arrow and sets the title, and the
 * layout supplies the content. onViewClicked finishes the screen on back, while a title tap does
 * nothing.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;

public class MyUnderstandIntegralActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("了解积分");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_understand_integral;
    }


    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.txt_title:

                break;
        }
    }
}
