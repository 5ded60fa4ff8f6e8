/*
 * Fills each view field of a YmFragment with the view whose resource id matches, found through the
 * finder in source, and sends clicks on five of those views to the fragment's onViewClicked. bind
 * must run once the layout exists. Every lookup is required, so an absent id or a view of the
 * wrong type stops binding, and the quoted description names the field involved. unbind sets the
 * same eighteen fields back to null so the fragment holds no views once its layout is gone.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.FenleiViewPager;
import com.seltera.sunmesing.widget.MyRecyclerView;
import com.seltera.sunmesing.widget.StickyScrollView;
import com.youth.banner.Banner;

/**
 * Generic in T, so one binder serves YmFragment and any subclass of it.
 */
public class YmFragment$$ViewBinder<T extends YmFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView finds the view by id in source, then castView casts it to the field's
        // declared type. The text describes the field in the error raised on failure.
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        // One lookup feeds both the field and the click listener, which is why the description
        // names the field and the method.
        View view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // ButterKnife's DebouncingOnClickListener turns quick repeated taps into a single doClick,
        // so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share onViewClicked, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.group = finder.castView(finder.findRequiredView(source, R.id.group, "field 'group'"), R.id.group, "field 'group'");
        target.fenlei_layout = finder.castView(finder.findRequiredView(source, R.id.fenlei_layout, "field 'fenlei_layout'"), R.id.fenlei_layout, "field 'fenlei_layout'");
        // Same pattern as etSearch: the field and the click listener come from a single lookup.
        View view1 = finder.findRequiredView(source, R.id.city_text, "field 'cityText' and method 'onViewClicked'");
        target.cityText = finder.castView(view1, R.id.city_text, "field 'cityText'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.project_text, "field 'projectText' and method 'onViewClicked'");
        target.projectText = finder.castView(view2, R.id.project_text, "field 'projectText'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.Intelligence_text, "field 'IntelligenceText' and method 'onViewClicked'");
        target.IntelligenceText = finder.castView(view3, R.id.Intelligence_text, "field 'IntelligenceText'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layout_shaixuan = finder.castView(finder.findRequiredView(source, R.id.layout_shaixuan, "field 'layout_shaixuan'"), R.id.layout_shaixuan, "field 'layout_shaixuan'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.home_listView_two = finder.castView(finder.findRequiredView(source, R.id.home_listView_two, "field 'home_listView_two'"), R.id.home_listView_two, "field 'home_listView_two'");
        target.home_listView_one = finder.castView(finder.findRequiredView(source, R.id.home_listView_one, "field 'home_listView_one'"), R.id.home_listView_one, "field 'home_listView_one'");
        target.ll_default = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'll_default'"), R.id.ll_default, "field 'll_default'");
        target.layout_one = finder.castView(finder.findRequiredView(source, R.id.layout_one, "field 'layout_one'"), R.id.layout_one, "field 'layout_one'");
        target.layout_two = finder.castView(finder.findRequiredView(source, R.id.layout_two, "field 'layout_two'"), R.id.layout_two, "field 'layout_two'");
        target.includeBanner = finder.castView(finder.findRequiredView(source, R.id.include_banner, "field 'includeBanner'"), R.id.include_banner, "field 'includeBanner'");
        target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        // img_dianpu is the last clickable view, and its click also goes to onViewClicked.
        View view4 = finder.findRequiredView(source, R.id.img_dianpu, "field 'img_dianpu' and method 'onViewClicked'");
        target.img_dianpu = finder.castView(view4, R.id.img_dianpu, "field 'img_dianpu'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. Listeners set in bind stay on the views, which are no
        // longer reachable through the fragment.
        target.refreshLayout = null;
        target.etSearch = null;
        target.viewpager = null;
        target.group = null;
        target.fenlei_layout = null;
        target.cityText = null;
        target.projectText = null;
        target.IntelligenceText = null;
        target.layout_shaixuan = null;
        target.scrollView = null;
        target.home_listView_two = null;
        target.home_listView_one = null;
        target.ll_default = null;
        target.layout_one = null;
        target.layout_two = null;
        target.includeBanner = null;
        target.banner = null;
        target.img_dianpu = null;
    }


}
