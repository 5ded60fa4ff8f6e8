/*
 * Binds PreheatActivity's view fields to the views of its layout and sends clicks back to it. bind
 * looks up each id in source through the finder, casts the view it finds to the field's type and
 * stores it on target. Five of the views (imgBack, rvImg, tvTime, tvEdit, tvRelease) also get a
 * click listener that calls target.onViewClicked. unbind sets all seventeen fields back to null,
 * so those fields can be used only between a bind call and the next unbind.
 */
package com.seltera.sunmesing.activity.hudong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class PreheatActivity$$ViewBinder<T extends PreheatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever view it
    // holds at that moment, so each setOnClickListener call must stay right after its own lookup.
    View view;
    // findRequiredView raises an error when the id is not in the layout, and the quoted text names
    // the field (and method) in that error message; no lookup here is optional, so every id must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // All five listeners call the same method with the clicked view, and onViewClicked tells
        // them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.llImg = finder.castView(view, R.id.ll_img, "field 'llImg'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg' and method 'onViewClicked'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_abstract, "field 'etAbstract'");
    target.etAbstract = finder.castView(view, R.id.et_abstract, "field 'etAbstract'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // slidButton is bound like the other fields but gets no listener here.
    view = finder.findRequiredView(source, R.id.slid_button, "field 'slidButton'");
    target.slidButton = finder.castView(view, R.id.slid_button, "field 'slidButton'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; any later use of them
    // throws NullPointerException until bind runs again.
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.llImg = null;
    target.ivImg = null;
    target.rvImg = null;
    target.tvContent = null;
    target.etTitle = null;
    target.tvName = null;
    target.etAbstract = null;
    target.tvTime = null;
    target.tvEdit = null;
    target.tvRelease = null;
    target.slidButton = null;
  }
}
