/*
 * Binds StoreOrderFragment's refresh layout, order list and empty-state layout to the views with
 * ids refreshLayout, recy_hot and ll_default. The bind fails if no view has one of these ids or a
 * view has the wrong type.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class StoreOrderFragment$$ViewBinder<T extends StoreOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'");
    target.recyHot = finder.castView(view, R.id.recy_hot, "field 'recyHot'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'll_default'");
    target.ll_default = finder.castView(view, R.id.ll_default, "field 'll_default'");
  }

  /**
   * Clears the three fields so the fragment keeps no views once its layout is gone; this is why
   * setData checks them for null.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recyHot = null;
    target.ll_default = null;
  }
}
