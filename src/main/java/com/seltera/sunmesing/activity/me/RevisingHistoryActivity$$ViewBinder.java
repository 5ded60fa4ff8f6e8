/*
 * Binds RevisingHistoryActivity's three view fields to views found in the given source, and
 * forwards back-arrow clicks to onViewClicked. unbind sets those fields back to null.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class RevisingHistoryActivity$$ViewBinder<T extends RevisingHistoryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout; the description text names
        // the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // Repeat taps in quick succession are dropped, so finish runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        // Both the field and the view id are named recyclerView.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.txtTitle = null;
        target.recyclerView = null;
    }
}
