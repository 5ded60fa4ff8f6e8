/*
 * Connects MailActivity's layout views to the activity's fields and sends their clicks to one
 * handler. bind looks up each view in source by resource id, casts it to the field's declared type
 * and stores it on the target. Six of those views also get a listener that forwards to
 * onViewClicked, where a switch on the view id decides the action. unbind nulls every field that
 * bind set, so the activity must not touch these fields after it runs.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MailActivity$$ViewBinder<T extends MailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler that need this view, so a failed lookup
    // shows what depends on it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Each listener is a DebouncingOnClickListener, which filters rapid repeat clicks before
    // doClick passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_one, "field 'layout_one' and method 'onViewClicked'");
    target.layout_one = finder.castView(view, R.id.layout_one, "field 'layout_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_two, "field 'layout_two' and method 'onViewClicked'");
    target.layout_two = finder.castView(view, R.id.layout_two, "field 'layout_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_three, tv_one and tv_two are bound to fields only, so clicks on them reach no
    // handler; the third tab takes its clicks through tv_three.
    target.layout_three = finder.castView(finder.findRequiredView(source, R.id.layout_three, "field 'layout_three'"), R.id.layout_three, "field 'layout_three'");
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onViewClicked'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are stored as plain View, so no castView step is needed.
    target.view_1 = finder.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = finder.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = finder.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.img_1 = finder.castView(finder.findRequiredView(source, R.id.img_1, "field 'img_1'"), R.id.img_1, "field 'img_1'");
    target.img_2 = finder.castView(finder.findRequiredView(source, R.id.img_2, "field 'img_2'"), R.id.img_2, "field 'img_2'");
    target.img_3 = finder.castView(finder.findRequiredView(source, R.id.img_3, "field 'img_3'"), R.id.img_3, "field 'img_3'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field MyRecyclerView is bound to the id recyclerView; renaming either one means updating
    // this pair to match.
    target.MyRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'"), R.id.recyclerView, "field 'MyRecyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the activity's views be collected. Any code that runs after
    // this point sees null in these fields.
    target.imgBack = null;
    target.txtTitle = null;
    target.layout_one = null;
    target.layout_two = null;
    target.layout_three = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.imgRight = null;
    target.MyRecyclerView = null;
    target.refreshLayout = null;
  }
}
