/*
 * Hosts four tab fragments under one bottom bar of four clickable layouts, with the highlight
 * style chosen by the integer "key" extra. initData reads that key, binds the views, recovers any
 * fragments the fragment manager kept by tag, then opens tab 0. Each click goes through changeTab,
 * which resets every tab to its plain look, highlights the chosen one and calls setTabSelection.
 * setTabSelection hides all known fragments and shows, or lazily creates, the chosen one in
 * R.id.tab_content. The key is also passed into each fragment's constructor, so it must be read
 * before the first changeTab.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.fragment.HomeFragment;
import com.seltera.sunmesing.fragment.MemberFragment;
import com.seltera.sunmesing.fragment.MineFragment;
import com.seltera.sunmesing.fragment.OperateFragment;
import com.seltera.sunmesing.fragment.OrderFragment;
import com.seltera.sunmesing.fragment.ScFragment;
import com.seltera.sunmesing.fragment.ServiceFragment;
import com.seltera.sunmesing.fragment.YmFragment;

import java.util.ArrayList;
import java.util.List;

public class HospitalCenterActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    private LinearLayout tab4;
    private ImageView ivTab1;
    private TextView tvTab1;
    private ImageView ivTab2;
    private TextView tvTab2;
    private ImageView ivTab3;
    private TextView tvTab3;
    private ImageView ivTab4;
    private TextView tvTab4;

    /**
     * Index of the tab now shown; -1 means none yet, so the first changeTab(0) from initData can
     * never match it and always runs.
     */
    private int currentTab = -1;
    /**
     * Collects each fragment as setTabSelection creates it; fragments recovered by tag in initData
     * are not added here.
     */
    private List<BaseFragment> baseFragments = new ArrayList<>();
    /**
     * One instance per tab, created on first selection or recovered by tag; a non-null field makes
     * setTabSelection show or hide that fragment instead of adding it again.
     */
    private OperateFragment operateFragment;
    private OrderFragment orderFragment;
    private MemberFragment memberFragment;
    private ServiceFragment serviceFragment;
    /**
     * Style selector read from the intent extras: 1 and 2 each pick their own highlight branch in
     * changeTab, and any other value, including the default 0 when the extra is missing, picks the
     * third.
     */
    private int key;

    @Override
    protected void initData() {
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("key")) {
                key = extras.getInt("key");
            }
        }
        // Views must be bound before changeTab, which writes to the tab icons and labels.
        setupView();
        // Picks up fragments the fragment manager restored after recreation, so they are reused
        // rather than added again.
        operateFragment = (OperateFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag(YmFragment.class.getName());
        memberFragment = (MemberFragment) getSupportFragmentManager().findFragmentByTag(ScFragment.class.getName());
        serviceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // Opens the first tab, which applies its highlight and shows or creates its fragment.
        changeTab(0);
    }

    private void setupView() {
        tab1 = (LinearLayout) findViewById(R.id.tab1);
        tab2 = (LinearLayout) findViewById(R.id.tab2);
        tab3 = (LinearLayout) findViewById(R.id.tab3);
        tab4 = (LinearLayout) findViewById(R.id.tab4);

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);

        ivTab1 = (ImageView) findViewById(R.id.ivTab1);
        tvTab1 = (TextView) findViewById(R.id.tvTab1);
        ivTab2 = (ImageView) findViewById(R.id.ivTab2);
        tvTab2 = (TextView) findViewById(R.id.tvTab2);
        ivTab3 = (ImageView) findViewById(R.id.ivTab3);
        tvTab3 = (TextView) findViewById(R.id.tvTab3);
        ivTab4 = (ImageView) findViewById(R.id.ivTab4);
        tvTab4 = (TextView) findViewById(R.id.tvTab4);
    }

    @Override
    public void onClick(View v) {
        // Maps the four tab layouts to indexes 0 to 3; clicks from any other view fall through and
        // are ignored.
        switch (v.getId()) {
            case R.id.tab1:
                changeTab(0);
                break;
            case R.id.tab2:
                changeTab(1);
                break;
            case R.id.tab3:
                changeTab(2);
                break;
            case R.id.tab4:
                changeTab(3);
                break;
        }
    }

    /**
     * Does nothing when the tab is already current, so repeated taps build no transaction.
     * Otherwise it clears all four tabs to their default look first, so only the chosen tab ends
     * up highlighted, then swaps the fragment and records the new index.
     */
    private void changeTab(int tab) {
        if (currentTab != tab) {
            setbottombcdefail();
            //设置点亮的bc和字体
            if (key == 1) {
                switch (tab) {
                    case 0:
                        ivTab1.setImageResource(R.drawable.agent_icon_nav01_green_high);
                        tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size13);
                        break;
                    case 1:
                        ivTab2.setImageResource(R.drawable.agent_icon_nav02_green_high);
                        tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size13);
                        break;
                    case 2:
                        ivTab3.setImageResource(R.drawable.agent_icon_nav03_green_high);
                        tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size13);
                        break;
                    case 3:
                        ivTab4.setImageResource(R.drawable.agent_icon_nav04_green_high);
                        tvTab4.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size13);
                        break;
                }
            } else if (key == 2) {
                // key 2 sets a fixed label color and a size of 12 directly instead of applying a
                // style; for example tab 2 swaps ivTab3 to agent_icon_nav03_high and recolors
                // tvTab3.
                switch (tab) {
                    case 0:
                        ivTab1.setImageResource(R.drawable.agent_icon_nav01_high);
                        tvTab1.setTextColor(Color.parseColor("#609CE6"));
                        tvTab1.setTextSize(12);
                        break;
                    case 1:
                        ivTab2.setImageResource(R.drawable.agent_icon_nav02_high);
                        tvTab2.setTextColor(Color.parseColor("#609CE6"));
                        tvTab2.setTextSize(12);
                        break;
                    case 2:
                        ivTab3.setImageResource(R.drawable.agent_icon_nav03_high);
                        tvTab3.setTextColor(Color.parseColor("#609CE6"));
                        tvTab3.setTextSize(12);

                        break;
                    case 3:
                        ivTab4.setImageResource(R.drawable.agent_icon_nav04_high);
                        tvTab4.setTextColor(Color.parseColor("#609CE6"));
                        tvTab4.setTextSize(12);

                        break;
                }
            } else {
                // Any key other than 1 or 2 lands here, including 0 when no extra was passed, and
                // uses the _roseo_high icons with their own fixed color.
                switch (tab) {
                    case 0:
                        ivTab1.setImageResource(R.drawable.agent_icon_nav01_roseo_high);
                        tvTab1.setTextColor(Color.parseColor("#FF4D8A"));
                        tvTab1.setTextSize(12);

                        break;
                    case 1:
                        ivTab2.setImageResource(R.drawable.agent_icon_nav02_roseo_high);
                        tvTab2.setTextColor(Color.parseColor("#FF4D8A"));
                        tvTab2.setTextSize(12);

                        break;
                    case 2:
                        ivTab3.setImageResource(R.drawable.agent_icon_nav03_roseo_high);
                        tvTab3.setTextColor(Color.parseColor("#FF4D8A"));
                        tvTab3.setTextSize(12);

                        break;
                    case 3:
                        ivTab4.setImageResource(R.drawable.agent_icon_nav04_roseo_high);
                        tvTab4.setTextColor(Color.parseColor("#FF4D8A"));
                        tvTab4.setTextSize(12);

                        break;
                }
            }
            setTabSelection(tab);

            // Stored only after setTabSelection has committed, so within changeTab currentTab
            // names the tab whose fragment was last shown.
            currentTab = tab;
        }

    }

    //初始化按钮bc和字体颜色
    private void setbottombcdefail() {
        // Puts all four icons back to their plain drawables and all labels to one style; called
        // before each highlight so the previous selection's look is undone.
        ivTab1.setImageResource(R.drawable.agent_icon_nav01);
        ivTab2.setImageResource(R.drawable.agent_icon_nav02);
        ivTab3.setImageResource(R.drawable.agent_icon_nav03);
        ivTab4.setImageResource(R.drawable.agent_icon_nav04);

        tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab4.setTextAppearance(this, R.style.TextAppear_Theme_cb6_Size12);
    }

    /**
     * 设置选中状态，并且将该状态的fragment显示
     */
    public void setTabSelection(int index) {
        // Hides every fragment created so far, then adds or shows the selected one, all within one
        // transaction, so each switch makes a single commit.
        FragmentTransaction fragmentTransaction = obtainFragmentTransaction(index);
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:

                // First visit to this tab: the fragment is built with key and added under the tag
                // that initData searches for, so after recreation it is found rather than added a
                // second time.
                if (operateFragment == null) {
                    operateFragment = new OperateFragment(key);
                    baseFragments.add(operateFragment);
                    fragmentTransaction.add(R.id.tab_content, operateFragment, HomeFragment.class.getName());
                } else {
                    fragmentTransaction.show(operateFragment);
                }
                break;

            case 1:
                if (orderFragment == null) {
                    orderFragment = new OrderFragment(key);
                    baseFragments.add(orderFragment);
                    fragmentTransaction.add(R.id.tab_content, orderFragment, YmFragment.class.getName());
                } else {
                    fragmentTransaction.show(orderFragment);
                }
                break;
            case 2:

                if (memberFragment == null) {
                    memberFragment = new MemberFragment(key);
                    baseFragments.add(memberFragment);
                    fragmentTransaction.add(R.id.tab_content, memberFragment, ScFragment.class.getName());
                } else {
                    fragmentTransaction.show(memberFragment);
                }
                break;
            case 3:

                if (serviceFragment == null) {
                    serviceFragment = new ServiceFragment(key);
                    baseFragments.add(serviceFragment);
                    fragmentTransaction.add(R.id.tab_content, serviceFragment, MineFragment.class.getName());
                } else {
                    fragmentTransaction.show(serviceFragment);
                }

                break;
        }
        // commit() schedules the transaction on the main thread, so the fragment change appears
        // after the current call returns.
        fragmentTransaction.commit();
    }

    private FragmentTransaction obtainFragmentTransaction(int index) {
        return getSupportFragmentManager().beginTransaction();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param fragmentTransaction fragmentTransaction
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Null checks skip tabs never opened; because these hides come before the show in the same
        // transaction, the selected fragment still ends up visible.
        if (operateFragment != null) {
            fragmentTransaction.hide(operateFragment);
        }
        if (orderFragment != null) {
            fragmentTransaction.hide(orderFragment);
        }
        if (memberFragment != null) {
            fragmentTransaction.hide(memberFragment);
        }
        if (serviceFragment != null) {
            fragmentTransaction.hide(serviceFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_center;
    }

}
