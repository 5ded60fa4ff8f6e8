/*
 * Base RecyclerView holder that fills the ButterKnife-annotated view fields of whatever subclass
 * is built on the given row view.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseSearchHolder extends RecyclerView.ViewHolder {
    public BaseSearchHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
