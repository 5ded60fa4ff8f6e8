/*
 * Shows a fixed title over a two-tab pager; each tab is an AppointmentFragment built with a status
 * code, "1" for the first tab and "2" for the second. The fragment and title lists are filled in
 * step and handed together to ContentPagerAdapter, after which the tab bar is tied to the pager.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.fragment.AppointmentFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约界面
 */
public class MakeAnAppointmentActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    MyViewPager viewPager;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_an_appointment;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的预约");

        getTitles();
        AppointmentFragment reservedFragment = new AppointmentFragment("1");
        fragments.add(reservedFragment);
        AppointmentFragment completedFragment = new AppointmentFragment("2");
        fragments.add(completedFragment);
        // Titles are added in the same order as the fragments, so index 0 labels the "1" page and
        // index 1 the "2" page.
        titles.add("预约中");
        titles.add("预约完成");
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Runs after setAdapter so the tab bar is built from a pager that already has its pages.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setScanScroll(false);
    }

    private String[] getTitles() {
        return new String[]{"预约中", "预约完成"};
    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
