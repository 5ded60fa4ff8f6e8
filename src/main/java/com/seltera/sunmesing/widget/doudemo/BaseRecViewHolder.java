/*
 * Wraps an item view for RecyclerView adapters without adding any state.
 */
package com.seltera.sunmesing.widget.doudemo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
