/*
 * Finds the refresh layout, list view and empty-state layout in the given view by resource id and
 * stores them in MyVideoFragment's fields, then nulls those fields on unbind.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class MyVideoFragment$$ViewBinder<T extends MyVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.xListview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.xListview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.xListview = null;
    target.llDefault = null;
  }
}
