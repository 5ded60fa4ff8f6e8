/*
 * Binds the withdrawal-progress screen's six view fields by id and routes taps on the back image
 * and the confirm view to the activity's onViewClicked. unbind sets the same six fields back to
 * null.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class TiXianTypeActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.TiXianTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so binding stops at the first id missing from the layout and
    // reports the description string in the failure.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener is attached to the view from the lookup just above, before view is reused for
    // the three step images, which get no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_img, "field 'tixian_img'");
    target.tixian_img = finder.castView(view, R.id.tixian_img, "field 'tixian_img'");
    view = finder.findRequiredView(source, R.id.shenhe_img, "field 'shenhe_img'");
    target.shenhe_img = finder.castView(view, R.id.shenhe_img, "field 'shenhe_img'");
    view = finder.findRequiredView(source, R.id.daozhang_img, "field 'daozhang_img'");
    target.daozhang_img = finder.castView(view, R.id.daozhang_img, "field 'daozhang_img'");
    view = finder.findRequiredView(source, R.id.tixian_ok, "field 'tixian_ok' and method 'onViewClicked'");
    target.tixian_ok = finder.castView(view, R.id.tixian_ok, "field 'tixian_ok'");
    // This listener is debounced, so repeated quick taps on the confirm view reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.tixian_img = null;
    target.shenhe_img = null;
    target.daozhang_img = null;
    target.tixian_ok = null;
  }
}
