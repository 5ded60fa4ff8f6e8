package com.seltera.sunmesing.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.mess.PingLunFragment;
import com.seltera.sunmesing.activity.mess.SiXinFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed message screen with five tabs. It reports a count back to its caller whenever it closes
 * via the back arrow or the hardware back key.
 */
public class MyNewsActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;

    private List<Fragment> tabFragments;
    private List<String> Tabs;

    @Override
    protected void initData() {
        getTabLayout();
    }

    /**
     * Tabs and tabFragments are paired by index, so the title at position i labels fragment i. Add
     * or remove entries in both lists together.
     */
    private void getTabLayout() {
        Tabs = new ArrayList<String>();
        tabFragments = new ArrayList<Fragment>();
        Tabs.clear();
        Tabs.add("私信");
        Tabs.add("评论");
        Tabs.add("赞");
        Tabs.add("粉丝");
        Tabs.add("通知");

        tabFragments.add(new SiXinFragment());
        tabFragments.add(new PingLunFragment("评论"));
        tabFragments.add(new PingLunFragment("赞"));
        tabFragments.add(new PingLunFragment("粉丝"));
        tabFragments.add(new PingLunFragment("通知"));

        // The adapter must be set before setupWithViewPager, because the tab layout builds its
        // tabs from the adapter's page titles.
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), tabFragments, Tabs));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#433D52"));//设置下划线的颜色
        tabLayout.setSelectedTabIndicatorHeight(5);//设置下划线的高度
        tabLayout.setMinimumWidth(50);//设置最小宽度
        // Mode 0 is passed as a raw int, not a named constant.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);//设置滚动模式
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Intent intent = new Intent();
                // The string concatenation turns the difference of the two NewsTabFragment
                // counters into a String extra, e.g. 12 - 5 + "" gives "7".
                intent.putExtra("onReadMegCnt", NewsTabFragment.allUnReadMsgCnt - NewsTabFragment.onReadMegCnt + "");
                mActivity.setResult(mActivity.RESULT_OK, intent);
                mActivity.finish();
                break;

            default:
                break;
        }
    }

    /**
     * Only KEYCODE_BACK is handled. Returning false for every key lets the event keep propagating
     * after finish() has been requested.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("onReadMegCnt", NewsTabFragment.allUnReadMsgCnt - NewsTabFragment.onReadMegCnt + "");
            mActivity.setResult(mActivity.RESULT_OK, intent);
            mActivity.finish();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The parsed value is discarded. A missing or non-numeric "unReadMsg" extra still
            // throws here.
            Integer.parseInt(data.getStringExtra("unReadMsg"));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news;
    }
}
