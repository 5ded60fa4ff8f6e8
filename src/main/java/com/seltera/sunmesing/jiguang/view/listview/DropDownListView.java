package com.seltera.sunmesing.jiguang.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A list that loads older rows when pulled down at its top: it shows a "loading" header and calls the
 * OnDropDownListener; onDropDownComplete() hides the header again.
 */
public class DropDownListView extends ListView {
    private final LinearLayout mHeader;
    private final View mHeaderContent;
    private final int mTouchSlop;
    private OnDropDownListener mOnDropDownListener;
    private boolean mLoading;
    private float mDownY;
    /** Rows the last drop-down added. */
    private int mOffset;

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        // 10dp in pixels, e.g. 30 px at density 3.0.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        content.setPadding(0, padding, 0, padding);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        content.addView(progress);
        TextView text = new TextView(context);
        text.setText("  加载中…");
        content.addView(text);
        content.setVisibility(GONE);
        // The header is a wrapper that stays in the list; only its content is hidden.
        mHeader = new LinearLayout(context);
        mHeader.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeaderContent = content;
        // The header is added as not selectable with no data, so taps on it do not count as item
        // clicks.
        addHeaderView(mHeader, null, false);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        mOnDropDownListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger must move down more than twice the system slop, e.g. beyond 48 px for
                // a 24 px slop. MOVE events repeat, so onDropDown relies on mLoading to fire only
                // once.
                if (ev.getY() - mDownY > mTouchSlop * 2 && isAtTop()) {
                    onDropDown();
                }
                break;
        }
        // The event is always passed on, so normal list scrolling keeps working during a pull.
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        // True when the first position is showing and its top is not above the padding. An empty
        // list counts as being at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    /** Shows the loading header and asks the listener for older rows, once until completed. */
    public void onDropDown() {
        // With no listener, a pull does nothing and the header stays hidden. While loading,
        // further pulls are ignored until onDropDownComplete.
        if (mLoading || mOnDropDownListener == null) {
            return;
        }
        mLoading = true;
        mHeaderContent.setVisibility(VISIBLE);
        mOnDropDownListener.onDropDown();
    }

    public void onDropDownComplete() {
        // Call this after every load, failed ones too, or all later pulls are ignored.
        mLoading = false;
        mHeaderContent.setVisibility(GONE);
    }

    public int getHeaderHeight() {
        // The wrapper's last laid-out height, which depends on whether the loading content is
        // visible.
        return mHeader.getHeight();
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public interface OnDropDownListener {
        void onDropDown();
    }
}
