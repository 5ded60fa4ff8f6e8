/*
 * Wires a KeFuH5ctivity's views to its fields through ButterKnife. bind looks up each required
 * view by resource id in the source, casts it into the matching target field, and gives the three
 * layout rows a debouncing click listener that forwards to the target's onViewClicked. unbind
 * clears the same five fields once the views are no longer used.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class KeFuH5ctivity$$ViewBinder<T extends KeFuH5ctivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a missing view
    // shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'layout_phone' and method 'onViewClicked'");
    target.layout_phone = finder.castView(view, R.id.layout_phone, "field 'layout_phone'");
    // Debouncing suppresses rapid repeat clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows share this one handler, which receives the clicked view so they can be
        // told apart.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_kefu, "field 'layout_kefu' and method 'onViewClicked'");
    target.layout_kefu = finder.castView(view, R.id.layout_kefu, "field 'layout_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_jianyi, "field 'layout_jianyi' and method 'onViewClicked'");
    target.layout_jianyi = finder.castView(view, R.id.layout_jianyi, "field 'layout_jianyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here, and the click listeners set in bind stay
    // attached to the views.
    target.webView = null;
    target.progressBar = null;
    target.layout_phone = null;
    target.layout_kefu = null;
    target.layout_jianyi = null;
  }
}
