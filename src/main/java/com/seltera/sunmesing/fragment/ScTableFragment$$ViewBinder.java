/*
 * Connects the nine @Bind fields of ScTableFragment to views in its inflated layout and later
 * releases them. bind looks up each id in the source through the ButterKnife finder, which fails
 * with the quoted field description if the view is absent. It then casts the view to the field's
 * declared type. unbind sets the same nine fields back to null. ScTableFragment calls
 * ButterKnife.unbind from onDestroyView, and its background task checks MyRecyclerView for null to
 * tell that the views are gone.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class ScTableFragment$$ViewBinder<T extends ScTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in ScTableFragment's layout. The quoted description only appears in the
    // error raised when a required view cannot be found.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'MyRecyclerView'");
    target.MyRecyclerView = finder.castView(view, R.id.recyclerView, "field 'MyRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'MyRefreshLayout'");
    target.MyRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'MyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.MyRecyclerView = null;
    target.MyRefreshLayout = null;
    target.txtLeft = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRight = null;
    target.titleLayout = null;
    target.llDefault = null;
  }
}
