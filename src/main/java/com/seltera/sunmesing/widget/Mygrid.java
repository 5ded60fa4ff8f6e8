package com.seltera.sunmesing.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GridView page of the category pager (a MyGridView): it takes the full height of its rows,
 * so FenleiViewPager can wrap it.
 */
public class Mygrid extends MyGridView {

    /**
     * Only passes the constructors through; measuring and height come from MyGridView.
     */
    public Mygrid(Context context) {
        super(context);
    }

    public Mygrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Mygrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
