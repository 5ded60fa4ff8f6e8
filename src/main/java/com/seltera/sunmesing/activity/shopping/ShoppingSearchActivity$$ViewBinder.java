/*
 * Connects the views of the shopping search screen to the fields of its activity, and sends clicks
 * on four of those views to one handler. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. unbind sets the same seven fields back to null, so bind
 * must run before the fields are read, and unbind reverses it.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ShoppingSearchActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.shopping.ShoppingSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. All four clickable views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = finder.castView(finder.<View>findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onViewClicked'");
    target.tv_sousuo = finder.castView(view, R.id.tv_sousuo, "field 'tv_sousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sp, "field 'tv_sp' and method 'onViewClicked'");
    target.tv_sp = finder.castView(view, R.id.tv_sp, "field 'tv_sp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dp, "field 'tv_dp' and method 'onViewClicked'");
    target.tv_dp = finder.castView(view, R.id.tv_dp, "field 'tv_dp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recySearch = finder.castView(finder.<View>findRequiredView(source, R.id.recy_search, "field 'recySearch'"), R.id.recy_search, "field 'recySearch'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.et_search = null;
    target.tv_sousuo = null;
    target.tv_sp = null;
    target.tv_dp = null;
    target.refreshLayout = null;
    target.recySearch = null;
  }
}
