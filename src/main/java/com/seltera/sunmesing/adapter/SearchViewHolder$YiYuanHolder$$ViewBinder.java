/*
 * Binds seven views of a SearchViewHolder.YiYuanHolder from a source through a ButterKnife Finder,
 * and clears them in unbind.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;

public class SearchViewHolder$YiYuanHolder$$ViewBinder<T extends SearchViewHolder.YiYuanHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required; a missing id or a view of the wrong class makes the finder fail
     * with the quoted field name, leaving earlier fields set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Uses the ids of the YiSheng binder minus img_type, tv_zhicheng and tv_more, so this
        // binder looks up none of those three.
        view = (View) finder.findRequiredView(source, R.id.img_doctor, "field \'imgDoctor\'");
        target.imgDoctor = (ImageView) finder.castView(view, R.id.img_doctor, "field \'imgDoctor\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field \'tvName\'");
        // ratingbar must be of the com.hedgehog.ratingbar.RatingBar class for the cast to pass.
        view = (View) finder.findRequiredView(source, R.id.ratingbar, "field \'ratingbar\'");
        target.ratingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field \'ratingbar\'");
        view = (View) finder.findRequiredView(source, R.id.tv_pingfen, "field \'tvPingfen\'");
        target.tvPingfen = (TextView) finder.castView(view, R.id.tv_pingfen, "field \'tvPingfen\'");
        view = (View) finder.findRequiredView(source, R.id.tv_yuding, "field \'tvYuding\'");
        target.tvYuding = (TextView) finder.castView(view, R.id.tv_yuding, "field \'tvYuding\'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field \'tvAddress\'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field \'tvAddress\'");
        view = (View) finder.findRequiredView(source, R.id.ll_more, "field \'layout\'");
        target.layout = (LinearLayout) finder.castView(view, R.id.ll_more, "field \'layout\'");
    }

    /**
     * Nulls the seven fields that bind sets.
     */
    @Override
    public void unbind(T target) {
        target.imgDoctor = null;
        target.tvName = null;
        target.ratingbar = null;
        target.tvPingfen = null;
        target.tvYuding = null;
        target.tvAddress = null;
        target.layout = null;
    }
}
