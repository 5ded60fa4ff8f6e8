/*
 * Connects each view of the phone and password screen to its field on MinePhoneDateActivity and
 * wires the clicks of four of those views back into the activity. bind looks every view up by id
 * in the given source, casts it to the field's declared type and stores it on the target. For
 * img_back, tv_code, tv_new_code and tv_update it also attaches a listener that forwards to
 * target.onViewClicked, so one switch in the activity handles all four. unbind clears the same 22
 * fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MinePhoneDateActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.MinePhoneDateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails the whole bind
   * with an error that quotes the description string, such as "field 'txtLeft'". The order of
   * lookups matters only because the local view is reused: each setOnClickListener applies to the
   * view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // The description names both the field and the method because this view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a double
    // tap on back does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.et_pass, "field 'etPass'");
    // Like img_back, the code button is both stored and routed to onViewClicked, where its id
    // selects the branch that requests a code for the first number.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.et_new_mobile, "field 'etNewMobile'");
    target.etNewMobile = finder.castView(view, R.id.et_new_mobile, "field 'etNewMobile'");
    view = finder.findRequiredView(source, R.id.ll_mobile_layout01, "field 'llMobileLayout01'");
    target.llMobileLayout01 = finder.castView(view, R.id.ll_mobile_layout01, "field 'llMobileLayout01'");
    view = finder.findRequiredView(source, R.id.et_new_pass, "field 'etNewPass'");
    target.etNewPass = finder.castView(view, R.id.et_new_pass, "field 'etNewPass'");
    // The second code button goes to the same onViewClicked method; the activity tells it apart
    // from tv_code only by view id.
    view = finder.findRequiredView(source, R.id.tv_new_code, "field 'tvNewCode' and method 'onViewClicked'");
    target.tvNewCode = finder.castView(view, R.id.tv_new_code, "field 'tvNewCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_time, "field 'tvNewTime'");
    target.tvNewTime = finder.castView(view, R.id.tv_new_time, "field 'tvNewTime'");
    view = finder.findRequiredView(source, R.id.ll_mobile_layout02, "field 'llMobileLayout02'");
    target.llMobileLayout02 = finder.castView(view, R.id.ll_mobile_layout02, "field 'llMobileLayout02'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.ll_password_layout01, "field 'llPasswordLayout01'");
    target.llPasswordLayout01 = finder.castView(view, R.id.ll_password_layout01, "field 'llPasswordLayout01'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
    // The id keeps its capital P as R.id.ll_Password_layout02 while the field is
    // llPasswordLayout02, so both spellings must change together.
    view = finder.findRequiredView(source, R.id.ll_Password_layout02, "field 'llPasswordLayout02'");
    target.llPasswordLayout02 = finder.castView(view, R.id.ll_Password_layout02, "field 'llPasswordLayout02'");
    // tv_update is the submit button; its click reaches onViewClicked, which validates the inputs
    // and starts the change request.
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views, and
   * any use of these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgShopCar = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.etMobile = null;
    target.etPass = null;
    target.tvCode = null;
    target.tvTime = null;
    target.etNewMobile = null;
    target.llMobileLayout01 = null;
    target.etNewPass = null;
    target.tvNewCode = null;
    target.tvNewTime = null;
    target.llMobileLayout02 = null;
    target.etPassword = null;
    target.llPasswordLayout01 = null;
    target.etConfirmPassword = null;
    target.llPasswordLayout02 = null;
    target.tvUpdate = null;
  }
}
