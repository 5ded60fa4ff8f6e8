/*
 * Connects the settings screen's layout to its activity. bind looks up twenty views by resource id
 * and casts each one into its field on the target. It attaches a click listener to thirteen of
 * those views, and every listener forwards to the target's single onViewClicked handler, which
 * tells them apart by view id. unbind sets the same twenty fields back to null. bind needs the
 * target's layout to be present in source, because every lookup is required.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The class is generic over subclasses of the activity, so one binder serves any of them. The
 * target's fields are assigned directly, so they must not be private.
 */
public class MineSettngActivity$$ViewBinder<T extends MineSettngActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each clickable widget. It holds the found view long enough to cast it
    // into the field and then attach the listener.
    View view;
    // findRequiredView throws if the id is absent from source. The description string is used only
    // to name the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws, naming the field, when the found view is not of the type the field
    // declares.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the title get a field but no listener. They are looked up and
    // cast in one expression because the view is not needed again.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast goes to whatever type the activity declares for this field. The activity declares
    // TextView here, so the layout element must be a TextView or a subclass.
    view = finder.findRequiredView(source, R.id.ll_personal_data, "field 'llPersonalData' and method 'onViewClicked'");
    target.llPersonalData = finder.castView(view, R.id.ll_personal_data, "field 'llPersonalData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone_date, "field 'llPhoneDate' and method 'onViewClicked'");
    target.llPhoneDate = finder.castView(view, R.id.ll_phone_date, "field 'llPhoneDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pwd_data, "field 'llPwdData' and method 'onViewClicked'");
    target.llPwdData = finder.castView(view, R.id.ll_pwd_data, "field 'llPwdData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_protocol, "field 'llUserProtocol' and method 'onViewClicked'");
    target.llUserProtocol = finder.castView(view, R.id.ll_user_protocol, "field 'llUserProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = finder.castView(finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'"), R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.ll_cache_data, "field 'llCacheData' and method 'onViewClicked'");
    target.llCacheData = finder.castView(view, R.id.ll_cache_data, "field 'llCacheData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ser_feedback, "field 'llSerFeedback' and method 'onViewClicked'");
    target.llSerFeedback = finder.castView(view, R.id.ll_ser_feedback, "field 'llSerFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_center, "field 'llServiceCenter' and method 'onViewClicked'");
    target.llServiceCenter = finder.castView(view, R.id.ll_service_center, "field 'llServiceCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_trusteeship, "field 'llTrusteeship' and method 'onViewClicked'");
    target.llTrusteeship = finder.castView(view, R.id.ll_trusteeship, "field 'llTrusteeship'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrusteeship = finder.castView(finder.findRequiredView(source, R.id.tv_trusteeship, "field 'tvTrusteeship'"), R.id.tv_trusteeship, "field 'tvTrusteeship'");
    view = finder.findRequiredView(source, R.id.ll_pdianpu, "field 'll_pdianpu' and method 'onViewClicked'");
    target.ll_pdianpu = finder.castView(view, R.id.ll_pdianpu, "field 'll_pdianpu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields, including the ll_yqm_date row, are bound without listeners, so taps on
    // them reach no handler here.
    target.phone_tv = finder.castView(finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'"), R.id.phone_tv, "field 'phone_tv'");
    target.ll_yqm_date = finder.castView(finder.findRequiredView(source, R.id.ll_yqm_date, "field 'll_yqm_date'"), R.id.ll_yqm_date, "field 'll_yqm_date'");
    target.tv_yqm = finder.castView(finder.findRequiredView(source, R.id.tv_yqm, "field 'tv_yqm'"), R.id.tv_yqm, "field 'tv_yqm'");
    view = finder.findRequiredView(source, R.id.ll_update, "field 'll_update' and method 'onViewClicked'");
    target.ll_update = finder.castView(view, R.id.ll_update, "field 'll_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fws, "field 'll_fws' and method 'onViewClicked'");
    target.ll_fws = finder.castView(view, R.id.ll_fws, "field 'll_fws'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field set in bind drops the activity's references to its views. Listeners
    // already attached to those views are not removed.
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
    target.ll_pdianpu = null;
    target.phone_tv = null;
    target.ll_yqm_date = null;
    target.tv_yqm = null;
    target.ll_update = null;
    target.ll_fws = null;
  }
}
