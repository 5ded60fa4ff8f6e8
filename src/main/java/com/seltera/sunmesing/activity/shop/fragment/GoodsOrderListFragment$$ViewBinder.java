/*
 * Binds three views of a GoodsOrderListFragment layout: refreshLayout, the recyclerView id into
 * MyRecyclerView, and ll_default, each found with findRequiredView and cast to the field's type.
 * No click listeners are set, and unbind nulls the same three fields.
 */
package com.seltera.sunmesing.activity.shop.fragment;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class GoodsOrderListFragment$$ViewBinder<T extends GoodsOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.MyRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'"), R.id.recyclerView, "field 'MyRecyclerView'");
    target.ll_default = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.MyRecyclerView = null;
    target.ll_default = null;
  }
}
