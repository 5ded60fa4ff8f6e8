/*
 * Binds the three views of a CaseDetailTwoAdapter row: the nested image grid, the time label and
 * the content label. bind finds and casts each one by id, and unbind clears all three fields.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class CaseDetailTwoAdapter$ViewHolder$$ViewBinder<T extends CaseDetailTwoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The nested RecyclerView must exist in the row layout, or the lookup fails and names
    // 'recyclerView' in the error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.case_time, "field 'case_time'");
    target.case_time = (TextView) finder.castView(view, R.id.case_time, "field 'case_time'");
    view = finder.findRequiredView(source, R.id.case_content, "field 'case_content'");
    target.case_content = (TextView) finder.castView(view, R.id.case_content, "field 'case_content'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.case_time = null;
    target.case_content = null;
  }
}
