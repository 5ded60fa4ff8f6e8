/*
 * Connects every widget in the doctor details layout to the matching field of a
 * DoctorDetailsActivity and wires its click handling. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the field's type and stores it on the target. For
 * the six clickable ids (back image, phone, both collection labels, consultation and share), bind
 * also installs a debouncing listener that forwards the click to onViewClicked. unbind clears the
 * same 29 fields to null, so bind must run before any code reads them.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The bound T may be DoctorDetailsActivity or any subclass, because the binder only writes fields
 * and calls a method declared on DoctorDetailsActivity.
 */
public class DoctorDetailsActivity$$ViewBinder<T extends DoctorDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener is attached right after its own
    // lookup and before view is reassigned to the next id.
    View view;
    // findRequiredView fails when source has no view with this id, and castView fails when the
    // view's class does not match the field. In both cases the quoted description names the field
    // in the error message.
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener suppresses repeat clicks fired in quick succession and only then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The clicked View is passed on
        // so that onViewClicked can tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.civ_img, "field 'civImg'");
    target.civImg = finder.castView(view, R.id.civ_img, "field 'civImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_zw, "field 'tvZw'");
    target.tvZw = finder.castView(view, R.id.tv_zw, "field 'tvZw'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    view = finder.findRequiredView(source, R.id.ll_ysxq, "field 'llYsxq'");
    target.llYsxq = finder.castView(view, R.id.ll_ysxq, "field 'llYsxq'");
    view = finder.findRequiredView(source, R.id.tv_zhpf, "field 'tvZhpf'");
    target.tvZhpf = finder.castView(view, R.id.tv_zhpf, "field 'tvZhpf'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.pb_ssxg, "field 'pbSsxg'");
    target.pbSsxg = finder.castView(view, R.id.pb_ssxg, "field 'pbSsxg'");
    view = finder.findRequiredView(source, R.id.tv_ssxg, "field 'tvSsxg'");
    target.tvSsxg = finder.castView(view, R.id.tv_ssxg, "field 'tvSsxg'");
    view = finder.findRequiredView(source, R.id.pb_fwmy, "field 'pbFwmy'");
    target.pbFwmy = finder.castView(view, R.id.pb_fwmy, "field 'pbFwmy'");
    view = finder.findRequiredView(source, R.id.tv_fwmy, "field 'tvFwmy'");
    target.tvFwmy = finder.castView(view, R.id.tv_fwmy, "field 'tvFwmy'");
    view = finder.findRequiredView(source, R.id.pb_yspj, "field 'pbYspj'");
    target.pbYspj = finder.castView(view, R.id.pb_yspj, "field 'pbYspj'");
    view = finder.findRequiredView(source, R.id.tv_yspj, "field 'tvYspj'");
    target.tvYspj = finder.castView(view, R.id.tv_yspj, "field 'tvYspj'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.llysxq, "field 'llysxq'");
    target.llysxq = finder.castView(view, R.id.llysxq, "field 'llysxq'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The phone label is the second view here that is both stored and made clickable.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both collection labels route to the same onViewClicked, which branches on R.id.tv_collection
    // versus R.id.tv_collection2.
    view = finder.findRequiredView(source, R.id.tv_collection2, "field 'tvCollection2' and method 'onViewClicked'");
    target.tvCollection2 = finder.castView(view, R.id.tv_collection2, "field 'tvCollection2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = finder.castView(view, R.id.tv_consultation, "field 'tvConsultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups run in sequence, so if any required view is missing, bind stops there. Fields
    // bound earlier stay set, and later ones stay null.
    view = finder.findRequiredView(source, R.id.iv_country, "field 'ivCountry'");
    target.ivCountry = finder.castView(view, R.id.iv_country, "field 'ivCountry'");
  }

  /**
   * Clears exactly the fields set in bind. After this call, reading any of them in the target
   * yields null.
   */
  @Override
  public void unbind(T target) {
    target.llHeadLayout = null;
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.civImg = null;
    target.tvName = null;
    target.tvZw = null;
    target.tvSc = null;
    target.llYsxq = null;
    target.tvZhpf = null;
    target.ratingbar = null;
    target.pbSsxg = null;
    target.tvSsxg = null;
    target.pbFwmy = null;
    target.tvFwmy = null;
    target.pbYspj = null;
    target.tvYspj = null;
    target.webView = null;
    target.llysxq = null;
    target.scrollView = null;
    target.tvPhone = null;
    target.tvCollection = null;
    target.tvCollection2 = null;
    target.tvConsultation = null;
    target.tvShare = null;
    target.ivCountry = null;
  }
}
