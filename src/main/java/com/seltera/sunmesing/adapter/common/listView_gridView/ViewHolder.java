package com.seltera.sunmesing.adapter.common.listView_gridView;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用的ListView/GridView条目holder：一个条目布局一个holder，保存在convertView的tag里，
 * 子控件按id查找一次后缓存。
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    /**
     * Private: rows are created only through get.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        // attachToRoot is false because the ListView attaches the row itself. The parent is passed
        // only so the root's layout params are applied.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row is recycled.
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder kept in convertView, or inflates layoutId for a new row.
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Assumes convertView came from this class. All rows of one adapter share mLayoutId, so
        // the tag is always a ViewHolder.
        return (ViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过id获取控件，找不到时返回null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id caches null, and SparseArray.get treats that as absent, so the lookup
            // repeats on each call.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: the type the caller assigns to must match the view, or a ClassCastException
        // is thrown there.
        return (T) view;
    }

    /**
     * 为TextView设置文字
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        // The id must exist in the layout; otherwise view is null here.
        view.setText(text);
        return this;
    }

    /**
     * 为ImageView加载网络图片
     */
    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // The load is tied to mContext's lifecycle through Glide.with.
        Glide.with(mContext).load(url).into(view);
        return this;
    }
}
