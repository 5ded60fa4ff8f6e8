/* Stand-in for yanzhenjie recyclerview-swipe 1.1.x (com.yanzhenjie.recyclerview.swipe): the served
 * 1.1.4 extends android.support RecyclerView, which the app's androidx code cannot use.
 * An androidx RecyclerView whose adapter is wrapped so that each row gets the swipe menus made by the
 * SwipeMenuCreator (asked when the row is created): a horizontal drag on a row slides its content to
 * show the right menu (drag left) or the left menu (drag right); released past half the menu it stays
 * open. Tapping a menu button calls SwipeMenuItemClickListener with a SwipeMenuBridge; tapping a row
 * calls SwipeItemClickListener with the row's adapter position. Only one row's menu is open at a time.
 * The row's holder is the app adapter's own, its itemView swapped for the swipe layout around it. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private SwipeItemClickListener mSwipeItemClickListener;
    private SwipeMenuLayout mOpenLayout;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        mSwipeMenuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        mSwipeItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old instanceof SwipeAdapterWrapper) {
            ((SwipeAdapterWrapper) old).release();
        }
        super.setAdapter(adapter == null ? null : new SwipeAdapterWrapper(adapter));
    }

    private void onMenuOpened(SwipeMenuLayout layout) {
        if (mOpenLayout != null && mOpenLayout != layout) {
            mOpenLayout.closeMenu();
        }
        mOpenLayout = layout;
    }

    // ------------------------------------------------------------------ adapter wrapper

    private final class SwipeAdapterWrapper extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mInner;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        };

        @SuppressWarnings("unchecked")
        SwipeAdapterWrapper(Adapter inner) {
            mInner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ViewHolder holder = mInner.onCreateViewHolder(parent, viewType);
            View content = holder.itemView;
            if (mSwipeItemClickListener != null) {
                content.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (mSwipeItemClickListener != null && position != NO_POSITION) {
                            mSwipeItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (mSwipeMenuCreator != null) {
                mSwipeMenuCreator.onCreateMenu(left, right, viewType);
            }
            if (left.getMenuItems().isEmpty() && right.getMenuItems().isEmpty()) {
                return holder;
            }
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), content, left, right, holder);
            setItemView(holder, layout);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            mInner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) holder.itemView).closeMenu();
            }
            mInner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            mInner.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return mInner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            mInner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            mInner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /** Puts the swipe layout in place of the holder's itemView (a final field, set by reflection). */
    private static void setItemView(ViewHolder holder, View itemView) {
        try {
            Field field = ViewHolder.class.getDeclaredField("itemView");
            field.setAccessible(true);
            field.set(holder, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot wrap the row in its swipe menu", e);
        }
    }

    // ------------------------------------------------------------------ row layout

    /** A row: the content view with the left menu to its left and the right menu to its right. */
    private final class SwipeMenuLayout extends ViewGroup {
        private final View mContent;
        private final LinearLayout mLeftMenu;
        private final LinearLayout mRightMenu;
        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private int mDownScroll;
        private boolean mDragging;
        private boolean mCloseOnUp;

        SwipeMenuLayout(Context context, View content, SwipeMenu left, SwipeMenu right, final ViewHolder holder) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            ViewGroup.LayoutParams contentLp = content.getLayoutParams();
            RecyclerView.LayoutParams rowLp = contentLp == null
                    ? new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : contentLp instanceof MarginLayoutParams
                    ? new RecyclerView.LayoutParams((MarginLayoutParams) contentLp)
                    : new RecyclerView.LayoutParams(contentLp);
            setLayoutParams(rowLp);
            mContent = content;
            addView(content, new LayoutParams(rowLp.width, rowLp.height));
            mLeftMenu = buildMenu(context, left, holder);
            mRightMenu = buildMenu(context, right, holder);
            addView(mLeftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mRightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        private LinearLayout buildMenu(Context context, SwipeMenu menu, final ViewHolder holder) {
            LinearLayout menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.mText);
                button.setTextColor(item.mTextColor);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                if (item.mBackgroundRes != 0) {
                    button.setBackgroundResource(item.mBackgroundRes);
                }
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSwipeMenuItemClickListener != null) {
                            mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(index,
                                    holder.getAdapterPosition(), new Runnable() {
                                @Override
                                public void run() {
                                    closeMenu();
                                }
                            }));
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.mWidth, item.mHeight));
            }
            return menuView;
        }

        void closeMenu() {
            scrollTo(0, 0);
            if (mOpenLayout == this) {
                mOpenLayout = null;
            }
        }

        private void settle() {
            int x = getScrollX();
            int rightW = mRightMenu.getWidth();
            int leftW = mLeftMenu.getWidth();
            if (x > 0 && rightW > 0 && x >= rightW / 2) {
                scrollTo(rightW, 0);
                onMenuOpened(this);
            } else if (x < 0 && leftW > 0 && -x >= leftW / 2) {
                scrollTo(-leftW, 0);
                onMenuOpened(this);
            } else {
                closeMenu();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            int width = resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec);
            int height = mContent.getMeasuredHeight();
            setMeasuredDimension(width, height);
            if (mContent.getMeasuredWidth() != width) {
                mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            // Menu buttons asked to be MATCH_PARENT high take the row's height.
            int menuH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            mLeftMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuH);
            mRightMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuH);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            int h = b - t;
            mContent.layout(0, 0, w, h);
            mLeftMenu.layout(-mLeftMenu.getMeasuredWidth(), 0, 0, h);
            mRightMenu.layout(w, 0, w + mRightMenu.getMeasuredWidth(), h);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mDownScroll = getScrollX();
                    mDragging = false;
                    // A tap on the content of an open row closes the menu instead of clicking.
                    float x = ev.getX() + getScrollX();
                    mCloseOnUp = getScrollX() != 0 && x >= 0 && x < getWidth();
                    return mCloseOnUp;
                case MotionEvent.ACTION_MOVE:
                    return startDragIfSwiped(ev);
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_MOVE:
                    startDragIfSwiped(ev);
                    if (mDragging) {
                        int scroll = (int) (mDownScroll - (ev.getX() - mDownX));
                        scroll = Math.max(-mLeftMenu.getWidth(), Math.min(mRightMenu.getWidth(), scroll));
                        scrollTo(scroll, 0);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mDragging = false;
                        settle();
                    } else if (mCloseOnUp) {
                        closeMenu();
                    }
                    mCloseOnUp = false;
                    return true;
                default:
                    return true;
            }
        }

        private boolean startDragIfSwiped(MotionEvent ev) {
            if (!mDragging) {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && (mLeftMenu.getChildCount() > 0 || mRightMenu.getChildCount() > 0)) {
                    mDragging = true;
                    mDownX = ev.getX();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
            return mDragging;
        }
    }
}
