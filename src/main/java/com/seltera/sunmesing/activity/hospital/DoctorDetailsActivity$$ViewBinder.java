/*
 * Binds the doctor details screen's views to the fields of a DoctorDetailsActivity. bind looks up
 * each view by id in source, casts it into the matching target field, and gives six views
 * (img_back, tv_phone, tv_collection, tv_collection2, tv_consultation, tv_share) a click listener
 * that forwards to target.onViewClicked. unbind later nulls all 30 fields that bind filled. bind
 * must finish before the activity reads any bound field, and unbind comes after the last such
 * read.
 */
package com.seltera.sunmesing.activity.hospital;

import android.view.View;

import com.seltera.sunmesing.R;

/**
 * Bounding T to DoctorDetailsActivity lets every step write the activity's package-private fields
 * directly, with no reflection.
 */
public class DoctorDetailsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.hospital.DoctorDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The finder hides how views are looked up in source. Each string names the field, so a missing
   * or wrongly typed view yields an error that names it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned on the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // This description names both the field and the method, because the same view also gets the
    // click listener attached just below.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can branch on its id. All six
        // listeners share that one handler.
        target.onViewClicked(v);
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
    // The WebView is bound like any other view. The activity fills it with HTML only when the
    // doctor has a rich-text description.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.llysxq, "field 'llysxq'");
    target.llysxq = finder.castView(view, R.id.llysxq, "field 'llysxq'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The same field-plus-listener pattern as img_back. It repeats for tv_collection,
    // tv_collection2, tv_consultation and tv_share.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_collection2 gets its own listener even though it starts hidden, so it already responds
    // once DoCollection makes it visible.
    view = finder.findRequiredView(source, R.id.tv_collection2, "field 'tvCollection2' and method 'onViewClicked'");
    target.tvCollection2 = finder.castView(view, R.id.tv_collection2, "field 'tvCollection2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = finder.castView(view, R.id.tv_consultation, "field 'tvConsultation'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two views are plain field bindings with no listener. The field name tv_hospitalName
    // is used exactly as the activity declares it.
    view = finder.findRequiredView(source, R.id.iv_country, "field 'ivCountry'");
    target.ivCountry = finder.castView(view, R.id.iv_country, "field 'ivCountry'");
    view = finder.findRequiredView(source, R.id.tv_hospitalName, "field 'tv_hospitalName'");
    target.tv_hospitalName = finder.castView(view, R.id.tv_hospitalName, "field 'tv_hospitalName'");
  }

  /**
   * unbind only clears the field references. The listeners set in bind stay attached to the views
   * themselves, and each one still holds the target it captured.
   */
  @Override public void unbind(T target) {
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
    target.tv_hospitalName = null;
  }
}
