/*
 * Connects ConsumerActivity's fields and its click handler to the inflated views. bind looks up
 * each required view by id in source, casts it to the field's type and stores it on target. The
 * three clickable views (back icon, end time, start time) also get a debouncing listener, and
 * every such listener forwards to the same onViewClicked method, which then switches on the view
 * id. unbind clears every field set here so the activity no longer holds its views, and it is
 * meant to follow bind for the same target.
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

public class ConsumerActivity$$ViewBinder<T extends ConsumerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not found in source, and castView throws when the view
   * is not of the field's type. A layout lacking any of these seventeen ids therefore fails right
   * here rather than later as a null field. The quoted strings only feed those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the views that need both a field and a click listener, so the one found view is
    // both cast and given the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap does not finish the screen twice or open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
    target.ivSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_summary, "field 'ivSummary'"), R.id.iv_summary, "field 'ivSummary'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_stat_time, "field 'tvStatTime' and method 'onViewClicked'");
    target.tvStatTime = (TextView) finder.castView(view, R.id.tv_stat_time, "field 'tvStatTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTurnover = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'"), R.id.tv_turnover, "field 'tvTurnover'");
    target.tvSqk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sqk, "field 'tvSqk'"), R.id.tv_sqk, "field 'tvSqk'");
    target.tvZys = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zys, "field 'tvZys'"), R.id.tv_zys, "field 'tvZys'");
    target.tvSs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ss, "field 'tvSs'"), R.id.tv_ss, "field 'tvSs'");
    target.tvDds = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dds, "field 'tvDds'"), R.id.tv_dds, "field 'tvDds'");
    target.tvYwc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc'"), R.id.tv_ywc, "field 'tvYwc'");
    target.tvZwwc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zwwc, "field 'tvZwwc'"), R.id.tv_zwwc, "field 'tvZwwc'");
    target.tvZhys = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhys, "field 'tvZhys'"), R.id.tv_zhys, "field 'tvZhys'");
    target.tvXzhy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xzhy, "field 'tvXzhy'"), R.id.tv_xzhy, "field 'tvXzhy'");
    target.tvZwjq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zwjq, "field 'tvZwjq'"), R.id.tv_zwjq, "field 'tvZwjq'");
    target.llSummary = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_summary, "field 'llSummary'"), R.id.ll_summary, "field 'llSummary'");
    target.rlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'"), R.id.rl_bg, "field 'rlBg'");
  }

  /**
   * After this every bound field on target reads null, so nothing may touch these views once
   * unbinding has run.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvSummary = null;
    target.ivSummary = null;
    target.tvEndTime = null;
    target.tvStatTime = null;
    target.tvTurnover = null;
    target.tvSqk = null;
    target.tvZys = null;
    target.tvSs = null;
    target.tvDds = null;
    target.tvYwc = null;
    target.tvZwwc = null;
    target.tvZhys = null;
    target.tvXzhy = null;
    target.tvZwjq = null;
    target.llSummary = null;
    target.rlBg = null;
  }
}
