package com.seltera.sunmesing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 角标：在控件右上角画一个三角形色块，沿对角线写上文字（如"审核中"）。
 * Place it in the top-right corner of an item; its size sets the size of the flag.
 */
public class CornerFlagView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";

    public CornerFlagView(Context context) {
        this(context, null);
    }

    public CornerFlagView(Context context, AttributeSet attrs) {
        // attrs go to View, but no custom attributes are read; colour and text come only from the
        // setters.
        super(context, attrs);
        mBgPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置角标背景色
     */
    public void setBackGroundColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置角标文字
     */
    public void setTextContent(String text) {
        // null is stored as "", so drawText never receives null.
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        // The triangle (0,0), (w,0), (w,h) is the half above the diagonal from the top-left to the
        // bottom-right corner.
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mBgPaint);
        // The text runs along the diagonal, centred in the band that ends a quarter of the way in.
        canvas.save();
        // (0.625w, 0.375h) is the midpoint of the line from (w/4, 0) to (w, 3h/4). In an 80×80
        // view the text centre is at (50, 30).
        canvas.translate(w * 0.625f, h * 0.375f);
        // atan2(h, w) turns the text parallel to the diagonal, which is 45° in a square view.
        canvas.rotate((float) Math.toDegrees(Math.atan2(h, w)));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting by half of ascent plus descent centres the text vertically on the anchor point.
        canvas.drawText(mText, 0, -(fm.ascent + fm.descent) / 2f, mTextPaint);
        canvas.restore();
    }
}
