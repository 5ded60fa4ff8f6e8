package com.seltera.sunmesing.jiguang.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom for an ImageView: the picture is fitted in the view, then pinched (1x to 3x), double-tapped
 * (1x/2x) and dragged while zoomed in. A tap, or a click, goes to the OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    /**
     * Base fits the drawable in the view; supp holds the user's zoom and drag; the drawn matrix is
     * base then supp.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // Without MATRIX, setImageMatrix has no effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onTouch consumes all touches, so this runs only for a click with no touch point,
                // e.g. from accessibility; it reports the view's centre.
                tap(v.getWidth() / 2f, v.getHeight() / 2f);
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float error: at 2x, 1/2 returns to 1x; at 1x, 2/1 goes
                // to 2x; at 1.5x, 1/1.5 returns to 1x.
                float scale = getScale() > 1.01f ? 1f / getScale() : 2f / getScale();
                mSuppMatrix.postScale(scale, scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Dragging works only while zoomed in.
                if (getScale() > 1.01f) {
                    mSuppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Kept between 1x and MAX_SCALE: at 2.5x a factor of 1.5 would give 3.75, so it is
                // clamped to 3 and the applied factor is 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /** Fits the current drawable in the view again and drops any zoom. */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth();
        int viewHeight = mImageView.getHeight();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Before layout the view size is 0, and some drawables report no intrinsic size (-1); base
        // then stays identity until onLayoutChange fits again.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The scale detector sees every event; the gesture detector is skipped mid-pinch so a
        // pinch is not also a drag.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Consuming every touch keeps the view's own click handling from seeing touches.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits; a move keeps the zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Reads supp only, so 1 means fitted; every postScale uses equal x and y, so MSCALE_X
        // stands for both.
        return values[Matrix.MSCALE_X];
    }

    private void apply() {
        // Base first, then supp, so zoom and drag apply in view coordinates.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    private void tap(float x, float y) {
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(mImageView, x, y);
        }
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
