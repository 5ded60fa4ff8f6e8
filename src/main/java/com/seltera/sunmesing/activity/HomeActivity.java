package com.seltera.sunmesing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.fragment.HomeFragment;
import com.seltera.sunmesing.fragment.MineFragment;
import com.seltera.sunmesing.fragment.ScFragment;
import com.seltera.sunmesing.fragment.YmFragment;
import com.seltera.sunmesing.utils.MyActivityUtils;
import com.seltera.sunmesing.utils.UiCommon;

/**
 * 主页：底部四个标签 首页 / 美购 / 消息 / 我的。每个标签的fragment第一次选中时创建，之后只隐藏或显示，
 * 所以各自保留状态。标签中间的"发布"打开发布菜单（HomeDialogActivity）。
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 广播：首页回到它的第一个子标签（HomeFragment 接收）
     */
    public static final String HOME = "home";

    /**
     * 购物车的"去逛逛"在 UiCommon.finishAct1() 之后发送的广播（ShopCarActivity.GOUWU / ScShopCarActivity.GOUWU）
     */
    private static final String GOUWU = "gouwu";

    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    private LinearLayout tab4;

    /**
     * 从 -1 开始，第一次 changeTab(0) 不会被"同一标签"的判断跳过
     */
    private int currentTab = -1;
    /**
     * 链接跳转（MyActivityUtils.jumpTo）在切换标签后给出的子类型；现在的四个标签都没有按它切换的子页面
     */
    private int type;

    private HomeFragment homeFragment;
    private YmFragment ymFragment;
    private ScFragment scFragment;
    private MineFragment mineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        tab1 = (LinearLayout) findViewById(R.id.tab1);
        tab2 = (LinearLayout) findViewById(R.id.tab2);
        tab3 = (LinearLayout) findViewById(R.id.tab3);
        tab4 = (LinearLayout) findViewById(R.id.tab4);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        findViewById(R.id.tab_add).setOnClickListener(this);

        changeTab(0);
        registerReceiver(gouwuReceiver, new IntentFilter(GOUWU));
        doExtras(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        doExtras(intent.getExtras());
    }

    /**
     * "red" = 1（红包"立即使用"）打开美购；推送的 "linkUrl" 交给链接跳转打开网页
     */
    private void doExtras(Bundle extras) {
        if (extras == null) {
            return;
        }
        if (extras.getInt("red") == 1) {
            changeTab(1);
        }
        String linkUrl = extras.getString("linkUrl");
        if (!TextUtils.isEmpty(linkUrl)) {
            MyActivityUtils.getIntance().jumpTo(this, "0", linkUrl);
        }
    }

    private BroadcastReceiver gouwuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 购物车之上的页面已经关闭，回到首页的第一个子标签
            changeTab(0);
            sendBroadcast(new Intent(HOME));
        }
    };

    @Override
    public void onClick(View v) {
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
            case R.id.tab_add:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DIALOG_HOME_ADD, null);
                break;
        }
    }

    /**
     * 切换到第 tab 个标签（0 首页、1 美购、2 消息、3 我的）；再选当前标签什么也不做
     */
    public void changeTab(int tab) {
        if (currentTab != tab) {
            // 选中状态决定图标和文字颜色（drawable/home_tab_icon、color/home_tab_text）
            tab1.setSelected(tab == 0);
            tab2.setSelected(tab == 1);
            tab3.setSelected(tab == 2);
            tab4.setSelected(tab == 3);
            setTabSelection(tab);
            currentTab = tab;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 隐藏所有fragment，再添加（第一次）或显示选中的那个。"gouwu" 广播可能在主页不在前台时到达，
     * 所以用 commitAllowingStateLoss。
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        if (ymFragment == null) ymFragment = (YmFragment) getSupportFragmentManager().findFragmentByTag(YmFragment.class.getName());
        if (scFragment == null) scFragment = (ScFragment) getSupportFragmentManager().findFragmentByTag(ScFragment.class.getName());
        if (mineFragment == null) mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.tab_content, homeFragment, HomeFragment.class.getName());
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (ymFragment == null) {
                    ymFragment = new YmFragment();
                    transaction.add(R.id.tab_content, ymFragment, YmFragment.class.getName());
                } else {
                    transaction.show(ymFragment);
                }
                break;
            case 2:
                if (scFragment == null) {
                    scFragment = new ScFragment();
                    transaction.add(R.id.tab_content, scFragment, ScFragment.class.getName());
                } else {
                    transaction.show(scFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.tab_content, mineFragment, MineFragment.class.getName());
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (ymFragment != null) {
            transaction.hide(ymFragment);
        }
        if (scFragment != null) {
            transaction.hide(scFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(gouwuReceiver);
    }
}
