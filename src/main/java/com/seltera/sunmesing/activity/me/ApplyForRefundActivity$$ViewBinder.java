/*
 * Binds ApplyForRefundActivity's back image, title, tv_xuzhi, rb_geren, rb_yiyuan and tv_ok by id.
 * Every one of them except the title gets a debouncing listener that calls target.onViewClicked
 * with the tapped view, so one method on the activity handles all five clicks. unbind nulls the
 * six fields but leaves the listeners on the views.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ApplyForRefundActivity$$ViewBinder<T extends ApplyForRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is looked up without a listener, so taps on it reach nothing in this binder.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_xuzhi, "field 'tv_xuzhi' and method 'onViewClicked'");
    target.tv_xuzhi = finder.castView(view, R.id.tv_xuzhi, "field 'tv_xuzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rb_geren and rb_yiyuan both route clicks to the same onViewClicked, so telling them apart is
    // left to that method through the view it receives.
    view = finder.findRequiredView(source, R.id.rb_geren, "field 'rb_geren' and method 'onViewClicked'");
    target.rb_geren = finder.castView(view, R.id.rb_geren, "field 'rb_geren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_yiyuan, "field 'rb_yiyuan' and method 'onViewClicked'");
    target.rb_yiyuan = finder.castView(view, R.id.rb_yiyuan, "field 'rb_yiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; if any earlier required view is missing, bind stops with an exception before
    // reaching here and the later fields stay null.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tv_xuzhi = null;
    target.rb_geren = null;
    target.rb_yiyuan = null;
    target.tv_ok = null;
  }
}
