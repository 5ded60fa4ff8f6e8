/*
 * Binds the list view and refresh layout from the inflated layout to the fragment's fields. The
 * call fails with the quoted field name when an id is absent, and unbind sets both fields back to
 * null.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class TeamChildFragment$$ViewBinder<T extends TeamChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.refreshLayout = null;
  }
}
