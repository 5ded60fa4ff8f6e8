/*
 * Connects HomeVideoFragment's three @Bind view fields to the views with their resource ids. It
 * throws an error naming the field if a view is missing or has another type, and nulls the fields
 * on unbind.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class HomeVideoFragment$$ViewBinder<T extends HomeVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.home_video_listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_video_listView, "field 'home_video_listView'"), R.id.home_video_listView, "field 'home_video_listView'");
    target.llDefault = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView reaches this method. It leaves the fields
    // null, so late network replies can tell that the view is gone.
    target.refreshLayout = null;
    target.home_video_listView = null;
    target.llDefault = null;
  }
}
