/*
 * Fills the case_img and case_bf fields of a CaseDetail3Adapter.ViewHolder by looking each view up
 * by id and casting it. ButterKnife reports the quoted field name if a view is missing or has the
 * wrong type, and unbind clears both fields.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class CaseDetail3Adapter$ViewHolder$$ViewBinder<T extends CaseDetail3Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.case_img, "field 'case_img'");
    target.case_img = (ImageView) finder.castView(view, R.id.case_img, "field 'case_img'");
    view = (View) finder.findRequiredView(source, R.id.case_bf, "field 'case_bf'");
    target.case_bf = (RelativeLayout) finder.castView(view, R.id.case_bf, "field 'case_bf'");
  }

  @Override
  public void unbind(T target) {
    target.case_img = null;
    target.case_bf = null;
  }
}
