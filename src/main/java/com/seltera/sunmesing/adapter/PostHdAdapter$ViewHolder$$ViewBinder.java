/*
 * Wires the views of a PostHdAdapter row into its ViewHolder. bind finds each post_* id, plus
 * ll_layout, in source and stores it cast to the field's type; unbind nulls the six fields.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;

public class PostHdAdapter$ViewHolder$$ViewBinder<T extends PostHdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from the ids; for example, post_headimg goes into ivImgHead. The quoted
    // text names the field, and a missing id or wrong view type fails with that text.
    view = finder.findRequiredView(source, R.id.post_headimg, "field 'ivImgHead'");
    target.ivImgHead = finder.castView(view, R.id.post_headimg, "field 'ivImgHead'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.post_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.post_pl, "field 'tvPl'");
    target.tvPl = finder.castView(view, R.id.post_pl, "field 'tvPl'");
    view = finder.findRequiredView(source, R.id.post_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.post_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.post_img, "field 'ivImg01'");
    target.ivImg01 = finder.castView(view, R.id.post_img, "field 'ivImg01'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.ll_layout, "field 'layout'");
  }

  /**
   * After unbind the holder keeps no view references until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.ivImgHead = null;
    target.tvName = null;
    target.tvPl = null;
    target.tvContent = null;
    target.ivImg01 = null;
    target.layout = null;
  }
}
