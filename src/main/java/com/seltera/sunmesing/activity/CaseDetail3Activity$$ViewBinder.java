/*
 * Connects a CaseDetail3Activity instance to the views of its inflated layout. bind looks up each
 * view by resource id in source through the Finder, casts it to the declared type of the matching
 * target field and stores it there. For six of those views it also installs a click listener that
 * forwards to target.onViewClicked. unbind reverses the field assignments by nulling each
 * reference, so bind has to run before the activity reads any of these fields, and unbind only
 * after the activity stops using them.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * Typed on T so the same binding serves CaseDetail3Activity or any subclass. Because the fields
 * are assigned directly from this class, each bound field in the target needs at least package
 * access.
 */
public class CaseDetail3Activity$$ViewBinder<T extends com.seltera.sunmesing.activity.CaseDetail3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, and each setOnClickListener call below applies to
    // the view found just before it, so a lookup and its listener must stay adjacent if the order
    // is changed.
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is absent
    // from source, so each id listed here has to exist in the layout the activity inflates; the
    // description text only feeds that message.
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    // castView converts the found View to the field's declared type, here TextView, and reports
    // the same description if the view is of an incompatible type.
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a fast double tap on the back image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The six click bindings all route to the one onViewClicked method, which tells the
        // sources apart by view.getId(), so a new clickable id needs both a listener here and a
        // case in that switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.civ_img, "field 'civImg'");
    target.civImg = finder.castView(view, R.id.civ_img, "field 'civImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_follow and tv_no_follow both forward to onViewClicked; the activity keeps one of the two
    // visible at a time depending on the follow state it last received.
    view = finder.findRequiredView(source, R.id.tv_no_follow, "field 'tvNoFollow' and method 'onViewClicked'");
    target.tvNoFollow = finder.castView(view, R.id.tv_no_follow, "field 'tvNoFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.tv_designer, "field 'tvDesigner'");
    target.tvDesigner = finder.castView(view, R.id.tv_designer, "field 'tvDesigner'");
    view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor'");
    target.tvDoctor = finder.castView(view, R.id.tv_doctor, "field 'tvDoctor'");
    view = finder.findRequiredView(source, R.id.iv_pro_img, "field 'ivProImg'");
    target.ivProImg = finder.castView(view, R.id.iv_pro_img, "field 'ivProImg'");
    view = finder.findRequiredView(source, R.id.tv_pro_title, "field 'tvProTitle'");
    target.tvProTitle = finder.castView(view, R.id.tv_pro_title, "field 'tvProTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.ll_pro_layout, "field 'llProLayout'");
    target.llProLayout = finder.castView(view, R.id.ll_pro_layout, "field 'llProLayout'");
    view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
    target.tvUserComment = finder.castView(view, R.id.tv_user_comment, "field 'tvUserComment'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_ssxg, "field 'tvSsxg'");
    target.tvSsxg = finder.castView(view, R.id.tv_ssxg, "field 'tvSsxg'");
    view = finder.findRequiredView(source, R.id.tv_fwmy, "field 'tvFwmy'");
    target.tvFwmy = finder.castView(view, R.id.tv_fwmy, "field 'tvFwmy'");
    view = finder.findRequiredView(source, R.id.tv_yspj, "field 'tvYspj'");
    target.tvYspj = finder.castView(view, R.id.tv_yspj, "field 'tvYspj'");
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02'");
    target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
    view = finder.findRequiredView(source, R.id.iv_img03, "field 'ivImg03'");
    target.ivImg03 = finder.castView(view, R.id.iv_img03, "field 'ivImg03'");
    view = finder.findRequiredView(source, R.id.iv_img04, "field 'ivImg04'");
    target.ivImg04 = finder.castView(view, R.id.iv_img04, "field 'ivImg04'");
    view = finder.findRequiredView(source, R.id.ll_records, "field 'llRecords'");
    target.llRecords = finder.castView(view, R.id.ll_records, "field 'llRecords'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    // txt_title and tv_title are separate ids bound to separate fields: txtTitle receives the
    // fixed heading in initData, while tvTitle receives the last record content in setDetail.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.home_case_iv1, "field 'homeCaseIv1'");
    target.homeCaseIv1 = finder.castView(view, R.id.home_case_iv1, "field 'homeCaseIv1'");
    view = finder.findRequiredView(source, R.id.home_case_iv2, "field 'homeCaseIv2'");
    target.homeCaseIv2 = finder.castView(view, R.id.home_case_iv2, "field 'homeCaseIv2'");
    view = finder.findRequiredView(source, R.id.ll_case, "field 'llCase'");
    target.llCase = finder.castView(view, R.id.ll_case, "field 'llCase'");
    // The field named time is a TextView; setDetail also declares a local String named time inside
    // its record loop, which shadows this field only within that loop.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // recyclerView is only bound here; its layout manager and adapter are set later in
    // createAdapter, once the comment list has loaded.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = finder.castView(view, R.id.tv_consultation, "field 'tvConsultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override
  public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.civImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.tvNoFollow = null;
    target.tvHospital = null;
    target.tvDesigner = null;
    target.tvDoctor = null;
    target.ivProImg = null;
    target.tvProTitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.llProLayout = null;
    target.tvUserComment = null;
    target.ratingbar = null;
    target.tvSsxg = null;
    target.tvFwmy = null;
    target.tvYspj = null;
    target.ivImg01 = null;
    target.ivImg02 = null;
    target.ivImg03 = null;
    target.ivImg04 = null;
    target.llRecords = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.homeCaseIv1 = null;
    target.homeCaseIv2 = null;
    target.llCase = null;
    target.time = null;
    target.llHead = null;
    target.img = null;
    target.recyclerView = null;
    target.tvComment = null;
    target.tvConsultation = null;
    target.llLayout = null;
  }
}
