/*
 * Binds MyLiveActivity's back button, two tab rows, list and refresh layout to the activity's
 * fields, and clears them on unbind. bind resolves each id against the source and casts it to the
 * field's type. Only the back button and the two tab row layouts get a click listener, each
 * forwarding to target.onViewClicked, which tells them apart by view id. The text and indicator
 * views under each tab are bound as plain fields because the activity recolors and shows or hides
 * them itself. unbind nulls all nine bound fields.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class MyLiveActivity$$ViewBinder<T extends MyLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view variable is reused only for views that also receive a listener, so the
    // listener goes on the same instance that was stored in the field.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreHeat = finder.castView(finder.findRequiredView(source, R.id.tv_pre_heat, "field 'tvPreHeat'"), R.id.tv_pre_heat, "field 'tvPreHeat'");
    target.ivPreHeat = finder.castView(finder.findRequiredView(source, R.id.iv_pre_heat, "field 'ivPreHeat'"), R.id.iv_pre_heat, "field 'ivPreHeat'");
    view = finder.findRequiredView(source, R.id.ll_pre_heat, "field 'llPreHeat' and method 'onViewClicked'");
    target.llPreHeat = finder.castView(view, R.id.ll_pre_heat, "field 'llPreHeat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeatHis = finder.castView(finder.findRequiredView(source, R.id.tv_heat_his, "field 'tvHeatHis'"), R.id.tv_heat_his, "field 'tvHeatHis'");
    target.ivHeatHis = finder.castView(finder.findRequiredView(source, R.id.iv_heat_his, "field 'ivHeatHis'"), R.id.iv_heat_his, "field 'ivHeatHis'");
    view = finder.findRequiredView(source, R.id.ll_heat_his, "field 'llHeatHis' and method 'onViewClicked'");
    target.llHeatHis = finder.castView(view, R.id.ll_heat_his, "field 'llHeatHis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView and refreshLayout are required like the rest; a layout without either id fails
    // here, before the activity sets the adapter or refresh listener on them.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.tvPreHeat = null;
    target.ivPreHeat = null;
    target.llPreHeat = null;
    target.tvHeatHis = null;
    target.ivHeatHis = null;
    target.llHeatHis = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
