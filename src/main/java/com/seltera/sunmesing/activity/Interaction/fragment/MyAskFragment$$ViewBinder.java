/*
 * Binds MyAskFragment's views. bind finds each required view by id in the source and casts it into
 * the matching field: the refresh layout, the swipe-menu list and the empty-state container.
 * unbind nulls all three so the fragment releases them.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyAskFragment$$ViewBinder<T extends MyAskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The view is cast to the SwipeMenuRecyclerView type declared on the fragment. A different
    // widget under this id fails the cast.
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
