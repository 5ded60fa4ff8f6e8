/*
 * Connects ShopCarDialogActivity to its layout: bind finds eleven views by resource id and assigns
 * them to the activity's fields. Five of them, tv_null, iv_close, btn_buy, btn_reduce and btn_add,
 * also get a click listener that calls the activity's onViewClicked with the clicked view. unbind
 * nulls the same eleven fields.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.GoodsViewGroup;

public class ShopCarDialogActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.ShopCarDialogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws an exception naming the field if source lacks the id, and castView rejects
   * a view whose type does not fit the field, so the layout must contain all eleven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull' and method 'onViewClicked'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    // Debouncing drops clicks that arrive in quick succession, so a fast double tap on buy or plus
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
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
    view = finder.findRequiredView(source, R.id.btn_reduce, "field 'btnReduce' and method 'onViewClicked'");
    target.btnReduce = finder.castView(view, R.id.btn_reduce, "field 'btnReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNumber only displays the quantity; the plus and minus buttons bound around it change it
    // through onViewClicked.
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goodsViewgroup and llLayout are bound as fields only and get no listener here.
    target.goodsViewgroup = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup, "field 'goodsViewgroup'"), R.id.goods_viewgroup, "field 'goodsViewgroup'");
    target.llLayout = finder.castView(finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; any use of them after this
   * hits null.
   */
  @Override public void unbind(T target) {
    target.tvNull = null;
    target.tvMoney = null;
    target.tvPayMoney = null;
    target.ivImg = null;
    target.ivClose = null;
    target.btnBuy = null;
    target.btnReduce = null;
    target.tvNumber = null;
    target.btnAdd = null;
    target.goodsViewgroup = null;
    target.llLayout = null;
  }
}
