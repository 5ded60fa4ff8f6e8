/*
 * Shows the live room screen edge to edge. Before returning the layout, getLayoutId lets the
 * window draw under the system bars, makes the status bar transparent and sets the window
 * animation. initData then sets a transparent status bar colour again through StatusBarCompat.
 */
package com.seltera.sunmesing.activity.hudong;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import com.githang.statusbar.StatusBarCompat;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

/**
 * 直播间的界面
 */
public class LiveActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        Window window = mActivity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setWindowAnimations(R.style.dialoganimstyle);
        return R.layout.activity_live;
    }
    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(mActivity, Color.parseColor("#00000000"), true);
    }
}
