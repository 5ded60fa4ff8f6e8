/*
 * Connects CaseDetail2Activity's view fields to its layout and wires its click handler. bind looks
 * up each id through the Finder, casts the view to the field's declared type and stores it on the
 * target. The views behind img_back, tv_edit and tv_add also get a debounced listener that
 * forwards to onViewClicked. unbind reverses bind by clearing the same eighteen fields, so the
 * fields are usable only between the two calls.
 */
package com.seltera.sunmesing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * T is bounded by CaseDetail2Activity so that its package-visible fields can be assigned directly;
 * this class sits in the same package for that reason.
 */
public class CaseDetail2Activity$$ViewBinder<T extends com.seltera.sunmesing.activity.CaseDetail2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids. findRequiredView throws if an id is absent,
   * and the quoted text names the field in that error, so a layout missing any of these ids fails
   * here rather than later on a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    // The single local view is reused for every lookup, so each listener has to be attached right
    // after its own lookup and before view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, so one quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // clicked is the tapped view; onViewClicked tells the three wired buttons apart by its id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'");
    target.ivImgHead = finder.castView(view, R.id.iv_img_head, "field 'ivImgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // Same forwarding as for img_back; the edit button shares the one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02'");
    target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
    view = finder.findRequiredView(source, R.id.iv_img03, "field 'ivImg03'");
    target.ivImg03 = finder.castView(view, R.id.iv_img03, "field 'ivImg03'");
    view = finder.findRequiredView(source, R.id.iv_img04, "field 'ivImg04'");
    target.ivImg04 = finder.castView(view, R.id.iv_img04, "field 'ivImg04'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    // Third and last click-wired view, again routed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled. Listeners set in bind stay on the views, and any later read of
   * these fields from the activity gives null.
   */
  @Override public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.ivImgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvEdit = null;
    target.tvProject = null;
    target.tvData = null;
    target.ivImg01 = null;
    target.ivImg02 = null;
    target.ivImg03 = null;
    target.ivImg04 = null;
    target.listView = null;
    target.tvAdd = null;
  }
}
