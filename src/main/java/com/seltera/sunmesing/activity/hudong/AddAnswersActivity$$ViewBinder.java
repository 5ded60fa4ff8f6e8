/*
 * Looks up the answer screen's back icon, title, right-hand text action and text input in the
 * source view and stores each one on the target activity. Taps on the back icon and on the
 * right-hand text both go to the activity's single onViewClicked, which tells them apart by view
 * id. bind must run before the activity touches these fields, and unbind clears them again.
 */
package com.seltera.sunmesing.activity.hudong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class AddAnswersActivity$$ViewBinder<T extends AddAnswersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener keeps quick repeated taps from all being forwarded, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContext = finder.castView(finder.findRequiredView(source, R.id.et_context, "field 'etContext'"), R.id.et_context, "field 'etContext'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so the activity must not use them once it has been
    // unbound.
    target.imgBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.etContext = null;
  }
}
