/*
 * Connects the views of MyFriendListActivity's layout to its fields and releases them again. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on target. It also attaches a click listener on img_back that calls target.onViewClicked. unbind
 * sets the same fourteen fields back to null, so bind must run before any of these fields are
 * read, and unbind only once the views are no longer needed.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyFriendListActivity$$ViewBinder<T extends MyFriendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when an id is not found in source, so every id bound here must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // The same view serves as both the imgBack field and the click target, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar'");
    target.imgShopCar = finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.ll_layout02, "field 'llLayout02'");
    target.llLayout02 = finder.castView(view, R.id.ll_layout02, "field 'llLayout02'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgShopCar = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.tvPeople = null;
    target.tvMoney = null;
    target.recyclerView = null;
    target.llLayout = null;
    target.llLayout02 = null;
    target.tvIntegral = null;
    target.llDefault = null;
  }
}
