/*
 * Wires MyOrderActivity's layout views into its fields on bind and releases them on unbind. Each
 * required view is looked up by id, cast to the field's type and assigned. The back image and the
 * title also get a debounced click listener that forwards to onViewClicked.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class MyOrderActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string names the field and method in that error, so a removed view fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.listView, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's view references, so none of these fields may be used
    // after unbind.
    target.imgBack = null;
    target.txtTitle = null;
    target.refreshLayout = null;
    target.xListview = null;
    target.llDefault = null;
  }
}
