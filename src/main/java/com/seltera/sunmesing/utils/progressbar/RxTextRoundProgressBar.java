package com.seltera.sunmesing.utils.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带文字的圆角进度条: 圆角底条上画出 progress / max 那么长的圆角进度, 中间显示一行文字
 * (如 "3/10")。max 不大于 0 时不画进度。
 */
public class RxTextRoundProgressBar extends View {

    /**
     * Parsed once per class rather than on each draw.
     */
    private static final int BACKGROUND_COLOR = Color.parseColor("#FFE4DF");
    private static final int PROGRESS_COLOR = Color.parseColor("#FF664F");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float max = 100;
    private float progress;
    private String progressText;

    public RxTextRoundProgressBar(Context context) {
        this(context, null);
    }

    public RxTextRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxTextRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the size follow the user's font-size setting, i.e. 11sp.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(float max) {
        // A max of 0 or less hides the progress fill but still draws the background and text.
        this.max = max;
        invalidate();
    }

    /** 进度, 超出 0..max 的部分按 0 或 max 画 */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressText(String text) {
        this.progressText = text;
        invalidate();
    }

    /** 高度是 wrap_content 时用 16dp */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp at density 2.0 is 32px, plus vertical padding. resolveSize uses it for
        // wrap_content, yields to an exact height and is capped by an at-most limit.
        int defaultHeight = Math.round(16 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        // getDefaultSize returns the full available width for both wrap_content and match_parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height makes both ends full semicircles.
        float radius = height / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();

        paint.setColor(BACKGROUND_COLOR);
        // rect is reused between draws, so onDraw allocates no rectangles.
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // A progress of 0 or less draws no fill at all, not even the minimal circle.
        if (max > 0 && progress > 0) {
            // Capped at 1, so progress 150 with max 100 fills the full width. With width 200,
            // height 20 and ratio 0.05 the fill is 10px, raised to 20px below.
            float ratio = Math.min(1f, progress / max);
            // 进度太短时至少画成一个圆, 圆角才不会变形
            float progressWidth = Math.max(height, width * ratio);
            paint.setColor(PROGRESS_COLOR);
            rect.set(left, top, left + progressWidth, top + height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        if (progressText != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative and descent positive; subtracting half their sum from the centre
            // line centres the glyphs vertically.
            float baseline = top + height / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(progressText, left + width / 2f, baseline, textPaint);
        }
    }
}
