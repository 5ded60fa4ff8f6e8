/*
 * Binds the two views TeamUserFragment needs: bind finds the list view and the refresh layout in
 * the source by id and casts them onto the target's fields, and unbind clears both fields again.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class TeamUserFragment$$ViewBinder<T extends com.seltera.sunmesing.activity.me.fragment.TeamUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the inflated layout must contain both ids.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.refreshLayout = null;
  }
}
