/*
 * Backs one page of a paged grid of ShoppingTagsBean tags. Page mIndex shows at most mPagerSize
 * entries of the full list, starting at index mIndex * mPagerSize. getItem, getItemId and getView
 * all shift each grid position by that offset before reading the list. Each cell shows the tag
 * name and, when the name is non-empty, an image loaded from the fixed API host plus the tag's
 * image path.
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
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.List;

public class ShopeTagAdapter extends BaseAdapter {
    private List<ShoppingTagsBean> lists;
    private Context context;
    private int mIndex;
    private int mPagerSize;
    private ViewPager viewPager;


    private boolean first = true;

    static class ViewHolder {
        private TextView tv_name;
        private ImageView iv_nul;
    }

    public ShopeTagAdapter(Context context, List<ShoppingTagsBean> lists, int mIndex, int mPagerSize, ViewPager viewPager) {
        super();
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        this.viewPager = viewPager;

    }

    @Override
    public int getCount() {
        // Full pages get mPagerSize cells and the last page gets the remainder. For example, with
        // 10 tags and mPagerSize 8, page 0 tests 10 > 8 and gets 8 cells; page 1 tests 10 > 16,
        // which is false, and gets 10 - 8 = 2 cells.
        return lists.size() > (mIndex + 1) * mPagerSize ? mPagerSize : (lists.size() - mIndex * mPagerSize);
    }

    @Override
    public ShoppingTagsBean getItem(int position) {
        // Position 1 on page 1 with mPagerSize 8 reads list index 1 + 8 = 9.
        return lists.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are indexes into the full list, so they stay distinct across pages.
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
        // The same offset used by getItem, so cell contents match what getItem returns for that
        // position.
        final int index = position + mIndex * mPagerSize;
        holder.tv_name.setText(lists.get(index).getTagName());


        // When the tag name is empty, no load is started and the ImageView is left untouched.
        if (!lists.get(index).getTagName().equals("")) {
            GlideUtil.getInstance().loadImageViewNetwork(context,
                    "http://api.mall.example" + lists.get(index).getImgUrl(),
                    holder.iv_nul);
        }
        return convertView;
    }
}
