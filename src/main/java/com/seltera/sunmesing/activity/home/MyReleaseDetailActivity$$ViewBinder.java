/*
 * Binds the diary detail screen's views to the fields of a MyReleaseDetailActivity and sends taps
 * on ten of them to its single onViewClicked handler. bind looks up each view by resource id in
 * the source, casts it to the field's type and stores it in the target, attaching a click listener
 * right after storing each clickable one. unbind clears all 26 fields that bind set.
 */
package com.seltera.sunmesing.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * Generic over T so a subclass of the activity can reuse this binder; the fields are assigned
 * directly, so they must stay visible to this package.
 */
public class MyReleaseDetailActivity$$ViewBinder<T extends MyReleaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener call must come straight
    // after the find and cast of its own view, before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field, and the handler method where there is one, in that error.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    // castView converts the found view to the field's declared type, so a layout view of another
    // type fails here rather than later in the activity.
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops further taps until the main thread re-enables clicks, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to the same handler, which tells them apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar tap opens the author's page in the activity.
    view = finder.findRequiredView(source, R.id.civ_img, "field 'civImg' and method 'onViewClicked'");
    target.civImg = finder.castView(view, R.id.civ_img, "field 'civImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are only stored, for the activity to fill with text or images.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.release_title, "field 'releaseTitle'");
    target.releaseTitle = finder.castView(view, R.id.release_title, "field 'releaseTitle'");
    // The goods card is clickable as a whole, not through its child views bound below.
    view = finder.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods' and method 'onViewClicked'");
    target.layoutGoods = finder.castView(view, R.id.layout_goods, "field 'layoutGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.child_img, "field 'childImg'");
    target.childImg = finder.castView(view, R.id.child_img, "field 'childImg'");
    view = finder.findRequiredView(source, R.id.child_title, "field 'childTitle'");
    target.childTitle = finder.castView(view, R.id.child_title, "field 'childTitle'");
    view = finder.findRequiredView(source, R.id.child_content, "field 'childContent'");
    target.childContent = finder.castView(view, R.id.child_content, "field 'childContent'");
    view = finder.findRequiredView(source, R.id.child_money, "field 'childMoney'");
    target.childMoney = finder.castView(view, R.id.child_money, "field 'childMoney'");
    view = finder.findRequiredView(source, R.id.child_oldmoney, "field 'childOldmoney'");
    target.childOldmoney = finder.castView(view, R.id.child_oldmoney, "field 'childOldmoney'");
    view = finder.findRequiredView(source, R.id.pinglun_tv, "field 'pinglunTv'");
    target.pinglunTv = finder.castView(view, R.id.pinglun_tv, "field 'pinglunTv'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    // tv_pinglun gets a listener while pinglunTv, bound above, only shows the comment count.
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onViewClicked'");
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener; the activity gives this list its layout manager and adapter.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_viewpager, "field 'llViewpager'");
    target.llViewpager = finder.castView(view, R.id.ll_viewpager, "field 'llViewpager'");
    // The like icon tap toggles the like through the activity's request.
    view = finder.findRequiredView(source, R.id.img_zan, "field 'img_zan' and method 'onViewClicked'");
    target.img_zan = finder.castView(view, R.id.img_zan, "field 'img_zan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgQian and imgHou taps open the photo viewer on the before and after image lists.
    view = finder.findRequiredView(source, R.id.img_qian, "field 'imgQian' and method 'onViewClicked'");
    target.imgQian = finder.castView(view, R.id.img_qian, "field 'imgQian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hou, "field 'imgHou' and method 'onViewClicked'");
    target.imgHou = finder.castView(view, R.id.img_hou, "field 'imgHou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping tv_paixu flips the comment sort order in the activity.
    view = finder.findRequiredView(source, R.id.tv_paixu, "field 'tv_paixu' and method 'onViewClicked'");
    target.tv_paixu = finder.castView(view, R.id.tv_paixu, "field 'tv_paixu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are display only; the activity fades the two labels and shows or hides
    // layout_shuhou.
    view = finder.findRequiredView(source, R.id.tv_shuqian, "field 'tv_shuqian'");
    target.tv_shuqian = finder.castView(view, R.id.tv_shuqian, "field 'tv_shuqian'");
    view = finder.findRequiredView(source, R.id.tv_shuhou, "field 'tv_shuhou'");
    target.tv_shuhou = finder.castView(view, R.id.tv_shuhou, "field 'tv_shuhou'");
    view = finder.findRequiredView(source, R.id.layout_shuhou, "field 'layout_shuhou'");
    target.layout_shuhou = finder.castView(view, R.id.layout_shuhou, "field 'layout_shuhou'");
  }

  /**
   * Sets each field bound in bind back to null so the activity holds no views after unbinding; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.imgRight = null;
    target.civImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.releaseTitle = null;
    target.layoutGoods = null;
    target.childImg = null;
    target.childTitle = null;
    target.childContent = null;
    target.childMoney = null;
    target.childOldmoney = null;
    target.pinglunTv = null;
    target.tvZan = null;
    target.tv_pinglun = null;
    target.recyclerView = null;
    target.tvFollow = null;
    target.llViewpager = null;
    target.img_zan = null;
    target.imgQian = null;
    target.imgHou = null;
    target.tv_paixu = null;
    target.tv_shuqian = null;
    target.tv_shuhou = null;
    target.layout_shuhou = null;
  }
}
