/*
 * Connects the invite-friends screen's views to MyFriendsActivity's fields and click handling.
 * bind looks up each required view in source by id and casts it into the matching target field.
 * For the back arrow, the stats row and the floating button, it also attaches a debouncing
 * listener that forwards the click to target.onViewClicked. unbind nulls the same seven fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyFriendsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.MyFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers onViewClicked once;
    // the handler switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onViewClicked'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_img, "field 'friendImg'");
    target.friendImg = finder.castView(view, R.id.friend_img, "field 'friendImg'");
    view = finder.findRequiredView(source, R.id.fab_button, "field 'fab_button' and method 'onViewClicked'");
    target.fab_button = finder.castView(view, R.id.fab_button, "field 'fab_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.tvPeople = null;
    target.tvMoney = null;
    target.llLayout = null;
    target.friendImg = null;
    target.fab_button = null;
  }
}
