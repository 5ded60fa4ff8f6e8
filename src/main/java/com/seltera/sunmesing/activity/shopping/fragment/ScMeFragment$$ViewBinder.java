/*
 * Wires the account-page fragment's views and clicks. bind looks up each view by id in source
 * through finder, casts it to the field's type and stores it on target. For the thirteen clickable
 * views it also installs a listener that passes the clicked view to target.onViewClicked, which
 * then dispatches on the view id. unbind clears every field that bind set, so the fragment's view
 * fields are null again once it has run.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ScMeFragment$$ViewBinder<T extends ScMeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields without a click handler take the one-expression form: find, then cast. castView also
    // reports the description if the view is not of the field's type.
    target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.iv_img = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
    // One local is reused for each clickable view, so the same object can be stored in the field
    // and also given a listener.
    View view;
    // The description names both the field and the method, so an error points at both uses of this
    // id.
    view = (View) finder.findRequiredView(source, R.id.dfk_layout, "field 'dfk_layout' and method 'onViewClicked'");
    target.dfk_layout = finder.castView(view, R.id.dfk_layout, "field 'dfk_layout'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. All these listeners call the same onViewClicked, which tells them apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.yfk_layout, "field 'yfk_layout' and method 'onViewClicked'");
    target.yfk_layout = finder.castView(view, R.id.yfk_layout, "field 'yfk_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ywc_layout, "field 'ywc_layout' and method 'onViewClicked'");
    target.ywc_layout = finder.castView(view, R.id.ywc_layout, "field 'ywc_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.yqx_layout, "field 'yqx_layout' and method 'onViewClicked'");
    target.yqx_layout = finder.castView(view, R.id.yqx_layout, "field 'yqx_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sh_layout, "field 'sh_layout' and method 'onViewClicked'");
    target.sh_layout = finder.castView(view, R.id.sh_layout, "field 'sh_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // username_tv and shenfen_tv only display text and get no listener.
    target.username_tv = finder.castView((View) finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'"), R.id.username_tv, "field 'username_tv'");
    target.shenfen_tv = finder.castView((View) finder.findRequiredView(source, R.id.shenfen_tv, "field 'shenfen_tv'"), R.id.shenfen_tv, "field 'shenfen_tv'");
    view = (View) finder.findRequiredView(source, R.id.dingdan_lay, "field 'dingdan_lay' and method 'onViewClicked'");
    target.dingdan_lay = finder.castView(view, R.id.dingdan_lay, "field 'dingdan_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian' and method 'onViewClicked'");
    target.tv_mendian = finder.castView(view, R.id.tv_mendian, "field 'tv_mendian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress' and method 'onViewClicked'");
    target.tv_adress = finder.castView(view, R.id.tv_adress, "field 'tv_adress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cart, "field 'tv_cart' and method 'onViewClicked'");
    target.tv_cart = finder.castView(view, R.id.tv_cart, "field 'tv_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dp_tv and pt_tv receive the two point totals that the fragment requests, so they are bound
    // without listeners.
    target.dp_tv = finder.castView((View) finder.findRequiredView(source, R.id.dp_tv, "field 'dp_tv'"), R.id.dp_tv, "field 'dp_tv'");
    target.pt_tv = finder.castView((View) finder.findRequiredView(source, R.id.pt_tv, "field 'pt_tv'"), R.id.pt_tv, "field 'pt_tv'");
    view = (View) finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = finder.castView(view, R.id.tv_kefu, "field 'tv_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_women, "field 'tv_women' and method 'onViewClicked'");
    target.tv_women = finder.castView(view, R.id.tv_women, "field 'tv_women'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_kankui, "field 'tv_kankui' and method 'onViewClicked'");
    target.tv_kankui = finder.castView(view, R.id.tv_kankui, "field 'tv_kankui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loin_wei is the panel that setData shows when logged out, and it is clickable; loin_yi
    // below, the logged-in panel, is only stored.
    view = (View) finder.findRequiredView(source, R.id.loin_wei, "field 'loin_wei' and method 'onViewClicked'");
    target.loin_wei = finder.castView(view, R.id.loin_wei, "field 'loin_wei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loin_yi = finder.castView((View) finder.findRequiredView(source, R.id.loin_yi, "field 'loin_yi'"), R.id.loin_yi, "field 'loin_yi'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.iv_img = null;
    target.dfk_layout = null;
    target.yfk_layout = null;
    target.ywc_layout = null;
    target.yqx_layout = null;
    target.sh_layout = null;
    target.username_tv = null;
    target.shenfen_tv = null;
    target.dingdan_lay = null;
    target.tv_mendian = null;
    target.tv_adress = null;
    target.tv_cart = null;
    target.dp_tv = null;
    target.pt_tv = null;
    target.tv_kefu = null;
    target.tv_women = null;
    target.tv_kankui = null;
    target.loin_wei = null;
    target.loin_yi = null;
  }
}
