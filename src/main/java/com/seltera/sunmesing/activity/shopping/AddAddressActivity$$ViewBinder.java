/*
 * Connects the add-address screen's layout views to the activity's fields and sends clicks to its
 * one handler. bind looks up each view by id in source, casts it to the field's type and stores it
 * on target. Four views (img_back, tv_city, tv_ok and txt_right) also get a debouncing click
 * listener that forwards to onViewClicked. unbind clears the eight stored fields, so the fields
 * are usable only between bind and unbind.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class AddAddressActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.shopping.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup that also needs a listener, because the listener is attached
    // to the found view after its field is assigned.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAdress = finder.castView(finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'"), R.id.et_adress, "field 'etAdress'");
    target.cb_moren = finder.castView(finder.findRequiredView(source, R.id.cb_moren, "field 'cb_moren'"), R.id.cb_moren, "field 'cb_moren'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_right gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are nulled here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAdress = null;
    target.cb_moren = null;
    target.tv_ok = null;
  }
}
