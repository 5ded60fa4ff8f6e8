package com.seltera.sunmesing.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a list of ready-made page views. The list is kept, so the caller may refill it and
 * call notifyDataSetChanged; views no longer in the list are then removed.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;

    public MyViewPagerAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        // The list's own View is added. It must not already have a parent, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mViewList.indexOf(object);
        // Views still in the list move to their current index. Views no longer present get
        // POSITION_NONE and are destroyed on notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }
}
