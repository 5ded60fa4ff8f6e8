/*
 * Connects the payer-lookup screen's views to its fields through ButterKnife's Finder, and sends
 * clicks on the buy button, the close icon and the change-number text to the activity's one
 * onViewClicked handler. bind finds each view by id and casts it to the field's type, and unbind
 * sets the same ten fields back to null. Clicks pass through DebouncingOnClickListener, which
 * ignores rapid repeat clicks.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class DaiFuTwoActivity$$ViewBinder<T extends DaiFuTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error that quotes this description if the id is missing from the
    // layout, so every view listed here must exist in activity_dai_fu_two.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClicked'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    // The listener goes on the view just stored in btn_buy, and the handler picks its action from
    // clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_one, "field 'layoutOne'");
    target.layoutOne = finder.castView(view, R.id.layout_one, "field 'layoutOne'");
    view = finder.findRequiredView(source, R.id.layout_two, "field 'layoutTwo'");
    target.layoutTwo = finder.castView(view, R.id.layout_two, "field 'layoutTwo'");
    view = finder.findRequiredView(source, R.id.tv_genghuan, "field 'tv_genghuan' and method 'onViewClicked'");
    target.tv_genghuan = finder.castView(view, R.id.tv_genghuan, "field 'tv_genghuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The id tv_img feeds the ImageView field civImg, so the cast must match that declared type.
    view = finder.findRequiredView(source, R.id.tv_img, "field 'civImg'");
    target.civImg = finder.castView(view, R.id.tv_img, "field 'civImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the ten fields assigned in bind, so the activity keeps no view references
    // after unbinding.
    target.btn_buy = null;
    target.etPhone = null;
    target.iv_close = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.tv_genghuan = null;
    target.civImg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMoney = null;
  }
}
