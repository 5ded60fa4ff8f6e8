/*
 * Binds the 17 view fields of RefundListAdapter.ViewHolder to views in a row layout and clears
 * them again. ButterKnife.bind, called from the holder's constructor, reaches bind with a finder
 * over the item view. Each field is looked up by id with findRequiredView and then cast to its
 * declared type with castView. unbind sets the same fields back to null so the holder stops
 * referring to the views.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

/**
 * The generic bound lets one binder serve RefundListAdapter.ViewHolder and any subclass of it.
 */
public class RefundListAdapter$ViewHolder$$ViewBinder<T extends RefundListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and only the cast result is stored in a field.
    View view;
    // findRequiredView fails when the id is absent from the inflated row, and the quoted field
    // text goes into the error message so the missing field can be named.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    // castView casts to the field's type, so a view of another class under this id fails here
    // rather than at its first use.
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_layout02, "field 'llLayout02'");
    target.llLayout02 = finder.castView(view, R.id.ll_layout02, "field 'llLayout02'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'");
    target.tvDetermine = finder.castView(view, R.id.tv_determine, "field 'tvDetermine'");
    // From tv_time on, the fields keep underscored names, and the description strings use them
    // exactly as declared.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_colour, "field 'tv_colour'");
    target.tv_colour = finder.castView(view, R.id.tv_colour, "field 'tv_colour'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.layout_one, "field 'layout_one'");
    target.layout_one = finder.castView(view, R.id.layout_one, "field 'layout_one'");
    view = finder.findRequiredView(source, R.id.layout_tuikuan, "field 'layout_tuikuan'");
    target.layout_tuikuan = finder.castView(view, R.id.layout_tuikuan, "field 'layout_tuikuan'");
    view = finder.findRequiredView(source, R.id.tk_money, "field 'tk_money'");
    target.tk_money = finder.castView(view, R.id.tk_money, "field 'tk_money'");
  }

  /**
   * Must reset the same fields that bind fills; a field left out would keep its view reference
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.llLayout = null;
    target.tvOldPrice = null;
    target.tvStatus = null;
    target.llLayout02 = null;
    target.ivQrCode = null;
    target.tvCancel = null;
    target.tvDetermine = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_colour = null;
    target.tv_price = null;
    target.tv_number = null;
    target.tv_total_money = null;
    target.layout_one = null;
    target.layout_tuikuan = null;
    target.tk_money = null;
  }
}
