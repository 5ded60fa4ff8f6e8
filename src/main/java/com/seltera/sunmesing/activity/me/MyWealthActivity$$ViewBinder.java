/*
 * Wires MyWealthActivity's views from a layout source. bind looks up each required view by id,
 * casts it into the matching field of the target, and attaches debounced click listeners that
 * forward tv_back and img_right clicks to onViewClicked. unbind clears the same six fields, so the
 * binder leaves no view references in the target. The description strings passed to
 * findRequiredView and castView name the field or method in their failure reports.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class MyWealthActivity$$ViewBinder<T extends MyWealthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every view that also needs a click listener, so it must be reassigned
        // before each setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvgBack' and method 'onViewClicked'");
        target.tvgBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvgBack'");
        // DebouncingOnClickListener routes the click through doClick. Both listeners call the same
        // onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = (ImageView) finder.castView(view, R.id.img_right, "field 'imgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields that bind assigns. A field left out here would keep its
        // view after unbind.
        target.tvgBack = null;
        target.txtTitle = null;
        target.imgRight = null;
        target.tvBalance = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
