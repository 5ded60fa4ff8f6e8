/* Stand-in for SmartRefreshLayout 1.0.x's BallPulseFooter (com.scwang.smartrefresh.layout.footer, not
 * served by any registry): a footer that draws three balls, in the animating colour while loading. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View implements RefreshFooter {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private int mNormalColor = 0xFFEEEEEE;
    private int mAnimatingColor = 0xFFE75946;
    private boolean mLoading;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        mAnimatingColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onPulling(float percent, int offset) {
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        mLoading = true;
        invalidate();
    }

    @Override
    public void onFinish(RefreshLayout layout) {
        mLoading = false;
        invalidate();
    }

    /**
     * The balls are drawn still and are only recoloured while loading, whereas the real footer
     * makes them pulse.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(4 * density, getHeight() / 2f);
        float gap = 4 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(mLoading ? mAnimatingColor : mNormalColor);
        for (int i = -1; i <= 1; i++) {
            canvas.drawCircle(cx + i * (2 * radius + gap), cy, radius, mPaint);
        }
    }
}
