/*
 * Connects EditLabelActivity's annotated fields to views in the given source and sends clicks on
 * the back, done and add views to onViewClicked. bind casts each id into its field and fails with
 * the quoted description if a view is missing. The two GoodsViewGroup2 containers are bound as
 * plain fields; the activity attaches the tag group's item click listener later. unbind nulls the
 * ten fields bind set and leaves the listeners on the views.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class EditLabelActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.EditLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.txtLeft = finder.castView(finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'"), R.id.txt_left, "field 'txtLeft'");
    // Only img_back, txt_right and tv_add get listeners here, and the activity's switch handles
    // these same ids.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Debouncing drops a repeat click that comes before the listener resets, so a fast double tap
    // on add or done counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.imgRight = finder.castView(finder.findRequiredView(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two containers are only bound here; the activity attaches the tag group's click
    // listener once tags have loaded.
    target.goodsViewgroup01 = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup_01, "field 'goodsViewgroup01'"), R.id.goods_viewgroup_01, "field 'goodsViewgroup01'");
    target.goodsViewgroup02 = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup_02, "field 'goodsViewgroup02'"), R.id.goods_viewgroup_02, "field 'goodsViewgroup02'");
  }

  /**
   * Clears the ten fields bind set so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.etSearch = null;
    target.tvAdd = null;
    target.goodsViewgroup01 = null;
    target.goodsViewgroup02 = null;
  }
}
