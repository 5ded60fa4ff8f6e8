/*
 * Fills the three ButterKnife-bound fields of a CaseDetail2Adapter.ViewHolder from a row view, and
 * clears them again on unbind. Each findRequiredView/castView pair looks a view up by id and casts
 * it to the field's type. The quoted field name goes into the error ButterKnife raises when a view
 * is missing or has another type.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class CaseDetail2Adapter$ViewHolder$$ViewBinder<T extends CaseDetail2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.case_time, "field 'case_time'");
    target.case_time = (TextView) finder.castView(view, R.id.case_time, "field 'case_time'");
    view = (View) finder.findRequiredView(source, R.id.case_content, "field 'case_content'");
    target.case_content = (TextView) finder.castView(view, R.id.case_content, "field 'case_content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.recyclerView = null;
    target.case_time = null;
    target.case_content = null;
  }
}
