/*
 * Wires the four views of a photo grid cell into an Item3ViewHolder for ButterKnife, resolving and
 * casting each required id in bind and clearing the same fields in unbind. setItem3Data then
 * writes the title, description and image into them.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class YmHospitalDetailRVAdapter$Item3ViewHolder$$ViewBinder<T extends YmHospitalDetailRVAdapter.Item3ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the photo cell layout with a view of the field's type, or the finder
   * fails when the holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_Hospital_Photo, "field 'llHospitalPhoto'");
    target.llHospitalPhoto = finder.castView(view, R.id.ll_Hospital_Photo, "field 'llHospitalPhoto'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llHospitalPhoto = null;
  }
}
