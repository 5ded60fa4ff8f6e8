/*
 * Connects views in an inflated layout to fields of an OperationActivity through ButterKnife's
 * Finder, and clears those fields again later. bind looks up each view by resource id in the
 * source, casts it to the field's type and stores it on the target. Nine of the views (the back
 * image, right text, three text rows and four images) get their own debouncing click listener, and
 * all of them forward to the single target.onViewClicked method. unbind must come after bind, once
 * the views are no longer used, and it nulls every field that bind set.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;

/**
 * The type bound T lets bind and unbind write the activity's view fields directly, so those fields
 * must not be private.
 */
public class OperationActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.OperationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of the lookups does not matter, because each one is independent; the first missing
   * or wrongly typed view stops binding with an exception.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each setOnClickListener call applies to the view found just
    // before it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // The description mentions the click method too, so a missing view is reported for both the
    // field and the handler.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // A debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged, so onViewClicked must tell its nine
          // sources apart by the view, for example by its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_designer, "field 'tvDesigner' and method 'onViewClicked'");
    target.tvDesigner = finder.castView(view, R.id.tv_designer, "field 'tvDesigner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = finder.castView(view, R.id.tv_doctor, "field 'tvDoctor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The three rating bars and the three pj fields below are bound without listeners, so the
    // activity reads or sets them itself.
    view = finder.findRequiredView(source, R.id.ratingbar2, "field 'ratingbar2'");
    target.ratingbar2 = finder.castView(view, R.id.ratingbar2, "field 'ratingbar2'");
    view = finder.findRequiredView(source, R.id.ratingbar1, "field 'ratingbar1'");
    target.ratingbar1 = finder.castView(view, R.id.ratingbar1, "field 'ratingbar1'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01' and method 'onViewClicked'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02' and method 'onViewClicked'");
    target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_img03, "field 'ivImg03' and method 'onViewClicked'");
    target.ivImg03 = finder.castView(view, R.id.iv_img03, "field 'ivImg03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_img04, "field 'ivImg04' and method 'onViewClicked'");
    target.ivImg04 = finder.castView(view, R.id.iv_img04, "field 'ivImg04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Only castView's cast ties each id to its field type; if the layout's view type changes, this
    // step fails at runtime.
    view = finder.findRequiredView(source, R.id.pj_operation, "field 'pjOperation'");
    target.pjOperation = finder.castView(view, R.id.pj_operation, "field 'pjOperation'");
    view = finder.findRequiredView(source, R.id.pj_service, "field 'pjService'");
    target.pjService = finder.castView(view, R.id.pj_service, "field 'pjService'");
    view = finder.findRequiredView(source, R.id.pj_doctor, "field 'pjDoctor'");
    target.pjDoctor = finder.castView(view, R.id.pj_doctor, "field 'pjDoctor'");
  }

  /**
   * Releases the activity's references to its views so they are not held after the layout is gone.
   */
  @Override
  public void unbind(T target) {
    // Every one of the nineteen fields set in bind is cleared here, and a field added to bind
    // needs a matching line.
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.tvHospital = null;
    target.tvDesigner = null;
    target.tvDoctor = null;
    target.ratingbar2 = null;
    target.ratingbar1 = null;
    target.ratingbar = null;
    target.ivImg01 = null;
    target.ivImg02 = null;
    target.ivImg03 = null;
    target.ivImg04 = null;
    target.pjOperation = null;
    target.pjService = null;
    target.pjDoctor = null;
  }
}
