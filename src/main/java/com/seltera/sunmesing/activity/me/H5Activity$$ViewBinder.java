/*
 * Binds an H5Activity's web view and progress bar from source into its fields, and unbind nulls
 * both so the activity stops referencing them; no click handlers are set here.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class H5Activity$$ViewBinder<T extends H5Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required, so a layout missing either one throws during bind.
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.progressBar = null;
    }
}
