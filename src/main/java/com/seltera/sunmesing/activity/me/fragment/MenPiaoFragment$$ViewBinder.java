/*
 * Binds the fragment's list and refresh layout after inflation and clears them on unbind. Each
 * view is looked up by id and cast to the field's type, and the call fails with the quoted field
 * name when the id is absent.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class MenPiaoFragment$$ViewBinder<T extends MenPiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'");
    target.MyRecyclerView = finder.castView(view, R.id.recyclerView, "field 'MyRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are set back to null so the fragment keeps no views once unbound.
    target.MyRecyclerView = null;
    target.refreshLayout = null;
  }
}
