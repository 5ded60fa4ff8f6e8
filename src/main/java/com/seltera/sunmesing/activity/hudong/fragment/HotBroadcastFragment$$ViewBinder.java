/*
 * Butter Knife view binder for HotBroadcastFragment. bind finds the refreshLayout and rv_page2
 * views in source, casts them and assigns them to the target's fields, throwing if either id is
 * absent; unbind sets both fields back to null.
 */
package com.seltera.sunmesing.activity.hudong.fragment;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class HotBroadcastFragment$$ViewBinder<T extends HotBroadcastFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.rvPage2 = finder.castView(finder.findRequiredView(source, R.id.rv_page2, "field 'rvPage2'"), R.id.rv_page2, "field 'rvPage2'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.rvPage2 = null;
  }
}
