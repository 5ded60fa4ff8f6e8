/*
 * Wires ScOrderDetailActivity's view fields to the views in its layout and sends taps on the back
 * button to onViewClicked. bind looks up each id in the given source, casts the view to the
 * field's declared type and stores it on the target. unbind nulls the same fields so the target no
 * longer holds the views. bind must run after the layout exists and before the activity touches
 * any field. Both methods must list the same fields, or a field bound here would stay referenced
 * after unbind.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ScOrderDetailActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.shopping.ScOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // This lookup also serves the click handler, which is why its description names both the field
    // and onViewClicked. The listener is attached to this same view before view is reassigned by
    // the next lookup.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on back reaches
    // onViewClicked once. target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status2, "field 'tvStatus2'");
    target.tvStatus2 = finder.castView(view, R.id.tv_status2, "field 'tvStatus2'");
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_dp_adress, "field 'tvDpAdress'");
    target.tvDpAdress = finder.castView(view, R.id.tv_dp_adress, "field 'tvDpAdress'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view = finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tv_money1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    // The tv_liuyan id fills the field named tvMiuyan, and the description must name the field as
    // it is spelled on the target.
    view = finder.findRequiredView(source, R.id.tv_liuyan, "field 'tvMiuyan'");
    target.tvMiuyan = finder.castView(view, R.id.tv_liuyan, "field 'tvMiuyan'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_xiadan, "field 'tvXiadan'");
    target.tvXiadan = finder.castView(view, R.id.tv_xiadan, "field 'tvXiadan'");
    view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu'");
    target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_jf, "field 'tvJf'");
    target.tvJf = finder.castView(view, R.id.tv_jf, "field 'tvJf'");
    view = finder.findRequiredView(source, R.id.tv_fangshi, "field 'tvFangshi'");
    target.tvFangshi = finder.castView(view, R.id.tv_fangshi, "field 'tvFangshi'");
    view = finder.findRequiredView(source, R.id.tv_shifu_money, "field 'tvShifuMoney'");
    target.tvShifuMoney = finder.castView(view, R.id.tv_shifu_money, "field 'tvShifuMoney'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.jifen_type, "field 'jifenType'");
    target.jifenType = finder.castView(view, R.id.jifen_type, "field 'jifenType'");
    view = finder.findRequiredView(source, R.id.layout_zhifu, "field 'layoutZhifu'");
    target.layoutZhifu = finder.castView(view, R.id.layout_zhifu, "field 'layoutZhifu'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.tvStatus = null;
    target.tvStatus2 = null;
    target.tvRealname = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.tvDpAdress = null;
    target.ivImg = null;
    target.tvGuige = null;
    target.tvLeixing = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMiuyan = null;
    target.tvOrderNumber = null;
    target.tvXiadan = null;
    target.tvZhifu = null;
    target.tvMoney = null;
    target.tvJf = null;
    target.tvFangshi = null;
    target.tvShifuMoney = null;
    target.tvNum = null;
    target.jifenType = null;
    target.layoutZhifu = null;
  }
}
