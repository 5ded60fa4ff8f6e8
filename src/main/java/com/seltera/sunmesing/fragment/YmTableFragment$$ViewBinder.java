/*
 * Binds YmTableFragment's refresh layout and its RecyclerView (id home_listView, field
 * xihuan_listView) from the inflated view, failing with the quoted field description if either is
 * missing. unbind nulls both fields so the fragment stops referencing the destroyed views.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class YmTableFragment$$ViewBinder<T extends YmTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'");
    target.xihuan_listView = finder.castView(view, R.id.home_listView, "field 'xihuan_listView'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.xihuan_listView = null;
  }
}
