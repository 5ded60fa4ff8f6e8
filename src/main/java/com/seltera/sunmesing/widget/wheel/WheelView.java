package com.seltera.sunmesing.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向排列适配器的各项，当前项停在中间（前景图标出选中框）。
 * <p>
 * Dragging moves the items; the item nearest the centre becomes the current one as soon as it
 * passes half an item, and each change is reported to the changing listeners. When the drag or
 * fling ends the wheel settles so that the current item sits exactly in the centre. A tap reports
 * the tapped item to the clicking listeners. The wheel does not wrap around.
 */
public class WheelView extends View {
    /**
     * Fallback item height, used when the first item measures to 0.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int SETTLE_DURATION = 300;

    private AbstractWheelTextAdapter viewAdapter;
    /**
     * Sets the wrap_content height (item height times this) and how many rows are drawn around the
     * centre.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    /** Pixels the items are moved down from their rest position, within +-itemHeight/2. */
    private int scrollingOffset = 0;
    /**
     * 0 means not measured yet; getItemHeight measures it lazily.
     */
    private int itemHeight = 0;

    private Drawable wheelBackground;
    private Drawable wheelForeground;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Last scroller Y; computeScroll turns the scroller's absolute position into per-frame deltas.
     */
    private int lastScrollY;
    /**
     * True while the scroller animates the offset back to 0, as opposed to a fling.
     */
    private boolean isSettling;
    /**
     * While a finger is down the wheel never settles, even after a fling ends.
     */
    private boolean isTouching;
    /** Parent used only to inflate item views with layout params; it is never attached. */
    private final LinearLayout itemsParent;
    /** Item views reused by their row slot around the centre. */
    private final SparseArray<View> itemViews = new SparseArray<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or settle, so the wheel follows the finger from where it
                // is.
                scroller.forceFinished(true);
                isSettling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is old minus new position, so negating it makes a downward drag
                // positive.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                isSettling = false;
                // Starts at 0 with practically no limits. Each frame's delta goes through
                // doScroll, and computeScroll stops the fling at the ends.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (getItemsCount() > 0) {
                    // Distance from the centre of the current item as drawn. With 40 px items and
                    // offset 0, a tap 50 px below the centre rounds to currentItem + 1.
                    float distance = e.getY() - getHeight() / 2f - scrollingOffset;
                    int items = Math.round(distance / getItemHeight());
                    int index = currentItem + items;
                    if (viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(WheelView.this, index);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * 设置可见项数（决定wrap_content时的高度）
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setWheelBackground(int resource) {
        wheelBackground = getResources().getDrawable(resource);
        invalidate();
    }

    /**
     * 选中框，画在中间那一项上面
     */
    public void setWheelForeground(int resource) {
        wheelForeground = getResources().getDrawable(resource);
        invalidate();
    }

    /**
     * 设置适配器。当前项下标保留，超出新适配器的项数时移到最后一项（不触发回调）。
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Cached views and the measured height belong to the old adapter, so both are dropped.
        itemViews.clear();
        itemHeight = 0;
        scrollingOffset = 0;
        scroller.forceFinished(true);
        int count = getItemsCount();
        if (currentItem >= count) {
            // An empty adapter leaves the current item at 0.
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 选中第index项（超出范围时取最近的一项），有变化时通知changing listeners。
     */
    public void setCurrentItem(int index) {
        // Jumps without animation: any fling or settle stops and the offset is dropped.
        scroller.forceFinished(true);
        isSettling = false;
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamps into range: with 10 items, index 15 becomes 9.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // currentItem is already updated, so getCurrentItem inside a listener returns the new
            // value.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    /**
     * Moves the items by delta pixels (positive = down, towards earlier items) and makes the item
     * nearest the centre current. Past the first or last item the wheel stops at half an item.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || getItemHeight() == 0) {
            return;
        }
        int offset = scrollingOffset + delta;
        int half = itemHeight / 2;
        // Rounds the offset to the nearest whole item, half away from zero. With 40 px items, an
        // offset of 25 gives one item and leaves -15.
        int items = offset >= 0 ? (offset + half) / itemHeight : (offset - half) / itemHeight;
        int target = currentItem - items;
        // At either end the move is limited to the items that remain; the clamp below then stops
        // the drag half an item past the end.
        if (target < 0) {
            items = currentItem;
            target = 0;
        } else if (target >= count) {
            items = currentItem - (count - 1);
            target = count - 1;
        }
        offset -= items * itemHeight;
        // Keeps the offset within half an item either way.
        offset = Math.max(-half, Math.min(half, offset));
        changeCurrentItem(target);
        scrollingOffset = offset;
        invalidate();
    }

