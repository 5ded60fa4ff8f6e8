package com.seltera.sunmesing.jiguang.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel under the chat input bar. It holds function views by key (emoticons, apps) and shows at
 * most one of them; listeners hear when it opens and closes.
 */
public class FuncLayout extends LinearLayout {
    /**
     * The value of mCurrentFuncKey while no view is showing.
     */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListeners = new ArrayList<>();
    private int mCurrentFuncKey = DEF_KEY;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        // The first view for a key wins; a duplicate add changes nothing.
        if (mFuncViews.get(key) != null) {
            return;
        }
        mFuncViews.put(key, view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added hidden; only toggleFuncView shows it.
        view.setVisibility(GONE);
    }

    /** Shows the view of key, or closes the panel if that view is already showing. */
    public void toggleFuncView(int key) {
        // The same key while open closes the panel; another key switches views without closing.
        if (getVisibility() == VISIBLE && mCurrentFuncKey == key) {
            hideAllFuncView();
            return;
        }
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        setVisibility(VISIBLE);
        // A fixed height from the layout params wins; MATCH_PARENT, WRAP_CONTENT or 0 fall back to
        // the measured height, which is 0 before the first layout.
        int height = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : getHeight();
        for (OnFuncKeyBoardListener listener : mListeners) {
            // Listeners hear a pop on every switch between views too, not only when the panel
            // opens.
            listener.OnFuncPop(height);
        }
    }

    public void hideAllFuncView() {
        // Hiding a closed panel does nothing and tells no listener.
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        mCurrentFuncKey = DEF_KEY;
        for (OnFuncKeyBoardListener listener : mListeners) {
            listener.OnFuncClose();
        }
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        mListeners.add(listener);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}
