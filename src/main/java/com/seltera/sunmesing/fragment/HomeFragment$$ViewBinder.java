/*
 * Binds HomeFragment's views for ButterKnife. bind looks up each required view in the inflated
 * source and casts it into the target's field. For the four clickable ids it also attaches a
 * listener that forwards to target.onViewClicked, and unbind clears the fields again. The target's
 * onViewClicked switch has to list the same ids, or a click reaches no case.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.NoScrollViewPager;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup fails when its id is missing from the layout, and the description string names
     * the field or method in that failure. The single local view is reused for each id in turn.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = (TextView) finder.castView(view, R.id.et_search, "field 'etSearch'");
        // DebouncingOnClickListener drops repeated clicks fired in quick succession. It passes the
        // clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = (TextView) finder.castView(view, R.id.img_back, "field 'img_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.kefu_img, "field 'kefu_img' and method 'onViewClicked'");
        target.kefu_img = (FloatingActionButton) finder.castView(view, R.id.kefu_img, "field 'kefu_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_share has no field, so only its listener is set and unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.img_back = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.kefu_img = null;
    }
}
