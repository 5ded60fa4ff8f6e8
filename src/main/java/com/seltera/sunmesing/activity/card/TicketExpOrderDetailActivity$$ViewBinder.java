/*
 * Binds the title, back button and detail recycler view from the source into
 * TicketExpOrderDetailActivity, forwards back-button clicks to onViewClicked through a debouncing
 * listener, and nulls the three fields on unbind.
 */
package com.seltera.sunmesing.activity.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class TicketExpOrderDetailActivity$$ViewBinder<T extends TicketExpOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout id home_listView is stored in the field xihuan_listView; a missing or wrongly
    // typed view fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'");
    target.xihuan_listView = finder.castView(view, R.id.home_listView, "field 'xihuan_listView'");
  }

  /**
   * Clearing the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.xihuan_listView = null;
  }
}
