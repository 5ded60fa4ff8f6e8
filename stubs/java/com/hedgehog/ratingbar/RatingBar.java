/* Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar.RatingBar, not served by any registry): a
 * row of drawn stars, setStarCount of them, filled up to setStar's value (a part star for a fraction).
 * Tapping the n-th star sets the rating to n and calls OnRatingChangeListener.onRatingChange(n). Only
 * the members the app calls. */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener mListener;
    private int mStarCount = 5;
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        buildStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public void setStarCount(int starCount) {
        mStarCount = Math.max(0, starCount);
        buildStars();
    }

    /** Fills the stars up to rating (between 0 and the star count); does not call the listener. */
    public void setStar(float rating) {
        mStar = Math.max(0f, Math.min(rating, mStarCount));
        for (int i = 0; i < getChildCount(); i++) {
            ((StarView) getChildAt(i)).setFill(Math.max(0f, Math.min(1f, mStar - i)));
        }
    }

    private void buildStars() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (20 * density + 0.5f);
        int gap = (int) (4 * density + 0.5f);
        for (int i = 0; i < mStarCount; i++) {
            StarView star = new StarView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            final int rating = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(rating);
                    if (mListener != null) {
                        mListener.onRatingChange(rating);
                    }
                }
            });
            addView(star, lp);
        }
        setStar(mStar);
    }

    /** One star, filled from the left by a fraction. */
    private static final class StarView extends View {
        private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private float mFill;

        StarView(Context context) {
            super(context);
            mEmptyPaint.setColor(0xFFDDDDDD);
            mFillPaint.setColor(0xFFFFB400);
        }

        void setFill(float fill) {
            mFill = fill;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            if (w <= 0 || h <= 0) {
                return;
            }
            float cx = w / 2f;
            float cy = h / 2f;
            float outer = Math.min(w, h) / 2f;
            float inner = outer * 0.4f;
            mPath.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mEmptyPaint);
            if (mFill > 0f) {
                canvas.save();
                canvas.clipRect(0, 0, w * mFill, h);
                canvas.drawPath(mPath, mFillPaint);
                canvas.restore();
            }
        }
    }
}
