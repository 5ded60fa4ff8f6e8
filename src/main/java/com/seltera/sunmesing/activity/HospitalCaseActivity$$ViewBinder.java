/*
 * Binds HospitalCaseActivity's title bar views and its list view to fields, and makes img_back
 * call the activity's no-argument onViewClicked(). unbind nulls the same seven fields and should
 * follow bind on the same target.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class HospitalCaseActivity$$ViewBinder<T extends HospitalCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is needed only for img_back, the single view that gets both a field and a listener.
    View view;
    // findRequiredView throws when txt_left is absent, and castView throws when the view is not a
    // TextView.
    target.txtLeft = finder.castView(finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'"), R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener discards the clicked view because onViewClicked() takes no argument; it serves
    // this one button. Debouncing ignores repeat taps until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.imgRight = finder.castView(finder.findRequiredView(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'");
    target.txtRight = finder.castView(finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'"), R.id.txt_right, "field 'txtRight'");
    // titleLayout and listView are stored without listeners.
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  /**
   * Nulls the fields; the listener on img_back stays attached.
   */
  @Override
  public void unbind(T target) {
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.listView = null;
  }
}
