package com.seltera.sunmesing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.seltera.sunmesing.R;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * <p>
 * The pull-down header is list row 0, so item positions in an OnItemClickListener are one more
 * than the adapter index. Pulling the header past its height and letting go calls
 * {@link IXListViewListener#onRefresh()}; pulling up past the footer (or tapping it) calls
 * {@link IXListViewListener#onLoadMore()}. The caller ends each with stopRefresh() / stopLoadMore().
 */
public class XListView extends ListView {
    /** Finger travel is divided by this, so the header moves slower than the finger. */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Header and footer scroll-backs both run for this many milliseconds.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * Tells computeScroll which view the shared scroller drives; starting one scroll-back replaces
     * any running one.
     */
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    /**
     * Shared by header and footer. NORMAL shows the pull hint, READY means letting go now starts
     * the action, and LOADING shows the progress bar.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    private final Scroller mScroller;
    private int mScrollBack;
    /**
     * -1 means no gesture is being tracked, so the next event's raw Y becomes the start even if
     * its ACTION_DOWN was never seen here.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;

    private final LinearLayout mHeaderView;
    private final LinearLayout mHeaderContent;
    private final TextView mHeaderHint;
    private final ProgressBar mHeaderProgress;
    private final int mHeaderContentHeight;
    private int mHeaderState = STATE_NORMAL;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private final LinearLayout mFooterView;
    private final LinearLayout mFooterContent;
    private final TextView mFooterHint;
    private final ProgressBar mFooterProgress;
    /** Pull-up distance after which letting go loads more. */
    private final int mPullLoadMoreDelta;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // Pulling the header further than this 60dp content height arms a refresh.
        mHeaderContentHeight = dp(60);
        mPullLoadMoreDelta = dp(50);

        // The header is a zero-height container whose content sits at its bottom edge, so pulling
        // (raising the container height) reveals the content from below.
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.BOTTOM);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgress.setVisibility(GONE);
        mHeaderHint = new TextView(context);
        mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        mHeaderContent.addView(mHeaderProgress);
        mHeaderContent.addView(mHeaderHint);
        mHeaderView.addView(mHeaderContent,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeaderContentHeight));
        // Height 0 hides the header completely until a pull raises it.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added here so the header exists before any adapter is set.
        addHeaderView(mHeaderView);

        // The footer's bottom padding is the pull-up distance.
        mFooterView = new LinearLayout(context);
        mFooterContent = new LinearLayout(context);
        mFooterContent.setGravity(Gravity.CENTER);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterProgress.setVisibility(GONE);
        mFooterHint = new TextView(context);
        mFooterHint.setText(R.string.xlistview_footer_hint_normal);
        mFooterContent.addView(mFooterProgress);
        mFooterContent.addView(mFooterHint);
        mFooterView.addView(mFooterContent,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
        // Tapping the footer loads more just like a pull; startLoadMore ignores it while disabled
        // or already loading.
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Pulling up stays off until setPullLoadEnable(true).
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes last, after any footers the caller added.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    /**
     * 是否允许下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    /**
     * 是否允许上拉加载更多
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling clears the loading flag, so a later stopLoadMore does nothing and a new
            // load can start at once.
            mPullLoading = false;
            setFooterState(STATE_NORMAL);
            mFooterContent.setVisibility(VISIBLE);
        } else {
            mFooterContent.setVisibility(GONE);
        }
    }

    /**
     * 隐藏底部"加载更多"
     */
    public void hideFooterView() {
        mFooterContent.setVisibility(GONE);
    }

    /**
     * 显示底部"加载更多"
     */
    public void showFooterView() {
        mFooterContent.setVisibility(VISIBLE);
    }

    /**
     * 结束下拉刷新，收起头部
     */
    public void stopRefresh() {
        // Only acts once a refresh has started; extra calls do nothing.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            // mPullRefreshing is false by now, so the header scrolls all the way closed.
            resetHeaderHeight();
        }
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    private void setHeaderState(int state) {
        // Same-state calls return early, so the hint is not set again on every move event.
        if (state == mHeaderState) {
            return;
        }
        mHeaderState = state;
        mHeaderProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        if (state == STATE_READY) {
            mHeaderHint.setText(R.string.xlistview_header_hint_ready);
        } else if (state == STATE_LOADING) {
            mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        } else {
            mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        }
    }

    private void setFooterState(int state) {
        mFooterProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        if (state == STATE_READY) {
            mFooterHint.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            mFooterHint.setText(R.string.xlistview_header_hint_loading);
        } else {
            mFooterHint.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Negative heights clamp to 0, so an upward drag can close the header but never shrink it
        // further.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // delta is already divided by OFFSET_RADIO: a 90 px finger move grows the header by 50 px.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // While a refresh runs, the hint stays on loading whatever the height.
            setHeaderState(getHeaderVisibleHeight() > mHeaderContentHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list pinned at the top while the header grows, so the pull moves the header
        // and not the rows.
        setSelection(0);
    }

    /**
     * Scrolls the header back: fully closed, or to its content height while refreshing.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // During a refresh, a header at or below its content height is left alone; only the
        // overshoot is pulled back.
        if (height == 0 || (mPullRefreshing && height <= mHeaderContentHeight)) {
            return;
        }
        int finalHeight = mPullRefreshing ? mHeaderContentHeight : 0;
        mScrollBack = SCROLLBACK_HEADER;
        // The scroller's Y is the header height, running from height to finalHeight; computeScroll
        // applies it.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void setFooterBottomMargin(int height) {
        mFooterView.setPadding(0, 0, 0, Math.max(0, height));
    }

    private void updateFooterHeight(float delta) {
        // Negative results are clamped to 0 by setFooterBottomMargin.
        int height = mFooterView.getPaddingBottom() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            setFooterState(height > mPullLoadMoreDelta ? STATE_READY : STATE_NORMAL);
        }
        setFooterBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottom = mFooterView.getPaddingBottom();
        if (bottom > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            // The scroller's Y is the footer padding, animated from bottom down to 0.
            mScroller.startScroll(0, bottom, 0, -bottom, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header is checked first. When a short list shows both ends, only the header
                // moves. An open header also follows upward moves so it can shrink.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && mFooterContent.getVisibility() == VISIBLE
                        && getLastVisiblePosition() == getCount() - 1
                        && (mFooterView.getPaddingBottom() > 0 || deltaY < 0)) {
                    // Upward finger motion has a negative deltaY, so it grows the footer padding.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // ACTION_UP / ACTION_CANCEL: decide whether the pull starts a refresh or a load.
                mLastY = -1;
                // Every release at the top resets the header, which also pulls a refreshing header
                // back to its content height.
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && getHeaderVisibleHeight() > mHeaderContentHeight) {
                        mPullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1) {
                    if (mEnablePullLoad && mFooterView.getPaddingBottom() > mPullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The list still gets every event, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterBottomMargin(mScroller.getCurrY());
            }
            // Keeps requesting frames until the scroller finishes.
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Truncates to whole pixels: 60dp at density 1.5 gives 90 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 下拉刷新、上拉加载的回调
     */
    public interface IXListViewListener {
        /**
         * Called once per released pull. No new refresh starts until stopRefresh().
         */
        void onRefresh();

        /**
         * Called from a pull or a tap. No new load starts until stopLoadMore() or
         * setPullLoadEnable(true).
         */
        void onLoadMore();
    }
}
