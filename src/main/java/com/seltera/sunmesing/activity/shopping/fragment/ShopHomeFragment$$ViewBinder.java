/*
 * Connects ShopHomeFragment's refresh layout, goods grid, empty-state layout and two sort tabs to
 * their views when ButterKnife binds. findRequiredView fails the bind when no view has the id, and
 * castView fails it when the view has the wrong type; both name the field in the message.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class ShopHomeFragment$$ViewBinder<T extends ShopHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'");
    target.recyHot = finder.castView(view, R.id.recy_hot, "field 'recyHot'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'll_default'");
    target.ll_default = finder.castView(view, R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = finder.castView(view, R.id.tv_zonghe, "field 'tvZonghe'");
    // Both tabs route to the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap sends
    // one request.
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
  }

  /**
   * Nulls every bound field; replies that arrive after this see null views, which is why the
   * fragment checks them before use.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recyHot = null;
    target.ll_default = null;
    target.tvZonghe = null;
    target.tvXiaoliang = null;
  }
}
