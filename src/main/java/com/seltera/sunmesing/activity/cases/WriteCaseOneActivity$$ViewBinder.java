/*
 * Binds the views of WriteCaseOneActivity to its fields by resource id and sends clicks on ten of
 * them to the activity's single onViewClicked handler. bind must run after the activity's layout
 * is inflated, because every lookup is a required one. unbind clears the same nineteen fields that
 * bind set.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The type bound lets the binder fill any WriteCaseOneActivity or subclass. It assigns the fields
 * directly, so they cannot be private.
 */
public class WriteCaseOneActivity$$ViewBinder<T extends WriteCaseOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view held at that
    // moment, so reusing the variable does not move earlier listeners.
    View view;
    // findRequiredView fails when the id is absent from the inflated layout. The description
    // string names the field in the resulting error.
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    // castView converts the found View to the declared type of the receiving field.
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being handled, which keeps rapid double taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked view itself, so onViewClicked has to tell the sources
        // apart by their id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar'");
    target.imgShopCar = finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_start_time_sx, "field 'tvStartTimeSx'");
    target.tvStartTimeSx = finder.castView(view, R.id.tv_start_time_sx, "field 'tvStartTimeSx'");
    view = finder.findRequiredView(source, R.id.ll_operation_date, "field 'llOperationDate' and method 'onViewClicked'");
    target.llOperationDate = finder.castView(view, R.id.ll_operation_date, "field 'llOperationDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view = finder.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onViewClicked'");
    target.llProject = finder.castView(view, R.id.ll_project, "field 'llProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four photo slots share the same handler. The activity maps each id to a slot number from
    // 1 to 4.
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01' and method 'onViewClicked'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02' and method 'onViewClicked'");
    target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img03, "field 'ivImg03' and method 'onViewClicked'");
    target.ivImg03 = finder.castView(view, R.id.iv_img03, "field 'ivImg03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img04, "field 'ivImg04' and method 'onViewClicked'");
    target.ivImg04 = finder.castView(view, R.id.iv_img04, "field 'ivImg04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Despite its underscore name, this row is wired like the others and opens the tag picker in
    // the activity.
    view = finder.findRequiredView(source, R.id.ll_biaoqian, "field 'll_biaoqian' and method 'onViewClicked'");
    target.ll_biaoqian = finder.castView(view, R.id.ll_biaoqian, "field 'll_biaoqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tv_biaoqian'");
    target.tv_biaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tv_biaoqian'");
  }

  /**
   * The fields are nulled so the activity no longer holds views once it is unbound. This list must
   * mirror the fields assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgShopCar = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.tvStartTimeSx = null;
    target.llOperationDate = null;
    target.tvProject = null;
    target.llProject = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.ivImg01 = null;
    target.ivImg02 = null;
    target.ivImg03 = null;
    target.ivImg04 = null;
    target.ll_biaoqian = null;
    target.tv_biaoqian = null;
  }
}
