/*
 * Binds the order-confirmation layout to the view fields of ScOrderActivity and routes its
 * clickable views into that activity's single click handler. The bind method looks up each view by
 * resource id, casts it to the field's declared type, stores it on the target and, for clickable
 * ids, attaches a listener that forwards to onViewClicked. The unbind method sets the same fields
 * back to null. The activity's click handler tells the views apart by id, so each id wired here
 * must also appear in its switch.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * Implements the ButterKnife.ViewBinder contract for any ScOrderActivity subtype; ButterKnife
 * calls bind after the content view is set and unbind when the target releases its views.
 */
public class ScOrderActivity$$ViewBinder<T extends ScOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object the views are searched in, and the finder knows how to search it.
   * Every lookup uses findRequiredView, so a layout without any one of these ids makes ButterKnife
   * throw during binding rather than leave a null field. The quoted description strings only go
   * into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view variable holds the looked-up view so the same instance can be both stored on
    // the field and given a listener, without searching the layout a second time.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double tap
    // on back, address or checkout reaches onViewClicked once; the clicked view is passed through
    // so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single expression, because no listener
    // has to be attached to them.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi' and method 'onViewClicked'");
    target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_adress, "field 'layoutAdress' and method 'onViewClicked'");
    target.layoutAdress = finder.castView(view, R.id.layout_adress, "field 'layoutAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealname = finder.castView(finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'"), R.id.tv_realname, "field 'tvRealname'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvAdress = finder.castView(finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'"), R.id.tv_adress, "field 'tvAdress'");
    target.tvDpAdress = finder.castView(finder.findRequiredView(source, R.id.tv_dp_adress, "field 'tvDpAdress'"), R.id.tv_dp_adress, "field 'tvDpAdress'");
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvGuige = finder.castView(finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'"), R.id.tv_guige, "field 'tvGuige'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.tvNum2 = finder.castView(finder.findRequiredView(source, R.id.tv_num2, "field 'tvNum2'"), R.id.tv_num2, "field 'tvNum2'");
    target.tvLeixing = finder.castView(finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'"), R.id.tv_leixing, "field 'tvLeixing'");
    target.etLiuyan = finder.castView(finder.findRequiredView(source, R.id.et_liuyan, "field 'etLiuyan'"), R.id.et_liuyan, "field 'etLiuyan'");
    target.tvJine = finder.castView(finder.findRequiredView(source, R.id.tv_jine, "field 'tvJine'"), R.id.tv_jine, "field 'tvJine'");
    target.tvDikou = finder.castView(finder.findRequiredView(source, R.id.tv_dikou, "field 'tvDikou'"), R.id.tv_dikou, "field 'tvDikou'");
    target.tvChajia = finder.castView(finder.findRequiredView(source, R.id.tv_chajia, "field 'tvChajia'"), R.id.tv_chajia, "field 'tvChajia'");
    target.tvChajia2 = finder.castView(finder.findRequiredView(source, R.id.tv_chajia2, "field 'tvChajia2'"), R.id.tv_chajia2, "field 'tvChajia2'");
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    // The checkout button is bound like the other clickable views; its click starts the
    // order-submission checks in the activity.
    view = finder.findRequiredView(source, R.id.tv_checkout, "field 'tv_checkout' and method 'onViewClicked'");
    target.tv_checkout = finder.castView(view, R.id.tv_checkout, "field 'tv_checkout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two ids are cast to CheckBox because the activity declares the fields with that type;
    // castView fails during binding if the layout uses an incompatible widget class for either id.
    target.ivSelect = finder.castView(finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
    target.ivSelectXieyi = finder.castView(finder.findRequiredView(source, R.id.iv_select_xieyi, "field 'ivSelectXieyi'"), R.id.iv_select_xieyi, "field 'ivSelectXieyi'");
    target.layoutZiti = finder.castView(finder.findRequiredView(source, R.id.layout_ziti, "field 'layoutZiti'"), R.id.layout_ziti, "field 'layoutZiti'");
    target.imgDplogo = finder.castView(finder.findRequiredView(source, R.id.img_dplogo, "field 'imgDplogo'"), R.id.img_dplogo, "field 'imgDplogo'");
    target.zitiName = finder.castView(finder.findRequiredView(source, R.id.ziti_name, "field 'zitiName'"), R.id.ziti_name, "field 'zitiName'");
    target.zitiPhone = finder.castView(finder.findRequiredView(source, R.id.ziti_phone, "field 'zitiPhone'"), R.id.ziti_phone, "field 'zitiPhone'");
    target.zitiSs = finder.castView(finder.findRequiredView(source, R.id.ziti_ss, "field 'zitiSs'"), R.id.ziti_ss, "field 'zitiSs'");
    target.tvDpJf = finder.castView(finder.findRequiredView(source, R.id.tv_dp_jf, "field 'tvDpJf'"), R.id.tv_dp_jf, "field 'tvDpJf'");
    target.tvPtJf = finder.castView(finder.findRequiredView(source, R.id.tv_pt_jf, "field 'tvPtJf'"), R.id.tv_pt_jf, "field 'tvPtJf'");
    view = finder.findRequiredView(source, R.id.dp_img, "field 'dpImg' and method 'onViewClicked'");
    target.dpImg = finder.castView(view, R.id.dp_img, "field 'dpImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pt_img, "field 'ptImg' and method 'onViewClicked'");
    target.ptImg = finder.castView(view, R.id.pt_img, "field 'ptImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store-points row is bound as a container so the activity can show or hide the whole row
    // once the points balance is known.
    target.layout_dp = finder.castView(finder.findRequiredView(source, R.id.layout_dp, "field 'layout_dp'"), R.id.layout_dp, "field 'layout_dp'");
    target.dpJf = finder.castView(finder.findRequiredView(source, R.id.dp_jf, "field 'dpJf'"), R.id.dp_jf, "field 'dpJf'");
    target.ptJf = finder.castView(finder.findRequiredView(source, R.id.pt_jf, "field 'ptJf'"), R.id.pt_jf, "field 'ptJf'");
    // The notice and points-rule views get only a click listener and no field, because the
    // activity never refers to them except through their ids in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_xuzhi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jifen_guize, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every view field set in bind, in the same order, so the activity no longer holds the
   * views once it releases them; the two listener-only views have no field and so need nothing
   * here.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tvDizhi = null;
    target.layoutAdress = null;
    target.tvRealname = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.tvDpAdress = null;
    target.ivImg = null;
    target.tvMoney = null;
    target.tvGuige = null;
    target.tvNum = null;
    target.tvNum2 = null;
    target.tvLeixing = null;
    target.etLiuyan = null;
    target.tvJine = null;
    target.tvDikou = null;
    target.tvChajia = null;
    target.tvChajia2 = null;
    target.tvTotalMoney = null;
    target.tv_checkout = null;
    target.ivSelect = null;
    target.ivSelectXieyi = null;
    target.layoutZiti = null;
    target.imgDplogo = null;
    target.zitiName = null;
    target.zitiPhone = null;
    target.zitiSs = null;
    target.tvDpJf = null;
    target.tvPtJf = null;
    target.dpImg = null;
    target.ptImg = null;
    target.layout_dp = null;
    target.dpJf = null;
    target.ptJf = null;
  }
}
