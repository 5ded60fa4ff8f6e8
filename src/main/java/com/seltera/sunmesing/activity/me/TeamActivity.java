/*
 * Shows team orders in two swipeable tabs, one page per fragment, with a back button. initData
 * fills the titles and fragments lists in matching order, hands both to a pager adapter, links the
 * tab strip to the pager and then selects the tab given by the shared MyApplication.index.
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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.fragment.TeamTeamFragment;
import com.seltera.sunmesing.activity.me.fragment.TeamUserFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

//我的团队
public class TeamActivity extends BaseActivity {

    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    MyViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    private String[] getTitles() {
        return new String[]{"按用户", "按订单"};
    }
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("团队订单");
        String[] titless = getTitles();
        for (int i = 0; i < titless.length; i++) {
            titles.add(titless[i]);
        }
        // Fragments are added in the same order as their titles, since both lists are passed side
        // by side to ContentPagerAdapter.
        fragments.add(new TeamUserFragment());
        fragments.add(new TeamTeamFragment());

        // A limit of 2 keeps both pages alive while the other is shown, so switching tabs does not
        // rebuild a fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Tabs are created from the pager's adapter, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        //设置选项卡的下划线颜色
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#433D52"));
        //下划线的高度
        tabLayout.setSelectedTabIndicatorHeight(5);
        //tab 最小宽度
        tabLayout.setMinimumWidth(50);
        //设置tab的模式，决定能不能在标签上滑动。这里设置不可滑动
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

        // MyApplication.index must be 0 or 1, the only tab positions created here.
        tabLayout.getTabAt(MyApplication.index).select();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
