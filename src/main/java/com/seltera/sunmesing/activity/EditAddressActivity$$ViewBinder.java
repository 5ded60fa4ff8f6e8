/*
 * Connects EditAddressActivity's annotated fields to views in the given source and sends clicks to
 * its one handler. bind looks up each id and casts the view into the matching field. For the back,
 * save, gender and area views it also installs a listener that passes the clicked view to
 * onViewClicked, which then switches on the view id. unbind nulls those same eight fields so the
 * activity no longer holds the views.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class EditAddressActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a second click that arrives before it resets, so a quick
    // double tap on save starts only one request.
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
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    // The gender and area fields are TextViews under the ids tv_gender and tv_area even though
    // their names start with et; the handler matches on these ids.
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'etGender' and method 'onViewClicked'");
    target.etGender = finder.castView(view, R.id.tv_gender, "field 'etGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = finder.castView(view, R.id.tv_area, "field 'etArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
  }

  /**
   * Nulls exactly the fields bind assigned, while the click listeners stay set on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.etName = null;
    target.etGender = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
  }
}
