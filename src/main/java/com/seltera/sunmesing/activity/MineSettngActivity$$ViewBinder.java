/*
 * Binds the settings screen's widgets to the fields of MineSettngActivity and sends clicks on its
 * back icon, exit button and option rows to that activity's single onViewClicked handler. bind
 * looks up fourteen views by resource id in the source: ten get a field and a click listener, and
 * four text views get only a field. unbind later clears the same fourteen fields. The layout must
 * already be inflated in the source, since every lookup is required to succeed.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * T lets the binder write directly into the package-visible fields of MineSettngActivity or a
 * subclass of it.
 */
public class MineSettngActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.MineSettngActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which throws with the quoted field description when
   * the id is missing, and is then cast to the field's declared type. The local view is reused so
   * that the one instance found both fills the field and receives the listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Every clickable view gets its own debouncing listener that forwards the clicked view.
    // onViewClicked must therefore tell the rows apart by view id. Rapid repeat taps are dropped
    // rather than queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views such as the title get a field but no listener.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_data, "field 'llPersonalData' and method 'onViewClicked'");
    target.llPersonalData = finder.castView(view, R.id.ll_personal_data, "field 'llPersonalData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone_date, "field 'llPhoneDate' and method 'onViewClicked'");
    target.llPhoneDate = finder.castView(view, R.id.ll_phone_date, "field 'llPhoneDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pwd_data, "field 'llPwdData' and method 'onViewClicked'");
    target.llPwdData = finder.castView(view, R.id.ll_pwd_data, "field 'llPwdData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_protocol, "field 'llUserProtocol' and method 'onViewClicked'");
    target.llUserProtocol = finder.castView(view, R.id.ll_user_protocol, "field 'llUserProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text-only view: the activity writes the cache size here and rewrites it after the cache row
    // is clicked.
    target.tvCache = finder.castView(finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'"), R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.ll_cache_data, "field 'llCacheData' and method 'onViewClicked'");
    target.llCacheData = finder.castView(view, R.id.ll_cache_data, "field 'llCacheData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ser_feedback, "field 'llSerFeedback' and method 'onViewClicked'");
    target.llSerFeedback = finder.castView(view, R.id.ll_ser_feedback, "field 'llSerFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_center, "field 'llServiceCenter' and method 'onViewClicked'");
    target.llServiceCenter = finder.castView(view, R.id.ll_service_center, "field 'llServiceCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Holds the version label that the activity fills in from the installed package.
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_trusteeship, "field 'llTrusteeship' and method 'onViewClicked'");
    target.llTrusteeship = finder.castView(view, R.id.ll_trusteeship, "field 'llTrusteeship'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding; like the other text views, it has no click handler.
    target.tvTrusteeship = finder.castView(finder.findRequiredView(source, R.id.tv_trusteeship, "field 'tvTrusteeship'"), R.id.tv_trusteeship, "field 'tvTrusteeship'");
  }

  /**
   * Nulls all fourteen fields so the activity stops referencing the views. The click listeners set
   * in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.btnExit = null;
    target.llPersonalData = null;
    target.llPhoneDate = null;
    target.llPwdData = null;
    target.llUserProtocol = null;
    target.tvCache = null;
    target.llCacheData = null;
    target.llSerFeedback = null;
    target.llServiceCenter = null;
    target.tvVersion = null;
    target.llTrusteeship = null;
    target.tvTrusteeship = null;
  }
}
