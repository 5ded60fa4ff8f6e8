/*
 * Binds the fragment's list view, refresh layout and empty-state layout by id from the inflated
 * view, then clears the same three fields on unbind.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class NewsTabFragment$$ViewBinder<T extends NewsTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so a renamed view id breaks here rather than later in the fragment.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
        target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment drop its references to the destroyed view
        // hierarchy.
        target.listView = null;
        target.refreshLayout = null;
        target.llDefault = null;
    }
}
