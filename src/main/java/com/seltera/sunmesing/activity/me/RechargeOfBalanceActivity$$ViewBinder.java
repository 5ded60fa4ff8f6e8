/*
 * Wires the views of RechargeOfBalanceActivity's layout into its fields and routes their clicks.
 * bind looks up each view by resource id in the source and casts it into the matching field of the
 * target. Five of the seven views (back image, OK button, zfb_img, wx_img, tv_ys) also get a
 * debounced listener that forwards the tapped view to the target's single onViewClicked. unbind
 * clears the same seven fields so the target stops holding the views. bind has to run before the
 * activity reads these fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class RechargeOfBalanceActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.RechargeOfBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error, so a renamed id fails at bind time rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The clicked view is passed on so the single onViewClicked can tell the buttons apart by
        // id.
        target.onViewClicked(v);
      }
    });
    // The title and pay amount views are only bound, with no click handling.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zfb_img, "field 'zfb_img' and method 'onViewClicked'");
    target.zfb_img = finder.castView(view, R.id.zfb_img, "field 'zfb_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_img, "field 'wx_img' and method 'onViewClicked'");
    target.wx_img = finder.castView(view, R.id.wx_img, "field 'wx_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'tv_ys' and method 'onViewClicked'");
    target.tv_ys = finder.castView(view, R.id.tv_ys, "field 'tv_ys'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is nulled here, and a new bound field needs a matching line.
    target.imgBack = null;
    target.txtTitle = null;
    target.tvPayMoney = null;
    target.btnOk = null;
    target.zfb_img = null;
    target.wx_img = null;
    target.tv_ys = null;
  }
}
