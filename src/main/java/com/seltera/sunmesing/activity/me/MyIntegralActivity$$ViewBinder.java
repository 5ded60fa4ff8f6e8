/*
 * Wires MyIntegralActivity's layout into its fields. bind finds six views by id and casts each one
 * to its field's type. Four of them (imgBack, llJfmx, llZqjf, llLjjf) get a debounced listener
 * that forwards clicks to the single onViewClicked method. unbind clears all six fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the six ids is missing, or a view has an unexpected type, bind throws at that point,
   * and the fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Clicks on the back image go to the same onViewClicked as the three row layouts, so the
    // handler must separate them by view id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // tvAvaIntegral is only bound and has no click handling.
    view = finder.findRequiredView(source, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
    target.tvAvaIntegral = finder.castView(view, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
    view = finder.findRequiredView(source, R.id.ll_jfmx, "field 'llJfmx' and method 'onViewClicked'");
    target.llJfmx = finder.castView(view, R.id.ll_jfmx, "field 'llJfmx'");
    // The debounce drops repeat taps while one is still being handled, so a row tapped twice in
    // quick succession triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zqjf, "field 'llZqjf' and method 'onViewClicked'");
    target.llZqjf = finder.castView(view, R.id.ll_zqjf, "field 'llZqjf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ljjf, "field 'llLjjf' and method 'onViewClicked'");
    target.llLjjf = finder.castView(view, R.id.ll_ljjf, "field 'llLjjf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind sets each field to null without removing the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tvAvaIntegral = null;
    target.llJfmx = null;
    target.llZqjf = null;
    target.llLjjf = null;
  }
}
