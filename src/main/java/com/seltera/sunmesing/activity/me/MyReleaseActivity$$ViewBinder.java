/*
 * Binds MyReleaseActivity's back button, title, tab strip and pager to views from the source. bind
 * looks up each required id and casts it to the field's type. It gives both img_back and txt_title
 * a debouncing listener that calls onViewClicked with the tapped view. unbind nulls all four
 * fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.MyViewPager;

public class MyReleaseActivity$$ViewBinder<T extends MyReleaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view is reassigned here, so this second listener is attached to txt_title, not to
        // img_back.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tabLayout and viewPager are bound as fields only, with no click handling.
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are cleared; the listeners stay attached to the views.
        target.imgBack = null;
        target.txtTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
