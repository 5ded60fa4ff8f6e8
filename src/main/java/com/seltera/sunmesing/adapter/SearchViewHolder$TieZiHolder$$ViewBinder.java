package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;

/**
 * Binds TieZiHolder. Its ids carry a post_ prefix, unlike the field names.
 */
public class SearchViewHolder$TieZiHolder$$ViewBinder<T extends SearchViewHolder.TieZiHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // post_headimg must be a CircleImageView. A plain ImageView in the layout fails the cast.
        view = (View) finder.findRequiredView(source, R.id.post_headimg, "field \'ivImgHead\'");
        target.ivImgHead = (CircleImageView) finder.castView(view, R.id.post_headimg, "field \'ivImgHead\'");
        view = (View) finder.findRequiredView(source, R.id.post_name, "field \'tvName\'");
        target.tvName = (TextView) finder.castView(view, R.id.post_name, "field \'tvName\'");
        view = (View) finder.findRequiredView(source, R.id.post_pl, "field \'tvPl\'");
        target.tvPl = (TextView) finder.castView(view, R.id.post_pl, "field \'tvPl\'");
        view = (View) finder.findRequiredView(source, R.id.post_content, "field \'tvContent\'");
        target.tvContent = (TextView) finder.castView(view, R.id.post_content, "field \'tvContent\'");
        view = (View) finder.findRequiredView(source, R.id.post_img, "field \'ivImg01\'");
        target.ivImg01 = (ImageView) finder.castView(view, R.id.post_img, "field \'ivImg01\'");

        // layout must be a RelativeLayout.
        view = (View) finder.findRequiredView(source, R.id.layout, "field \'layout\'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field \'layout\'");
    }

    /**
     * Releases all six view references set in bind.
     */
    @Override
    public void unbind(T target) {
        target.ivImgHead = null;
        target.tvName = null;
        target.tvPl = null;
        target.tvContent = null;
        target.ivImg01 = null;

        target.layout = null;
    }
}
