/*
 * Connects OrderFragment to its layout. bind looks up each required view by id in source, casts it
 * and stores it in the matching field of the target. For the six tab and filter labels it also
 * installs a click listener that forwards to onViewClicked. unbind clears the same eight fields,
 * which stay null until bind has run.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when the id
   * is absent from the inflated layout, so every id here must exist in it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ymxm, "field 'tvYmxm' and method 'onViewClicked'");
    target.tvYmxm = finder.castView(view, R.id.tv_ymxm, "field 'tvYmxm'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. All six listeners call the same onViewClicked, which tells the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jfsc, "field 'tvJfsc' and method 'onViewClicked'");
    target.tvJfsc = finder.castView(view, R.id.tv_jfsc, "field 'tvJfsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xfq, "field 'tvXfq' and method 'onViewClicked'");
    target.tvXfq = finder.castView(view, R.id.tv_xfq, "field 'tvXfq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The operate bar and, further down, the list are only stored in fields and get no click
    // listener.
    target.llOperate = finder.castView((View) finder.findRequiredView(source, R.id.ll_operate, "field 'llOperate'"), R.id.ll_operate, "field 'llOperate'");
    view = finder.findRequiredView(source, R.id.tv_whole, "field 'tvWhole' and method 'onViewClicked'");
    target.tvWhole = finder.castView(view, R.id.tv_whole, "field 'tvWhole'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_treated, "field 'tvTreated' and method 'onViewClicked'");
    target.tvTreated = finder.castView(view, R.id.tv_treated, "field 'tvTreated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onViewClicked'");
    target.tvCompleted = finder.castView(view, R.id.tv_completed, "field 'tvCompleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  /**
   * Sets every field bound above back to null so the fragment stops referencing its views; they
   * must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvYmxm = null;
    target.tvJfsc = null;
    target.tvXfq = null;
    target.llOperate = null;
    target.tvWhole = null;
    target.tvTreated = null;
    target.tvCompleted = null;
    target.listView = null;
  }
}
