/*
 * Shows a three-step progress indicator. The int extra "type" picks which of three step images
 * gets the jd_duihao background, while the other two get jd_yuan. The back image and the confirm
 * view both simply close the screen.
 */
package com.seltera.sunmesing.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

public class TiXianTypeActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tixian_img)
    ImageView tixian_img;
    @Bind(R.id.shenhe_img)
    ImageView shenhe_img;
    @Bind(R.id.daozhang_img)
    ImageView daozhang_img;
    @Bind(R.id.tixian_ok)
    TextView tixian_ok;

    /**
     * Step selected by the launching intent; it stays 0 when the extra is absent.
     */
    int type;

    @Override
    protected void initData() {

        txtTitle.setText("提现进度");
        imgBack.setVisibility(View.VISIBLE);

        Bundle bundle = mActivity.getIntent().getExtras();

        if (bundle!=null)
        {
            if (bundle.containsKey("type"))
            {
                type = bundle.getInt("type");

                // Values 1, 2 and 3 mark the first, second and third image. For example, type 2
                // gives shenhe_img jd_duihao and the other two jd_yuan. Any other value, or a
                // missing extra, leaves the layout's backgrounds untouched.
                switch (type)
                {
                    case 1:
                        tixian_img.setBackgroundResource( R.drawable.jd_duihao);
                        shenhe_img.setBackgroundResource(R.drawable.jd_yuan);
                        daozhang_img.setBackgroundResource( R.drawable.jd_yuan);
                        break;
                    case 2:
                        tixian_img.setBackgroundResource( R.drawable.jd_yuan);
                        shenhe_img.setBackgroundResource(R.drawable.jd_duihao);
                        daozhang_img.setBackgroundResource( R.drawable.jd_yuan);
                        break;
                    case 3:
                        tixian_img.setBackgroundResource( R.drawable.jd_yuan);
                        shenhe_img.setBackgroundResource(R.drawable.jd_yuan);
                        daozhang_img.setBackgroundResource( R.drawable.jd_duihao);
                        break;
                }

            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_xian_type;
    }


    @OnClick({R.id.img_back, R.id.tixian_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The confirm view does the same as back: it only finishes the activity.
            case R.id.tixian_ok:
                finish();
                break;
        }
    }
}
