/*
 * Wires a ScBrandFragment to its layout: bind finds each required view by id in source, casts it
 * into the matching field, and gives et_search and img_back a click listener that forwards to
 * target.onViewClicked. unbind nulls the same four fields, so after teardown the fragment holds no
 * view references.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class ScBrandFragment$$ViewBinder<T extends ScBrandFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to findRequiredView names the field, and the method where one is
   * bound, in the error raised when the id is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recy_pinpai, "field 'recy_pinpai'");
    target.recy_pinpai = finder.castView(view, R.id.recy_pinpai, "field 'recy_pinpai'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // The debouncing listener drops clicks that arrive too close together, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recy_pinpai = null;
    target.et_search = null;
    target.img_back = null;
  }
}
