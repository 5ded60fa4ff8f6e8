package com.seltera.sunmesing.widget.rxtool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * 点赞按钮：点击切换选中状态，选中时用 android:state_checked 的图片并轻轻弹一下。
 * Give it a selector with state_checked as its src to show the two states.
 */
public class RxShineButton extends ImageView implements Checkable {
    /**
     * Merged into the drawable state while checked, so a state_checked selector shows its checked
     * image.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;

    public RxShineButton(Context context) {
        this(context, null);
    }

    public RxShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable by default so that taps reach performClick and toggle the state.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
        // Only checking plays the pop from 60% to full size over 300 ms; unchecking is not
        // animated.
        if (mChecked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    /**
     * The state flips before the click listener runs, so the listener sees the new state.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the checked state merged in below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
