/* Stand-in for the MaterialRefreshLayout library (com.cjj.MaterialRefreshLayout, not served by any
 * registry): a FrameLayout holding one content view. A downward drag while the content is at its top
 * opens a header; released past its height it starts a refresh and calls
 * MaterialRefreshListener.onRefresh. With setLoadMore(true), an upward drag at the content's end does
 * the same with a footer and onRefreshLoadMore. autoRefresh()/autoRefreshLoadMore() start them without
 * a drag; finishRefresh()/finishRefreshLoadMore() end them. */
package com.cjj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

public class MaterialRefreshLayout extends FrameLayout {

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
    private final ProgressMark mHeaderView;
    private final ProgressMark mFooterView;

    private View mContent;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private int mState = STATE_NONE;
    private int mOffset;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private View mScrollTarget;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's own XML attributes (load-more, overlay, wave, progress colours) are not read
     * here, unlike the library, so load-more must be turned on in code.
     */
    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (70 * density + 0.5f);
        mFooterHeight = (int) (50 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new ProgressMark(context);
        mFooterView = new ProgressMark(context);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    /** Turns the pull-up load-more on or off (off at first). */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /** Starts a refresh on the next turn of the main loop, as a pull past the header does. */
    public void autoRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_NONE) {
                    startRefresh();
                }
            }
        });
    }

    /** Starts a load-more on the next turn of the main loop, as a pull past the footer does. */
    public void autoRefreshLoadMore() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_NONE && mLoadMore) {
                    startLoadMore();
                }
            }
        });
    }

    /** Ends the refresh: closes the header and calls the listener's onfinish(). */
    public void finishRefresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    mState = STATE_NONE;
                    mHeaderView.setActive(false);
                    moveOffset(0);
                    if (mListener != null) {
                        mListener.onfinish();
                    }
                }
            }
        });
    }

    /** Ends the load-more and closes the footer. */
    public void finishRefreshLoadMore() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING) {
                    mState = STATE_NONE;
                    mFooterView.setActive(false);
                    moveOffset(0);
                }
            }
        });
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeaderView.setActive(true);
        moveOffset(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooterView.setActive(true);
        moveOffset(-mFooterHeight);
        if (mListener != null) {
            mListener.onRefreshLoadMore(this);
        } else {
            finishRefreshLoadMore();
        }
    }

    /** Moves the content by offset; the header (offset above 0) or footer (below 0) fills the gap. */
    private void moveOffset(int offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        ViewGroup.LayoutParams hp = mHeaderView.getLayoutParams();
        hp.height = Math.max(0, offset);
        mHeaderView.setLayoutParams(hp);
        mHeaderView.setPercent(Math.max(0, offset) / (float) mHeaderHeight);
        ViewGroup.LayoutParams fp = mFooterView.getLayoutParams();
        fp.height = Math.max(0, -offset);
        mFooterView.setLayoutParams(fp);
        mFooterView.setPercent(Math.max(0, -offset) / (float) mFooterHeight);
    }

    private void release() {
        if (mState == STATE_PULL_DOWN) {
            if (mOffset >= mHeaderHeight) {
                startRefresh();
            } else {
                mState = STATE_NONE;
                moveOffset(0);
            }
        } else if (mState == STATE_PULL_UP) {
            if (-mOffset >= mFooterHeight) {
                startLoadMore();
            } else {
                mState = STATE_NONE;
                moveOffset(0);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeaderView && child != mFooterView && mContent == null) {
            mContent = child;
            // The header and footer stay drawn over the content.
            if (mHeaderView != null) {
                mHeaderView.bringToFront();
                mFooterView.bringToFront();
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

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
                    float offset = (ev.getY() - mDownY) * DRAG_RATE;
                    moveOffset(mState == STATE_PULL_DOWN ? (int) Math.max(0, offset) : (int) Math.min(0, offset));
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

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (mState != STATE_NONE || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        View target = mScrollTarget != null ? mScrollTarget : mContent;
        if (dy > 0 && !target.canScrollVertically(-1)) {
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && mLoadMore && !target.canScrollVertically(1)) {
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

    /** The round progress mark shown in the header and footer gaps. */
    private static final class ProgressMark extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float mPercent;
        private boolean mActive;

        ProgressMark(Context context) {
            super(context);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
            mPaint.setColor(0xFF0099CC);
        }

        void setPercent(float percent) {
            mPercent = percent;
            invalidate();
        }

        void setActive(boolean active) {
            mActive = active;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 4f;
            if (radius <= 0) {
                return;
            }
            float sweep = mActive ? 270f : 270f * Math.min(1f, mPercent);
            canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                    getHeight() / 2f + radius, -90f, sweep, false, mPaint);
        }
    }
}
