/*
 * Wires each view of a MyVideoAdapter row into the matching ViewHolder field. bind looks up every
 * id in source with the ButterKnife Finder and stores the view, cast to the field's declared type.
 * unbind sets the same fields back to null. The ButterKnife.bind(this, itemView) call in the
 * holder's constructor reaches bind, with itemView as source.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.CornerFlagView;

/**
 * T is bounded by MyVideoAdapter.ViewHolder so the package-private holder fields can be assigned
 * directly, which works only because this class sits in the same package as the adapter.
 */
public class MyVideoAdapter$ViewHolder$$ViewBinder<T extends MyVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted field text when the id is absent
    // from source, so every id bound here must exist in the row layout the adapter inflates.
    // castView fails the same way if the view found is not of the field's type; for example,
    // ll_layout must be a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'");
    target.ivImgHead = finder.castView(view, R.id.iv_img_head, "field 'ivImgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_no_follow, "field 'tvNoFollow'");
    target.tvNoFollow = finder.castView(view, R.id.tv_no_follow, "field 'tvNoFollow'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.home_case_iv1, "field 'homeCaseIv1'");
    target.homeCaseIv1 = finder.castView(view, R.id.home_case_iv1, "field 'homeCaseIv1'");
    view = finder.findRequiredView(source, R.id.home_case_iv2, "field 'homeCaseIv2'");
    target.homeCaseIv2 = finder.castView(view, R.id.home_case_iv2, "field 'homeCaseIv2'");
    view = finder.findRequiredView(source, R.id.ll_case, "field 'llCase'");
    target.llCase = finder.castView(view, R.id.ll_case, "field 'llCase'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'");
    target.tvTab = finder.castView(view, R.id.tv_tab, "field 'tvTab'");
    view = finder.findRequiredView(source, R.id.tv_ll, "field 'tvLl'");
    target.tvLl = finder.castView(view, R.id.tv_ll, "field 'tvLl'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.ll_dz, "field 'llDz'");
    target.llDz = finder.castView(view, R.id.ll_dz, "field 'llDz'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_sp, "field 'tvSp'");
    target.tvSp = finder.castView(view, R.id.tv_sp, "field 'tvSp'");
    view = finder.findRequiredView(source, R.id.ll_sp, "field 'llSp'");
    target.llSp = finder.castView(view, R.id.ll_sp, "field 'llSp'");
    // shenhe_type has to be a CornerFlagView in the layout, since the adapter calls that widget's
    // own setters on this field.
    view = finder.findRequiredView(source, R.id.shenhe_type, "field 'shenheType'");
    target.shenheType = finder.castView(view, R.id.shenhe_type, "field 'shenheType'");
  }

  /**
   * Clears all 19 fields set by bind so the holder no longer references the row's views; until
   * bind runs again, any adapter code touching them would throw NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.llLayout = null;
    target.ivImgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.tvNoFollow = null;
    target.ivImg = null;
    target.homeCaseIv1 = null;
    target.homeCaseIv2 = null;
    target.llCase = null;
    target.tvContent = null;
    target.tvTab = null;
    target.tvLl = null;
    target.tvDz = null;
    target.llDz = null;
    target.tvDelete = null;
    target.tvSp = null;
    target.llSp = null;
    target.shenheType = null;
  }
}
