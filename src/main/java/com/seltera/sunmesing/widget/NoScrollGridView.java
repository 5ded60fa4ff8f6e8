package com.seltera.sunmesing.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GridView that does not scroll itself (a MyGridView): it shows all its rows inside a list
 * item or a ScrollView.
 */
public class NoScrollGridView extends MyGridView {

    /**
     * All behaviour comes from MyGridView; these constructors pass their arguments through
     * unchanged.
     */
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
