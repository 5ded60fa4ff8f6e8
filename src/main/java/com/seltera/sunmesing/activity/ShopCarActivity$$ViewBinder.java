/*
 * Connects ShopCarActivity to its layout: bind looks up six views by resource id and stores each
 * in the matching activity field. For the back arrow, the select-all box and the checkout text, it
 * also installs a click listener that forwards to the activity's onViewClicked. unbind clears the
 * same six fields, so it belongs after bind on the same target.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.XListView;

public class ShopCarActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field if source lacks the id, and castView
   * checks the view against the field's type; the quoted strings only label that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_checkout, "field 'tvCheckout' and method 'onViewClicked'");
    target.tvCheckout = finder.castView(view, R.id.tv_checkout, "field 'tvCheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xListview = finder.castView(finder.findRequiredView(source, R.id.xListview, "field 'xListview'"), R.id.xListview, "field 'xListview'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.ivSelect = null;
    target.txtTitle = null;
    target.tvTotalMoney = null;
    target.tvCheckout = null;
    target.xListview = null;
  }
}
