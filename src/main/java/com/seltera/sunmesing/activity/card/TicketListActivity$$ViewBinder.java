/*
 * Binds the nine view fields of TicketListActivity from a layout root, and clears them again. bind
 * looks up each id with findRequiredView, which fails if the id is absent, then casts the view to
 * the field's declared type. unbind sets every field back to null so the activity no longer holds
 * the views. The fields stay null until bind has run, and the activity's initData reads them, so
 * binding has to happen first.
 */
package com.seltera.sunmesing.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

/**
 * The binder is generic over T, so it also serves subclasses of TicketListActivity. It writes the
 * fields directly, so those fields cannot be private in the activity.
 */
public class TicketListActivity$$ViewBinder<T extends TicketListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each pair of lines finds a view and then casts
    // it. The quoted description is only used in the error raised when the lookup or the cast
    // fails.
    View view;
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = (TextView) finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar'");
    target.imgShopCar = (ImageView) finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = (ImageView) finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = (TextView) finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The refresh layout is bound like the other views, with no listener attached here; the
    // activity sets its header and footer itself.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // This clears the same nine fields that bind sets, so a new bound field must be added to both
    // methods.
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgShopCar = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
