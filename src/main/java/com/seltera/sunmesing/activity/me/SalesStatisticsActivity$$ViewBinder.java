/*
 * Connects SalesStatisticsActivity's nine view fields to the views in its layout and sends clicks
 * on four of them to its onViewClicked. bind looks up each id through the finder, casts the view
 * to the field's type and assigns it, so it must run after the layout is set and before the
 * activity uses those fields. unbind later sets all nine fields back to null.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class SalesStatisticsActivity$$ViewBinder<T extends SalesStatisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is not
        // in the layout, and castView fails when the view is not of the field's type, so every id
        // here must exist in the activity's layout with a matching view type.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener drops extra clicks that arrive before the main thread has run
        // again, so a quick double tap reaches onViewClicked once; the same listener type wraps
        // all four clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.mElistview = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.mElistview, "field 'mElistview'"), R.id.mElistview, "field 'mElistview'");
        view = finder.findRequiredView(source, R.id.project_text, "field 'projectText' and method 'onViewClicked'");
        target.projectText = (TextView) finder.castView(view, R.id.project_text, "field 'projectText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.leibie_text, "field 'leibieText' and method 'onViewClicked'");
        target.leibieText = (TextView) finder.castView(view, R.id.leibie_text, "field 'leibieText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Intelligence_text, "field 'IntelligenceText' and method 'onViewClicked'");
        target.IntelligenceText = (TextView) finder.castView(view, R.id.Intelligence_text, "field 'IntelligenceText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layout_shaixuan = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_shaixuan, "field 'layout_shaixuan'"), R.id.layout_shaixuan, "field 'layout_shaixuan'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.ll_default = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.imgBack = null;
        target.txtTitle = null;
        target.mElistview = null;
        target.projectText = null;
        target.leibieText = null;
        target.IntelligenceText = null;
        target.layout_shaixuan = null;
        target.refreshLayout = null;
        target.ll_default = null;
    }
}
