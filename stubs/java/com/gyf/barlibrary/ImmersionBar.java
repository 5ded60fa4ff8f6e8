/* Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar, not served by any registry): colours
 * an activity's system bars. with(activity or fragment) gathers the colours, init() puts them on the
 * window: barColor sets both the status and the navigation bar, statusBarColor the status bar. Only
 * the members the app calls. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private final Activity mActivity;
    private Integer mStatusBarColor;
    private Integer mNavigationBarColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        return new ImmersionBar(fragment.getActivity());
    }

    /** Status and navigation bar colour, as "#RRGGBB" or "#AARRGGBB". */
    public ImmersionBar barColor(String barColor) {
        int color = Color.parseColor(barColor);
        mStatusBarColor = color;
        mNavigationBarColor = color;
        return this;
    }

    /** Status bar colour, as "#RRGGBB" or "#AARRGGBB". */
    public ImmersionBar statusBarColor(String statusBarColor) {
        mStatusBarColor = Color.parseColor(statusBarColor);
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mStatusBarColor != null) {
            window.setStatusBarColor(mStatusBarColor);
        }
        if (mNavigationBarColor != null) {
            window.setNavigationBarColor(mNavigationBarColor);
        }
    }
}
