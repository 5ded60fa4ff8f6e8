/*
 * Connects the views of the cart dialog layout to ScShopCarDialogActivity's fields and sends
 * clicks on five of them to its single onViewClicked handler. bind looks up each id in source,
 * casts the view to the field's type and, for the clickable ones, attaches a listener to the same
 * view. unbind clears the same ten fields. bind has to run after the layout is inflated, because
 * every lookup is a required one.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The type parameter lets this binder serve ScShopCarDialogActivity or a subclass. Because the
 * binder writes the fields directly from another class, those fields cannot be private.
 */
public class ScShopCarDialogActivity$$ViewBinder<T extends ScShopCarDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds one clickable view through its lookup, cast and listener steps. The quoted strings
    // only name the field and method in the error raised when the id is missing.
    View view;
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull' and method 'onViewClicked'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap runs onViewClicked once. The clicked view is passed through,
    // and the handler tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener. The activity only writes text or images into them.
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvKucun = finder.castView(finder.findRequiredView(source, R.id.tv_kucun, "field 'tvKucun'"), R.id.tv_kucun, "field 'tvKucun'");
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.goodsViewgroup = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup, "field 'goodsViewgroup'"), R.id.goods_viewgroup, "field 'goodsViewgroup'");
    view = finder.findRequiredView(source, R.id.btn_reduce, "field 'btnReduce' and method 'onViewClicked'");
    target.btnReduce = finder.castView(view, R.id.btn_reduce, "field 'btnReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set, so the activity keeps no view references after unbinding.
    // This list must name the same fields as bind.
    target.tvNull = null;
    target.tvMoney = null;
    target.tvKucun = null;
    target.ivImg = null;
    target.ivClose = null;
    target.btnBuy = null;
    target.tvNumber = null;
    target.goodsViewgroup = null;
    target.btnReduce = null;
    target.btnAdd = null;
  }
}
