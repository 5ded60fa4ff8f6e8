/*
 * Binds YmbaikeFragment's GoodsViewGroup2 field to the goods_viewgroup view, failing with the
 * quoted field description if the layout lacks it. unbind clears the field again.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.GoodsViewGroup2;

public class YmbaikeFragment$$ViewBinder<T extends YmbaikeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_viewgroup, "field 'goodsViewgroup'");
    target.goodsViewgroup = finder.castView(view, R.id.goods_viewgroup, "field 'goodsViewgroup'");
  }

  @Override public void unbind(T target) {
    target.goodsViewgroup = null;
  }
}
