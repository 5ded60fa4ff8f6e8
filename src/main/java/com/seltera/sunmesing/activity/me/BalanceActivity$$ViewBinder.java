/*
 * Looks up each view of BalanceActivity's layout by id and casts it into the matching field of the
 * target. It routes clicks on the back icon and on the title to the target's onViewClicked. unbind
 * later clears those same four fields.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class BalanceActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.me.BalanceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so a
    // layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener is a DebouncingOnClickListener, so taps arriving in quick succession do not all
    // reach onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = (LinearLayout) finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  /**
   * Nulls every field set in bind, so the target stops holding references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.llDefault = null;
  }
}
