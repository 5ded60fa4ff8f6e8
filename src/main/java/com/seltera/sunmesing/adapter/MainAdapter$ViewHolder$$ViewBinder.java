/*
 * Wires MainAdapter.ViewHolder's three view fields for ButterKnife. bind looks up each id in the
 * inflated row, casts it to the field's type and assigns it, and unbind sets the same fields back
 * to null so the row views are no longer held.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.FitHeightTextView;

public class MainAdapter$ViewHolder$$ViewBinder<T extends MainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // renaming a view id in the row layout breaks binding at runtime.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.layout_lay, "field 'layout_lay'");
        target.layout_lay = finder.castView(view, R.id.layout_lay, "field 'layout_lay'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned; a new @Bind field needs a matching line in both
        // methods.
        target.imageView = null;
        target.tvName = null;
        target.layout_lay = null;
    }
}
