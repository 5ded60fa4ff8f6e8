/*
 * Binds MyReleaseActivity's four views by id and forwards clicks on the back arrow and the title
 * to onViewClicked through debouncing listeners. unbind clears the same four fields. The tab
 * layout and view pager get no listener here, because the activity links them itself in initData.
 * Every lookup is required, so the layout must contain all four ids.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.MyViewPager;

public class MyReleaseActivity$$ViewBinder<T extends MyReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound as clickable, but onViewClicked's case for it has no statements, so a tap
    // reaches the activity and changes nothing.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clears the four fields bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
