/*
 * Connects the shop detail screen's layout views to the activity's fields. Only the back and share
 * icons get listeners, and both call the activity's onViewClicked. unbind clears all eight fields
 * that bind set.
 */
package com.seltera.sunmesing.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class PersonalShopActivity$$ViewBinder<T extends PersonalShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The debouncing listener lets one click through at a time, so a double tap on back runs
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, logo and rating views are bound without listeners; the activity fills them when
    // the shop detail response arrives.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.civImg = finder.castView(finder.findRequiredView(source, R.id.civ_img, "field 'civImg'"), R.id.civ_img, "field 'civImg'");
    target.tvHaoping = finder.castView(finder.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoping'"), R.id.tv_haoping, "field 'tvHaoping'");
    // The share icon is wired like the back icon and is told apart by its id inside onViewClicked.
    view = finder.findRequiredView(source, R.id.img_fenxiang, "field 'img_fenxiang' and method 'onViewClicked'");
    target.img_fenxiang = finder.castView(view, R.id.img_fenxiang, "field 'img_fenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.MyRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'"), R.id.recyclerView, "field 'MyRecyclerView'");
    target.ll_default = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are nulled, the activity's paging code skips the views it checks for
    // null.
    target.img_back = null;
    target.tvName = null;
    target.civImg = null;
    target.tvHaoping = null;
    target.img_fenxiang = null;
    target.refreshLayout = null;
    target.MyRecyclerView = null;
    target.ll_default = null;
  }
}
