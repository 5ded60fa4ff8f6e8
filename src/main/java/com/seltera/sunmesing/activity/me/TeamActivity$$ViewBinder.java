/*
 * Binds TeamActivity's five view fields to the views in its layout and forwards clicks on the back
 * image to the activity's onViewClicked. bind must run after the layout is set; unbind sets all
 * five fields back to null but leaves the click listener on the view.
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

public class TeamActivity$$ViewBinder<T extends TeamActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id must exist in the layout and match the field's view type, or findRequiredView or
        // castView fails with the quoted field description.
        target.txtLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'"), R.id.txt_left, "field 'txtLeft'");
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.tabLayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (MyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.txtLeft = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
