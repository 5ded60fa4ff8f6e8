/*
 * Wires ShopFenLeiFragment's category list and child grid to the views with ids listView and
 * gridview when ButterKnife binds. On unbind it clears both fields, so the fragment holds no views
 * after its layout is released.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class ShopFenLeiFragment$$ViewBinder<T extends ShopFenLeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.gridview = null;
  }
}
