/*
 * Wires the fragment's layout views into its fields and clears them again. bind looks up each id
 * in the given source through the Finder, casts the view to the field's declared type and stores
 * it on the target. The notice text view also gets a debounced click listener that forwards to the
 * fragment's onViewClicked. unbind nulls the same fifteen fields, so fragment code that runs after
 * unbinding, such as a late network callback, sees null views; this is why the fragment
 * null-checks several of them.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.youth.banner.Banner;

public class HomeHomeFragment$$ViewBinder<T extends HomeHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the layout, so every view listed here must
    // exist in the inflated hierarchy. The message string names the field for that error.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.banner_two, "field 'banner_two'");
    target.banner_two = finder.castView(view, R.id.banner_two, "field 'banner_two'");
    view = finder.findRequiredView(source, R.id.include_banner, "field 'includeBanner'");
    target.includeBanner = finder.castView(view, R.id.include_banner, "field 'includeBanner'");
    // The id home_listView is stored in the field xihuan_listView, so renaming either side means
    // changing it both here and in the fragment's annotation.
    view = finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'");
    target.xihuan_listView = finder.castView(view, R.id.home_listView, "field 'xihuan_listView'");
    view = finder.findRequiredView(source, R.id.layout_xhuodong, "field 'layout_xhuodong'");
    target.layout_xhuodong = finder.castView(view, R.id.layout_xhuodong, "field 'layout_xhuodong'");
    view = finder.findRequiredView(source, R.id.layout_xinde, "field 'layout_xinde'");
    target.layout_xinde = finder.castView(view, R.id.layout_xinde, "field 'layout_xinde'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'll_default'");
    target.ll_default = finder.castView(view, R.id.ll_default, "field 'll_default'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fenlei_recy, "field 'fenlei_recy'");
    target.fenlei_recy = finder.castView(view, R.id.fenlei_recy, "field 'fenlei_recy'");
    view = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_one = finder.castView(view, R.id.view_one, "field 'view_one'");
    view = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_two = finder.castView(view, R.id.view_two, "field 'view_two'");
    view = finder.findRequiredView(source, R.id.layout_two, "field 'layout_two'");
    target.layout_two = finder.castView(view, R.id.layout_two, "field 'layout_two'");
    view = finder.findRequiredView(source, R.id.rel_gonggao, "field 'relGonggao'");
    target.relGonggao = finder.castView(view, R.id.rel_gonggao, "field 'relGonggao'");
    // The lookup message names both the field and the click method because this one view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.mess_content, "field 'messContent' and method 'onViewClicked'");
    target.messContent = finder.castView(view, R.id.mess_content, "field 'messContent'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens the
    // notice page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field by field, so a field added to bind must also be cleared here.
    target.refreshLayout = null;
    target.banner = null;
    target.banner_two = null;
    target.includeBanner = null;
    target.xihuan_listView = null;
    target.layout_xhuodong = null;
    target.layout_xinde = null;
    target.ll_default = null;
    target.mViewPager = null;
    target.fenlei_recy = null;
    target.view_one = null;
    target.view_two = null;
    target.layout_two = null;
    target.relGonggao = null;
    target.messContent = null;
  }
}
