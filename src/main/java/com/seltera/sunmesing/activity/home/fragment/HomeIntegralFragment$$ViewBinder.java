/*
 * Binds eight views of the fragment's layout to the target fragment's fields by resource ID, and
 * sends clicks on three of them (ll_layout, fab_button, tv_denglu) to the fragment's single
 * onViewClicked method. bind must run after the fragment's view is created and before any field is
 * read. unbind clears every bound field so the fragment keeps no views once its view is gone.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class HomeIntegralFragment$$ViewBinder<T extends com.seltera.sunmesing.activity.home.fragment.HomeIntegralFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the ID is missing from the source view; the
        // quoted text names the field in that error, and castView uses it if the view has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
        target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onViewClicked'");
        target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // cannot start two share tasks or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same handler, which chooses its action by
                // switching on the view's ID.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.friend_img, "field 'friendImg'");
        target.friendImg = finder.castView(view, R.id.friend_img, "field 'friendImg'");
        view = finder.findRequiredView(source, R.id.fab_button, "field 'fab_button' and method 'onViewClicked'");
        target.fab_button = finder.castView(view, R.id.fab_button, "field 'fab_button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_denglu, "field 'tv_denglu' and method 'onViewClicked'");
        target.tv_denglu = finder.castView(view, R.id.tv_denglu, "field 'tv_denglu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_yq, "field 'layout_yq'");
        target.layout_yq = finder.castView(view, R.id.layout_yq, "field 'layout_yq'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Each field that bind sets is set to null here, so the fragment's own null checks on
        // tvMoney and friendImg see whether the views still exist.
        target.tvPeople = null;
        target.tvMoney = null;
        target.llLayout = null;
        target.friendImg = null;
        target.fab_button = null;
        target.tv_denglu = null;
        target.layout_yq = null;
        target.refreshLayout = null;
    }
}
