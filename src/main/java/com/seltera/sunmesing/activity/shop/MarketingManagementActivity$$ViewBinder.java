/*
 * Connects the marketing screen's layout views to the activity's fields and sends clicks from six
 * of them (back, purchase, sale, admin, buy and refund) to the activity's single onViewClicked
 * handler. bind looks up and casts each view in turn, and unbind releases every field it set.
 */
package com.seltera.sunmesing.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MarketingManagementActivity$$ViewBinder<T extends MarketingManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and the quoted
    // description names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, refresh layout, list and empty view are cast and stored without listeners,
    // because they are only read or updated by the activity.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_purchase, "field 'tv_purchase' and method 'onViewClicked'");
    target.tv_purchase = finder.castView(view, R.id.tv_purchase, "field 'tv_purchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale' and method 'onViewClicked'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_admin, "field 'tv_admin' and method 'onViewClicked'");
    target.tv_admin = finder.castView(view, R.id.tv_admin, "field 'tv_admin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view found under R.id.recyclerView is stored in the capitalised field MyRecyclerView, so
    // the id name and the field name differ.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.MyRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'"), R.id.recyclerView, "field 'MyRecyclerView'");
    target.ll_default = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onViewClicked'");
    target.tv_refund = finder.castView(view, R.id.tv_refund, "field 'tv_refund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All ten bound fields are set back to null here. This is why the activity's paging code
    // checks refreshLayout, MyRecyclerView and ll_default for null before touching them.
    target.imgBack = null;
    target.txtTitle = null;
    target.tv_purchase = null;
    target.tv_sale = null;
    target.tv_admin = null;
    target.refreshLayout = null;
    target.MyRecyclerView = null;
    target.ll_default = null;
    target.tv_buy = null;
    target.tv_refund = null;
  }
}
