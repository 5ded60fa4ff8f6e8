/*
 * Connects ListActivity's refresh layout and rv_page2 list fields to their views by id, casting
 * each found view to the field's type, and sets both fields back to null in unbind. No click
 * listeners are attached here.
 */
package com.seltera.sunmesing.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class ListActivity$$ViewBinder<T extends ListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_page2, "field 'rvPage2'");
    target.rvPage2 = finder.castView(view, R.id.rv_page2, "field 'rvPage2'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.rvPage2 = null;
  }
}
