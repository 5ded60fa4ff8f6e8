/*
 * Connects the four bottom tab containers, their icons and their labels from the shopping layout
 * to ShoppingActivity's fields. Only the four containers get a click listener, each forwarding to
 * onViewClicked, which picks the tab by the clicked view's id. The icons and labels are only
 * restyled by the activity. unbind clears all twelve fields that bind set.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * Typed through T, so a ShoppingActivity subclass can be bound as well. The fields are assigned
 * directly from this class, so they cannot be private.
 */
public class ShoppingActivity$$ViewBinder<T extends ShoppingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field and method, if the id is absent from the
    // inflated layout. So bind has to run after the layout exists.
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    // The debouncing listener drops a repeat tap that lands before the first is handled, so one
    // tap leads to at most one changeTab call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onViewClicked'");
    target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons and labels get no listener. changeTab and clearLayout change their drawables and text
    // styles.
    target.ivTab1 = finder.castView(finder.findRequiredView(source, R.id.ivTab1, "field 'ivTab1'"), R.id.ivTab1, "field 'ivTab1'");
    target.ivTab2 = finder.castView(finder.findRequiredView(source, R.id.ivTab2, "field 'ivTab2'"), R.id.ivTab2, "field 'ivTab2'");
    target.ivTab3 = finder.castView(finder.findRequiredView(source, R.id.ivTab3, "field 'ivTab3'"), R.id.ivTab3, "field 'ivTab3'");
    target.ivTab4 = finder.castView(finder.findRequiredView(source, R.id.ivTab4, "field 'ivTab4'"), R.id.ivTab4, "field 'ivTab4'");
    target.tvTab1 = finder.castView(finder.findRequiredView(source, R.id.tvTab1, "field 'tvTab1'"), R.id.tvTab1, "field 'tvTab1'");
    target.tvTab2 = finder.castView(finder.findRequiredView(source, R.id.tvTab2, "field 'tvTab2'"), R.id.tvTab2, "field 'tvTab2'");
    target.tvTab3 = finder.castView(finder.findRequiredView(source, R.id.tvTab3, "field 'tvTab3'"), R.id.tvTab3, "field 'tvTab3'");
    target.tvTab4 = finder.castView(finder.findRequiredView(source, R.id.tvTab4, "field 'tvTab4'"), R.id.tvTab4, "field 'tvTab4'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same twelve fields bind assigned, so the activity holds no view references
    // afterward.
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.ivTab4 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
  }
}
