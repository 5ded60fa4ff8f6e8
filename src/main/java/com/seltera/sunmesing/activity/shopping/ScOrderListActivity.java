/*
 * Shows the shop orders in five tabs, each a ScOrderListFragment filtered by a status code and
 * paged through a NoScrollViewPager. initData reads the starting tab index from the type extra,
 * then calls getTabLayout. getTabLayout builds the titles and fragments, hands them to the pager
 * through ContentPagerAdapter, links the tab strip to the pager and selects the starting tab.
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
import com.seltera.sunmesing.activity.shopping.fragment.ScOrderListFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ScOrderListActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    private List<String> Tabs;
    private List<Fragment> tabFragments;
    /**
     * Index of the starting tab, 0 for All unless the type extra gives another. It must lie in 0
     * to 4.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sc_order_list;
    }

    @Override
    protected void initData() {
        txtTitle.setText("商城订单");
        imgBack.setVisibility(View.VISIBLE);
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("type")) {
                type = extras.getInt("type");
            }
        }
        getTabLayout();
    }

    private void getTabLayout() {
        Tabs = new ArrayList<>();
        tabFragments = new ArrayList<>();
        Tabs.clear();
        Tabs.add("全部");
        Tabs.add("待付款");
        Tabs.add("已付款");
        Tabs.add("已完成");
        Tabs.add("已取消");

        // Titles and fragments pair by position, so both lists must keep the same order and
        // length. The fragment arguments match the status codes the detail screen uses: "" for
        // all, "0" pending payment, "1" paid, "2" completed and "4" cancelled. Status 3 has no
        // tab.
        tabFragments.add(new ScOrderListFragment(""));
        tabFragments.add(new ScOrderListFragment("0"));
        tabFragments.add(new ScOrderListFragment("1"));
        tabFragments.add(new ScOrderListFragment("2"));
        tabFragments.add(new ScOrderListFragment("4"));

        ContentPagerAdapter adt = new ContentPagerAdapter(getSupportFragmentManager(), tabFragments, Tabs);
        viewPager.setAdapter(adt);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.money_bj));
        tabLayout.setSelectedTabIndicatorHeight(5);
        tabLayout.setMinimumWidth(50);
        // getTabAt returns null for an index outside the five tabs, so a type of 5 would throw
        // here.
        tabLayout.getTabAt(type).select();
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Passing false jumps straight to the page without the scroll animation.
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
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
