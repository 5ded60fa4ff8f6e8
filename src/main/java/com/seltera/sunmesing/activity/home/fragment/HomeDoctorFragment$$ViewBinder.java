/*
 * Copies the three views HomeDoctorFragment works with from its inflated layout into the
 * fragment's fields, and sets them back to null on unbind.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class HomeDoctorFragment$$ViewBinder<T extends HomeDoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the layout, because findRequiredView throws with the field name
    // in its message when the view is missing.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.home_doctor_listView, "field 'home_doctor_listView'");
    target.home_doctor_listView = finder.castView(view, R.id.home_doctor_listView, "field 'home_doctor_listView'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fragment's null checks on these fields skip its view updates.
    target.refreshLayout = null;
    target.home_doctor_listView = null;
    target.llDefault = null;
  }
}
