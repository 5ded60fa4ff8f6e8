/*
 * Binds the ten annotated views of CaseDetailActivity from the layout into its fields, and routes
 * taps on four of them to the activity's single click handler. bind runs once the activity's
 * layout is set: each view is looked up by id, cast to the field's type and stored. unbind clears
 * the same fields when the screen is torn down.
 */
package com.seltera.sunmesing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class CaseDetailActivity$$ViewBinder<T extends CaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each click listener must be attached right after
    // its lookup, before view is reassigned, or it would land on the next view.
    View view;
    // findRequiredView fails with the given description if the id is missing. A layout lacking any
    // of these ids therefore fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener filters rapid repeat taps. imgBack, txtRight, tvPhotoData and
    // llPhotoDate all forward to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_photo_data, "field 'tvPhotoData' and method 'onViewClicked'");
    target.tvPhotoData = finder.castView(view, R.id.tv_photo_data, "field 'tvPhotoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo_date, "field 'llPhotoDate' and method 'onViewClicked'");
    target.llPhotoDate = finder.castView(view, R.id.ll_photo_date, "field 'llPhotoDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_context, "field 'etContext'");
    target.etContext = finder.castView(view, R.id.et_context, "field 'etContext'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Nulls exactly the ten fields that bind assigned, dropping the activity's view references.
   * Listeners already set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.tvPhotoData = null;
    target.llPhotoDate = null;
    target.etContext = null;
    target.recyclerview = null;
  }
}
