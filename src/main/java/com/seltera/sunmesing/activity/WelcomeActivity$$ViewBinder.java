/*
 * ButterKnife binder: bind finds the viewPager view in the source, casts it and assigns it to the
 * target's viewpager field, and unbind sets that field back to null.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.viewPager, "field 'viewpager'");
      target.viewpager = finder.castView(view, R.id.viewPager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
      target.viewpager = null;
    }
}
