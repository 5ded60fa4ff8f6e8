package com.seltera.sunmesing.jiguang.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.seltera.sunmesing.jiguang.utils.keyboard.interfaces.EmoticonFilter;

import java.util.ArrayList;
import java.util.List;

/** The chat input: runs its EmoticonFilters on each text change and reports size changes. */
public class EmoticonsEditText extends EditText {
    /**
     * Null until the first addEmoticonFilter.
     */
    private List<EmoticonFilter> mFilterList;
    private OnSizeChangedListener onSizeChangedListener;

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Filters run in the order added; a filter added twice runs twice.
     */
    public void addEmoticonFilter(EmoticonFilter filter) {
        if (mFilterList == null) {
            mFilterList = new ArrayList<>();
        }
        mFilterList.add(filter);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Filters see each change after TextView has handled it.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the TextView constructor too, before the list exists.
        if (mFilterList != null) {
            for (EmoticonFilter filter : mFilterList) {
                filter.filter(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only one listener at a time; without one, size changes go unreported.
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
