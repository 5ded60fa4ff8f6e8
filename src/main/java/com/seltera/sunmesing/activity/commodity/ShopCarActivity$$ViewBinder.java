/*
 * Connects the shopping-cart screen's fields to views in its layout and routes six of those views'
 * clicks to one handler. bind looks up each of twelve views by resource id, casts it to the
 * field's type and stores it on the target. For the six clickable ones it also attaches a listener
 * that forwards the clicked view to target.onViewClicked, which tells them apart by id. unbind
 * clears the same twelve fields so the activity drops its view references, but it leaves the
 * listeners on the views.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.XListView;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener is ButterKnife's listener that hands a click to doClick and
    // ignores repeat clicks arriving in quick succession, so a fast double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view forwards to the same handler, passing itself so the handler can
        // branch on its id.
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
    // Views that only need a field reference are found and cast in one expression and get no
    // listener.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_checkout, "field 'tvCheckout' and method 'onViewClicked'");
    target.tvCheckout = finder.castView(view, R.id.tv_checkout, "field 'tvCheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the list's reference is stored here; the activity attaches its adapter and refresh
    // listener in initData.
    target.xListview = finder.castView(finder.findRequiredView(source, R.id.xListview, "field 'xListview'"), R.id.xListview, "field 'xListview'");
    target.layout_jiesuan = finder.castView(finder.findRequiredView(source, R.id.layout_jiesuan, "field 'layout_jiesuan'"), R.id.layout_jiesuan, "field 'layout_jiesuan'");
    target.layout_delete = finder.castView(finder.findRequiredView(source, R.id.layout_delete, "field 'layout_delete'"), R.id.layout_delete, "field 'layout_delete'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_default = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.gouwu_tv, "field 'gouwu_tv' and method 'onViewClicked'");
    target.gouwu_tv = finder.castView(view, R.id.gouwu_tv, "field 'gouwu_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.ivSelect = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.tvTotalMoney = null;
    target.tvCheckout = null;
    target.xListview = null;
    target.layout_jiesuan = null;
    target.layout_delete = null;
    target.tv_delete = null;
    target.ll_default = null;
    target.gouwu_tv = null;
  }
}
