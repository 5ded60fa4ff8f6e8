/*
 * Binds MyAskFragment's refresh layout, question list and empty-state layout by id, failing if any
 * is missing, and nulls all three on unbind.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class MyAskFragment$$ViewBinder<T extends MyAskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.xListview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.xListview, "field 'xListview'");
    // This layout is shown in place of the refresh layout when a load returns no questions.
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.xListview = null;
    target.llDefault = null;
  }
}
