package com.seltera.sunmesing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸顶ScrollView：内容里 android:tag="sticky" 的控件滚到顶部后停在顶部，
 * 下一个吸顶控件上来时把它顶走。
 * The stuck view is drawn again at the top of the visible area, and touches on that copy are
 * passed on to the real view.
 */
public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";

    /**
     * Rebuilt on every layout, in tree order; the children of a tagged view are not searched.
     */
    private final List<View> mStickyViews = new ArrayList<>();
    private View mCurrentSticky;
    /** How far the current sticky view is pushed up by the next one (0 or negative). */
    private int mStickyOffset;
    private boolean mRedirectTouches;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mStickyViews.clear();
        if (getChildCount() > 0) {
            collectStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private void collectStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectStickyViews(group.getChildAt(i));
            }
        }
    }

    /** Top of the view in the scrolled content's coordinates. */
    private int topInContent(View view) {
        int top = view.getTop();
        ViewParent parent = view.getParent();
        // Sums the tops up to this ScrollView; the scroll offset is not included, and callers
        // subtract it.
        while (parent != this && parent instanceof View) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return top;
    }

    /**
     * Same walk as topInContent, for the horizontal position.
     */
    private int leftInContent(View view) {
        int left = view.getLeft();
        ViewParent parent = view.getParent();
        while (parent != this && parent instanceof View) {
            left += ((View) parent).getLeft();
            parent = parent.getParent();
        }
        return left;
    }

    /**
     * The sticky view is the lowest one whose top has passed the top edge; the first one still
     * below the edge may push it up.
     */
    private void updateSticky() {
        View current = null;
        int currentTop = Integer.MIN_VALUE;
        int nextTop = Integer.MAX_VALUE;
        for (View view : mStickyViews) {
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            // Position relative to the visible top edge: 0 is at the edge and negative is above
            // it.
            int top = topInContent(view) - getScrollY();
            if (top <= 0) {
                // Among the views at or above the edge, the one with the greatest top is the one
                // passed most recently.
                if (top > currentTop) {
                    current = view;
                    currentTop = top;
                }
            } else if (top < nextTop) {
                nextTop = top;
            }
        }
        mCurrentSticky = current;
        mStickyOffset = 0;
        if (current != null && nextTop != Integer.MAX_VALUE) {
            // E.g. sticky height 40 and next top 25 give an offset of −15, so the stuck view
            // slides up as the next one rises.
            mStickyOffset = Math.min(0, nextTop - current.getHeight());
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The copy is drawn after the children, so it covers the content at the top.
        super.dispatchDraw(canvas);
        if (mCurrentSticky != null) {
            canvas.save();
            // This canvas is in content coordinates, so adding getScrollY puts the copy at the
            // visible top.
            canvas.translate(leftInContent(mCurrentSticky), getScrollY() + mStickyOffset);
            canvas.clipRect(0, 0, mCurrentSticky.getWidth(), mCurrentSticky.getHeight());
            mCurrentSticky.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The choice is made only on the down event; the whole gesture then stays redirected
            // or not.
            mRedirectTouches = mCurrentSticky != null
                    && ev.getY() <= mCurrentSticky.getHeight() + mStickyOffset;
        }
        if (mRedirectTouches && mCurrentSticky != null) {
            // Moves the touch from the drawn copy onto the real view's position.
            float dy = topInContent(mCurrentSticky) - getScrollY() - mStickyOffset;
            ev.offsetLocation(0, dy);
            boolean handled = super.dispatchTouchEvent(ev);
            // The event's location is restored after dispatch.
            ev.offsetLocation(0, -dy);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mRedirectTouches = false;
            }
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }
}
