/*
 * Binds the bill-list screen's title, back image, refresh layout and recycler view to views in the
 * inflated layout, and nulls the same four fields in unbind. A debounced listener on the back
 * image forwards taps to onViewClicked. Each lookup fails with the quoted field description if its
 * id is missing.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ZhangDanctivity$$ViewBinder<T extends ZhangDanctivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout must be a SmartRefreshLayout in the layout, since castView types it to
    // the field.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
