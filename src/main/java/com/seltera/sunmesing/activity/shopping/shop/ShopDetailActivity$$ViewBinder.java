/*
 * Binds the activity's views and click handlers from the inflated layout. For each id,
 * findRequiredView looks the view up in source, and castView stores it in the matching field of
 * target. Seven of the ids also get a debouncing click listener, and every one of those listeners
 * forwards to target.onViewClicked, which switches on the view id. The unbind method nulls only
 * the eight stored fields, so three ids wired for clicks alone leave nothing to clear.
 */
package com.seltera.sunmesing.activity.shopping.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.FitHeightTextView;

/**
 * Pairs with ShopDetailActivity through its package-visible fields; every field assigned in bind
 * must not be private in the activity.
 */
public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'");
    target.recyHot = finder.castView(view, R.id.recy_hot, "field 'recyHot'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'll_default'");
    target.ll_default = finder.castView(view, R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The debouncing listener ignores repeated taps in quick succession, so one burst of taps
    // starts a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoping'");
    target.tvHaoping = finder.castView(view, R.id.tv_haoping, "field 'tvHaoping'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = finder.castView(view, R.id.tv_zonghe, "field 'tvZonghe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onViewClicked'");
    target.tvXiaoliang = finder.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field, only a listener, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gengduo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; listeners stay on the views. Clearing them is why the
    // activity null-checks views in setData.
    target.refreshLayout = null;
    target.recyHot = null;
    target.ll_default = null;
    target.tvName = null;
    target.tvHaoping = null;
    target.etSearch = null;
    target.tvZonghe = null;
    target.tvXiaoliang = null;
  }
}
