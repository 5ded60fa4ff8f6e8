/*
 * Connects the views of the QR code screen's layout to QRCodeActivity's fields and routes taps on
 * four of them to onViewClicked. bind looks up each view by resource id in source through the
 * ButterKnife Finder, casts it to the field's type and stores it on target. unbind sets the same
 * twenty-one fields back to null. bind must run after the layout is inflated, because
 * findRequiredView throws when an id is missing. The string passed with each id names the field in
 * that error message.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * T is bounded by QRCodeActivity, so the binder can write that activity's package-private view
 * fields directly and call its onViewClicked.
 */
public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target and finder are final because the anonymous click listeners below capture target. source
   * is the object the Finder searches for each id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found first and then cast, so a type
    // mismatch between the layout and the field is reported with the field's name.
    View view;
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onViewClicked, which tells them apart by
        // view.getId().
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
    view = finder.findRequiredView(source, R.id.tv_img_txt, "field 'tvImgTxt'");
    target.tvImgTxt = finder.castView(view, R.id.tv_img_txt, "field 'tvImgTxt'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    // The description names both the field and the method, so a missing ll_img_qrcode is reported
    // for both bindings.
    view = finder.findRequiredView(source, R.id.ll_img_qrcode, "field 'llImgQrcode' and method 'onViewClicked'");
    target.llImgQrcode = finder.castView(view, R.id.ll_img_qrcode, "field 'llImgQrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_simple_txt, "field 'tvSimpleTxt'");
    target.tvSimpleTxt = finder.castView(view, R.id.tv_simple_txt, "field 'tvSimpleTxt'");
    view = finder.findRequiredView(source, R.id.iv_simple, "field 'ivSimple'");
    target.ivSimple = finder.castView(view, R.id.iv_simple, "field 'ivSimple'");
    view = finder.findRequiredView(source, R.id.ll_simple_qrcode, "field 'llSimpleQrcode' and method 'onViewClicked'");
    target.llSimpleQrcode = finder.castView(view, R.id.ll_simple_qrcode, "field 'llSimpleQrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from ll_layout01 to ll_layout02 are only stored, not clicked; QRCodeActivity fills
    // them once the share request succeeds.
    view = finder.findRequiredView(source, R.id.ll_layout01, "field 'llLayout01'");
    target.llLayout01 = finder.castView(view, R.id.ll_layout01, "field 'llLayout01'");
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.ll_layout02, "field 'llLayout02'");
    target.llLayout02 = finder.castView(view, R.id.ll_layout02, "field 'llLayout02'");
    view = finder.findRequiredView(source, R.id.iv_img_qrcode, "field 'ivImgQrcode'");
    target.ivImgQrcode = finder.castView(view, R.id.iv_img_qrcode, "field 'ivImgQrcode'");
    // ll_save is the fourth and last view given a click listener.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the activity's references to the views. The click listeners stay
    // attached to the views themselves.
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgShopCar = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.tvImgTxt = null;
    target.ivImg = null;
    target.llImgQrcode = null;
    target.tvSimpleTxt = null;
    target.ivSimple = null;
    target.llSimpleQrcode = null;
    target.llLayout01 = null;
    target.ivImg01 = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.ivQrCode = null;
    target.llLayout02 = null;
    target.ivImgQrcode = null;
    target.llSave = null;
  }
}
