/*
 * Connects each view field of a CommentListActivity to its view in the layout. bind finds every
 * required view by resource id, casts it into the matching field of the target, and adds click
 * listeners to four of those views. All four listeners call the same target.onViewClicked, which
 * tells the views apart by id. unbind sets the same fields back to null. So bind must run after
 * the layout is set and before any click, and unbind releases the view references later.
 */
package com.seltera.sunmesing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * T is bounded to CommentListActivity, so the binder can assign the activity's package-visible
 * view fields directly.
 */
public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each setOnClickListener acts on the view
    // found just before it, so a lookup and its listener must stay next to each other.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The text names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler only need a lookup and a cast.
    view = finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'");
    target.ivImgHead = finder.castView(view, R.id.iv_img_head, "field 'ivImgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_follow, "field 'tvNoFollow' and method 'onViewClicked'");
    target.tvNoFollow = finder.castView(view, R.id.tv_no_follow, "field 'tvNoFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
    target.ivImg2 = finder.castView(view, R.id.iv_img2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'");
    target.ivImg3 = finder.castView(view, R.id.iv_img3, "field 'ivImg3'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_case, "field 'llCase'");
    target.llCase = finder.castView(view, R.id.ll_case, "field 'llCase'");
    view = finder.findRequiredView(source, R.id.home_case_iv1, "field 'homeCaseIv1'");
    target.homeCaseIv1 = finder.castView(view, R.id.home_case_iv1, "field 'homeCaseIv1'");
    view = finder.findRequiredView(source, R.id.home_case_iv2, "field 'homeCaseIv2'");
    target.homeCaseIv2 = finder.castView(view, R.id.home_case_iv2, "field 'homeCaseIv2'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the activity stops holding view references. The
    // fields listed here must match the fields bound above.
    target.ivBack = null;
    target.ivImgHead = null;
    target.tvName = null;
    target.tvFollow = null;
    target.tvNoFollow = null;
    target.tvComment = null;
    target.tvTitle = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.tvTime = null;
    target.llCase = null;
    target.homeCaseIv1 = null;
    target.homeCaseIv2 = null;
    target.recyclerView = null;
  }
}
