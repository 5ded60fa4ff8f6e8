/*
 * Binds BankCardListActivity's eight view fields from its layout by id, casting each to its
 * field's type. It attaches debounced click listeners to the back icon and to both add rows, and
 * all three forward to onViewClicked. unbind clears the same eight fields, releasing the
 * activity's hold on those views.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.FitHeightTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BankCardListActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.BankCardListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its quoted description when the id is absent, naming
    // the field so the mismatch can be traced in the layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // The recycler is cast to SwipeMenuRecyclerView because the activity installs swipe menus and
    // swipe item clicks on it, which a plain RecyclerView lacks.
    target.recyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.anli_tv, "field 'anli_tv'");
    target.anli_tv = (FitHeightTextView) finder.castView(view, R.id.anli_tv, "field 'anli_tv'");
    // add_yhk gets a click listener even though onViewClicked has no case for its id, so its taps
    // arrive there and are ignored.
    view = finder.findRequiredView(source, R.id.add_yhk, "field 'add_yhk' and method 'onViewClicked'");
    target.add_yhk = (RelativeLayout) finder.castView(view, R.id.add_yhk, "field 'add_yhk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_zfb, "field 'add_zfb' and method 'onViewClicked'");
    target.add_zfb = (RelativeLayout) finder.castView(view, R.id.add_zfb, "field 'add_zfb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yhk_tv, "field 'yhk_tv'");
    target.yhk_tv = (TextView) finder.castView(view, R.id.yhk_tv, "field 'yhk_tv'");
    view = finder.findRequiredView(source, R.id.zfb_tv, "field 'zfb_tv'");
    target.zfb_tv = (TextView) finder.castView(view, R.id.zfb_tv, "field 'zfb_tv'");
  }

  /**
   * Drops every view reference taken in bind, in the same set of fields, so nothing bound remains
   * reachable through the target.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.recyclerView = null;
    target.anli_tv = null;
    target.add_yhk = null;
    target.add_zfb = null;
    target.yhk_tv = null;
    target.zfb_tv = null;
  }
}
