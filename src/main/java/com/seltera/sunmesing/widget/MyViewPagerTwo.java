package com.seltera.sunmesing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * 嵌在竖向列表里的横向图片ViewPager：横向拖动时不让父控件拦截，竖向拖动交给父控件翻页。
 */
public class MyViewPagerTwo extends ViewPager {
    private float mDownX;
    private float mDownY;

    public MyViewPagerTwo(Context context) {
        super(context);
    }

    public MyViewPagerTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                if (parent != null) {
                    // On every down the parent is blocked first, so a horizontal drag stays with
                    // the pager from the start.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point over the whole drag; once the drag is
                // handed to the parent, it is not taken back before the next down.
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // A mostly vertical drag belongs to the list around the pager.
                if (dy > dx && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
