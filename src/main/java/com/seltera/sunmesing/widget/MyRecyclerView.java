package com.seltera.sunmesing.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a ScrollView: it leaves scrolling to the ScrollView (no nested
 * scrolling) and, with a wrapping layout manager, shows all its rows.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drags and flings go to the outer ScrollView instead of being consumed by this list.
        setNestedScrollingEnabled(false);
    }
}
