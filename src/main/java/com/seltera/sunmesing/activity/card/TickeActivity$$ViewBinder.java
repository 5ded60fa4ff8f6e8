/*
 * Binds TickeActivity's recycler view, back button, refresh layout and title view by id from the
 * source, routes back-button clicks to onViewClicked, and nulls all four fields on unbind.
 */
package com.seltera.sunmesing.activity.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class TickeActivity$$ViewBinder<T extends TickeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recycler view is found under the id recyclerView but stored in the field MyRecyclerView;
    // the description string names that field in the failure message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'");
    target.MyRecyclerView = finder.castView(view, R.id.recyclerView, "field 'MyRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.MyRecyclerView = null;
    target.imgBack = null;
    target.refreshLayout = null;
    target.txtTitle = null;
  }
}
