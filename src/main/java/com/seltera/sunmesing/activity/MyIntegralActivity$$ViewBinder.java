/*
 * Wires MyIntegralActivity's views to its fields after its layout is inflated, and clears them
 * again on unbind. bind looks up each id on the source and casts it into the matching target
 * field. For the back button and the three row layouts it also attaches a click listener that
 * forwards the tapped view to target.onViewClicked, which then switches on the view id. unbind
 * runs after bind and nulls the same six fields, so the activity no longer holds the views.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the inflated
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops rapid repeat taps and passes the view itself, not its id, so
    // onViewClicked reads the id on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tvAvaIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_ava_integral, "field 'tvAvaIntegral'"), R.id.tv_ava_integral, "field 'tvAvaIntegral'");
    view = finder.findRequiredView(source, R.id.ll_jfmx, "field 'llJfmx' and method 'onViewClicked'");
    target.llJfmx = finder.castView(view, R.id.ll_jfmx, "field 'llJfmx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zqjf, "field 'llZqjf' and method 'onViewClicked'");
    target.llZqjf = finder.castView(view, R.id.ll_zqjf, "field 'llZqjf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ljjf, "field 'llLjjf' and method 'onViewClicked'");
    target.llLjjf = finder.castView(view, R.id.ll_ljjf, "field 'llLjjf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tvAvaIntegral = null;
    target.llJfmx = null;
    target.llZqjf = null;
    target.llLjjf = null;
  }
}
