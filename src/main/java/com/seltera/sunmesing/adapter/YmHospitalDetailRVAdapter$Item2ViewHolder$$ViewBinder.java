/*
 * Wires the case card's twelve views into an Item2ViewHolder for ButterKnife. bind resolves each
 * required id in the source view, casts it to the field type and stores it, and unbind clears the
 * same fields. The adapter's setItem2Data relies on all of them being set, since it writes text,
 * images and listeners to each one without null checks.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class YmHospitalDetailRVAdapter$Item2ViewHolder$$ViewBinder<T extends YmHospitalDetailRVAdapter.Item2ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view whose class does not match the field's type, makes the finder fail
   * with the quoted field name, so the layout and the field declarations must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_Headportrait, "field 'ivHeadportrait'");
    target.ivHeadportrait = finder.castView(view, R.id.iv_Headportrait, "field 'ivHeadportrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02'");
    target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu, "field 'tvXiangmu'");
    target.tvXiangmu = finder.castView(view, R.id.tv_xiangmu, "field 'tvXiangmu'");
    view = finder.findRequiredView(source, R.id.tv_ll, "field 'tvLl'");
    target.tvLl = finder.castView(view, R.id.tv_ll, "field 'tvLl'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.tv_pl, "field 'tvPl'");
    target.tvPl = finder.castView(view, R.id.tv_pl, "field 'tvPl'");
    // The field llQbalpj is bound to the ll_Hospital_Case container, which setItem2Data shows or
    // hides as a whole.
    view = finder.findRequiredView(source, R.id.ll_Hospital_Case, "field 'llQbalpj'");
    target.llQbalpj = finder.castView(view, R.id.ll_Hospital_Case, "field 'llQbalpj'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
  }

  /**
   * Clears every field assigned in bind, so the detached holder no longer references the case
   * card's views.
   */
  @Override public void unbind(T target) {
    target.ivHeadportrait = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivImg01 = null;
    target.ivImg02 = null;
    target.tvContent = null;
    target.tvXiangmu = null;
    target.tvLl = null;
    target.tvDz = null;
    target.tvPl = null;
    target.llQbalpj = null;
    target.llMore = null;
  }
}
