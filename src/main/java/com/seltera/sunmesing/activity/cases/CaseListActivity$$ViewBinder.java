/*
 * Connects CaseListActivity's bound fields to the views found in a source. bind looks up five
 * required views by id, casts each one to its field's type and stores it on the target. The back
 * image and the title text also get a debounced click listener, and both listeners forward to
 * onViewClicked. unbind nulls the same five fields, so the activity must not use them again until
 * bind runs.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class CaseListActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.cases.CaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, and ButterKnife reports it if the
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores clicks that follow too quickly on one already handled, so a
    // quick double tap does not close the screen twice.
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
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llDefault = null;
  }
}
