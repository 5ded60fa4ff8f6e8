/*
 * Connects PhotoViewActivity's photo pager and image-counter fields to views from its layout: bind
 * finds each view by id through the ButterKnife finder and casts it to the field's type, and
 * unbind sets both fields back to null so the target no longer holds those views.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.ViewPagerForPhoteoView;

public class PhotoViewActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hViewPager, "field 'viewPager'");
    target.viewPager = (ViewPagerForPhoteoView) finder.castView(view, R.id.hViewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_image_count, "field 'mTvImageCount'");
    target.mTvImageCount = (TextView) finder.castView(view, R.id.tv_image_count, "field 'mTvImageCount'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mTvImageCount = null;
  }
}
