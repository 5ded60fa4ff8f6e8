/*
 * Binds the views of the recharge record screen into RechargeRecordActivity's fields. bind finds
 * each required view by id and casts it into its field, and only the back image gets a debounced
 * listener calling onViewClicked. unbind nulls all five fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class RechargeRecordActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.RechargeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The refresh layout, list and ll_default are bound without listeners.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The field name differs from the id, so the error text quotes the field name 'MyRecyclerView'
    // while the lookup uses R.id.recyclerView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'");
    target.MyRecyclerView = finder.castView(view, R.id.recyclerView, "field 'MyRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'll_default'");
    target.ll_default = finder.castView(view, R.id.ll_default, "field 'll_default'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind set.
    target.imgBack = null;
    target.txtTitle = null;
    target.refreshLayout = null;
    target.MyRecyclerView = null;
    target.ll_default = null;
  }
}
