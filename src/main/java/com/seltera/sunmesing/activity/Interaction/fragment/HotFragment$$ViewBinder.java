/*
 * Binds HotFragment's two view fields. bind finds each required view by id in the source and casts
 * it into the target's field. unbind nulls the same fields so the fragment stops holding the
 * views.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field is filled from the home_listView id, so the field name and the layout id
    // differ. The quoted text is only a label used in lookup error messages.
    view = finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'");
    target.xihuan_listView = finder.castView(view, R.id.home_listView, "field 'xihuan_listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.xihuan_listView = null;
    target.refreshLayout = null;
  }
}
