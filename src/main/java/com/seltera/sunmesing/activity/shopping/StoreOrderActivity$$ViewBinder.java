/*
 * Binds the store order screen's back button, title, tab strip and pager to StoreOrderActivity's
 * fields, giving the back button a debounced click that calls onViewClicked. unbind nulls the four
 * fields again.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class StoreOrderActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.shopping.StoreOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three views without handlers are each looked up and cast in one expression; a missing id
    // or a view of another type fails with the quoted field name in the message.
    target.txtTitle = finder.castView(finder.<View>findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tabLayout = finder.castView(finder.<View>findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.<View>findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
