/*
 * Copies ten views of a SearchViewHolder.SheJiShiHolder out of a source into its fields through a
 * ButterKnife Finder and clears them again in unbind, using the same ids and fields as the YiSheng
 * binder.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;

public class SearchViewHolder$SheJiShiHolder$$ViewBinder<T extends SearchViewHolder.SheJiShiHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: if source has no view with an id, or the view cannot be cast to
     * the field's class, the finder fails with a message carrying the quoted field name, and
     * fields assigned earlier in this method stay set on target.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_doctor, "field \'imgDoctor\'");
        target.imgDoctor = (ImageView) finder.castView(view, R.id.img_doctor, "field \'imgDoctor\'");
        view = (View) finder.findRequiredView(source, R.id.img_type, "field \'imgType\'");
        target.imgType = (ImageView) finder.castView(view, R.id.img_type, "field \'imgType\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field \'tvName\'");
        // ratingbar is cast to the RatingBar from com.hedgehog.ratingbar, not the platform widget,
        // so the layout must use that class under R.id.ratingbar.
        view = (View) finder.findRequiredView(source, R.id.ratingbar, "field \'ratingbar\'");
        target.ratingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field \'ratingbar\'");
        view = (View) finder.findRequiredView(source, R.id.tv_pingfen, "field \'tvPingfen\'");
        target.tvPingfen = (TextView) finder.castView(view, R.id.tv_pingfen, "field \'tvPingfen\'");
        view = (View) finder.findRequiredView(source, R.id.tv_yuding, "field \'tvYuding\'");
        target.tvYuding = (TextView) finder.castView(view, R.id.tv_yuding, "field \'tvYuding\'");
        view = (View) finder.findRequiredView(source, R.id.tv_zhicheng, "field \'tvZhicheng\'");
        target.tvZhicheng = (TextView) finder.castView(view, R.id.tv_zhicheng, "field \'tvZhicheng\'");
        view = (View) finder.findRequiredView(source, R.id.tv_more, "field \'tvMore\'");
        target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field \'tvMore\'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field \'tvAddress\'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field \'tvAddress\'");
        // R.id.ll_more is stored as a LinearLayout in the field named layout.
        view = (View) finder.findRequiredView(source, R.id.ll_more, "field \'layout\'");
        target.layout = (LinearLayout) finder.castView(view, R.id.ll_more, "field \'layout\'");
    }

    /**
     * Clears the ten fields written by bind.
     */
    @Override
    public void unbind(T target) {
        target.imgDoctor = null;
        target.imgType = null;
        target.tvName = null;
        target.ratingbar = null;
        target.tvPingfen = null;
        target.tvYuding = null;
        target.tvZhicheng = null;
        target.tvMore = null;
        target.tvAddress = null;
        target.layout = null;
    }
}
