/*
 * Connects ReleaseDialogActivity's annotated fields to views in its layout and sends clicks on two
 * of them to its onViewClicked. bind looks up each required id in the source, casts the view to
 * the field's type and stores it on the target. unbind clears the same five fields, so the
 * activity no longer holds the views.
 */
package com.seltera.sunmesing.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ReleaseDialogActivity$$ViewBinder<T extends ReleaseDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tv_consultation' and method 'onViewClicked'");
    target.tv_consultation = finder.castView(view, R.id.tv_consultation, "field 'tv_consultation'");
    // The debouncing listener drops a tap that arrives before the previous one is handled, then
    // passes the tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'onViewClicked'");
    target.img_finish = finder.castView(view, R.id.img_finish, "field 'img_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    view = finder.findRequiredView(source, R.id.tv_ping, "field 'tvPing'");
    target.tvPing = finder.castView(view, R.id.tv_ping, "field 'tvPing'");
  }

  @Override
  public void unbind(T target) {
    target.tv_consultation = null;
    target.recyclerView = null;
    target.img_finish = null;
    target.tv_note = null;
    target.tvPing = null;
  }
}
