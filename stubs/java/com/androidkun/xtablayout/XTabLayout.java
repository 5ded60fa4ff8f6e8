/* Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout, not served by any registry): a row of
 * tabs in a HorizontalScrollView with a line under the selected one. setupWithViewPager builds one tab
 * per page from the adapter's page titles (rebuilt when the adapter's data changes); tapping a tab
 * selects it, and the selection listener (by default one that moves the pager; setOnTabSelectedListener
 * replaces it) is called; a page change selects its tab. Each Tab keeps its view in the private field
 * mView, which the app reads by reflection. Only the members the app calls. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final SlidingTabStrip mTabStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private OnTabSelectedListener mOnTabSelectedListener;
    private int mMode = MODE_FIXED;
    private final ColorStateList mTabTextColors;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerAdapterObserver;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private ViewPager.OnAdapterChangeListener mAdapterChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML tab attributes are not read here: colors, mode and line height start as fixed defaults,
     * while XTabLayout itself takes them from its styled attributes.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTabTextColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{0xFF333333, 0xFF999999});
        applyModeAndGravity();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab. Its view is kept in mView. */
    public static final class Tab {
        private XTabLayout mParent;
        private View mView;
        private CharSequence mText;
        private int mPosition = -1;

        Tab() {
        }

        public int getPosition() {
            return mPosition;
        }

        /** Selects this tab in its layout, calling the selection listener. */
        public void select() {
            if (mParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            mParent.selectTab(this);
        }
    }

    // ------------------------------------------------------------------ public API

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            mPageChangeListener = null;
            setOnTabSelectedListener(null);
            setPagerAdapter(null);
            return;
        }
        mPageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // An adapter set on the pager later replaces the tabs too.
        mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (pager == mViewPager) {
                    setPagerAdapter(newAdapter);
                }
            }
        };
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        final ViewPager pager = viewPager;
        setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        setPagerAdapter(viewPager.getAdapter());
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    public void setSelectedTabIndicatorColor(int color) {
        mTabStrip.mIndicatorPaint.setColor(color);
        mTabStrip.invalidate();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        mTabStrip.mIndicatorHeight = height;
        mTabStrip.invalidate();
    }

    public void setTabMode(int mode) {
        if (mode != mMode) {
            mMode = mode;
            applyModeAndGravity();
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getTabCount() {
        return mTabs.size();
    }

    // ------------------------------------------------------------------ tabs

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null && mPagerAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            if (mPagerAdapterObserver == null) {
                mPagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            adapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(mPagerAdapter.getPageTitle(i));
        }
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            if (current >= 0 && current < count) {
                selectTab(getTabAt(current));
            }
        }
    }

    private void addTab(CharSequence text) {
        Tab tab = new Tab();
        tab.mParent = this;
        tab.mText = text;
        tab.mPosition = mTabs.size();
        TabView view = new TabView(getContext(), tab);
        tab.mView = view;
        mTabs.add(tab);
        mTabStrip.addView(view, createTabLayoutParams());
    }

    private void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mParent = null;
            tab.mPosition = -1;
        }
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
    }

    void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        if (current == tab) {
            if (current != null && mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabReselected(current);
            }
            return;
        }
        if (current != null && current.mView != null) {
            current.mView.setSelected(false);
        }
        mSelectedTab = tab;
        if (tab != null) {
            tab.mView.setSelected(true);
            // The line jumps straight to the tab here; XTabLayout itself animates it across when a
            // tab is tapped.
            mTabStrip.setIndicatorPosition(tab.getPosition(), 0f);
            scrollToTab(tab);
        }
        if (current != null && mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabUnselected(current);
        }
        if (tab != null && mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(tab);
        }
    }

    private void scrollToTab(Tab tab) {
        View view = tab.mView;
        if (mMode == MODE_SCROLLABLE && view.getWidth() > 0 && getWidth() > 0) {
            smoothScrollTo(view.getLeft() + view.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    private LinearLayout.LayoutParams createTabLayoutParams() {
        if (mMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void applyModeAndGravity() {
        setFillViewport(mMode == MODE_FIXED);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setLayoutParams(createTabLayoutParams());
        }
        requestLayout();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ views

    /** A tab's view: its title; a tap selects the tab, after any click listener set on it. */
    private final class TabView extends TextView {
        private final Tab mTab;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            setText(tab.mText);
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(mTabTextColors);
            setPadding(dp(12), 0, dp(12), 0);
            setMinimumWidth(mMode == MODE_SCROLLABLE ? dp(48) : 0);
            setClickable(true);
        }

        @Override
        public boolean performClick() {
            boolean handled = super.performClick();
            if (mTab.mParent != null) {
                mTab.select();
                return true;
            }
            return handled;
        }
    }

    /** Holds the tab views and draws the line under the selected one. */
    private static final class SlidingTabStrip extends LinearLayout {
        final Paint mIndicatorPaint = new Paint();
        int mIndicatorHeight;
        private int mSelectedPosition = -1;
        private float mSelectionOffset;

        SlidingTabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            mIndicatorPaint.setColor(0xFF333333);
            mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        void setIndicatorPosition(int position, float offset) {
            mSelectedPosition = position;
            mSelectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View selected = mSelectedPosition >= 0 ? getChildAt(mSelectedPosition) : null;
            if (selected == null || selected.getWidth() <= 0) {
                return;
            }
            float left = selected.getLeft();
            float right = selected.getRight();
            View next = getChildAt(mSelectedPosition + 1);
            if (mSelectionOffset > 0f && next != null) {
                left = left + (next.getLeft() - left) * mSelectionOffset;
                right = right + (next.getRight() - right) * mSelectionOffset;
            }
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }

    /** Moves the line with the pager and selects the tab of a newly selected page. */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only the line moves while the pager scrolls; XTabLayout itself also scrolls the row
            // of tabs along with it.
            mTabStrip.setIndicatorPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != mSelectedTab) {
                selectTab(tab);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
