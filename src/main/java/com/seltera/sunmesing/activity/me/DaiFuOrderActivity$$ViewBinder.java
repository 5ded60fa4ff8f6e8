/*
 * Wires the order-detail screen's views into its fields and routes its button clicks, as the
 * ButterKnife binder for DaiFuOrderActivity. bind finds each required view by id in source, casts
 * it into the target's field, and hooks the back, refuse and agree views to onViewClicked through
 * debouncing listeners, which drop a repeated tap that comes in too fast. The plain text views
 * only get fields, which setData fills later. unbind nulls every field that bind set, so the two
 * member lists must stay in step when a view is added or removed.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class DaiFuOrderActivity$$ViewBinder<T extends DaiFuOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the imgBack field and its click listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and image views below get fields only; they display data and take no clicks.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvColour = finder.castView(finder.findRequiredView(source, R.id.tv_colour, "field 'tvColour'"), R.id.tv_colour, "field 'tvColour'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'"), R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvOrderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderMoney = finder.castView(finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'"), R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    // tv_refuse is stored and clickable; onViewClicked sends the reject request for it.
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = finder.castView(view, R.id.tv_refuse, "field 'tv_refuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_agree is stored and clickable; onViewClicked opens the payment screen for it.
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_daifu holds the refuse and agree buttons; setData shows or hides it as a whole.
    target.layout_daifu = finder.castView(finder.findRequiredView(source, R.id.layout_daifu, "field 'layout_daifu'"), R.id.layout_daifu, "field 'layout_daifu'");
  }

  /**
   * Clears the same sixteen fields bind assigned; listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.ivImg = null;
    target.tvContent = null;
    target.tvColour = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvNumber = null;
    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tv_refuse = null;
    target.tv_agree = null;
    target.layout_daifu = null;
  }
}
