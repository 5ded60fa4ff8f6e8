/*
 * Binds the question-list fragment's views: bind looks up the list view and the refresh layout by
 * id, casts them and stores them on the target, and unbind clears both fields.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class AnswersFragment$$ViewBinder<T extends AnswersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so both views must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.xListview, "field 'xListview'");
    target.xListview = (ListView) finder.castView(view, R.id.xListview, "field 'xListview'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.xListview = null;
    target.refreshLayout = null;
  }
}
