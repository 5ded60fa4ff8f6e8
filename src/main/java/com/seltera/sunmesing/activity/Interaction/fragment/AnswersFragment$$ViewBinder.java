/*
 * Binds the fragment's list and refresh views: bind finds each required view by id and casts it
 * into the target's field, and unbind sets both fields back to null.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class AnswersFragment$$ViewBinder<T extends AnswersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The xihuan_listView field is filled from the home_listView id; the quoted text is only the
    // field label used in lookup error messages.
    view = finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'");
    target.xihuan_listView = finder.castView(view, R.id.home_listView, "field 'xihuan_listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.xihuan_listView = null;
    target.refreshLayout = null;
  }
}
