/*
 * Shows the user's vouchers as three tabs, with a back arrow that closes the screen. initData sets
 * the title, reveals the back arrow and builds the tabs. Each tab title is paired by position with
 * a MenPiaoFragment that is given a status code. The tab strip then takes its labels from the
 * pager's adapter.
 */
package com.seltera.sunmesing.activity.me;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.fragment.MenPiaoFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MenPiaoActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Runs parallel to tabFragments, so entry i is the title of fragment i.
     */
    private List<String> Tabs;
    private List<Fragment> tabFragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_men_piao;
    }

    @Override
    protected void initData() {
        txtTitle.setText("我的卡券");
        imgBack.setVisibility(View.VISIBLE);
        getTabLayout();
    }
    private void getTabLayout() {
        Tabs = new ArrayList<>();
        tabFragments = new ArrayList<>();
        Tabs.clear();

        Tabs.add("未使用");
        Tabs.add("已使用");
        Tabs.add("已失效");
        // Codes 0, 2 and 3 go with the unused, used and expired titles in that order, and no tab
        // passes 1.
        tabFragments.add(new MenPiaoFragment("0"));
        tabFragments.add(new MenPiaoFragment("2"));
        tabFragments.add(new MenPiaoFragment("3"));
        // The adapter reads both lists, so they must stay equal in length and order.
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), tabFragments, Tabs));
        //将TabLayout与ViewPager关联起来
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#433D52"));
        tabLayout.setSelectedTabIndicatorHeight(5);
        tabLayout.setMinimumWidth(50);
        // Scrollable mode lets tabs keep their width instead of being squeezed to fit the strip.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
