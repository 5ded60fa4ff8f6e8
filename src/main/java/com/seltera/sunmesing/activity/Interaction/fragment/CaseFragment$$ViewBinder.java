/*
 * Binds CaseFragment's ListView and refresh layout by resource id into the target's fields in
 * bind, and sets both fields back to null in unbind so the fragment stops holding the views.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class CaseFragment$$ViewBinder<T extends CaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
