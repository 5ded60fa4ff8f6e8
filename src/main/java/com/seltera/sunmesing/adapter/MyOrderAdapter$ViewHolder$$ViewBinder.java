/*
 * Generated ButterKnife binder that connects the nineteen views of one order row to the fields of
 * MyOrderAdapter.ViewHolder, and later disconnects them. ButterKnife finds this class by its name
 * when the holder constructor calls ButterKnife.bind(this, itemView), passing the row view as
 * source. bind looks up each field by its R.id and casts it to the field's declared type,
 * following the order in which the holder declares them. unbind sets the same fields back to null
 * so the holder no longer keeps the row's views.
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
 * T is bounded by MyOrderAdapter.ViewHolder, so this binder can fill that holder or any subclass
 * of it, since all the assigned fields are declared there.
 */
public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView raises an error naming the quoted field if the id is missing from the
     * inflated item_my_order layout. castView fails the same way if the found view does not fit
     * the field type. For example, ll_user_layout must really be a RelativeLayout even though its
     * name starts with ll, because that is the type its field declares.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // A single scratch variable that holds each found view only until the cast stores it in the
      // target field.
      View view;
      view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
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
      view = finder.findRequiredView(source, R.id.ll_user_layout, "field 'll_user_layout'");
      target.ll_user_layout = finder.castView(view, R.id.ll_user_layout, "field 'll_user_layout'");
      view = finder.findRequiredView(source, R.id.iv_user_img, "field 'iv_user_img'");
      target.iv_user_img = finder.castView(view, R.id.iv_user_img, "field 'iv_user_img'");
      view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
      target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    }

    /**
     * Every field that bind assigned is set back to null here. The holder's views must not be
     * touched again until bind runs once more.
     */
    @Override public void unbind(T target) {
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
      target.ll_user_layout = null;
      target.iv_user_img = null;
      target.tv_user_name = null;
    }
  }
