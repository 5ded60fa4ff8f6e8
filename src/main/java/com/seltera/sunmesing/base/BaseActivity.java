package com.seltera.sunmesing.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.seltera.sunmesing.utils.UiCommon;

import butterknife.ButterKnife;

/**
 * 界面基类：设置布局、绑定控件、登记当前界面，再交给子类 initData()
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Activity mActivity;
    protected Handler iHandler;
    protected float mDensity;
    protected int mDensityDpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Registered again in onResume, so returning to this screen makes it current again.
        UiCommon.INSTANCE.setCurrActivity(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        // Layout before bind, and bind before initData, so subclasses see their bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiCommon.INSTANCE.setCurrActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is offered to UiCommon first. If it returns true, the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && UiCommon.INSTANCE.processBackKey()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiCommon.INSTANCE.doOnActivityDestroy(this);
    }

    public abstract int getLayoutId();

    protected abstract void initData();
}
