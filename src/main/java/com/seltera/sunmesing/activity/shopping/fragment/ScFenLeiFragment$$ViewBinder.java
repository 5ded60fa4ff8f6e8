/*
 * Wires a ScFenLeiFragment to its layout: bind casts the title text, the back image, the list and
 * the grid into their fields, and gives only img_back a debounced click listener that calls
 * target.onViewClicked. unbind nulls all four fields.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ScFenLeiFragment$$ViewBinder<T extends ScFenLeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  /**
   * After this the fragment holds no view references, but the listener set on the back image stays
   * on that view.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.listView = null;
    target.gridview = null;
  }
}
