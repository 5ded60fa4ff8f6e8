/*
 * Looks up the list and refresh-layout views in the given source by id, stores them in the
 * VideoFragment's fields, and clears those fields again on unbind.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent from the layout.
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
