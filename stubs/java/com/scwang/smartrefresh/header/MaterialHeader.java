/* Stand-in for SmartRefreshLayout 1.0.x's MaterialHeader (com.scwang.smartrefresh.header, not served
 * by any registry): a header that draws a round progress mark, its arc growing with the pull and
 * full while refreshing. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MaterialHeader extends View implements RefreshHeader {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private float mPercent;
    private boolean mRefreshing;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mArcPaint.setColor(0xFF0099CC);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * density);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPulling(float percent, int offset) {
        mPercent = percent;
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public void onFinish(RefreshLayout layout) {
        mRefreshing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = 20 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        float arc = radius * 0.6f;
        mArcBounds.set(cx - arc, cy - arc, cx + arc, cy + arc);
        // While refreshing, the arc is drawn still at 270 degrees, whereas the library's
        // MaterialHeader spins it.
        float sweep = mRefreshing ? 270f : 270f * Math.min(1f, mPercent);
        canvas.drawArc(mArcBounds, -90f, sweep, false, mArcPaint);
    }
}
