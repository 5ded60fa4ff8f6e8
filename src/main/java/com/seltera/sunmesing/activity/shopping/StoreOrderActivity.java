/*
 * Shows store orders in two tabs over a pager, each tab a StoreOrderFragment built with its own
 * code string. initData sets the title, reads an optional int extra naming the tab to open first,
 * and then builds the tabs, so the extra must be read before getTabLayout runs.
 */
package com.seltera.sunmesing.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.fragment.StoreOrderFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderActivity extends BaseActivity {
    private List<String> Tabs;
    private List<Fragment> tabFragments;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Index of the tab selected on open; stays 0 when the extra is absent.
     */
    private int type = 0;

    @Override
    protected void initData() {
        txtTitle.setText("门店订单");
        imgBack.setVisibility(View.VISIBLE);
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                int types = bundle.getInt("type");
                type = types;
            }
        }
        getTabLayout();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_order;
    }

    private void getTabLayout() {
        Tabs = new ArrayList<>();
        tabFragments = new ArrayList<>();
        Tabs.clear();
        Tabs.add("待领取");
        Tabs.add("已完成");
        // Fragments and titles are matched by position: index 0 pairs the first title with code
        // "1", and index 1 pairs the second title with code "2".
        tabFragments.add(new StoreOrderFragment("1"));
        tabFragments.add(new StoreOrderFragment("2"));
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), tabFragments, Tabs));
        tabLayout.setupWithViewPager(viewPager);
        //指示器的颜色
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.money_bj));
        //指示器的高度
        tabLayout.setSelectedTabIndicatorHeight(5);
        tabLayout.setMinimumWidth(50);
        // type must be 0 or 1, the only tab indices; for example, an extra of 1 opens the second
        // tab.
        tabLayout.getTabAt(type).select();
        // Attached after the initial select, so that select is not delivered to this listener.
        // Later selections jump the pager straight to the tab's page with smooth scrolling turned
        // off.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
