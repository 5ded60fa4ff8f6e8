/*
 * Splits one tag list into fixed-size pages and serves a single page, mIndex, to a list view, each
 * row showing a tag name and image. Positions inside the page are shifted by mIndex * mPagerSize
 * to reach the shared list.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ShoppingTagsBean;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.List;

public class ScShopeTagAdapter extends BaseAdapter {
    private Context context;
    private List<ShoppingTagsBean> lists;
    private int mIndex;
    private int mPagerSize;
    private ViewPager viewPager;
    private boolean first=true;

    public ScShopeTagAdapter(Context context, List<ShoppingTagsBean> lists, int index, int pageSize, ViewPager viewPager) {
        this.context = context;
        this.lists = lists;
        this.mIndex = index;
        this.mPagerSize = pageSize;
        this.viewPager=viewPager;
    }

    @Override
    public int getCount() {
        // Full pages report mPagerSize and the last page reports the remainder. For example, 10
        // tags with a page size of 8 give 8 on page 0 and 10 - 8 = 2 on page 1. An index beyond
        // the last page yields a count of zero or less.
        return lists.size() > (mIndex + 1) * mPagerSize ? mPagerSize : (lists.size() - mIndex *
                mPagerSize);
    }

    @Override
    public ShoppingTagsBean getItem(int position) {
        return lists.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, not within the page.
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_view, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.iv_nul = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int pos = position + mIndex * mPagerSize;
        holder.tv_name.setText(lists.get(pos).getTagName());
        // The image loads only for a non-empty tag name; otherwise a recycled row's image view
        // keeps what it last showed.
        if (!lists.get(pos).getTagName().equals("")) {
            ScGlideUtil.getInstance().loadImageView(context, lists.get(pos).getImgUrl(), holder.iv_nul);
        }

        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private ImageView iv_nul;
    }
}
