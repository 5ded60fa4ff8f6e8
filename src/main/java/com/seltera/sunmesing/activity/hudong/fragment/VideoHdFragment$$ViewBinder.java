/*
 * Binds the three views that VideoHdFragment uses to the fragment's fields, looking each up by id
 * in the source. bind fails with the quoted field name if a view is missing or has the wrong type.
 * unbind nulls the same fields, which is why the fragment's network callback checks the list and
 * empty-state views for null before using them.
 */
package com.seltera.sunmesing.activity.hudong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;

public class VideoHdFragment$$ViewBinder<T extends VideoHdFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.home_video_listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_video_listView, "field 'home_video_listView'"), R.id.home_video_listView, "field 'home_video_listView'");
        target.llDefault = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the views themselves and any listeners set
        // on them are left as they are.
        target.refreshLayout = null;
        target.home_video_listView = null;
        target.llDefault = null;
    }
}
