/*
 * Binds a GoodsViewGroup2 and three text views into BiaoQianDialogActivity. Clicks on tv_null,
 * btn_buy and iv_close all go to its single onViewClicked method, which tells them apart by view
 * id. Lookups use findRequiredView, so each id must exist in the layout and match the field's
 * type. unbind only nulls the four fields.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.GoodsViewGroup2;

public class BiaoQianDialogActivity$$ViewBinder<T extends BiaoQianDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_viewgroup, "field 'goodsViewgroup'");
    target.goodsViewgroup = (GoodsViewGroup2) finder.castView(view, R.id.goods_viewgroup, "field 'goodsViewgroup'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null' and method 'onViewClicked'");
    target.tv_null = (TextView) finder.castView(view, R.id.tv_null, "field 'tv_null'");
    // Wrapping the handler in DebouncingOnClickListener suppresses a repeat tap until the main
    // thread re-enables clicks, so a fast double tap on btn_buy normally reaches the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClicked'");
    target.btn_buy = (TextView) finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = (TextView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on the views; only the activity's references to the views are
    // dropped.
    target.goodsViewgroup = null;
    target.tv_null = null;
    target.btn_buy = null;
    target.iv_close = null;
  }
}
