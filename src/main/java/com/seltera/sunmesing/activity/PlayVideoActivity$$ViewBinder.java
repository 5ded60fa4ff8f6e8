/*
 * Binds the video player screen's layout views to the activity's fields and routes four of them to
 * its onViewClicked handler. bind finds each required view by id in source, casts it to the
 * field's type, and adds a debouncing click listener to the follow, both close and designer views.
 * unbind clears the same ten fields.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;

public class PlayVideoActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.PlayVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any id is absent from source or has the wrong type, ButterKnife fails with the given
   * description. Fields later in the sequence are then left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'");
    target.ivImgHead = (CircleImageView) finder.castView(view, R.id.iv_img_head, "field 'ivImgHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_audience, "field 'tvAudience'");
    target.tvAudience = (TextView) finder.castView(view, R.id.tv_audience, "field 'tvAudience'");
    view = (View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    // Every clickable view gets its own listener instance, but each one calls the same
    // target.onViewClicked. The handler branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_close2, "field 'ivClose2' and method 'onViewClicked'");
    target.ivClose2 = (ImageView) finder.castView(view, R.id.iv_close2, "field 'ivClose2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_designer, "field 'tvDesigner' and method 'onViewClicked'");
    target.tvDesigner = (TextView) finder.castView(view, R.id.tv_designer, "field 'tvDesigner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_choice, "field 'llChoice'");
    target.llChoice = (LinearLayout) finder.castView(view, R.id.ll_choice, "field 'llChoice'");
    // The VideoView is bound last. initData uses it only after bind has finished, so setting it
    // last is enough.
    view = (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = (VideoView) finder.castView(view, R.id.videoView, "field 'videoView'");
  }

  /**
   * Only the ten view fields are nulled. The listeners on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.ivImgHead = null;
    target.tvName = null;
    target.tvAudience = null;
    target.tvFollow = null;
    target.ivClose = null;
    target.llLayout = null;
    target.ivClose2 = null;
    target.tvDesigner = null;
    target.llChoice = null;
    target.videoView = null;
  }
}
