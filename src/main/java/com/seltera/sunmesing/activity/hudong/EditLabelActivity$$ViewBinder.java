/*
 * Looks up the label editor's title bar, search input, add button and two tag groups in the source
 * view and stores each one on the target activity. The back icon, the right-hand text and the add
 * button all get click listeners that forward to the activity's onViewClicked, which branches on
 * the view id. Bind must run before the activity uses these fields; unbind clears all ten.
 */
package com.seltera.sunmesing.activity.hudong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.GoodsViewGroup2;

public class EditLabelActivity$$ViewBinder<T extends EditLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Left text, title, right icon, title layout, search input and both tag groups are only stored
    // and get no listener.
    target.txtLeft = finder.castView(finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'"), R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener keeps quick repeated taps from all being forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.imgRight = finder.castView(finder.findRequiredView(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    // The add button shares the same onViewClicked as the title bar actions.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The first group is redrawn from the activity's chosen labels and the second shows the tags
    // loaded from the server.
    target.goodsViewgroup01 = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup_01, "field 'goodsViewgroup01'"), R.id.goods_viewgroup_01, "field 'goodsViewgroup01'");
    target.goodsViewgroup02 = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup_02, "field 'goodsViewgroup02'"), R.id.goods_viewgroup_02, "field 'goodsViewgroup02'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the views are no longer referenced by the activity.
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.etSearch = null;
    target.tvAdd = null;
    target.goodsViewgroup01 = null;
    target.goodsViewgroup02 = null;
  }
}
