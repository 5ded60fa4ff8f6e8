/*
 * Binds the eight view fields of BusinessDetailsActivity by ID: the goods list plus the header
 * views. Clicks on both the back icon and the shop logo are routed to target.onViewClicked, which
 * tells them apart by view ID. unbind nulls the same eight fields.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.XListView;

public class BusinessDetailsActivity$$ViewBinder<T extends BusinessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The XListview ID maps to the field Mylistview; the quoted name is what appears in the error
    // if the view is missing.
    view = finder.findRequiredView(source, R.id.XListview, "field 'Mylistview'");
    target.Mylistview = finder.castView(view, R.id.XListview, "field 'Mylistview'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debounced listener drops a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second debounced listener on iv_img means tapping the logo also reaches onViewClicked,
    // which opens the detailed shop screen.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header views below have no listeners; castView rejects a view whose type does not match
    // the field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the two lists must stay in step when a view is
    // added.
    target.Mylistview = null;
    target.ivBack = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvJob = null;
    target.ratingbar = null;
    target.tvScore = null;
    target.tvComment = null;
  }
}
