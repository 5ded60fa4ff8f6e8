/*
 * Connects CommoditySearchActivity's view fields to its layout by id. Clicks on the back image and
 * on the search box are routed to onViewClicked through debounced listeners. unbind clears the
 * four fields that bind set.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class CommoditySearchActivity$$ViewBinder<T extends CommoditySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The search box also gets a click listener, so each tap reaches onViewClicked, which attaches
    // the editor-action listener again.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The layout's ll_default view is stored in the field llSearch, which the activity shows when
    // a search finds nothing.
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_default, "field 'llSearch'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.llSearch = null;
  }
}
