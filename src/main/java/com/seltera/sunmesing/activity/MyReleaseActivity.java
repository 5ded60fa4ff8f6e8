/*
 * Builds the 我的发布 screen as a tab layout over a pager with three pages. initData creates one
 * fragment per title from FragmentFactory and pairs fragments with titles by index in two lists.
 * It passes both lists to a ContentPagerAdapter and links the tab layout to the pager, so the tabs
 * follow the pager's pages. onViewClicked only handles back.
 */
package com.seltera.sunmesing.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.fragment.FragmentFactory;
import com.seltera.sunmesing.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    MyViewPager viewPager;

    /**
     * initData appends to fragments and titles in the same loop, so entry n of each list belongs
     * to the same page.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的发布");
        String[] titless = getTitles();
        // The loop index is offset by 4, so the three titles are paired with FragmentFactory kinds
        // 4, 5 and 6. The titles themselves are read from indexes i - 4, which are 0, 1 and 2.
        for (int i = 4; i < (titless.length + 4); i++) {
            Fragment fragment = FragmentFactory.createFragment(i);
            fragments.add(fragment);
            titles.add(titless[i - 4]);
        }
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), fragments,titles));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setScanScroll(false);
    }

    //设置tab栏
    private String[] getTitles() {
        return new String[]{"帖子", "提问", "视频"};
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }


    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.txt_title:

                break;
        }
    }
}
