/*
 * Binds the search screen's back icon, search box, search button, category indicator, pager,
 * hot-keyword and history groups, and delete icon to the activity's fields. Clicks on four of them
 * go to one onViewClicked(View), which branches on the view id.
 */
package com.seltera.sunmesing.activity.meigou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.GoodsViewGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YmSearchActivity$$ViewBinder<T extends YmSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the click method, so a missing id reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each click listener debounces, so a fast double tap on search opens the search screen and saves
    // history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box also forwards its clicks, though the activity's handler does nothing for this
    // id.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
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
    // The indicator, the pager and both keyword groups are only bound to fields; the activity sets
    // up their click handling at runtime.
    view = finder.findRequiredView(source, R.id.magic_indicator3, "field 'magic_indicator3'");
    target.magic_indicator3 = finder.castView(view, R.id.magic_indicator3, "field 'magic_indicator3'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.goods_viewgroup, "field 'goodsViewgroup'");
    target.goodsViewgroup = finder.castView(view, R.id.goods_viewgroup, "field 'goodsViewgroup'");
    view = finder.findRequiredView(source, R.id.lishi_viewgroup, "field 'lishiViewgroup'");
    target.lishiViewgroup = finder.castView(view, R.id.lishi_viewgroup, "field 'lishiViewgroup'");
    // A click on this icon makes the activity clear all saved search history.
    view = finder.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = finder.castView(view, R.id.delete_img, "field 'deleteImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views, so after unbind the views can
   * no longer be reached through it.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.tv_sousuo = null;
    target.magic_indicator3 = null;
    target.mViewPager = null;
    target.goodsViewgroup = null;
    target.lishiViewgroup = null;
    target.deleteImg = null;
  }
}
