/*
 * Wires the views of the refund details screen into CustomerServiceDetailsActivity and tears them
 * down again. bind looks up each required view in the source by its resource id and casts it into
 * the matching activity field. For the back, agree and refuse views it also attaches a debouncing
 * click listener that forwards to the single onViewClicked handler. unbind clears those same
 * sixteen fields, so bind must run before the fields are read.
 */
package com.seltera.sunmesing.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class CustomerServiceDetailsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.shop.CustomerServiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment replaces the previous view, so a
    // click listener must be attached before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method that needed it in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap on back, agree or refuse reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All three listeners route to the same method, which tells the views apart by id.
          target.onViewClicked(p0);
        }
      });
    // The remaining views are display-only, so they are cast into fields with no listener.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = finder.castView(view, R.id.tv_refuse, "field 'tv_refuse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
  }

  /**
   * Nulling every bound field releases the views, so the activity keeps no reference to them after
   * unbinding; the fields set in bind and cleared here have to stay in step.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tv_agree = null;
    target.tv_refuse = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvGuige = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvReason = null;
  }
}
