/*
 * Binds the property screen's confirm text and list view to the activity's fields and nulls them
 * on unbind. No click listeners are set here, since the activity attaches its own to the confirm
 * text.
 */
package com.seltera.sunmesing.activity.meigou;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class YmPropertyActivity$$ViewBinder<T extends YmPropertyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvOk = null;
    target.listView = null;
  }
}
