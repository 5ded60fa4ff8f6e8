/*
 * Binds four views of an H5TitleActivity layout into the activity's fields through ButterKnife's
 * finder, and detaches them again. bind looks up each required view by resource id in source,
 * casts it to the field's type, and sends back-image clicks to the target's onViewClicked; unbind
 * clears the same four fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class H5TitleActivity$$ViewBinder<T extends H5TitleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised if the view is absent.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener keeps rapid repeat taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  /**
   * Nulling the fields that bind set leaves the activity holding no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.imgBack = null;
    target.txtTitle = null;
  }
}
