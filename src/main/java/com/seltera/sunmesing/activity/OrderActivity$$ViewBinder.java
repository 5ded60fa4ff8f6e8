/*
 * Binds an OrderActivity's views to its fields through ButterKnife. bind looks up each required
 * view by resource id in the source, casts it to its field's type and stores it on the target. It
 * also attaches debounced click listeners to four of those views, and all four call
 * target.onViewClicked. unbind sets the same eleven fields back to null, so it belongs after bind,
 * once the views are no longer in use. If a view is missing or has the wrong type, the finder
 * fails and uses the quoted field description in its message.
 */
package com.seltera.sunmesing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class OrderActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field assignment and a click listener, so the
    // listener is attached to the same instance that was stored.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks, so a
    // fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one expression, without the temporary.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.ll_add_consignee, "field 'llAddConsignee' and method 'onViewClicked'");
    target.llAddConsignee = finder.castView(view, R.id.ll_add_consignee, "field 'llAddConsignee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_display_userAddress, "field 'llDisplayUserAddress' and method 'onViewClicked'");
    target.llDisplayUserAddress = finder.castView(view, R.id.ll_display_userAddress, "field 'llDisplayUserAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_checkout, "field 'tvCheckout' and method 'onViewClicked'");
    target.tvCheckout = finder.castView(view, R.id.tv_checkout, "field 'tvCheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Listeners stay on the views and still hold the target; only the field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.llAddConsignee = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llDisplayUserAddress = null;
    target.listView = null;
    target.tvTotalMoney = null;
    target.tvCheckout = null;
    target.llBottom = null;
  }
}
