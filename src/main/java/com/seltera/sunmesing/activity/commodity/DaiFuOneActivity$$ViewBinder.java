/*
 * Binds the pay-on-behalf picker for a DaiFuOneActivity. Seven views become fields, and the buy
 * button, the phone row and the close icon send their taps to onViewClicked. The checkbox and the
 * name, money and image views get no listener; the activity reads or fills them itself.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class DaiFuOneActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.commodity.DaiFuOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClicked'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_phone, "field 'rel_phone' and method 'onViewClicked'");
    target.rel_phone = finder.castView(view, R.id.rel_phone, "field 'rel_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSelect is a CheckBox with no listener here; its checked state is read only when the buy
    // button is tapped.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    // The field civImg is bound to the view with id tv_img and cast to ImageView, so that id must
    // name an image view in the layout.
    view = finder.findRequiredView(source, R.id.tv_img, "field 'civImg'");
    target.civImg = finder.castView(view, R.id.tv_img, "field 'civImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All seven fields are cleared; the click listeners set in bind remain on their views.
    target.btn_buy = null;
    target.rel_phone = null;
    target.ivSelect = null;
    target.civImg = null;
    target.tvName = null;
    target.tvMoney = null;
    target.iv_close = null;
  }
}
