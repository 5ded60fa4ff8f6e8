/*
 * A LinearLayout whose height follows its width through a ratio read as float index 0 of the
 * LoweImageView styleable. When the width is exact and the ratio is positive, the height becomes
 * width / ratio rounded to nearest. For example, width 300 and ratio 1.5 give height 200.
 * Otherwise the parent's height spec is used unchanged.
 */
package com.seltera.sunmesing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seltera.sunmesing.R;

public class LoweLinearLayout extends LinearLayout {

    private float mRatio;

    public LoweLinearLayout(Context context) {
            this(context, null);
    }
    
    public LoweLinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public LoweLinearLayout(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoweImageView);
        // A missing ratio reads as 0, which turns off the height override.
        mRatio = ta.getFloat(0, 0.0f);
        ta.recycle();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int wSize = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (wSize == MeasureSpec.EXACTLY)
        {
            if (mRatio > 0)
            {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(width/mRatio + 0.5f), MeasureSpec.EXACTLY);
            }
        }
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
