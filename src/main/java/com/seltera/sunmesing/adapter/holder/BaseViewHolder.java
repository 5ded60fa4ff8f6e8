/*
 * Caches child-view lookups per row view: get keeps a SparseArray of views in the row's tag, keyed
 * by view id, so findViewById runs only on the first lookup of each id for that row.
 */
package com.seltera.sunmesing.adapter.holder;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {

    // ViewHolder本质上做的工作相当于是一个自定义的 HashMap<Integer, View>，并且这个 HashMap 是和 ConvertView 发生一对一绑定的。
    // 相当于为 View 添加一个缓存的功能，达到快速查询的目的。
    @SuppressWarnings("all")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be left to this cache, since any other object stored there fails this
        // cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            //这里是findViewById 它这里首先从tag中取出viewHolder 然后用key取出view  v为空则findViewById 再放入缓存
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }

}
