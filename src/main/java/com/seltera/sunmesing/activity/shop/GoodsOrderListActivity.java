/*
 * Shows the order management screen as two tabs, pending payment and paid, each backed by a
 * GoodsOrderListFragment built with the status "0" or "1". initData sets the header and then
 * builds the tabs. The title list and the fragment list are matched by index and passed together
 * to one pager adapter. The tab strip is then linked to the pager, and the tab at index type is
 * selected.
 */
package com.seltera.sunmesing.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shop.fragment.GoodsOrderListFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class GoodsOrderListActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;


    /**
     * Tab titles, kept in the same order as tabFragments so that title i labels fragment i.
     */
    private List<String> Tabs;
    private List<Fragment> tabFragments;
    /**
     * Index of the tab selected at start. It must be 0 or 1, because getTabAt returns null outside
     * the two tabs.
     */
    private int type=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order_list;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("订单管理");
        getTabLayout();
    }

    //设置Adapter
    private void getTabLayout() {
        Tabs = new ArrayList<String>();
        tabFragments = new ArrayList<>();
        Tabs.clear();
        Tabs.add("待付款");
        Tabs.add("已付款");
        // The fragment argument is the order status string, with "0" for the pending tab and "1"
        // for the paid tab, matching the title order above.
        tabFragments.add(new GoodsOrderListFragment("0"));
        tabFragments.add(new GoodsOrderListFragment("1"));
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), tabFragments, Tabs));
        // Linking the strip to the pager creates the tabs from the adapter's titles. So getTabAt
        // further down finds tabs only because this call comes first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.z));
        tabLayout.setSelectedTabIndicatorHeight(5);
        tabLayout.setMinimumWidth(50);
        tabLayout.getTabAt(type).select();
    }


    /**
     * Only the back icon is handled here, and it closes the screen.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
