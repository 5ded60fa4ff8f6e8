/*
 * Looks up the fragment's three required views in source by resource id and casts them into its
 * fields; unbind clears the same three fields, so the fragment must not use them after unbinding.
 */
package com.seltera.sunmesing.activity.meigou;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class SearchTableFragment$$ViewBinder<T extends SearchTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_default, "field 'll_default'");
    target.ll_default = finder.castView(view, R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The view with id home_listView fills the field xihuan_listView; the quoted field name is
    // only the text reported if the lookup fails.
    view = finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'");
    target.xihuan_listView = finder.castView(view, R.id.home_listView, "field 'xihuan_listView'");
  }

  @Override public void unbind(T target) {
    target.ll_default = null;
    target.refreshLayout = null;
    target.xihuan_listView = null;
  }
}
