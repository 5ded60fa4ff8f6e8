/*
 * Binds the list view and refresh layout of a HotFragment by id, failing if either is missing, and
 * clears both references again on unbind so the fragment no longer holds the views.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.xListview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.xListview = null;
    target.refreshLayout = null;
  }
}
