/*
 * Looks up four views in the source by resource id and casts them into the matching fields of the
 * activity. Clicks on the consultation row and the close image go to the activity's onViewClicked
 * through debounced listeners. unbind clears the same four fields so the activity no longer holds
 * the views.
 */
package com.seltera.sunmesing.activity.hudong;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class HdPingLunActivity$$ViewBinder<T extends HdPingLunActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every view, so each of these ids must be present in the layout;
    // the description string names the field and method that view serves.
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tv_consultation' and method 'onViewClicked'");
    target.tv_consultation = finder.castView(view, R.id.tv_consultation, "field 'tv_consultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'onViewClicked'");
    target.img_finish = finder.castView(view, R.id.img_finish, "field 'img_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_note = finder.castView(finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'"), R.id.tv_note, "field 'tv_note'");
  }

  @Override
  public void unbind(T target) {
    target.tv_consultation = null;
    target.recyclerView = null;
    target.img_finish = null;
    target.tv_note = null;
  }
}
