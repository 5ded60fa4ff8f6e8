/*
 * Generated ButterKnife binder for ScFragment. bind looks up the required tabLayout and viewPager
 * in the source and casts them into the target's fields, and unbind sets both back to null. No
 * click listeners are attached, so fields are all unbind has to clear.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;

public class ScFragment$$ViewBinder<T extends ScFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
