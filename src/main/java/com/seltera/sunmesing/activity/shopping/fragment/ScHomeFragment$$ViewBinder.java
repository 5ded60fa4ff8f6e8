/*
 * Wires the views of an ScHomeFragment layout into its fields and click handler. bind looks up
 * each required view by id, casts it to the field's type and assigns it on the target. The back,
 * search and three promotion image views also get a click listener that forwards to
 * target.onViewClicked. unbind clears the same fields again, so the two methods must list the same
 * fields.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ScHomeFragment$$ViewBinder<T extends ScHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is not in
    // the layout, so a layout without any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    // castView checks the found view against the field's declared type and reuses the same
    // description text if the cast fails.
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The description names both the field and the handler method because this view serves both.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view calls the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.include_banner, "field 'includeBanner'");
    target.includeBanner = finder.castView(view, R.id.include_banner, "field 'includeBanner'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.fenlei_layout, "field 'fenlei_layout'");
    target.fenlei_layout = finder.castView(view, R.id.fenlei_layout, "field 'fenlei_layout'");
    view = finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'");
    target.recyHot = finder.castView(view, R.id.recy_hot, "field 'recyHot'");
    view = finder.findRequiredView(source, R.id.layout_xhuodong, "field 'layout_xhuodong'");
    target.layout_xhuodong = finder.castView(view, R.id.layout_xhuodong, "field 'layout_xhuodong'");
    view = finder.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClicked'");
    target.imgOne = finder.castView(view, R.id.img_one, "field 'imgOne'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onViewClicked'");
    target.imgTwo = finder.castView(view, R.id.img_two, "field 'imgTwo'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_three, "field 'imgThree' and method 'onViewClicked'");
    target.imgThree = finder.castView(view, R.id.img_three, "field 'imgThree'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_two, "field 'layout_two'");
    target.layout_two = finder.castView(view, R.id.layout_two, "field 'layout_two'");
  }

  /**
   * Nulling the fields lets the fragment drop its references to the views. The click listeners set
   * in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.imgRight = null;
    target.refreshLayout = null;
    target.includeBanner = null;
    target.banner = null;
    target.viewpager = null;
    target.group = null;
    target.fenlei_layout = null;
    target.recyHot = null;
    target.layout_xhuodong = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.layout_two = null;
  }
}
