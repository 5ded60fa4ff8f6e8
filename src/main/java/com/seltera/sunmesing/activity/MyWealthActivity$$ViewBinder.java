/*
 * Binds the wealth screen's layout views to the activity's fields and sends clicks to its one
 * onViewClicked handler, then clears those fields again. bind looks up each required view in
 * source by resource id and casts it to the field's type. For four of the views it also attaches a
 * debouncing click listener that forwards the clicked view to the target. unbind nulls the same
 * thirteen fields that bind set.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyWealthActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.MyWealthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair works on the same id. The description string is what
   * ButterKnife reports if the view is missing from source or has the wrong type. That failure
   * stops binding before any later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. So each listener must be attached right after its
    // own cast, before view is reassigned to the next lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released. A fast double tap on back therefore calls onViewClicked, and finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_log, "field 'tvLog'");
    target.tvLog = (TextView) finder.castView(view, R.id.tv_log, "field 'tvLog'");
    // This is a RelativeLayout, unlike the other two clickable rows. onViewClicked tells all of
    // them apart only by getId, so the field type does not affect routing.
    view = (View) finder.findRequiredView(source, R.id.ll_empty_photo, "field 'llEmptyPhoto' and method 'onViewClicked'");
    target.llEmptyPhoto = (RelativeLayout) finder.castView(view, R.id.ll_empty_photo, "field 'llEmptyPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = (TextView) finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = (View) finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = (TextView) finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = (View) finder.findRequiredView(source, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
    target.tvAvaIntegral = (TextView) finder.castView(view, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
    view = (View) finder.findRequiredView(source, R.id.tv_back_integral, "field 'tvBackIntegral'");
    target.tvBackIntegral = (TextView) finder.castView(view, R.id.tv_back_integral, "field 'tvBackIntegral'");
    view = (View) finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
    target.tvRed = (TextView) finder.castView(view, R.id.tv_red, "field 'tvRed'");
    view = (View) finder.findRequiredView(source, R.id.tv_jf, "field 'tvJf'");
    target.tvJf = (TextView) finder.castView(view, R.id.tv_jf, "field 'tvJf'");
    view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // The description keeps the field's underscore name ll_red_package, because it must match the
    // activity field exactly.
    view = (View) finder.findRequiredView(source, R.id.ll_red_package, "field 'll_red_package' and method 'onViewClicked'");
    target.ll_red_package = (LinearLayout) finder.castView(view, R.id.ll_red_package, "field 'll_red_package'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = (LinearLayout) finder.castView(view, R.id.ll_integral, "field 'llIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the thirteen view fields are cleared, so the activity no longer holds the view tree. The
   * click listeners stay attached to the views themselves, and the activity's other fields are
   * untouched.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tvLog = null;
    target.llEmptyPhoto = null;
    target.tvGold = null;
    target.tvIntegral = null;
    target.tvAvaIntegral = null;
    target.tvBackIntegral = null;
    target.tvRed = null;
    target.tvJf = null;
    target.tvBalance = null;
    target.ll_red_package = null;
    target.llIntegral = null;
  }
}
