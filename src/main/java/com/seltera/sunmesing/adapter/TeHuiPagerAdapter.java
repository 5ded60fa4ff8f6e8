/*
 * Feeds one page of a paged grid of activity images from a list shared by all pages. index and
 * pagerSize pick the page's slice, and getCount, getItem, getItemId and getView all add index ×
 * pagerSize to the page-local position. Each cell loads its image path from the image host into a
 * single ImageView.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.CatalogCode;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.List;

public class TeHuiPagerAdapter extends BaseAdapter {
    private Context context;
    private List<CatalogCode.Activitys> lists;
    private int mIndex;
    private int mPagerSize;
    private boolean first = true;

    public TeHuiPagerAdapter(Context context, List<CatalogCode.Activitys> lists, int index, int pagerSize, ViewPager viewPager) {
        this.context = context;
        this.lists = lists;
        this.mIndex = index;
        this.mPagerSize = pagerSize;
    }

    @Override
    public int getCount() {
        // A full page holds pagerSize cells, and the last page holds the remainder. For example,
        // with 10 items and pagerSize 4, pages 0 and 1 show 4 cells and page 2 shows 10 − 8 = 2.
        return lists.size() > (mIndex + 1) * mPagerSize ? mPagerSize : (lists.size() - mIndex * mPagerSize);
    }

    @Override
    public CatalogCode.Activitys getItem(int position) {
        return lists.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, not the position on the page.
        return (position + mIndex * mPagerSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_tehui, null);
            holder.anliImage_item = convertView.findViewById(R.id.anliImage_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Converts the page-local position to the list index; with index 2 and pagerSize 4, cell 1
        // shows item 9.
        position = position + mIndex * mPagerSize;
        GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + lists.get(position).getImgUrl(), holder.anliImage_item);
        Log.e("SHAHUIH          ", "URL=" + lists.get(position).getImgUrl()+"     position="+position);
        return convertView;
    }

    static class ViewHolder {
        private ImageView anliImage_item;
    }
}
