/*
 * Connects the views of the ticket-details screen to fields of a TicketsDetailsActivity and sends
 * their clicks to it. bind looks up each view by its resource id in the given source, casts it to
 * the type of its field and stores it on the target. For nine of those views it also adds a click
 * listener that calls the target's single onViewClicked method. unbind clears the same
 * twenty-eight fields, so the activity must not use them after unbind until bind runs again.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The type parameter lets one binder serve TicketsDetailsActivity or any subclass, since it only
 * touches fields and the onViewClicked method that the target declares.
 */
public class TicketsDetailsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.TicketsDetailsActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Binding stops at the first view that is missing or has the wrong type, so some fields may
	 * already be set when the failure happens. The finder decides how source is searched, and the
	 * target does not need to be the same object as source.
	 */
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only long enough to
    // store it and, where needed, give it a listener.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted text
    // names the field in that error, so every id in this method must exist in the layout the
    // source shows.
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // The description names both the field and the method because this view also gets a click
    // handler. If it is missing, the error message covers both bindings.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops further clicks that arrive before the current click has
    // finished being handled, so a quick double tap on back or any other button reaches the target
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        // All nine handlers call the same onViewClicked with the clicked view, so the activity has
        // to tell them apart from the view it is given. Adding another clickable view means that
        // method must handle it too.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar' and method 'onViewClicked'");
    target.imgShopCar = finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The views from here to scrollView are stored only as fields, with no listener, so any
    // behaviour they have must be set up by the activity after binding.
    view = finder.findRequiredView(source, R.id.iv_imgA, "field 'ivImgA'");
    target.ivImgA = finder.castView(view, R.id.iv_imgA, "field 'ivImgA'");
    view = finder.findRequiredView(source, R.id.iv_imgB, "field 'ivImgB'");
    target.ivImgB = finder.castView(view, R.id.iv_imgB, "field 'ivImgB'");
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
    target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
    target.listview1 = finder.castView(view, R.id.listview1, "field 'listview1'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = finder.castView(view, R.id.listview2, "field 'listview2'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The action views from tvPhone to tvBuy all follow the same pattern: find, cast, then attach
    // a debounced listener that forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection_success, "field 'tvCollectionSuccess' and method 'onViewClicked'");
    target.tvCollectionSuccess = finder.castView(view, R.id.tv_collection_success, "field 'tvCollectionSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = finder.castView(view, R.id.tv_consultation, "field 'tvConsultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0        ) {
        target.onViewClicked(p0);
      }
    });
    // The last four lookups are plain field bindings. They still throw if their ids are absent,
    // even though nothing here listens to them.
    view = finder.findRequiredView(source, R.id.relative1, "field 'relative1'");
    target.relative1 = finder.castView(view, R.id.relative1, "field 'relative1'");
    view = finder.findRequiredView(source, R.id.relative2, "field 'relative2'");
    target.relative2 = finder.castView(view, R.id.relative2, "field 'relative2'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * unbind touches only the fields on the target and leaves the listeners attached to the views,
   * which still hold a reference to the target.
   */
  @Override
  public void unbind(final T target) {
    // Every field set in bind is cleared here in the same order. A field added to bind has to be
    // nulled here as well, or it keeps its view after unbinding.
    target.llHeadLayout = null;
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.imgShopCar = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.ivImgA = null;
    target.ivImgB = null;
    target.rlImg = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvDiscount = null;
    target.tvSale = null;
    target.listview1 = null;
    target.listview2 = null;
    target.scrollView = null;
    target.tvPhone = null;
    target.tvCollection = null;
    target.tvCollectionSuccess = null;
    target.tvConsultation = null;
    target.tvCar = null;
    target.tvBuy = null;
    target.relative1 = null;
    target.relative2 = null;
    target.ivImg = null;
    target.llLayout = null;
  }
}
