/*
 * Fills and clears the view fields of a SearchViewHolder.AnLiHolder: bind looks up each field's
 * view by resource id in a source through a ButterKnife Finder and casts it to the field's type,
 * and unbind sets the same thirteen fields back to null.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

/**
 * T is bounded by AnLiHolder, and the fields written here are package-private in that holder, so
 * making any of them private would stop this class from compiling.
 */
public class SearchViewHolder$AnLiHolder$$ViewBinder<T extends SearchViewHolder.AnLiHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with an error that includes the quoted field description when source
     * has no view with that id, and castView fails when the found view is not of the field's
     * class; since fields are assigned one by one, a failure part way leaves the earlier fields of
     * target already set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_img_head, "field \'imgHead\'");
        target.imgHead = (ImageView) finder.castView(view, R.id.iv_img_head, "field \'imgHead\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field \'tvName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field \'tvTime\'");

        // ll_case_video is read as a RelativeLayout and ll_case as a LinearLayout, so the item
        // layout must use those widget classes, or subclasses of them, under those ids.
        view = (View) finder.findRequiredView(source, R.id.ll_case_video, "field \'layoutVideo\'");
        target.layoutVideo = (RelativeLayout) finder.castView(view, R.id.ll_case_video, "field \'layoutVideo\'");

        view = (View) finder.findRequiredView(source, R.id.ll_case, "field \'layoutCase\'");
        target.layoutCase = (LinearLayout) finder.castView(view, R.id.ll_case, "field \'layoutCase\'");

        view = (View) finder.findRequiredView(source, R.id.iv_img_video, "field \'imgVideo\'");
        target.imgVideo = (ImageView) finder.castView(view, R.id.iv_img_video, "field \'imgVideo\'");
        view = (View) finder.findRequiredView(source, R.id.home_case_iv1, "field \'imgCaseIv1\'");
        target.imgCaseIv1 = (ImageView) finder.castView(view, R.id.home_case_iv1, "field \'imgCaseIv1\'");
        view = (View) finder.findRequiredView(source, R.id.home_case_iv2, "field \'imgCaseIv2\'");
        target.imgCaseIv2 = (ImageView) finder.castView(view, R.id.home_case_iv2, "field \'imgCaseIv2\'");

        view = (View) finder.findRequiredView(source, R.id.tv_ll, "field \'tvll\'");
        target.tvll = (TextView) finder.castView(view, R.id.tv_ll, "field \'tvll\'");
        view = (View) finder.findRequiredView(source, R.id.tv_dz, "field \'tvDz\'");
        target.tvDz = (TextView) finder.castView(view, R.id.tv_dz, "field \'tvDz\'");
        view = (View) finder.findRequiredView(source, R.id.tv_pl, "field \'tvPl\'");
        target.tvPl = (TextView) finder.castView(view, R.id.tv_pl, "field \'tvPl\'");
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field \'ivImg\'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field \'ivImg\'");
        view = (View) finder.findRequiredView(source, R.id.rl_case02, "field \'rlCase02\'");
        target.rlCase02 = (RelativeLayout) finder.castView(view, R.id.rl_case02, "field \'rlCase02\'");
    }

    /**
     * Clears exactly the fields set in bind, dropping target's references to the views; this list
     * has to be kept in step with bind when a field is added or removed.
     */
    @Override
    public void unbind(T target) {
        target.imgHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.layoutVideo = null;
        target.layoutCase = null;
        target.imgVideo = null;
        target.imgCaseIv1 = null;
        target.imgCaseIv2 = null;
        target.tvll = null;
        target.tvDz = null;
        target.tvPl = null;
        target.ivImg = null;
        target.rlCase02 = null;
    }
}
