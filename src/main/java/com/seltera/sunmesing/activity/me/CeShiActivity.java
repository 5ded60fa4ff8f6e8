package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

/**
 * 测试页（#78）：只有标题栏，没有界面打开它。
 */
public class CeShiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ce_shi;
    }

    @Override
    protected void initData() {
        // This screen only has a title bar whose back button closes it.
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("测试");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
