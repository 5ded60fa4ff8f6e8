/*
 * Connects MyOrderDetailActivity's view fields to the views of its layout and later clears them.
 * bind looks up each id in source through the Finder, casts the view to the field's declared type
 * and assigns it straight onto the target. The one click handler goes on the back image and
 * forwards taps to onViewClicked. unbind nulls the same fields. Because every lookup is required,
 * bind expects the layout to be in place already. It fails, naming the quoted field, when an id is
 * absent.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * T is bounded by MyOrderDetailActivity, so this binder can fill that activity or any subclass
 * that keeps the same package-visible fields.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how ids are resolved against source, which lets the same binding code serve
   * whatever source object the caller hands in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is held in a local because it is used twice: once to fill imgBack and once to
    // receive the click listener. The description string names both the field and the method so a
    // lookup failure points at both.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops repeat taps that arrive before the previous one is processed.
    // A quick double tap on back then reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every remaining field follows one pattern: required lookup, then a cast to the field's type.
    // If the layout's view class differs from the field type, for example a TextView field
    // pointing at an ImageView, the cast step fails, naming that field.
    target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvColour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_colour, "field 'tvColour'"), R.id.tv_colour, "field 'tvColour'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'"), R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvIntegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'");
    target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvStarTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_star_time, "field 'tvStarTime'"), R.id.tv_star_time, "field 'tvStarTime'");
    target.tvActualTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_actual_time, "field 'tvActualTime'"), R.id.tv_actual_time, "field 'tvActualTime'");
    target.tvTotalMoneyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money_view, "field 'tvTotalMoneyView'"), R.id.tv_total_money_view, "field 'tvTotalMoneyView'");
    target.tvIntegralView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integral_view, "field 'tvIntegralView'"), R.id.tv_integral_view, "field 'tvIntegralView'");
    target.tvMoneyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_view, "field 'tvMoneyView'"), R.id.tv_money_view, "field 'tvMoneyView'");
    // This is the only LinearLayout field. The activity hides this whole row in several order
    // states, so it must stay the container view, not one of its children.
    target.llIntegral = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral'"), R.id.ll_integral, "field 'llIntegral'");
    target.tvPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'"), R.id.tv_pay, "field 'tvPay'");
  }

  /**
   * Only the field references are cleared. The click listener set in bind is left on the back
   * view, whose lifetime is tied to the layout rather than to these fields.
   */
  @Override public void unbind(T target) {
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
  }
}
