/*
 * Shows the user's own releases in three tabs, each backed by a fragment from FragmentFactory.
 * initData builds the fragment list and the title list side by side and hands both to
 * ContentPagerAdapter. It then links the XTabLayout to the pager, so the tabs follow the pager's
 * pages. The back arrow finishes the activity, and title taps are ignored.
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
import com.seltera.sunmesing.activity.Interaction.FragmentFactory;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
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
     * fragments and titles are index-aligned: entry n of titles labels entry n of fragments.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的发布");


        String[] Titles = getTitles();//拿到标题
        //添加到titles中
        for (int i = 4; i < Titles.length + 4; i++) {
            Fragment fragment = FragmentFactory.createFragment(i);//创建fragment
            fragments.add(fragment);
            titles.add(Titles[i - 4]); //添加标题
        }

        //设置适配器
        ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The adapter receives the lists after they are fully built; both lists must have the same
        // length.
        viewPager.setAdapter(adapter);
        //使tabLayout和ViewPager产生关联
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setScanScroll(false);
    }
    private String[] getTitles() {

        return new String[]{"帖子", "提问", "视频"};
    }



    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Title taps are received but do nothing.
            case R.id.txt_title:
                break;
        }
    }
}
