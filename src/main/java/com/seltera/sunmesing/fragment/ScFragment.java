/*
 * Tabbed screen of five pages. initData builds a pager of one SiXinFragment and four
 * PingLunFragment pages, links it to a scrollable tab strip and registers a receiver for the
 * LoginActivity.LOGIN broadcast. That receiver rebuilds the tabs with fresh pages, and onDestroy
 * unregisters it. initData reads the bound tabLayout and viewPager, so the views must be bound
 * before it runs.
 */
package com.seltera.sunmesing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.mess.PingLunFragment;
import com.seltera.sunmesing.activity.mess.SiXinFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ScFragment extends BaseFragment {

    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private List<String> Tabs;
    private List<Fragment> tabFragments;

    @Override
    public void initData() {
        getTabLayout();
        IntentFilter filter2 = new IntentFilter(LoginActivity.LOGIN);
        getActivity().registerReceiver(broadcastReceiver, filter2);
    }

    /**
     * Each PingLunFragment receives the same label as its tab title. The two lists must stay in
     * the same order, since position i of Tabs titles page i.
     */
    private void getTabLayout() {
        Tabs = new ArrayList<>();
        tabFragments = new ArrayList<>();
        Tabs.clear();
        Tabs.add("私信");
        Tabs.add("通知");
        Tabs.add("赞");
        Tabs.add("粉丝");
        Tabs.add("评论");
        tabFragments.add(new SiXinFragment());
        tabFragments.add(new PingLunFragment("通知"));
        tabFragments.add(new PingLunFragment("赞"));
        tabFragments.add(new PingLunFragment("粉丝"));
        tabFragments.add(new PingLunFragment("评论"));
        // A new adapter replaces any previous one, so a rebuild after login swaps in the freshly
        // created pages.
        viewPager.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), tabFragments, Tabs));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#433D52"));
        tabLayout.setSelectedTabIndicatorHeight(5);
        tabLayout.setMinimumWidth(50);
        // Scrollable mode lets the five tabs keep their own widths and scroll sideways instead of
        // squeezing into the strip.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);


    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the tabs only; the receiver stays registered once.
            getTabLayout();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sc_fragment;
    }

}
