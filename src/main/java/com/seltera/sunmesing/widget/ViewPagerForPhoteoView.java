package com.seltera.sunmesing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的ViewPager：缩放手势里多指抬起时ViewPager可能抛出
 * "pointerIndex out of range"，这里吞掉该异常，不让页面崩溃。
 */
public class ViewPagerForPhoteoView extends ViewPager {

    public ViewPagerForPhoteoView(Context context) {
        super(context);
    }

    public ViewPagerForPhoteoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
