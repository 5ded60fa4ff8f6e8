/*
 * Binds AddZFBActivity's title, back image, two input fields and confirm button by id, and wires
 * the back image and confirm button so their clicks reach target.onViewClicked; unbind clears the
 * five fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class AddZFBActivity$$ViewBinder<T extends AddZFBActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // findRequiredView fails at bind time if the layout lacks this id, and castView fails if the
    // view's type does not fit the field, so a layout change that drops or retypes one of these
    // views breaks the screen as it opens.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.add_ok, "field 'add_ok' and method 'onViewClicked'");
    target.add_ok = finder.castView(view, R.id.add_ok, "field 'add_ok'");
    // Debounced, so a second tap on confirm is ignored until the main thread has finished handling
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.et_name = null;
    target.et_num = null;
    target.add_ok = null;
  }
}
