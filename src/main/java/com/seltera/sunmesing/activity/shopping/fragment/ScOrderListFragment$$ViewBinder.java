/*
 * Looks up the order list's refresh layout, recycler view and placeholder by id, casts each to its
 * field type and stores it on the target; unbind nulls the same three fields.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class ScOrderListFragment$$ViewBinder<T extends ScOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyHot = finder.castView((View) finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'"), R.id.recy_hot, "field 'recyHot'");
    target.ll_default = finder.castView((View) finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
  }

  @Override
  public void unbind(T target) {
    // ScOrderListFragment.setData checks these fields for null, which covers responses that arrive
    // after they are cleared.
    target.refreshLayout = null;
    target.recyHot = null;
    target.ll_default = null;
  }
}
