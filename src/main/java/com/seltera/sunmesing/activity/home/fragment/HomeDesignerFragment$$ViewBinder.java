/*
 * Copies the three views HomeDesignerFragment works with from its inflated layout into the
 * fragment's fields, and sets those fields back to null on unbind.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class HomeDesignerFragment$$ViewBinder<T extends HomeDesignerFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, naming the field in its message, so the
        // layout must contain all three ids; castView then casts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.home_designer_listView, "field 'home_designer_listView'");
        target.home_designer_listView = finder.castView(view, R.id.home_designer_listView, "field 'home_designer_listView'");
        view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
        target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
    }

    @Override public void unbind(T target) {
        // Once these are null, the fragment's null checks skip its view updates.
        target.refreshLayout = null;
        target.home_designer_listView = null;
        target.llDefault = null;
    }
}
