/*
 * Hosts five order tabs in a pager linked to a tab bar. Each tab is a TeamChildFragment given its
 * tab position as the order status. initData fills the titles and fragments lists in step, so tab
 * i shows the orders of status i.
 */
package com.seltera.sunmesing.activity.me.fragment;

import androidx.fragment.app.Fragment;

import butterknife.Bind;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeamTeamFragment extends BaseFragment {
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    MyViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private String[] getTitles() {
        String[] titles = new String[]{"全部", "待付款", "待使用", "已完成", "已取消"};
        return titles;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_team;
    }

    @Override
    public void initData() {
        super.initData();
        String[] titles = getTitles();
        for (int i = 0, len = titles.length; i < len; i++) {
            this.titles.add(titles[i]);
            fragments.add(new TeamChildFragment(i));
        }
        // Two pages on each side of the current one stay alive, so nearby tabs are not rebuilt
        // when swiped to.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), fragments, this.titles));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.app_bj));
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setMinimumWidth(50);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // MyApplication.index chooses the opening tab. It must lie between 0 and 4, or getTabAt
        // returns null.
        tabLayout.getTabAt(MyApplication.index).select();
    }

}
