/*
 * Fills the four view fields of a SearchViewHolder.DianPuHolder from a source through a
 * ButterKnife Finder in bind, and sets them back to null in unbind.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class SearchViewHolder$DianPuHolder$$ViewBinder<T extends SearchViewHolder.DianPuHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required: a missing id or a view of the wrong class makes the finder fail
     * with the quoted field name, and fields assigned before that failure stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.release_layout, "field \'release_layout\'");
        target.release_layout = (RelativeLayout) finder.castView(view, R.id.release_layout, "field \'release_layout\'");

        view = (View) finder.findRequiredView(source, R.id.brand_head, "field \'brand_head\'");
        target.brand_head = (ImageView) finder.castView(view, R.id.brand_head, "field \'brand_head\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'tv_name\'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field \'tv_name\'");
        view = (View) finder.findRequiredView(source, R.id.tv_haoping, "field \'tv_haoping\'");
        target.tv_haoping = (TextView) finder.castView(view, R.id.tv_haoping, "field \'tv_haoping\'");
    }

    /**
     * Nulls the same four fields that bind writes.
     */
    @Override
    public void unbind(T target) {
        target.release_layout = null;
        target.brand_head = null;
        target.tv_name = null;
        target.tv_haoping = null;
    }
}
