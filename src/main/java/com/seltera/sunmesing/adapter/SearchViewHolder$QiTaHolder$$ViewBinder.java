/*
 * Binds the seven view fields of a SearchViewHolder.QiTaHolder from a source using a ButterKnife
 * Finder, and unbind resets them to null.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class SearchViewHolder$QiTaHolder$$ViewBinder<T extends SearchViewHolder.QiTaHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * The lookups run in a different order from the field order in the holder; each lookup is
     * independent, so the order only decides which missing or mistyped view is reported first, and
     * fields set before a failure remain set.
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
        // The id shenfen_tv feeds tvShenfen, while shenfenImg feeds the image field with the same
        // stem, so the layout must provide a TextView and an ImageView under those two ids.
        view = (View) finder.findRequiredView(source, R.id.shenfen_tv, "field \'tvShenfen\'");
        target.tvShenfen = (TextView) finder.castView(view, R.id.shenfen_tv, "field \'tvShenfen\'");
        view = (View) finder.findRequiredView(source, R.id.shenfenImg, "field \'shenfenImg\'");
        target.shenfenImg = (ImageView) finder.castView(view, R.id.shenfenImg, "field \'shenfenImg\'");
        view = (View) finder.findRequiredView(source, R.id.layout, "field \'layout\'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field \'layout\'");
    }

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
