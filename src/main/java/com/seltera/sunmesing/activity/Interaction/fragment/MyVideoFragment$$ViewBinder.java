/*
 * Binds a MyVideoFragment's refreshLayout, recyclerView and llDefault fields to the views with the
 * matching ids in its layout. unbind clears all three fields to null.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class MyVideoFragment$$ViewBinder<T extends MyVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to be present, and castView converts the view to the field's
    // type. The layout must therefore define refreshLayout, recycler_view and ll_default.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llDefault = null;
  }
}
