/*
 * Binds the views of the operate fragment's layout to the fragment's fields and wires their clicks
 * back to the fragment, in the ButterKnife ViewBinder form. bind looks up each required view by
 * id, casts it to the field's type and stores it on the target. Five of those views also get a
 * debouncing click listener that forwards to the target's onViewClicked. unbind clears the same
 * fields, so bind and unbind must stay in step whenever a bound field is added or removed.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class OperateFragment$$ViewBinder<T extends com.seltera.sunmesing.fragment.OperateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the fragment's view exists. Each findRequiredView call fails with the quoted
   * description if the id is missing from the layout, so a layout change that drops any of these
   * ids breaks binding at once rather than leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the views that need both a field and a click listener, so the same found
    // view is cast and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a date label or tab
    // does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one expression, with no temporary.
    target.rlBg = finder.castView(finder.<View>findRequiredView(source, R.id.rl_bg, "field 'rlBg'"), R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary' and method 'onViewClicked'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSummary = finder.castView(finder.<View>findRequiredView(source, R.id.iv_summary, "field 'ivSummary'"), R.id.iv_summary, "field 'ivSummary'");
    view = finder.findRequiredView(source, R.id.tv_detailed, "field 'tvDetailed' and method 'onViewClicked'");
    target.tvDetailed = finder.castView(view, R.id.tv_detailed, "field 'tvDetailed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDetailed = finder.castView(finder.<View>findRequiredView(source, R.id.iv_detailed, "field 'ivDetailed'"), R.id.iv_detailed, "field 'ivDetailed'");
    view = finder.findRequiredView(source, R.id.tv_stat_time, "field 'tvStatTime' and method 'onViewClicked'");
    target.tvStatTime = finder.castView(view, R.id.tv_stat_time, "field 'tvStatTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ten labels that the summary report fills with amounts and counts.
    target.tvTurnover = finder.castView(finder.<View>findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'"), R.id.tv_turnover, "field 'tvTurnover'");
    target.tvSqk = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sqk, "field 'tvSqk'"), R.id.tv_sqk, "field 'tvSqk'");
    target.tvZys = finder.castView(finder.<View>findRequiredView(source, R.id.tv_zys, "field 'tvZys'"), R.id.tv_zys, "field 'tvZys'");
    target.tvSs = finder.castView(finder.<View>findRequiredView(source, R.id.tv_ss, "field 'tvSs'"), R.id.tv_ss, "field 'tvSs'");
    target.tvDds = finder.castView(finder.<View>findRequiredView(source, R.id.tv_dds, "field 'tvDds'"), R.id.tv_dds, "field 'tvDds'");
    target.tvYwc = finder.castView(finder.<View>findRequiredView(source, R.id.tv_ywc, "field 'tvYwc'"), R.id.tv_ywc, "field 'tvYwc'");
    target.tvZwwc = finder.castView(finder.<View>findRequiredView(source, R.id.tv_zwwc, "field 'tvZwwc'"), R.id.tv_zwwc, "field 'tvZwwc'");
    target.tvZhys = finder.castView(finder.<View>findRequiredView(source, R.id.tv_zhys, "field 'tvZhys'"), R.id.tv_zhys, "field 'tvZhys'");
    target.tvXzhy = finder.castView(finder.<View>findRequiredView(source, R.id.tv_xzhy, "field 'tvXzhy'"), R.id.tv_xzhy, "field 'tvXzhy'");
    target.tvZwjq = finder.castView(finder.<View>findRequiredView(source, R.id.tv_zwjq, "field 'tvZwjq'"), R.id.tv_zwjq, "field 'tvZwjq'");
    target.llSummary = finder.castView(finder.<View>findRequiredView(source, R.id.ll_summary, "field 'llSummary'"), R.id.ll_summary, "field 'llSummary'");
    // castView casts to the field's declared type, so this id must point to an ExpandableListView
    // in the layout.
    target.expandable = finder.castView(finder.<View>findRequiredView(source, R.id.expandable, "field 'expandable'"), R.id.expandable, "field 'expandable'");
    target.llDetails = finder.castView(finder.<View>findRequiredView(source, R.id.ll_details, "field 'llDetails'"), R.id.ll_details, "field 'llDetails'");
  }

  /**
   * Nulls each field assigned in bind, so the target stops holding references to views after its
   * view is torn down.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBg = null;
    target.tvSummary = null;
    target.ivSummary = null;
    target.tvDetailed = null;
    target.ivDetailed = null;
    target.tvStatTime = null;
    target.tvEndTime = null;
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
    target.expandable = null;
    target.llDetails = null;
  }
}
