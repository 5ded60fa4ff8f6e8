/*
 * Binds the views of a RegistActivity layout to the activity's fields and sends taps on four of
 * them to its onViewClicked handler, using ButterKnife's Finder to look up and cast each view.
 * bind must run once the layout exists, because a required lookup fails when its id is absent.
 * unbind clears the same ten fields so the activity stops holding the views.
 */
package com.seltera.sunmesing.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the view is missing. The same
    // View is stored in the field and also gets the click listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next loop pass, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are found and cast in a single expression.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.et_mobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'"), R.id.et_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_yqm = finder.castView(finder.findRequiredView(source, R.id.et_yqm, "field 'et_yqm'"), R.id.et_yqm, "field 'et_yqm'");
    view = finder.findRequiredView(source, R.id.tv_yqm, "field 'tv_yqm' and method 'onViewClicked'");
    target.tv_yqm = finder.castView(view, R.id.tv_yqm, "field 'tv_yqm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sha = finder.castView(finder.findRequiredView(source, R.id.tv_sha, "field 'tv_sha'"), R.id.tv_sha, "field 'tv_sha'");
    target.layout_yqm = finder.castView(finder.findRequiredView(source, R.id.layout_yqm, "field 'layout_yqm'"), R.id.layout_yqm, "field 'layout_yqm'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
  }

  /**
   * Sets every field that bind filled back to null, including the four click sources. The
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.et_mobile = null;
    target.tv_code = null;
    target.et_yqm = null;
    target.tv_yqm = null;
    target.tv_register = null;
    target.tv_sha = null;
    target.layout_yqm = null;
    target.tvPhone = null;
  }
}
