/*
 * Fills and clears the two view fields of AppointmentFragment. bind finds each id in the source
 * through the Finder, which fails with the quoted field description when the view is missing, then
 * casts the view to the field's type; unbind nulls both fields.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class AppointmentFragment$$ViewBinder<T extends com.seltera.sunmesing.activity.me.fragment.AppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are nulled so the fragment keeps no reference to views that have been released.
    target.refreshLayout = null;
    target.recycler_view = null;
  }
}
