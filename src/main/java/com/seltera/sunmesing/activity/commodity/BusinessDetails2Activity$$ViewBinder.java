/*
 * Connects the layout of BusinessDetails2Activity to its fields. bind looks up thirteen views by
 * ID in the source, casts each one to its field's type and stores it on the target. It also
 * attaches a click handler to the back image that forwards to target.onViewClicked. unbind sets
 * every one of those fields back to null, so it only makes sense after bind, and the fields cannot
 * be used afterwards.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;

public class BusinessDetails2Activity$$ViewBinder<T extends BusinessDetails2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the ID is
    // absent, so the layout must contain img_back; the same rule holds for each later lookup.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps on the back image reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; castView turns a view of the wrong type
    // into an error that names the field.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_shop_fullname, "field 'tvShopFullname'");
    target.tvShopFullname = finder.castView(view, R.id.tv_shop_fullname, "field 'tvShopFullname'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest'");
    target.tvSuggest = finder.castView(view, R.id.tv_suggest, "field 'tvSuggest'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references drops the activity's hold on the views; any later use of these
    // fields throws NullPointerException.
    target.imgBack = null;
    target.ivImg = null;
    target.tvShopName = null;
    target.ratingbar = null;
    target.tvScore = null;
    target.tvComment = null;
    target.tvShopFullname = null;
    target.tvGoods = null;
    target.tvSuggest = null;
    target.tvName = null;
    target.tvPhoto = null;
    target.tvAddress = null;
    target.ivAddress = null;
  }
}
