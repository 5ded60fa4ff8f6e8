/*
 * Binds ImgWordActivity's toolbar, insert-image button and rich text editor to its fields. The
 * back icon, the right-hand text and the insert button get debouncing listeners that all forward
 * to onViewClicked. The title and the editor are bound without listeners. unbind nulls the same
 * five fields.
 */
package com.seltera.sunmesing.activity.hudong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sendtion.xrichtext.RichTextEditor;
import com.seltera.sunmesing.R;

public class ImgWordActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.hudong.ImgWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only shows text set by the activity, so it gets no listener.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = (TextView) finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_insert_img, "field 'tvInsertImg' and method 'onViewClicked'");
    target.tvInsertImg = (TextView) finder.castView(view, R.id.tv_insert_img, "field 'tvInsertImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws, naming the field, if the layout puts a different view type under this id.
    view = finder.findRequiredView(source, R.id.et_new_content, "field 'etNewContent'");
    target.etNewContent = (RichTextEditor) finder.castView(view, R.id.et_new_content, "field 'etNewContent'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null. The upload handler in the activity reads etNewContent, so an
    // upload reply that lands after unbind reaches its catch block and is logged.
    target.imgBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.tvInsertImg = null;
    target.etNewContent = null;
  }
}
