/*
 * Looks up nine views of a ConfirmYEActivity by resource id, casts each into the matching field of
 * the target, and attaches click listeners to six of them. Each listener forwards to the same
 * onViewClicked method. bind must run before the activity reads these fields. unbind clears the
 * same nine fields afterwards.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ConfirmYEActivity$$ViewBinder<T extends ConfirmYEActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that needs both a field and a listener, so the listener lands on the same
    // view that was stored.
    View view;
    // findRequiredView fails if the id is absent from source. The description string names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on back does not
    // fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, which gets the clicked view so it can branch
        // on its id.
        target.onViewClicked(p0);
      }
    });
    // txtTitle and tvPayMoney take no clicks, so lookup and cast are done inline without keeping
    // the view.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ye_img, "field 'ye_img' and method 'onViewClicked'");
    target.ye_img = finder.castView(view, R.id.ye_img, "field 'ye_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zfb_img, "field 'zfb_img' and method 'onViewClicked'");
    target.zfb_img = finder.castView(view, R.id.zfb_img, "field 'zfb_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_img, "field 'wx_img' and method 'onViewClicked'");
    target.wx_img = finder.castView(view, R.id.wx_img, "field 'wx_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money_tv = finder.castView(finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'"), R.id.money_tv, "field 'money_tv'");
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'tv_ys' and method 'onViewClicked'");
    target.tv_ys = finder.castView(view, R.id.tv_ys, "field 'tv_ys'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tvPayMoney = null;
    target.btnOk = null;
    target.ye_img = null;
    target.zfb_img = null;
    target.wx_img = null;
    target.money_tv = null;
    target.tv_ys = null;
  }
}
