/*
 * Binds the GoodsActivity views by ID and wires up their click handling. The back icon, search
 * field and search text each get a debouncing listener that forwards the tapped view to
 * target.onViewClicked. The list view is only looked up and cast. unbind clears the same four
 * fields.
 */
package com.seltera.sunmesing.activity.hudong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class GoodsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.hudong.GoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the ID is not present in the layout, so a
    // renamed ID breaks binding at once.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a listener; its item clicks are set up by the activity itself.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onViewClicked'");
    target.tv_sousuo = finder.castView(view, R.id.tv_sousuo, "field 'tv_sousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references once unbinding is done.
    target.ivBack = null;
    target.etSearch = null;
    target.listView = null;
    target.tv_sousuo = null;
  }
}
