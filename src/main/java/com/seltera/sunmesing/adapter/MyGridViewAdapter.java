/*
 * Feeds one page of a paged grid: each instance sees the full list but exposes only the slice
 * starting at mIndex * mPagerSize, up to mPagerSize items. getCount, getItem, getItemId and
 * getView all add that page offset to the grid position. getView reuses recycled cells through a
 * ViewHolder stored as the view's tag.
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
import com.seltera.sunmesing.beans.MedicalBeautyTableBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<MedicalBeautyTableBean.DataBean> lists;
    private int mIndex;
    private int mPagerSize;
    private ViewPager viewPager;


    public MyGridViewAdapter(Context context, List<MedicalBeautyTableBean.DataBean> lists, int mIndex, int mPagerSize, ViewPager viewPager) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        this.viewPager = viewPager;
    }

    static class ViewHolder {
        private ImageView iv_nul;
        private TextView tv_name;

    }

    private boolean first = true;

    @Override
    public int getCount() {
        // Full pages report mPagerSize and the last page reports the remainder. With 10 items and
        // 8 per page, page 0 gives 8 and page 1 gives 10 - 8 = 2.
        return lists.size() > (mIndex + 1) * mPagerSize ? mPagerSize : (lists.size() - mIndex * mPagerSize);
    }

    @Override
    public MedicalBeautyTableBean.DataBean getItem(int position) {
        return lists.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_view, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.iv_nul = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        int dataPos = position + mIndex * mPagerSize;
        holder.tv_name.setText(lists.get(dataPos).getTagName());
        // The image loads only when the tag name is not empty, using the item's image path
        // appended to the fixed host prefix.
        if (!lists.get(dataPos).getTagName().equals(""))
        GlideUtil.getInstance().loadImageViewNetwork(context, "http://api.beauty-app.example" + lists.get(dataPos).getImgUrl(), holder.iv_nul);
        return convertView;
    }

}
