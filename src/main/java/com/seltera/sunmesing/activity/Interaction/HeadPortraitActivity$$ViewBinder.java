/*
 * Connects HeadPortraitActivity's view fields and click handler to its layout through
 * ButterKnife's Finder. bind looks up each required view by resource id in the source and casts it
 * to the field's type. It also routes clicks on three views into target.onViewClicked. unbind
 * nulls the view fields, so the activity stops referencing the views. The click listeners stay set
 * on the views themselves.
 */
package com.seltera.sunmesing.activity.Interaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class HeadPortraitActivity$$ViewBinder<T extends HeadPortraitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method. It is only used in the message
    // thrown when the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // The list field is bound to the home_listView id rather than an id matching its own name.
    target.xihuan_listView = finder.castView(finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'"), R.id.home_listView, "field 'xihuan_listView'");
    target.ivImgHead = finder.castView(finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'"), R.id.iv_img_head, "field 'ivImgHead'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvFocus = finder.castView(finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'"), R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.tl_letter, "field 'tl_letter' and method 'onViewClicked'");
    target.tl_letter = finder.castView(view, R.id.tl_letter, "field 'tl_letter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sixinLayout = finder.castView(finder.findRequiredView(source, R.id.sixin_layout, "field 'sixinLayout'"), R.id.sixin_layout, "field 'sixinLayout'");
    target.llDefault = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
    target.kong_img = finder.castView(finder.findRequiredView(source, R.id.kong_img, "field 'kong_img'"), R.id.kong_img, "field 'kong_img'");
    target.kong_tv = finder.castView(finder.findRequiredView(source, R.id.kong_tv, "field 'kong_tv'"), R.id.kong_tv, "field 'kong_tv'");
    // rl_focus has no field on the target; only its click is wired. For this reason unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_focus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.refreshLayout = null;
    target.xihuan_listView = null;
    target.ivImgHead = null;
    target.tvName = null;
    target.tvFocus = null;
    target.tl_letter = null;
    target.sixinLayout = null;
    target.llDefault = null;
    target.kong_img = null;
    target.kong_tv = null;
  }
}
