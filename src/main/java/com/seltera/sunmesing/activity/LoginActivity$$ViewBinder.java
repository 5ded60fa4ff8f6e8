/*
 * Connects the login screen's layout to LoginActivity. bind looks up 31 views by resource id in
 * the given source, casts each one to its field's widget type and stores it on the activity. It
 * also gives 11 of those views a click listener that forwards to the activity's single
 * onViewClicked handler. unbind later sets the same 31 fields back to null. The fields stay null
 * until bind has run, so bind must come before the activity touches any of them.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The type bound only requires LoginActivity's fields and onViewClicked, so any LoginActivity
 * subclass can be bound the same way.
 */
public class LoginActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through two steps. findRequiredView fails with an error naming the quoted
   * description if the id is not found in source, and castView fails if the view is not the
   * expected widget type. A layout edit that drops or retypes one of these ids therefore stops
   * binding at that view rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below attaches to whatever view this
    // local holds at that moment, so a listener block must stay directly after its own lookup and
    // cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = (TextView) finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // When the description also names onViewClicked, a click listener follows; the text lists both
    // uses because it is what an error for this id would show.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, across all views using it, so a burst of taps reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The clicked view itself is passed on, so onViewClicked tells the sources apart by its
        // id; target is final so the anonymous listener can capture it.
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar'");
    target.imgShopCar = (ImageView) finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
    view = (View) finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = (ImageView) finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = (View) finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = (TextView) finder.castView(view, R.id.txt_right, "field 'txtRight'");
    // Same forwarding as for imgBack; in the activity's switch this view opens the registration
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = (View) finder.findRequiredView(source, R.id.img_back2, "field 'imgBack2' and method 'onViewClicked'");
    target.imgBack2 = (ImageView) finder.castView(view, R.id.img_back2, "field 'imgBack2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_log_mobile, "field 'tvLogMobile'");
    target.tvLogMobile = (TextView) finder.castView(view, R.id.tv_log_mobile, "field 'tvLogMobile'");
    view = (View) finder.findRequiredView(source, R.id.iv_log_mobile, "field 'ivLogMobile'");
    target.ivLogMobile = (ImageView) finder.castView(view, R.id.iv_log_mobile, "field 'ivLogMobile'");
    // The mode tabs take clicks on the whole LinearLayout row, not on the inner text or indicator
    // views, so the entire row is the tap target.
    view = (View) finder.findRequiredView(source, R.id.ll_log_mobile, "field 'llLogMobile' and method 'onViewClicked'");
    target.llLogMobile = (LinearLayout) finder.castView(view, R.id.ll_log_mobile, "field 'llLogMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_log_account, "field 'tvLogAccount'");
    target.tvLogAccount = (TextView) finder.castView(view, R.id.tv_log_account, "field 'tvLogAccount'");
    view = (View) finder.findRequiredView(source, R.id.iv_log_account, "field 'ivLogAccount'");
    target.ivLogAccount = (ImageView) finder.castView(view, R.id.iv_log_account, "field 'ivLogAccount'");
    view = (View) finder.findRequiredView(source, R.id.ll_log_account, "field 'llLogAccount' and method 'onViewClicked'");
    target.llLogAccount = (LinearLayout) finder.castView(view, R.id.ll_log_account, "field 'llLogAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    // etMobile and etPass get no listener; the activity reads their text only when a login or code
    // button is tapped.
    view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = (EditText) finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.et_pass, "field 'etPass'");
    target.etPass = (EditText) finder.castView(view, R.id.et_pass, "field 'etPass'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_account, "field 'tvCreateAccount'");
    target.tvCreateAccount = (TextView) finder.castView(view, R.id.tv_create_account, "field 'tvCreateAccount'");
    view = (View) finder.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd'");
    target.tvFindPwd = (TextView) finder.castView(view, R.id.tv_find_pwd, "field 'tvFindPwd'");
    view = (View) finder.findRequiredView(source, R.id.tv_login1, "field 'tvLogin1' and method 'onViewClicked'");
    target.tvLogin1 = (TextView) finder.castView(view, R.id.tv_login1, "field 'tvLogin1'");
    // Both login buttons forward to the same handler, which picks the login mode from this view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_login2, "field 'tvLogin2' and method 'onViewClicked'");
    target.tvLogin2 = (TextView) finder.castView(view, R.id.tv_login2, "field 'tvLogin2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvLogin3 is bound only so its visibility can be changed; unlike tvLogin1 and tvLogin2 it
    // gets no click listener here.
    view = (View) finder.findRequiredView(source, R.id.tv_login3, "field 'tvLogin3'");
    target.tvLogin3 = (TextView) finder.castView(view, R.id.tv_login3, "field 'tvLogin3'");
    view = (View) finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'");
    target.tvMode = (TextView) finder.castView(view, R.id.tv_mode, "field 'tvMode'");
    view = (View) finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = (ImageView) finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_layout02, "field 'llLayout02'");
    target.llLayout02 = (LinearLayout) finder.castView(view, R.id.ll_layout02, "field 'llLayout02'");
    view = (View) finder.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = (TextView) finder.castView(view, R.id.tv_xy, "field 'tvXy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind'");
    target.tvBind = (TextView) finder.castView(view, R.id.tv_bind, "field 'tvBind'");
    // The root layout is clickable too, so a tap on empty space reaches onViewClicked, where it
    // hides the soft keyboard.
    view = (View) finder.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every field set in bind, so the activity stops holding the views. The listeners stay
   * attached to the views themselves, and any field read after this call returns null.
   */
  @Override public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgShopCar = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.imgBack2 = null;
    target.rlLayout = null;
    target.tvLogMobile = null;
    target.ivLogMobile = null;
    target.llLogMobile = null;
    target.tvLogAccount = null;
    target.ivLogAccount = null;
    target.llLogAccount = null;
    target.llLayout = null;
    target.etMobile = null;
    target.tvCode = null;
    target.tvTime = null;
    target.etPass = null;
    target.tvCreateAccount = null;
    target.tvFindPwd = null;
    target.tvLogin1 = null;
    target.tvLogin2 = null;
    target.tvLogin3 = null;
    target.tvMode = null;
    target.ivWeixin = null;
    target.llLayout02 = null;
    target.tvXy = null;
    target.tvBind = null;
    target.root = null;
  }
}
