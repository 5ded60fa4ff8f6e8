/*
 * Looks up the refresh layout, the page list and the close image in the given source, stores each
 * in the target's fields, and sends debounced clicks on the close image to onViewClicked; unbind
 * clears the three fields again.
 */
package com.seltera.sunmesing.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class DouYinActivity$$ViewBinder<T extends DouYinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a missing id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_page2, "field 'rvPage2'");
    target.rvPage2 = finder.castView(view, R.id.rv_page2, "field 'rvPage2'");
    view = finder.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'onViewClicked'");
    target.img_finish = finder.castView(view, R.id.img_finish, "field 'img_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity holding on to views after unbinding.
    target.refreshLayout = null;
    target.rvPage2 = null;
    target.img_finish = null;
  }
}
