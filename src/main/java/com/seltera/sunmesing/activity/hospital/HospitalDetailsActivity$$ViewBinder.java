/*
 * Binds the activity's header, list, refresh layout, title, back and share images and status-bar
 * view by layout id. The back and share images both get click handlers that call the activity's
 * single onViewClicked method. unbind clears the same seven fields that bind assigns, so the
 * activity's views are unusable after it runs.
 */
package com.seltera.sunmesing.activity.hospital;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class HospitalDetailsActivity$$ViewBinder<T extends HospitalDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.rv_mainactivity, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_mainactivity, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.mrl_mainactivity, "field 'MyRefreshLayout'");
    target.MyRefreshLayout = finder.castView(view, R.id.mrl_mainactivity, "field 'MyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // one quick double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status-bar view is kept as a plain View, so unlike the other fields it is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.v_statusbar, "field 'v_statusbar'");
    target.v_statusbar = view;
  }

  @Override
  public void unbind(T target) {
    target.llHeadLayout = null;
    target.recyclerView = null;
    target.MyRefreshLayout = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.imgShare = null;
    target.v_statusbar = null;
  }
}
