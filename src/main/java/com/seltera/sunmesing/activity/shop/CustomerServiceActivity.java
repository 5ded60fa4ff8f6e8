package com.seltera.sunmesing.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shop.fragment.CustomerServiceFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后管理：我店的退款申请，按状态分两页（"0" 待审核，可看详情去同意或拒绝；"1" 已处理）。
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.tabLayout);
        NoScrollViewPager viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("售后管理");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 标题与页面按位置一一对应
        List<String> tabs = new ArrayList<>();
        List<Fragment> tabFragments = new ArrayList<>();
        tabs.add("待审核");
        tabs.add("已处理");
        // The string passed is the status each fragment lists. Order must match the titles above.
        tabFragments.add(new CustomerServiceFragment("0"));
        tabFragments.add(new CustomerServiceFragment("1"));
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), tabFragments, tabs));
        // The tab titles come from ContentPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.z));
        tabLayout.setSelectedTabIndicatorHeight(5);
    }
}
