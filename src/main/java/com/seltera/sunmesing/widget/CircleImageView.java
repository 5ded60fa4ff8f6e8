package com.seltera.sunmesing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：ImageView 按中心裁剪后只显示内切圆部分，圆外透明。
 * The image is drawn into a layer and everything outside the circle is cleared with an
 * anti-aliased mask, so any drawable (Glide bitmaps, placeholders, colours) comes out round.
 */
public class CircleImageView extends ImageView {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set after the superclass has read the XML attributes, so a scaleType in layout XML is
        // overridden. Later setScaleType calls still apply.
        setScaleType(ScaleType.CENTER_CROP);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The inverse fill makes the path cover everything except the circle, and the CLEAR paint
        // then erases that area.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Padding is excluded: a 100×80 view without padding gets a circle of radius 40 centred at
        // (50, 40).
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        mMaskPath.reset();
        // The inverse fill covers everything outside the circle inscribed in the content area.
        mMaskPath.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer confines CLEAR to this view's own pixels. Drawn straight onto the
        // canvas, it would also erase the parent's background around the circle.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mMaskPath, mMaskPaint);
        // Restoring composites the layer, now round, back onto the canvas.
        canvas.restoreToCount(layer);
    }
}
