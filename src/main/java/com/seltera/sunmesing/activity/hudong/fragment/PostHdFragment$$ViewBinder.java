/*
 * Butter Knife view binder for PostHdFragment. bind looks up the refresh layout, the swipe-menu
 * recycler and the ll_default placeholder in source and assigns them to the target, failing on any
 * missing id. unbind nulls all three fields.
 */
package com.seltera.sunmesing.activity.hudong.fragment;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class PostHdFragment$$ViewBinder<T extends PostHdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.llDefault = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llDefault = null;
  }
}
