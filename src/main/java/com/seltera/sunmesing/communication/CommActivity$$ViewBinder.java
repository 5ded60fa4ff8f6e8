/*
 * Binds CommActivity's four view fields to views looked up by id, and sets them back to null on
 * unbind.
 */
package com.seltera.sunmesing.communication;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class CommActivity$$ViewBinder<T extends CommActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView requires each id to exist in the inflated layout, and castView then assigns
   * the found view to the matching field of the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mrecycleView'");
    target.mrecycleView = finder.castView(view, R.id.recyclerView, "field 'mrecycleView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  /**
   * Clearing the fields drops the activity's references to these views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.mrecycleView = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.llDefault = null;
  }
}
