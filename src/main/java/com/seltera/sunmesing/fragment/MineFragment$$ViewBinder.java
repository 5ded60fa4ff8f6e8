/*
 * Binds MineFragment's view fields and its click handling to an inflated view tree, and later
 * releases those fields. bind looks up each required view by resource id on source through the
 * Finder, casts it to the field's type and stores it on target. For the clickable views it also
 * attaches a DebouncingOnClickListener, and every one of those listeners forwards to the single
 * target.onViewClicked, which branches on the view id. unbind nulls the same 30 fields that bind
 * assigned, so it belongs after bind, once the views are being discarded.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * Generic over T so a subclass of MineFragment can reuse this binding. Every field is assigned
 * directly on target, so the bound fields must stay non-private and reachable from this package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, here the root view handed to ButterKnife.bind.
   * findRequiredView throws when an id is absent from the layout rather than returning null, and
   * the description string only labels the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, so each castView must directly follow the
    // findRequiredView whose result it casts; reordering these pairs would store a view in the
    // wrong field.
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.loin_yi, "field 'loin_yi'");
    target.loin_yi = finder.castView(view, R.id.loin_yi, "field 'loin_yi'");
    // Clickable views get a description naming both the field and onViewClicked, so a missing id
    // reports both bindings at once.
    view = finder.findRequiredView(source, R.id.loin_wei, "field 'loin_wei' and method 'onViewClicked'");
    target.loin_wei = finder.castView(view, R.id.loin_wei, "field 'loin_wei'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener runs doClick for the first tap and drops taps that arrive before
      // that click has been handled, so a quick double tap reaches onViewClicked only once.
      @Override
      public void doClick(
        View v
      ) {
        // Passes the tapped view itself, because onViewClicked decides what to do from v.getId();
        // that is why all listeners below can share one target method.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = finder.castView(view, R.id.tv_kefu, "field 'tv_kefu'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'layout_setting' and method 'onViewClicked'");
    target.layout_setting = finder.castView(view, R.id.layout_setting, "field 'layout_setting'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onViewClicked'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this one get a lookup and cast but no listener; the fragment only
    // writes text or images into them.
    view = finder.findRequiredView(source, R.id.img_xingbie, "field 'img_xingbie'");
    target.img_xingbie = finder.castView(view, R.id.img_xingbie, "field 'img_xingbie'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhu_tv'");
    target.guanzhu_tv = finder.castView(view, R.id.guanzhu_tv, "field 'guanzhu_tv'");
    view = finder.findRequiredView(source, R.id.fensi_tv, "field 'fensi_tv'");
    target.fensi_tv = finder.castView(view, R.id.fensi_tv, "field 'fensi_tv'");
    view = finder.findRequiredView(source, R.id.yqm_tv, "field 'yqm_tv'");
    target.yqm_tv = finder.castView(view, R.id.yqm_tv, "field 'yqm_tv'");
    view = finder.findRequiredView(source, R.id.ll_yqm, "field 'll_yqm' and method 'onViewClicked'");
    target.ll_yqm = finder.castView(view, R.id.ll_yqm, "field 'll_yqm'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dingdan_lay, "field 'dingdan_lay' and method 'onViewClicked'");
    target.dingdan_lay = finder.castView(view, R.id.dingdan_lay, "field 'dingdan_lay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dfk_layout, "field 'dfk_layout' and method 'onViewClicked'");
    target.dfk_layout = finder.castView(view, R.id.dfk_layout, "field 'dfk_layout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yfk_layout, "field 'yfk_layout' and method 'onViewClicked'");
    target.yfk_layout = finder.castView(view, R.id.yfk_layout, "field 'yfk_layout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ywc_layout, "field 'ywc_layout' and method 'onViewClicked'");
    target.ywc_layout = finder.castView(view, R.id.ywc_layout, "field 'ywc_layout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yqx_layout, "field 'yqx_layout' and method 'onViewClicked'");
    target.yqx_layout = finder.castView(view, R.id.yqx_layout, "field 'yqx_layout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sh_layout, "field 'sh_layout' and method 'onViewClicked'");
    target.sh_layout = finder.castView(view, R.id.sh_layout, "field 'sh_layout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yue_lay, "field 'yue_lay' and method 'onViewClicked'");
    target.yue_lay = finder.castView(view, R.id.yue_lay, "field 'yue_lay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jifen_lay, "field 'jifen_lay' and method 'onViewClicked'");
    target.jifen_lay = finder.castView(view, R.id.jifen_lay, "field 'jifen_lay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jijin_lay, "field 'jijin_lay' and method 'onViewClicked'");
    target.jijin_lay = finder.castView(view, R.id.jijin_lay, "field 'jijin_lay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yue_tv, "field 'yue_tv'");
    target.yue_tv = finder.castView(view, R.id.yue_tv, "field 'yue_tv'");
    view = finder.findRequiredView(source, R.id.jifen_tv, "field 'jifen_tv'");
    target.jifen_tv = finder.castView(view, R.id.jifen_tv, "field 'jifen_tv'");
    view = finder.findRequiredView(source, R.id.kaquan_tv, "field 'kaquan_tv'");
    target.kaquan_tv = finder.castView(view, R.id.kaquan_tv, "field 'kaquan_tv'");
    // The field name llFocus differs from the id ll_focus; the lookup uses the id, and the quoted
    // name only appears in error messages.
    view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = finder.castView(view, R.id.ll_focus, "field 'llFocus'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fensi, "field 'll_fensi' and method 'onViewClicked'");
    target.ll_fensi = finder.castView(view, R.id.ll_fensi, "field 'll_fensi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // shenfenImg is bound here, but the shown fragment code never writes to it after binding.
    view = finder.findRequiredView(source, R.id.shenfenImg, "field 'shenfenImg'");
    target.shenfenImg = finder.castView(view, R.id.shenfenImg, "field 'shenfenImg'");
    view = finder.findRequiredView(source, R.id.shenfen_tv, "field 'shenfen_tv'");
    target.shenfen_tv = finder.castView(view, R.id.shenfen_tv, "field 'shenfen_tv'");
    // As with llFocus, the field tvMarketing is bound from the id tv_marketing; its visibility is
    // toggled later by several of the fragment's callbacks.
    view = finder.findRequiredView(source, R.id.tv_marketing, "field 'tvMarketing' and method 'onViewClicked'");
    target.tvMarketing = finder.castView(view, R.id.tv_marketing, "field 'tvMarketing'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The list view gets no listener here; the fragment sets its layout manager and adapter
    // itself.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Nulls the fields in the same order bind filled them, so the fragment stops holding the old
   * views. Code that reads these fields after unbind sees null, which is why the fragment's
   * network callbacks check some of them before writing.
   */
  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.loin_yi = null;
    target.loin_wei = null;
    target.tv_kefu = null;
    target.layout_setting = null;
    target.iv_img = null;
    target.img_xingbie = null;
    target.username_tv = null;
    target.guanzhu_tv = null;
    target.fensi_tv = null;
    target.yqm_tv = null;
    target.ll_yqm = null;
    target.dingdan_lay = null;
    target.dfk_layout = null;
    target.yfk_layout = null;
    target.ywc_layout = null;
    target.yqx_layout = null;
    target.sh_layout = null;
    target.yue_lay = null;
    target.jifen_lay = null;
    target.jijin_lay = null;
    target.yue_tv = null;
    target.jifen_tv = null;
    target.kaquan_tv = null;
    target.llFocus = null;
    target.ll_fensi = null;
    target.shenfenImg = null;
    target.shenfen_tv = null;
    target.tvMarketing = null;
    target.recyclerview = null;
  }
}
