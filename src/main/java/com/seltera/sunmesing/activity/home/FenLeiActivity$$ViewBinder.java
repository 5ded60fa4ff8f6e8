/*
 * Connects FenLeiActivity's title text, back button, pull-to-refresh layout and list fields to
 * their views, and detaches them again. bind finds each required view by id in source, casts it to
 * the field's type and stores it on target. The back button also gets a click listener that
 * forwards to target.onViewClicked. unbind sets the same four fields to null.
 */
package com.seltera.sunmesing.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class FenLeiActivity$$ViewBinder<T extends FenLeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The field named xihuan_listView is bound to the home_listView id.
    view = finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'");
    target.xihuan_listView = finder.castView(view, R.id.home_listView, "field 'xihuan_listView'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.refreshLayout = null;
    target.xihuan_listView = null;
  }
}
