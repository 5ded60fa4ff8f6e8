/*
 * Finds the goods screen's back icon, search box and list in the layout and stores them in the
 * activity's fields. It routes taps on the first two to the activity's single onViewClicked
 * handler. Each lookup is required, so the layout must contain all three ids when bind runs, and
 * unbind later clears the same fields.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.XListView;

public class GoodsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.GoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The search box gets a click listener rather than a text watcher, and it shares the handler
    // with the back icon, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.listView = null;
  }
}
