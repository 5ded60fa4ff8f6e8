/*
 * Binds the withdrawal screen's eight view fields to views found by id in the given source, and
 * wires three of them (img_back, tixian_ok, xuanze_layout) to the activity's single onViewClicked
 * handler. bind must run before the activity reads any of these fields, and after unbind every one
 * of them reads null.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class TiXianActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string in its message when the id is absent, so
    // a layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener goes on the view just found for img_back, so it must stay directly after that
    // lookup, because the shared view variable is overwritten by the next one.
    // DebouncingOnClickListener drops taps that repeat before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_jine, "field 'et_jine'");
    target.et_jine = finder.castView(view, R.id.et_jine, "field 'et_jine'");
    view = finder.findRequiredView(source, R.id.ketixian_tv, "field 'ketixian_tv'");
    target.ketixian_tv = finder.castView(view, R.id.ketixian_tv, "field 'ketixian_tv'");
    view = finder.findRequiredView(source, R.id.tixian_ok, "field 'tixian_ok' and method 'onViewClicked'");
    target.tixian_ok = finder.castView(view, R.id.tixian_ok, "field 'tixian_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xuanze_tv, "field 'xuanze_tv'");
    target.xuanze_tv = finder.castView(view, R.id.xuanze_tv, "field 'xuanze_tv'");
    view = finder.findRequiredView(source, R.id.xuanze_layout, "field 'xuanze_layout' and method 'onViewClicked'");
    target.xuanze_layout = finder.castView(view, R.id.xuanze_layout, "field 'xuanze_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.anli_tv, "field 'anli_tv'");
    target.anli_tv = finder.castView(view, R.id.anli_tv, "field 'anli_tv'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay attached to the
    // views themselves.
    target.txtTitle = null;
    target.imgBack = null;
    target.et_jine = null;
    target.ketixian_tv = null;
    target.tixian_ok = null;
    target.xuanze_tv = null;
    target.xuanze_layout = null;
    target.anli_tv = null;
  }
}
