/*
 * Shows three guide pages in a ViewPager. initData inflates three layouts in a fixed order, gives
 * them to ViewpagerAdaper, and wires the image on the third page to open the home screen.
 * getLayoutId also makes the window fullscreen.
 */
package com.seltera.sunmesing.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ViewpagerAdaper;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;

/**
 * 用户引导页面
 */



public class WelcomeActivity extends BaseActivity {

    /**
     * Assigned by the generated binder rather than by findViewById.
     */
    @Bind(R.id.viewPager)
    ViewPager viewpager;
    private ViewpagerAdaper viewpagerAdaper;
    private ArrayList<View> list;

    @Override
    public int getLayoutId() {
        // Sets the fullscreen window flag as a side effect of returning the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        LayoutInflater inflater=LayoutInflater.from(this);
        list=new ArrayList<>();
        View indicator1 = inflater.inflate(R.layout.we_indicator1,null);
        View indicator2 = inflater.inflate(R.layout.we_indicator2,null);
        View indicator3 = inflater.inflate(R.layout.we_indicator3,null);
        list.add(indicator1);
        list.add(indicator2);
        list.add(indicator3);
        viewpagerAdaper=new ViewpagerAdaper(list,WelcomeActivity.this);
        viewpager.setAdapter(viewpagerAdaper);

        // Index 2 is the third inflated page, so reordering the adds above would move or break
        // this button lookup.
        View inflate = list.get(2);
        final ImageView button = (ImageView) inflate.findViewById(R.id.tv_welcome);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the main page and finishes this screen, so pressing back does not return to
                // the guide.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOME,null);
                finish();
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
