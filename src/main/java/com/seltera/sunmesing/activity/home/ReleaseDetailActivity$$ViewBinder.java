/*
 * Attaches the detail screen's views to ReleaseDetailActivity's fields and sends clicks back to
 * it. bind finds each id in source through the finder, casts the view to the field's type and
 * stores it. For eleven of the twenty-eight views it also installs a debouncing listener that
 * calls target.onViewClicked with the clicked view. unbind sets the same twenty-eight fields back
 * to null. bind must run before the activity reads any of these fields, and each id must exist in
 * the layout that source holds.
 */
package com.seltera.sunmesing.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The bound on T lets one binder serve ReleaseDetailActivity and any subclass, since it only
 * assigns fields and calls onViewClicked declared there.
 */
public class ReleaseDetailActivity$$ViewBinder<T extends ReleaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; each listener is attached right after its lookup
    // and before view is reassigned, so it lands on the view just found.
    View view;
    // The quoted text only names the field in the error message thrown when the id is missing;
    // changing it changes nothing else.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The description also names onViewClicked because this view gets a click listener below,
    // unlike txtTitle.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // Passes the clicked view so onViewClicked can switch on its id; every listener in this
        // binder calls the same method.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_img, "field 'civImg' and method 'onViewClicked'");
    target.civImg = finder.castView(view, R.id.civ_img, "field 'civImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.release_title, "field 'releaseTitle'");
    target.releaseTitle = finder.castView(view, R.id.release_title, "field 'releaseTitle'");
    // castView checks this view against the field's type, RelativeLayout, so the layout must
    // declare that class for layout_goods.
    view = finder.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods' and method 'onViewClicked'");
    target.layoutGoods = finder.castView(view, R.id.layout_goods, "field 'layoutGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.child_bq, "field 'childBq'");
    target.childBq = finder.castView(view, R.id.child_bq, "field 'childBq'");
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
    // The field tv_pinglun is a RelativeLayout, so the layout must declare a RelativeLayout for
    // this id or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onViewClicked'");
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // Only stored here; the activity's initData sets its layout manager and adapter.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_viewpager, "field 'llViewpager'");
    target.llViewpager = finder.castView(view, R.id.ll_viewpager, "field 'llViewpager'");
    view = finder.findRequiredView(source, R.id.img_zan, "field 'img_zan' and method 'onViewClicked'");
    target.img_zan = finder.castView(view, R.id.img_zan, "field 'img_zan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qian, "field 'imgQian' and method 'onViewClicked'");
    target.imgQian = finder.castView(view, R.id.img_qian, "field 'imgQian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hou, "field 'imgHou' and method 'onViewClicked'");
    target.imgHou = finder.castView(view, R.id.img_hou, "field 'imgHou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paixu, "field 'tv_paixu' and method 'onViewClicked'");
    target.tv_paixu = finder.castView(view, R.id.tv_paixu, "field 'tv_paixu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tv_zixun' and method 'onViewClicked'");
    target.tv_zixun = finder.castView(view, R.id.tv_zixun, "field 'tv_zixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The last three views are only stored; none of their ids is in onViewClicked's list.
    view = finder.findRequiredView(source, R.id.tv_shuqian, "field 'tv_shuqian'");
    target.tv_shuqian = finder.castView(view, R.id.tv_shuqian, "field 'tv_shuqian'");
    view = finder.findRequiredView(source, R.id.tv_shuhou, "field 'tv_shuhou'");
    target.tv_shuhou = finder.castView(view, R.id.tv_shuhou, "field 'tv_shuhou'");
    view = finder.findRequiredView(source, R.id.layout_shuhou, "field 'layout_shuhou'");
    target.layout_shuhou = finder.castView(view, R.id.layout_shuhou, "field 'layout_shuhou'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the activity stops holding
   * references to the views; the click listeners stay on the views themselves.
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
    target.childBq = null;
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
    target.tv_zixun = null;
    target.tv_shuqian = null;
    target.tv_shuhou = null;
    target.layout_shuhou = null;
  }
}
