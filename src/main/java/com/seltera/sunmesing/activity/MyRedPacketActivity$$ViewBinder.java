/*
 * Connects MyRedPacketActivity to its layout. bind looks up each view by resource id, casts it to
 * the type of the matching activity field and stores it there, and unbind clears the same eleven
 * fields. Four views get a debouncing click listener that forwards to the activity's
 * onViewClicked, which branches on the view id: the back arrow, the two tab labels and the
 * expired-packet row. Every lookup is required, so the layout passed as source must contain all
 * eleven ids.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class MyRedPacketActivity$$ViewBinder<T extends MyRedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying the quoted description when the id is missing from
    // source. castView then casts the view to the declared field type, so a mismatch between
    // layout and field types fails here, during binding.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.listView, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's DebouncingOnClickListener drops a click that lands before the main thread has
    // finished handling the previous one, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // Both tab labels and the back arrow share the same target method, and onViewClicked tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable' and method 'onViewClicked'");
    target.tvAvailable = finder.castView(view, R.id.tv_available, "field 'tvAvailable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_un_available, "field 'tvUnAvailable' and method 'onViewClicked'");
    target.tvUnAvailable = finder.castView(view, R.id.tv_un_available, "field 'tvUnAvailable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are the tab markers that onViewClicked recolours to show which tab is
    // selected.
    view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02'");
    target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view = finder.findRequiredView(source, R.id.ll_Invalid_redpacket, "field 'llInvalidRedpacket' and method 'onViewClicked'");
    target.llInvalidRedpacket = finder.castView(view, R.id.ll_Invalid_redpacket, "field 'llInvalidRedpacket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views. The click
   * listeners are not removed and stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.xListview = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.tvAvailable = null;
    target.tvUnAvailable = null;
    target.ivImg02 = null;
    target.ivImg01 = null;
    target.llInvalidRedpacket = null;
    target.llDefault = null;
    target.llLayout = null;
  }
}
