package com.seltera.sunmesing.adapter.common.recycerView;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的RecyclerView条目holder，子控件按id查找一次后缓存。
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 通过id获取控件，找不到时返回null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // Holders are reused across positions, but itemView never changes, so cached views
            // stay valid.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 为TextView设置文字
     */
    public RecyclerViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        // The id must exist in itemView and be a TextView.
        view.setText(text);
        return this;
    }
}