    /**
     * Animates the remaining offset to 0 so the current item sits in the centre.
     */
    private void settle() {
        if (scrollingOffset == 0) {
            return;
        }
        isSettling = true;
        lastScrollY = 0;
        // Scrolls from 0 to -scrollingOffset. computeScroll adds each delta straight to the
        // offset, so settling never changes the current item.
        scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (isSettling) {
                scrollingOffset += delta;
            } else {
                doScroll(delta);
                // A fling that hit the first or last item stops there.
                int count = getItemsCount();
                // Once an end is reached and the offset sits at its half-item limit, the fling
                // stops instead of running on without visible motion.
                if ((currentItem == 0 && delta > 0 || currentItem == count - 1 && delta < 0)
                        && Math.abs(scrollingOffset) >= getItemHeight() / 2) {
                    scroller.forceFinished(true);
                }
            }
            postInvalidateOnAnimation();
        } else if (!isTouching && !isSettling && scrollingOffset != 0) {
            settle();
        } else if (isSettling && scroller.isFinished()) {
            isSettling = false;
            // Forces an exact 0 once settling ends.
            scrollingOffset = 0;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true, so the gesture is consumed even though it does nothing.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            isTouching = true;
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            // If this release started a fling, settling waits until computeScroll sees the fling
            // end.
            if (scroller.isFinished()) {
                settle();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * Height of one item, measured from the adapter's first item view.
     */
    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // Item 0 in the centre slot is measured, and every item is assumed to be this height.
        View item = getItemView(0, 0);
        if (item != null) {
            itemHeight = item.getMeasuredHeight();
        }
        if (itemHeight <= 0) {
            // 40dp, e.g. 80 px at density 2.
            itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    /**
     * Gets and measures the view of item index for the given row slot (0 = centre).
     */
    private View getItemView(int slot, int index) {
        if (viewAdapter == null) {
            return null;
        }
        View view = viewAdapter.getItem(index, itemViews.get(slot), itemsParent);
        if (view == null) {
            return null;
        }
        itemViews.put(slot, view);
        // Before layout the width is 0, so items are measured with unconstrained width.
        int width = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int lpHeight = view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
        // Only a fixed positive layout height is applied exactly; other heights are measured
        // unconstrained.
        int heightSpec = lpHeight > 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Laid out at the origin; onDraw positions each item by translating the canvas.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wrap_content width follows the current item's measured width.
        View item = getItemView(0, currentItem);
        int width = item != null ? item.getMeasuredWidth() : 0;
        width += getPaddingLeft() + getPaddingRight();
        // With 40 px items, 5 visible and no padding, this gives 200 px.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Item heights can depend on the width (wrapping text), so they are measured again.
        itemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (wheelBackground != null) {
            wheelBackground.setBounds(0, 0, width, height);
            wheelBackground.draw(canvas);
        }
        int count = getItemsCount();
        if (count > 0) {
            int h = getItemHeight();
            int centerTop = (height - h) / 2 + scrollingOffset;
            // One extra row each side covers items sliding in with the offset: 5 visible gives
            // slots -3 to 3.
            int rows = visibleItems / 2 + 1;
            canvas.save();
            canvas.clipRect(0, getPaddingTop(), width, height - getPaddingBottom());
            for (int slot = -rows; slot <= rows; slot++) {
                int index = currentItem + slot;
                if (index < 0 || index >= count) {
                    continue;
                }
                View item = getItemView(slot, index);
                if (item == null) {
                    continue;
                }
                canvas.save();
                // Items shorter than the row are centred vertically in it.
                canvas.translate(getPaddingLeft(), centerTop + slot * h + (h - item.getMeasuredHeight()) / 2f);
                item.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        if (wheelForeground != null) {
            int h = getItemHeight();
            // The selection frame stays centred and does not move with the offset.
            int top = (height - h) / 2;
            wheelForeground.setBounds(0, top, width, top + h);
            wheelForeground.draw(canvas);
        }
    }
}
