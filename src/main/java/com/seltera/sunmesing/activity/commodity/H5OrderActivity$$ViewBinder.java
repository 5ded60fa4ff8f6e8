/*
 * Connects each view field of an H5OrderActivity to its view in the layout, and later clears those
 * fields. bind takes each id in turn and asks the finder for that view in the source. It casts the
 * view to the field's declared type and stores it on the target. The back button and checkout
 * views also get click listeners that forward to onViewClicked. unbind sets the same fields back
 * to null, so bind must run before the activity reads any of them.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The bound T extends H5OrderActivity, and the class shares that activity's package, which is what
 * lets it write the package-visible fields directly without reflection.
 */
public class H5OrderActivity$$ViewBinder<T extends H5OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of statements first finds the view by id,
    // then casts and assigns it, so a later lookup never depends on an earlier one.
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string is
    // what names the missing field in that error.
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // The description names both the field and the click method, because this single view serves
    // as the bound field and as the click source.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap on the back arrow calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, since onViewClicked tells its two buttons apart by
        // switching on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar'");
    target.imgShopCar = finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_item_money, "field 'tvItemMoney'");
    target.tvItemMoney = finder.castView(view, R.id.tv_item_money, "field 'tvItemMoney'");
    view = finder.findRequiredView(source, R.id.tv_ava_balance, "field 'tvAvaBalance'");
    target.tvAvaBalance = finder.castView(view, R.id.tv_ava_balance, "field 'tvAvaBalance'");
    view = finder.findRequiredView(source, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
    target.tvAvaIntegral = finder.castView(view, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
    view = finder.findRequiredView(source, R.id.et_integral, "field 'etIntegral'");
    target.etIntegral = finder.castView(view, R.id.et_integral, "field 'etIntegral'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    // Checkout gets the same debounced listener, so a fast double tap does not start two
    // order-creation tasks from one gesture.
    view = finder.findRequiredView(source, R.id.tv_checkout, "field 'tvCheckout' and method 'onViewClicked'");
    target.tvCheckout = finder.castView(view, R.id.tv_checkout, "field 'tvCheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Clears the same fields that bind assigned, so the activity stops holding view references once
   * it is unbound; listeners set in bind stay on their views.
   */
  @Override
  public void unbind(final T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgShopCar = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.tvItemMoney = null;
    target.tvAvaBalance = null;
    target.tvAvaIntegral = null;
    target.etIntegral = null;
    target.llWallet = null;
    target.etMobile = null;
    target.tvTotalMoney = null;
    target.tvCheckout = null;
    target.llBottom = null;
  }
}
