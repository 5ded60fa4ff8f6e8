/*
 * Connects YqMActivity's two @Bind fields and its back-button handler to the inflated layout. bind
 * finds and casts img_back and txt_title into the target and sends debounced clicks on img_back to
 * onViewClicked, and unbind nulls both fields again.
 */
package com.seltera.sunmesing.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class YqMActivity$$ViewBinder<T extends YqMActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup is for a required view, so a layout without txt_title makes bind fail.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
  }
}
