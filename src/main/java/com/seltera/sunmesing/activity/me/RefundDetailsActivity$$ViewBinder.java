/*
 * Connects the refund detail layout to RefundDetailsActivity: bind finds each required view by its
 * id, casts it to the type of the matching field and stores it there, and unbind sets all of those
 * fields back to null. Four views also get a click listener that forwards to the activity's
 * onViewClicked, which tells them apart by view id: the back image, the right-hand title text,
 * tv_ok and tv_kefu. bind must run after the layout is in place, because every lookup is required
 * and no view may be missing.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class RefundDetailsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the same found
    // instance is first cast into the field and then given the listener.
    View view;
    // findRequiredView fails with an exception quoting this description text when the source has
    // no view with this id, and castView fails the same way if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops further clicks that arrive before the last one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in a single expression, and only their field is
    // set.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvColour = finder.castView(finder.findRequiredView(source, R.id.tv_colour, "field 'tvColour'"), R.id.tv_colour, "field 'tvColour'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'"), R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvStarTime = finder.castView(finder.findRequiredView(source, R.id.tv_star_time, "field 'tvStarTime'"), R.id.tv_star_time, "field 'tvStarTime'");
    target.tkMoney = finder.castView(finder.findRequiredView(source, R.id.tk_money, "field 'tkMoney'"), R.id.tk_money, "field 'tkMoney'");
    // The three step markers here and the two step labels below are the views the activity
    // repaints according to the refund status.
    target.img_1 = finder.castView(finder.findRequiredView(source, R.id.img_1, "field 'img_1'"), R.id.img_1, "field 'img_1'");
    target.img_2 = finder.castView(finder.findRequiredView(source, R.id.img_2, "field 'img_2'"), R.id.img_2, "field 'img_2'");
    target.img_3 = finder.castView(finder.findRequiredView(source, R.id.img_3, "field 'img_3'"), R.id.img_3, "field 'img_3'");
    target.tv_2 = finder.castView(finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");
    target.tv_3 = finder.castView(finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yuanyin = finder.castView(finder.findRequiredView(source, R.id.tv_yuanyin, "field 'tv_yuanyin'"), R.id.tv_yuanyin, "field 'tv_yuanyin'");
    // tv_kefu both shows the service phone text and is clickable, so it needs the listener as well
    // as the field.
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = finder.castView(view, R.id.tv_kefu, "field 'tv_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity holds no view references after unbinding,
    // and any later access to these fields sees null.
    target.imgBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.ivImg = null;
    target.tvContent = null;
    target.tvColour = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvNumber = null;
    target.tvOrderNumber = null;
    target.tvStarTime = null;
    target.tkMoney = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_ok = null;
    target.tv_yuanyin = null;
    target.tv_kefu = null;
  }
}
