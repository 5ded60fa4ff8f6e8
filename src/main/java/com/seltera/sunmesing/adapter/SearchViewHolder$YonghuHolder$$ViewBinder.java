/*
 * Fills the seven view fields of a SearchViewHolder.YonghuHolder from a source through a
 * ButterKnife Finder and clears them in unbind, with the same ids, names and types as the QiTa
 * binder.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class SearchViewHolder$YonghuHolder$$ViewBinder<T extends SearchViewHolder.YonghuHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each required lookup fails, naming the quoted field, when the id is absent or the view's
     * class does not match; the fields assigned before that point remain set on target.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_doctor, "field \'imgDoctor\'");
        target.imgDoctor = (ImageView) finder.castView(view, R.id.img_doctor, "field \'imgDoctor\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field \'tvName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_anli, "field \'tvAnli\'");
        target.tvAnli = (TextView) finder.castView(view, R.id.tv_anli, "field \'tvAnli\'");
        view = (View) finder.findRequiredView(source, R.id.tv_tiezi, "field \'tvTiezi\'");
        target.tvTiezi = (TextView) finder.castView(view, R.id.tv_tiezi, "field \'tvTiezi\'");
        view = (View) finder.findRequiredView(source, R.id.shenfen_tv, "field \'tvShenfen\'");
        target.tvShenfen = (TextView) finder.castView(view, R.id.shenfen_tv, "field \'tvShenfen\'");
        view = (View) finder.findRequiredView(source, R.id.shenfenImg, "field \'shenfenImg\'");
        target.shenfenImg = (ImageView) finder.castView(view, R.id.shenfenImg, "field \'shenfenImg\'");
        // R.id.layout is cast to RelativeLayout here, so the item layout must use that class for
        // this id.
        view = (View) finder.findRequiredView(source, R.id.layout, "field \'layout\'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field \'layout\'");
    }

    /**
     * Sets the seven bound fields back to null.
     */
    @Override
    public void unbind(T target) {
        target.imgDoctor = null;
        target.tvName = null;
        target.tvAnli = null;
        target.tvTiezi = null;
        target.tvShenfen = null;
        target.shenfenImg = null;
        target.layout = null;
    }
}
