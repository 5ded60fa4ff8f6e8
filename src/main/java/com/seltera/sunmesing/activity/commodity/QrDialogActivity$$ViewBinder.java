/*
 * Binds the five views of the QR dialog layout to QrDialogActivity's fields and sends taps on
 * tv_null, iv_img and tv_close to its onViewClicked. unbind nulls the same five fields.
 * findRequiredView throws if any id is absent from the inflated layout.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class QrDialogActivity$$ViewBinder<T extends QrDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull' and method 'onViewClicked'");
    // tvNull is declared as a plain View, so it is stored without castView.
    target.tvNull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_layout and tv_order are only stored; initData swaps their visibility when it shows an
    // order number.
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the five fields so the activity stops referencing its views; the listeners remain on
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.tvNull = null;
    target.llLayout = null;
    target.tvOrder = null;
    target.ivImg = null;
    target.tvClose = null;
  }
}
