/*
 * Connects the views of a ShopListActivity layout to its fields and sends clicks on four of them
 * to one handler. bind looks each id up in source with findRequiredView, which fails when the id
 * is absent, then casts the view to the field's type and stores it on target. The back icon, the
 * search label and both sort labels get a DebouncingOnClickListener that forwards to
 * onViewClicked, where the view id picks the action. unbind nulls every field bind set, which is
 * why the activity null-checks its views in callbacks.
 */
package com.seltera.sunmesing.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the listener is
    // attached to the same instance that was stored on target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onViewClicked'");
    target.tv_sousuo = finder.castView(view, R.id.tv_sousuo, "field 'tv_sousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyHot = finder.castView(finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'"), R.id.recy_hot, "field 'recyHot'");
    target.ll_default = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = finder.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eight fields that bind set; the click listeners are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.tv_sousuo = null;
    target.refreshLayout = null;
    target.recyHot = null;
    target.ll_default = null;
    target.tvComprehensive = null;
    target.tvSales = null;
  }
}
