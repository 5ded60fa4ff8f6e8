/*
 * Connects MyOrderDetailActivity's annotated fields to the views in its inflated layout and routes
 * clicks back to the activity. bind looks up each view by resource id, casts it to the field's
 * declared type and stores it on the target. It attaches a click listener to the back and refund
 * views, and each listener forwards the clicked view to onViewClicked. unbind clears the same
 * fields, so it pairs with a prior bind on the same target.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * ButterKnife locates this binder for the activity through the "$$ViewBinder" suffix, so the class
 * name must stay matched to the target class for binding to happen.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused local that holds a found view only while its click listener is being attached; plain
    // fields skip it and are found and cast in a single expression.
    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, and the
    // description string is what that error message names; here it lists both the field and the
    // click method because this view needs both.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has posted
    // its reset, so a fast double tap on back cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the found view against the field type (TextView here) and fails naming the
    // field if the layout uses an incompatible widget, so the layout ids and field types must stay
    // in step with the activity's annotations.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvColour = finder.castView(finder.findRequiredView(source, R.id.tv_colour, "field 'tvColour'"), R.id.tv_colour, "field 'tvColour'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'"), R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvStarTime = finder.castView(finder.findRequiredView(source, R.id.tv_star_time, "field 'tvStarTime'"), R.id.tv_star_time, "field 'tvStarTime'");
    target.tvActualTime = finder.castView(finder.findRequiredView(source, R.id.tv_actual_time, "field 'tvActualTime'"), R.id.tv_actual_time, "field 'tvActualTime'");
    target.tvTotalMoneyView = finder.castView(finder.findRequiredView(source, R.id.tv_total_money_view, "field 'tvTotalMoneyView'"), R.id.tv_total_money_view, "field 'tvTotalMoneyView'");
    target.tvIntegralView = finder.castView(finder.findRequiredView(source, R.id.tv_integral_view, "field 'tvIntegralView'"), R.id.tv_integral_view, "field 'tvIntegralView'");
    target.tvMoneyView = finder.castView(finder.findRequiredView(source, R.id.tv_money_view, "field 'tvMoneyView'"), R.id.tv_money_view, "field 'tvMoneyView'");
    target.llIntegral = finder.castView(finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral'"), R.id.ll_integral, "field 'llIntegral'");
    target.tvPay = finder.castView(finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'"), R.id.tv_pay, "field 'tvPay'");
    target.layout_fukuan = finder.castView(finder.findRequiredView(source, R.id.layout_fukuan, "field 'layout_fukuan'"), R.id.layout_fukuan, "field 'layout_fukuan'");
    // Refund view follows the same find, cast and listen pattern as the back button, so both route
    // into the single onViewClicked switch, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_tuikuan, "field 'tv_tuikuan' and method 'onViewClicked'");
    target.tv_tuikuan = finder.castView(view, R.id.tv_tuikuan, "field 'tv_tuikuan'");
    // Debouncing here keeps a quick double tap from stacking two refund confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every reference stored by bind so the activity no longer points at its views; the click
   * listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivImg = null;
    target.tvContent = null;
    target.tvColour = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvNumber = null;
    target.tvTotalMoney = null;
    target.tvIntegral = null;
    target.tvMoney = null;
    target.tvOrderNumber = null;
    target.tvStarTime = null;
    target.tvActualTime = null;
    target.tvTotalMoneyView = null;
    target.tvIntegralView = null;
    target.tvMoneyView = null;
    target.llIntegral = null;
    target.tvPay = null;
    target.layout_fukuan = null;
    target.tv_tuikuan = null;
  }
}
