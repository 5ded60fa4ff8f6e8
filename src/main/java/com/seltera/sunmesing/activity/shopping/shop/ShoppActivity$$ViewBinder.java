/*
 * Wires the views of the shop screen into the activity's fields and sends taps on seven of those
 * views to its single onViewClicked handler. bind looks up each view by id in the source through
 * the finder, casts it to the field's type, and attaches a debouncing click listener to the
 * clickable ones. unbind later clears the twelve view fields. bind has to run after the layout is
 * inflated, because every lookup is a required one and the finder raises an error when an id is
 * missing.
 */
package com.seltera.sunmesing.activity.shopping.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ShoppActivity$$ViewBinder<T extends ShoppActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference serves both the field cast and the listener, so the description
    // string names both uses for the error message a missing id would produce.
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap on a tab does not
    // dispatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only get a field and no listener, so taps on the icons and labels inside a tab
    // reach the handler only through the enclosing tab layout.
    target.ivTab1 = finder.castView(finder.findRequiredView(source, R.id.ivTab1, "field 'ivTab1'"), R.id.ivTab1, "field 'ivTab1'");
    target.ivTab2 = finder.castView(finder.findRequiredView(source, R.id.ivTab2, "field 'ivTab2'"), R.id.ivTab2, "field 'ivTab2'");
    target.ivTab3 = finder.castView(finder.findRequiredView(source, R.id.ivTab3, "field 'ivTab3'"), R.id.ivTab3, "field 'ivTab3'");
    target.tvTab1 = finder.castView(finder.findRequiredView(source, R.id.tvTab1, "field 'tvTab1'"), R.id.tvTab1, "field 'tvTab1'");
    target.tvTab2 = finder.castView(finder.findRequiredView(source, R.id.tvTab2, "field 'tvTab2'"), R.id.tvTab2, "field 'tvTab2'");
    target.tvTab3 = finder.castView(finder.findRequiredView(source, R.id.tvTab3, "field 'tvTab3'"), R.id.tvTab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHaoping = finder.castView(finder.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoping'"), R.id.tv_haoping, "field 'tvHaoping'");
    target.layout_bj = finder.castView(finder.findRequiredView(source, R.id.layout_bj, "field 'layout_bj'"), R.id.layout_bj, "field 'layout_bj'");
    // The back arrow, the more button and the search box only get a click listener and no field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gengduo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvName = null;
    target.tvHaoping = null;
    target.layout_bj = null;
  }
}
