/*
 * Looks up the seven views of a SearchViewHolder.MeiGouHolder by id through a ButterKnife Finder,
 * stores them in its fields, and clears those fields again in unbind.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class SearchViewHolder$MeiGouHolder$$ViewBinder<T extends SearchViewHolder.MeiGouHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * The description string passed with each id names the target field, not the id, so a failure
     * on R.id.ren_img is reported as field 'imgRM'; a missing view or a class mismatch ends bind
     * at that point, with the earlier fields already set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ren_img, "field \'imgRM\'");
        target.imgRM = (ImageView) finder.castView(view, R.id.ren_img, "field \'imgRM\'");

        // R.id.layout is cast to RelativeLayout, so the view under that id must be of that class.
        view = (View) finder.findRequiredView(source, R.id.layout, "field \'layout\'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field \'layout\'");

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field \'tvMoney\'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field \'tvMoney\'");
        view = (View) finder.findRequiredView(source, R.id.tv_money_two, "field \'tvMoneyTwo\'");
        target.tvMoneyTwo = (TextView) finder.castView(view, R.id.tv_money_two, "field \'tvMoneyTwo\'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field \'tvNum\'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field \'tvNum\'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field \'tvAddress\'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field \'tvAddress\'");
    }

    /**
     * Nulls all seven fields written in bind, so these fields hold no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imgRM = null;
        target.layout = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvMoneyTwo = null;
        target.tvNum = null;
        target.tvAddress = null;
    }
}
