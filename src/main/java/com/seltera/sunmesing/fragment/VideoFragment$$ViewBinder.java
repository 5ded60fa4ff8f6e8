/*
 * Binds VideoFragment's list view and refresh layout from the inflated source through
 * ButterKnife's Finder. The fragment must not touch either field before bind runs, and unbind
 * clears both references again.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description when the layout lacks the id, so both ids
    // must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.xListview, "field 'xListview'");
    target.xListview = (ListView) finder.castView(view, R.id.xListview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment's view fields are null, so any later use must happen only while
    // bound.
    target.xListview = null;
    target.refreshLayout = null;
  }
}
