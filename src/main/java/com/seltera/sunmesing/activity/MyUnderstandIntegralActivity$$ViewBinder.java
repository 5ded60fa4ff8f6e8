/*
 * Binds the back arrow and title of MyUnderstandIntegralActivity by id and gives both a debouncing
 * listener that calls the activity's onViewClicked. unbind nulls the two fields again.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyUnderstandIntegralActivity$$ViewBinder<T extends MyUnderstandIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id. The listener
    // then forwards taps to onViewClicked.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
  }
}
