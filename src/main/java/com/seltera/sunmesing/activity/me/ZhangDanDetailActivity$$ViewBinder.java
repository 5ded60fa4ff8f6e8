/*
 * Wires the bill-detail screen's annotated view fields to views in its inflated layout, then
 * clears them again. bind looks up each id through the finder, casts the view into the matching
 * field on the target, and gives the back image a click listener that forwards to onViewClicked.
 * unbind nulls the same sixteen fields. bind has to run after the layout is set, because
 * findRequiredView raises an error when an id is absent.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ZhangDanDetailActivity$$ViewBinder<T extends ZhangDanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup. Each view is only needed long enough to cast
    // it into its field, or to attach a listener.
    View view;
    // The description string is used only in the error message that ButterKnife raises when the id
    // cannot be found in source.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // This description names both the field and the method, because this one view is stored and
    // also gets the click handler below.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on the back image calls
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through, and onViewClicked compares its id against the back
        // image.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.img_lins, "field 'img_lins'");
    target.img_lins = finder.castView(view, R.id.img_lins, "field 'img_lins'");
    view = finder.findRequiredView(source, R.id.img_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.img_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.tv_chuli, "field 'tv_chuli'");
    target.tv_chuli = finder.castView(view, R.id.tv_chuli, "field 'tv_chuli'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_shouxu, "field 'tv_shouxu'");
    target.tv_shouxu = finder.castView(view, R.id.tv_shouxu, "field 'tv_shouxu'");
    view = finder.findRequiredView(source, R.id.tv_yhk, "field 'tv_yhk'");
    target.tv_yhk = finder.castView(view, R.id.tv_yhk, "field 'tv_yhk'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_beizhu_lx, "field 'tv_beizhu_lx'");
    target.tv_beizhu_lx = finder.castView(view, R.id.tv_beizhu_lx, "field 'tv_beizhu_lx'");
    view = finder.findRequiredView(source, R.id.tv_bj, "field 'tv_bj'");
    target.tv_bj = finder.castView(view, R.id.tv_bj, "field 'tv_bj'");
    // castView returns the view typed as the target field. So layout_top must be a LinearLayout in
    // the layout and layout_bottom a RelativeLayout, or the assignment fails at runtime.
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    target.layout_top = finder.castView(view, R.id.layout_top, "field 'layout_top'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above releases the activity's view references. After this, any
    // access to these fields throws NullPointerException.
    target.txtTitle = null;
    target.imgBack = null;
    target.img_two = null;
    target.img_lins = null;
    target.img_three = null;
    target.tv_chuli = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_shouxu = null;
    target.tv_yhk = null;
    target.tv_code = null;
    target.tv_beizhu_lx = null;
    target.tv_bj = null;
    target.layout_top = null;
    target.layout_bottom = null;
  }
}
