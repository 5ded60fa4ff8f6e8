/*
 * Binds HomeMoreActivity's five layout views into its fields and sends taps on the back image to
 * onViewClicked. Every lookup is required, so ButterKnife throws if the layout lacks one of the
 * ids. bind must run after the content view exists, and unbind clears the same fields afterwards.
 */
package com.seltera.sunmesing.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class HomeMoreActivity$$ViewBinder<T extends HomeMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's debouncing listener ignores further taps until the main thread runs its posted
    // re-enable, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.moreLv = finder.castView(finder.findRequiredView(source, R.id.more_lv, "field 'moreLv'"), R.id.more_lv, "field 'moreLv'");
    target.llDefault = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.moreLv = null;
    target.llDefault = null;
  }
}
