package com.seltera.sunmesing.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 自适应字号的TextView：文字超出控件宽度或高度时自动缩小字号，最大为布局里设置的字号。
 * Used for amounts and counts whose length varies, e.g. "￥123456.00" in a fixed cell.
 */
public class FitHeightTextView extends TextView {
    private static final float MIN_TEXT_SIZE_SP = 8f;
    private float mMaxTextSize;
    private final Paint mTestPaint = new Paint();

    public FitHeightTextView(Context context) {
        this(context, null);
    }

    public FitHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FitHeightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The size from the layout or style, in px, is the upper bound for every fit.
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitText(getText().toString(), right - left, bottom - top);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged also runs from the super constructor, before mMaxTextSize is set.
        if (mMaxTextSize <= 0) {
            return;
        }
        // New text starts again from the layout's size. A fixed-size view may not be laid out
        // again after setText, so it is fitted here; a wrap_content one is fitted in onLayout.
        if (getTextSize() != mMaxTextSize) {
            // Set in px so the stored maximum comes back exactly.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the view has layout params nothing is fitted here; onLayout fits it later.
        if (lp != null && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            fitText(text.toString(), getWidth(), getHeight());
        }
    }

    /**
     * Picks the largest size, up to the layout's size, at which the text fits one line of the
     * available width and its line height fits the available height.
     */
    private void fitText(String text, int viewWidth, int viewHeight) {
        int availWidth = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int availHeight = viewHeight - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // A view not yet laid out has zero size; fitting then would shrink straight to the
        // minimum, so it waits.
        if (availWidth <= 0 || availHeight <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = mMaxTextSize;
        mTestPaint.set(getPaint());
        // Steps down 1 px at a time; e.g. from 48 px, text that fits only at 40 px takes 9
        // measurements.
        while (size > minSize) {
            mTestPaint.setTextSize(size);
            Paint.FontMetrics fm = mTestPaint.getFontMetrics();
            if (mTestPaint.measureText(text) <= availWidth && fm.descent - fm.ascent <= availHeight) {
                break;
            }
            size -= 1;
        }
        // The minimum is kept even when the text still does not fit at it.
        size = Math.max(size, minSize);
        // An unchanged size is not set again, since setting it asks for a new layout and another
        // fit.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
