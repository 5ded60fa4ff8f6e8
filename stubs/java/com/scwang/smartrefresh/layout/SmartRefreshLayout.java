/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not served
 * by any registry): a layout that holds one content view, with an optional header above it and footer
 * below it. A downward drag while the content is at its top moves the content down; released past the
 * header height it starts a refresh and calls the OnRefreshListener. An upward drag while the content is
 * at its end (load-more enabled) does the same with the footer and the OnLoadmoreListener. autoRefresh()
 * starts a refresh without a drag; finishRefresh()/finishLoadmore() end the state and close the
 * header/footer. Only the members the app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Content offset per finger pixel while pulling. */
    private static final float DRAG_RATE = 0.5f;

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;

    /** Content offset: above 0 the header is open, below 0 the footer is open. */
    private int mSpinner;
    private int mState = STATE_NONE;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private View mScrollTarget;

    private final Runnable mFinishRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_REFRESHING) {
                mState = STATE_NONE;
                if (mHeader != null) {
                    mHeader.onFinish(SmartRefreshLayout.this);
                }
                moveSpinner(0);
            }
        }
    };

    private final Runnable mFinishLoadmoreTask = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_LOADING) {
                mState = STATE_NONE;
                if (mFooter != null) {
                    mFooter.onFinish(SmartRefreshLayout.this);
                }
                moveSpinner(0);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (100 * density + 0.5f);
        mFooterHeight = (int) (60 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            View old = mHeader.getView();
            mHeader = null;
            removeView(old);
        }
        mHeader = header;
        if (header != null) {
            View view = header.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A header that stays behind the content is drawn first, the others over it.
            int index = header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : -1;
            addView(view, index, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
            view.setVisibility(mSpinner > 0 ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            View old = mFooter.getView();
            mFooter = null;
            removeView(old);
        }
        mFooter = footer;
        if (footer != null) {
            View view = footer.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            int index = footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : -1;
            addView(view, index, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
            view.setVisibility(mSpinner < 0 ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.removeCallbacks(mFinishRefreshTask);
        if (delayed <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            mFinishRefreshTask.run();
        } else {
            mHandler.postDelayed(mFinishRefreshTask, Math.max(0, delayed));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        mHandler.removeCallbacks(mFinishLoadmoreTask);
        if (delayed <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            mFinishLoadmoreTask.run();
        } else {
            mHandler.postDelayed(mFinishLoadmoreTask, Math.max(0, delayed));
        }
        return this;
    }

    /**
     * Starts a refresh on the next turn of the main loop, as if the content had been pulled past
     * the header height: the header opens and the refresh listener set by then is called. Returns
     * false, doing nothing, while a refresh or load-more is under way.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_NONE) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ------------------------------------------------------------------ states

    private void startRefresh() {
        mState = STATE_REFRESHING;
        moveSpinner(mHeaderHeight);
        if (mHeader != null) {
            mHeader.onStartAnimator(this);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        moveSpinner(-mFooterHeight);
        if (mFooter != null) {
            mFooter.onStartAnimator(this);
        }
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    /**
     * The offset jumps to the new value at once, whereas the library animates the header and
     * footer open and shut.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mHeader != null) {
            mHeader.getView().setVisibility(spinner > 0 ? VISIBLE : GONE);
            mHeader.onPulling(Math.max(0, spinner) / (float) mHeaderHeight, Math.max(0, spinner));
        }
        if (mFooter != null) {
            mFooter.getView().setVisibility(spinner < 0 ? VISIBLE : GONE);
            mFooter.onPulling(Math.max(0, -spinner) / (float) mFooterHeight, Math.max(0, -spinner));
        }
        requestLayout();
        invalidate();
    }

    private void release() {
        if (mState == STATE_PULL_DOWN) {
            if (mSpinner >= mHeaderHeight) {
                startRefresh();
            } else {
                mState = STATE_NONE;
                moveSpinner(0);
            }
        } else if (mState == STATE_PULL_UP) {
            if (-mSpinner >= mFooterHeight) {
                startLoadmore();
            } else {
                mState = STATE_NONE;
                moveSpinner(0);
            }
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    // The offset grows linearly with the finger, whereas the library damps the
                    // pull once it passes the header height.
                    float offset = (ev.getY() - mDownY) * DRAG_RATE;
                    if (mState == STATE_PULL_DOWN) {
                        moveSpinner((int) Math.max(0, offset));
                    } else {
                        moveSpinner((int) Math.min(0, offset));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        mScrollTarget = findScrollTarget(mContent, ev.getX() - mContent.getLeft() - mContent.getTranslationX(),
                ev.getY() - mContent.getTop() - mContent.getTranslationY());
        if (mScrollTarget == null) {
            mScrollTarget = mContent;
        }
    }

    /** Starts a pull once the finger has moved vertically past the touch slop at an edge. */
    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (mState != STATE_NONE || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        View target = mScrollTarget != null ? mScrollTarget : mContent;
        if (dy > 0 && !target.canScrollVertically(-1)) {
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && mEnableLoadmore && !target.canScrollVertically(1)) {
            mState = STATE_PULL_UP;
        } else {
            return;
        }
        mDragging = true;
        mDownY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** The innermost scrolling view under the point (x, y, in view's own coordinates), or null. */
    private static View findScrollTarget(View view, float x, float y) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View target = findScrollTarget(child, cx, cy);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ children and layout

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if ((mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView())) {
            return;
        }
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
            child.setVisibility(GONE);
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
            child.setVisibility(GONE);
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
        if (mHeader != null && child == mHeader.getView()) {
            mHeader = null;
        }
        if (mFooter != null && child == mFooter.getView()) {
            mFooter = null;
        }
    }

    private boolean isHeader(View child) {
        return mHeader != null && child == mHeader.getView();
    }

    private boolean isFooter(View child) {
        return mFooter != null && child == mFooter.getView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child) || isFooter(child) || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxW = Math.max(maxW + padH, getSuggestedMinimumWidth());
        maxH = Math.max(maxH + padV, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxW, widthMeasureSpec), resolveSize(maxH, heightMeasureSpec));

        int innerW = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - padH), MeasureSpec.EXACTLY);
        if (mHeader != null) {
            int h = mHeader.getSpinnerStyle() == SpinnerStyle.Scale ? Math.max(0, mSpinner) : mHeaderHeight;
            mHeader.getView().measure(innerW, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            int h = mFooter.getSpinnerStyle() == SpinnerStyle.Scale ? Math.max(0, -mSpinner) : mFooterHeight;
            mFooter.getView().measure(innerW, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child) || isFooter(child) || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + (child == mContent ? mSpinner : 0);
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            int h = header.getMeasuredHeight();
            int ht;
            if (mHeader.getSpinnerStyle() == SpinnerStyle.Translate) {
                ht = top + mSpinner - h;
            } else {
                ht = top;
            }
            header.layout(left, ht, right, ht + h);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int h = footer.getMeasuredHeight();
            int ft;
            if (mFooter.getSpinnerStyle() == SpinnerStyle.Translate) {
                ft = bottom + mSpinner;
            } else {
                ft = bottom - h;
            }
            footer.layout(left, ft, right, ft + h);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDragging = false;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
