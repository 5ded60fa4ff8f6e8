/* Stand-in for yanzhenjie recyclerview-swipe 1.1.x (com.yanzhenjie.recyclerview.swipe): the served
 * 1.1.4 extends android.support RecyclerView, which the app's androidx code cannot use.
 * One swipe-menu button: background drawable, text, text colour and size, set by chained setters. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

public class SwipeMenuItem {

    final Context mContext;
    int mBackgroundRes;
    String mText;
    int mTextColor = Color.BLACK;
    int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        mBackgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }
}
