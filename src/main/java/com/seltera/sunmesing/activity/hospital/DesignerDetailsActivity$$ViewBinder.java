/*
 * Binds the designer details screen's views to the activity's fields and routes its clickable
 * views to one click handler. bind looks up each required view by id in the given source and
 * checks its type. It stores the view in the matching field of the target activity. For seven of
 * the views it also attaches a debouncing click listener that forwards to target.onViewClicked.
 * unbind nulls the same 24 fields, so after it the activity holds no references to the views.
 */
package com.seltera.sunmesing.activity.hospital;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.FitHeightTextView;

/**
 * T is the activity type or a subclass, so the binder writes straight into its package-visible
 * view fields.
 */
public class DesignerDetailsActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.hospital.DesignerDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run before any code that reads these fields. If any id is absent from source, or a view
     * has the wrong class, the lookup or cast throws and the remaining fields stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch reference, reused for each view that needs both a field assignment and a click
        // listener.
        View view;
        // findRequiredView fails instead of returning null when the id is absent. The description
        // string only goes into that failure message, naming the field and method that needed the
        // view.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView and reports the field
        // description if it is not.
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // Each click is forwarded with the clicked view, so onViewClicked must tell the sources
        // apart by view id. The debouncing base class collapses rapid repeated clicks into a
        // single doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onViewClicked'");
        target.img_right = (ImageView) finder.castView(view, R.id.img_right, "field 'img_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only need a field and no listener are looked up and cast in one expression,
        // with no scratch variable.
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.civ_img = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_img, "field 'civ_img'"), R.id.civ_img, "field 'civ_img'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_major = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_major, "field 'tv_major'"), R.id.tv_major, "field 'tv_major'");
        target.iv_country = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_country, "field 'iv_country'"), R.id.iv_country, "field 'iv_country'");
        target.tv_zw = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zw, "field 'tv_zw'"), R.id.tv_zw, "field 'tv_zw'");
        target.tv_sc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sc, "field 'tv_sc'"), R.id.tv_sc, "field 'tv_sc'");
        target.tv_yuyue = (FitHeightTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yuyue, "field 'tv_yuyue'"), R.id.tv_yuyue, "field 'tv_yuyue'");
        target.tv_anli = (FitHeightTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_anli, "field 'tv_anli'"), R.id.tv_anli, "field 'tv_anli'");
        // The three bottom layouts and the two tab layouts below follow the same
        // field-plus-listener pattern as the two header images.
        view = (View) finder.findRequiredView(source, R.id.layout_phone, "field 'layout_phone' and method 'onViewClicked'");
        target.layout_phone = (LinearLayout) finder.castView(view, R.id.layout_phone, "field 'layout_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_zaixian, "field 'layout_zaixian' and method 'onViewClicked'");
        target.layout_zaixian = (LinearLayout) finder.castView(view, R.id.layout_zaixian, "field 'layout_zaixian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_yuyue, "field 'layout_yuyue' and method 'onViewClicked'");
        target.layout_yuyue = (LinearLayout) finder.castView(view, R.id.layout_yuyue, "field 'layout_yuyue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_one, "field 'lay_one' and method 'onViewClicked'");
        target.lay_one = (RelativeLayout) finder.castView(view, R.id.lay_one, "field 'lay_one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_two, "field 'lay_two' and method 'onViewClicked'");
        target.lay_two = (RelativeLayout) finder.castView(view, R.id.lay_two, "field 'lay_two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_one = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        target.tv_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
        // No castView here because the target field is declared as plain View, so the found view
        // already has the right type.
        target.view_one = (View) finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = (View) finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        // The layout id and the field name differ, so the lookup goes by home_listView while the
        // result is stored in xihuan_listView.
        target.xihuan_listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_listView, "field 'xihuan_listView'"), R.id.home_listView, "field 'xihuan_listView'");
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.re_bq = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_bq, "field 're_bq'"), R.id.re_bq, "field 're_bq'");
    }

    /**
     * Clears every field that bind assigned. The click listeners set in bind are not removed here;
     * only the activity's references to the views are dropped.
     */
    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.img_right = null;
        target.txtTitle = null;
        target.civ_img = null;
        target.tv_name = null;
        target.tv_major = null;
        target.iv_country = null;
        target.tv_zw = null;
        target.tv_sc = null;
        target.tv_yuyue = null;
        target.tv_anli = null;
        target.layout_phone = null;
        target.layout_zaixian = null;
        target.layout_yuyue = null;
        target.lay_one = null;
        target.lay_two = null;
        target.tv_one = null;
        target.tv_two = null;
        target.view_one = null;
        target.view_two = null;
        target.refreshLayout = null;
        target.xihuan_listView = null;
        target.webView = null;
        target.re_bq = null;
    }
}
