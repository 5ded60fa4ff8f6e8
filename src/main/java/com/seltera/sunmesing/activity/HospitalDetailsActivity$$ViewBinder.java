/*
 * ButterKnife binder for HospitalDetailsActivity: bind looks up six views by id in the source,
 * casts each to its field type and stores it on the target, and unbind clears those fields. The
 * back and share images both forward clicks to the target's onViewClicked, so the activity tells
 * them apart by view id.
 */
package com.seltera.sunmesing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.seltera.sunmesing.R;

public class HospitalDetailsActivity$$ViewBinder<T extends HospitalDetailsActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given field description when the id is missing, so all
        // six ids must exist in the layout being bound.
        target.llHeadLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'"),
                R.id.ll_head_layout, "field 'llHeadLayout'");
        target.recyclerView = finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_mainactivity, "field 'recyclerView'"),
                R.id.rv_mainactivity, "field 'recyclerView'");
        target.MyRefreshLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.mrl_mainactivity, "field 'MyRefreshLayout'"),
                R.id.mrl_mainactivity, "field 'MyRefreshLayout'");
        target.tvTitle = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        View view;
        // One lookup serves both the field and the click listener, since this view needs both.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the activity stops holding the views after unbinding.
        target.llHeadLayout = null;
        target.recyclerView = null;
        target.MyRefreshLayout = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.imgShare = null;
    }
}
