/*
 * Connects HomeMechanismFragment's five @Bind view fields to the views that carry their resource
 * ids, and clears them again. ButterKnife finds this class by its name, calls bind from
 * ButterKnife.bind, and calls unbind from ButterKnife.unbind in that fragment.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.youth.banner.Banner;

public class HomeMechanismFragment$$ViewBinder<T extends HomeMechanismFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required. ButterKnife throws if the id is absent or the view has another
    // type, and the quoted field text names the field in that error.
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.home_mechanism_listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_mechanism_listView, "field 'home_mechanism_listView'"), R.id.home_mechanism_listView, "field 'home_mechanism_listView'");
    target.llDefault = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
    target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.includeBanner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.include_banner, "field 'includeBanner'"), R.id.include_banner, "field 'includeBanner'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment's late callbacks see that the view is gone and leave
    // these views alone.
    target.refreshLayout = null;
    target.home_mechanism_listView = null;
    target.llDefault = null;
    target.banner = null;
    target.includeBanner = null;
  }
}
