/*
 * Binds the two views of a CaseDetailAdapter row to its holder. bind looks up each view by id in
 * the row and casts it to the field's widget type, and unbind sets both fields back to null.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class CaseDetailAdapter$ViewHolder$$ViewBinder<T extends CaseDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row layout, and castView fails when
    // the view is not the field's type. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.case_img, "field 'case_img'");
    target.case_img = (ImageView) finder.castView(view, R.id.case_img, "field 'case_img'");
    view = finder.findRequiredView(source, R.id.case_bf, "field 'case_bf'");
    target.case_bf = (RelativeLayout) finder.castView(view, R.id.case_bf, "field 'case_bf'");
  }

  @Override public void unbind(T target) {
    target.case_img = null;
    target.case_bf = null;
  }
}
