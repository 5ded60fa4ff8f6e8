/*
 * Binds a GoodsViewGroup and three text views into BiaoQianDialog2Activity, and routes clicks on
 * tv_null, btn_buy and iv_close to its one onViewClicked method. Each lookup uses
 * findRequiredView, so a missing id fails at bind time. unbind clears only the four fields; the
 * click listeners stay on the views.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.GoodsViewGroup;

public class BiaoQianDialog2Activity$$ViewBinder<T extends BiaoQianDialog2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_viewgroup, "field 'goodsViewgroup'");
    target.goodsViewgroup = (GoodsViewGroup) finder.castView(view, R.id.goods_viewgroup, "field 'goodsViewgroup'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null' and method 'onViewClicked'");
    target.tv_null = (TextView) finder.castView(view, R.id.tv_null, "field 'tv_null'");
    // DebouncingOnClickListener drops a repeat tap until the main thread re-enables clicks, so a
    // fast double tap normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClicked'");
    target.btn_buy = (TextView) finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    // iv_close is cast to TextView, so the layout must declare it as a TextView or a subclass, or
    // castView fails.
    target.iv_close = (TextView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.goodsViewgroup = null;
    target.tv_null = null;
    target.btn_buy = null;
    target.iv_close = null;
  }
}
