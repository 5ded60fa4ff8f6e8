/*
 * Supplies ViewPager pages from a list of titles. Each page is a centered black TextView showing
 * its string, and the same string serves as the page title.
 */
package com.seltera.sunmesing.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> dataList) {
        this.mDataList = dataList;
    }

    /**
     * A null list counts as zero pages.
     */
    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The page object returned by instantiateItem is the view itself.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // The value 24 is in scaled pixels, the default unit of setTextSize.
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * After notifyDataSetChanged, a page moves to the index of its text in the current list. If
     * [A,B,C] becomes [B,C], page B moves to 0, and page A returns POSITION_NONE and is destroyed.
     * Duplicate titles all map to the first match.
     */
    @Override
    public int getItemPosition(Object object) {
        String title = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(title);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return  mDataList.get(position);
    }
}
