/*
 * Connects the refund list layout to RefundListActivity: bind finds each required view by id,
 * casts it and stores it in the matching field, and unbind nulls those six fields again. Only the
 * back image gets a click listener, which forwards to onViewClicked.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class RefundListActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.RefundListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRight3 = finder.castView(finder.findRequiredView(source, R.id.img_right3, "field 'imgRight3'"), R.id.img_right3, "field 'imgRight3'");
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // The field recycler_view is filled from the view whose id is recyclerView.
    target.recycler_view = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recycler_view'"), R.id.recyclerView, "field 'recycler_view'");
    target.llDefault = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    // Once these are cleared, the null checks in the activity's setData stop a response arriving
    // later from touching the views.
    target.imgBack = null;
    target.imgRight3 = null;
    target.txtTitle = null;
    target.refreshLayout = null;
    target.recycler_view = null;
    target.llDefault = null;
  }
}
