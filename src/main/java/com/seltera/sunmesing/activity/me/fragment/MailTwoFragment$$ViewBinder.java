/*
 * Fills and clears MailTwoFragment's three view fields. bind finds each id in the source through
 * the Finder, which fails with the quoted field description when a view is missing, and casts each
 * view to its field's type; unbind sets all three fields back to null.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class MailTwoFragment$$ViewBinder<T extends MailTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field MyRecyclerView maps to the recyclerView id, so the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'");
    target.MyRecyclerView = finder.castView(view, R.id.recyclerView, "field 'MyRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv_01'");
    target.tv_01 = finder.castView(view, R.id.tv_01, "field 'tv_01'");
  }

  @Override
  public void unbind(T target) {
    target.MyRecyclerView = null;
    target.refreshLayout = null;
    target.tv_01 = null;
  }
}
