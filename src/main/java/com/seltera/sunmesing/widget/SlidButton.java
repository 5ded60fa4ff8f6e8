package com.seltera.sunmesing.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动开关：点击切换开/关，也可以拖动圆钮，松手时停在较近的一侧。
 */
public class SlidButton extends View {
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private static final int COLOR_ON = 0xFF4CD964;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private boolean mChecked;
    /** Knob position, 0 at the "off" end and 1 at the "on" end. */
    private float mKnobPos;
    private float mDownX;
    private boolean mDragging;

    public SlidButton(Context context) {
        this(context, null);
    }

    public SlidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 52×30 dp; resolveSize keeps an exact size from the layout and caps the
        // default at an AT_MOST bound.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2f;
        mRect.set(0, 0, w, h);
        // The track colour blends from grey to green with the knob position, also during a drag.
        mPaint.setColor((Integer) mEvaluator.evaluate(mKnobPos, COLOR_OFF, COLOR_ON));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre runs from radius to w − radius; e.g. w 52, h 30: 15 when off, 37 when
        // on.
        float cx = radius + (w - 2 * radius) * mKnobPos;
        canvas.drawCircle(cx, radius, radius - 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A view no wider than it is tall has no travel, so its knob cannot be dragged.
                float travel = getWidth() - getHeight();
                // A move under a quarter of the height still counts as a tap; beyond it, the
                // parent stops intercepting.
                if (!mDragging && Math.abs(event.getX() - mDownX) > getHeight() / 4f) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging && travel > 0) {
                    // Finger x is taken as the knob centre, clamped to 0..1.
                    mKnobPos = Math.max(0f, Math.min(1f, (event.getX() - getHeight() / 2f) / travel));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A drag settles on the nearer side; returning without super means no click
                    // follows, so performClick does not flip it again.
                    setChecked(mKnobPos >= 0.5f);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A tap flips the switch.
     */
    @Override
    public boolean performClick() {
        // Toggled before super, so click listeners see the new state.
        setChecked(!mChecked);
        return super.performClick();
    }

    private void setChecked(boolean checked) {
        mChecked = checked;
        mKnobPos = checked ? 1f : 0f;
        invalidate();
    }
}
