/*
 * Finds the web view and progress bar in H5Activity's layout and stores them in its fields, with
 * no click handling. Both lookups are required, so a layout missing either id makes bind fail.
 * unbind nulls both fields.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class H5Activity$$ViewBinder<T extends com.seltera.sunmesing.activity.H5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
