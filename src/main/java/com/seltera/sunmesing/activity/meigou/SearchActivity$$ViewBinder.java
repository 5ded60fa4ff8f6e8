/*
 * Binds the search screen's layout views into SearchActivity's fields and releases them again.
 * bind looks up each required view by id and casts it to the field's type. For the six clickable
 * views it also attaches a debounced listener that forwards the click to the activity's single
 * onViewClicked handler. unbind nulls the same ten fields. The description string passed with each
 * id only feeds the error message ButterKnife raises when a view is missing or has the wrong type.
 */
package com.seltera.sunmesing.activity.meigou;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class SearchActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.meigou.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, so
    // a renamed id fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each clickable view gets its own listener instance, but all of them call the same target
    // method, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // A tap on the search field also goes through onViewClicked, where that case only re-attaches
    // the keyboard-action listener and does not run a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onViewClicked'");
    target.tv_sousuo = finder.castView(view, R.id.tv_sousuo, "field 'tv_sousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view pager, filter bar, nation row and tab layout are bound as fields only, with no
    // click routing.
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.city_text, "field 'cityText' and method 'onViewClicked'");
    target.cityText = finder.castView(view, R.id.city_text, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_text, "field 'projectText' and method 'onViewClicked'");
    target.projectText = finder.castView(view, R.id.project_text, "field 'projectText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Intelligence_text, "field 'IntelligenceText' and method 'onViewClicked'");
    target.IntelligenceText = finder.castView(view, R.id.Intelligence_text, "field 'IntelligenceText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_shaixuan = finder.castView(finder.findRequiredView(source, R.id.layout_shaixuan, "field 'layout_shaixuan'"), R.id.layout_shaixuan, "field 'layout_shaixuan'");
    target.nation = finder.castView(finder.findRequiredView(source, R.id.nation, "field 'nation'"), R.id.nation, "field 'nation'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the views
    // themselves.
    target.ivBack = null;
    target.etSearch = null;
    target.tv_sousuo = null;
    target.mViewPager = null;
    target.cityText = null;
    target.projectText = null;
    target.IntelligenceText = null;
    target.layout_shaixuan = null;
    target.nation = null;
    target.tabLayout = null;
  }
}
