/*
 * Connects the product list screen's views to CommodityActivity's fields and to its click handler.
 * bind finds each view by id in source, casts it and stores it on target. For the back image and
 * the two sort labels, tv_zonghe and tv_xiaoliang, it also installs a debouncing listener that
 * forwards to onViewClicked. unbind nulls the seven stored fields.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class CommodityActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.shopping.CommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing required id makes findRequiredView fail, and the message names the field and
    // method.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    // refreshLayout, recyHot and ll_default are stored as fields only and get no listener here.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyHot = finder.castView(finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'"), R.id.recy_hot, "field 'recyHot'");
    target.ll_default = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = finder.castView(view, R.id.tv_zonghe, "field 'tvZonghe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onViewClicked'");
    target.tvXiaoliang = finder.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners set in bind remain on the views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.refreshLayout = null;
    target.recyHot = null;
    target.ll_default = null;
    target.tvZonghe = null;
    target.tvXiaoliang = null;
  }
}
