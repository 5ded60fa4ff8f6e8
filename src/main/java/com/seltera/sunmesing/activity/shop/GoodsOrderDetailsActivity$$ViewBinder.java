/*
 * Binds each view of the order details screen to its matching field on the activity and sends
 * clicks on the back icon, the deposit label and tv_login2 to the activity's single onViewClicked
 * handler. bind must run after the layout has been inflated, because it looks up views by id from
 * the given source. unbind sets every field it filled back to null, so the views are not held once
 * the screen is torn down.
 */
package com.seltera.sunmesing.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class GoodsOrderDetailsActivity$$ViewBinder<T extends GoodsOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind if the layout has no view with this id, rather than
    // leaving the field null. The quoted text only names the field and method in that error
    // message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView also checks that the found view fits the field's declared type, here ImageView,
    // before assigning it.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // released, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are display-only, so they get a lookup and cast but no listener.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_oldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'"), R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.content_tv = finder.castView(finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'"), R.id.content_tv, "field 'content_tv'");
    target.tv_riqi = finder.castView(finder.findRequiredView(source, R.id.tv_riqi, "field 'tv_riqi'"), R.id.tv_riqi, "field 'tv_riqi'");
    target.tvOrderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderMoney = finder.castView(finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'"), R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    // The deposit label shares one handler with the back icon, and onViewClicked tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_login2 is bound the same way as tv_deposit. In onViewClicked both ids fall into the same
    // case and open the deposit dialog.
    view = finder.findRequiredView(source, R.id.tv_login2, "field 'tv_login2' and method 'onViewClicked'");
    target.tv_login2 = finder.castView(view, R.id.tv_login2, "field 'tv_login2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned. Nothing here removes the click
   * listeners; they go away with the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.ivImg = null;
    target.title_tv = null;
    target.tv_price = null;
    target.tv_oldPrice = null;
    target.content_tv = null;
    target.tv_riqi = null;
    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDeposit = null;
    target.tv_login2 = null;
  }
}
