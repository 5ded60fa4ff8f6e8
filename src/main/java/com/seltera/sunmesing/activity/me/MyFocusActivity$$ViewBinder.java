/*
 * Binds MyFocusActivity's five view fields by id from the given source. Clicks on the back image
 * go to target.onViewClicked through a DebouncingOnClickListener, which drops rapid repeat clicks.
 * Every lookup is required, so a layout lacking any id fails the bind with a message naming the
 * field. Unlike in the collection screen, txtTitle here gets no click listener. unbind sets the
 * same five fields to null.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyFocusActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.MyFocusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.xListview = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'xListview'"), R.id.listView, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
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
