/*
 * Wires MyCollectionActivity's annotated view fields to views found by id in the given source. It
 * also sends clicks on the back image and on the title to target.onViewClicked. Each lookup is
 * required, so a layout missing any id makes ButterKnife fail the bind with a message naming the
 * field. Both click handlers are DebouncingOnClickListener, which drops a repeat click that
 * arrives before the first has been handled. unbind clears the same five fields so the activity no
 * longer holds its views.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyCollectionActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.xListview = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'xListview'"), R.id.listView, "field 'xListview'");
    // One lookup serves two bindings: the same View is cast into imgBack and also given the click
    // listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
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
    target.llDefault = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.xListview = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.llDefault = null;
  }
}
