/*
 * Binds RefundReasonActivity's three view fields to views found in the given source, and sends
 * back-arrow clicks to onViewClicked. unbind clears the same fields so the activity no longer
 * holds the views.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class RefundReasonActivity$$ViewBinder<T extends RefundReasonActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing; the description string names the field and
        // method in that error.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.recyHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recy_hot, "field 'recyHot'"), R.id.recy_hot, "field 'recyHot'");
    }

    @Override
    public void unbind(T target) {
        // These are the same three fields that bind set.
        target.imgBack = null;
        target.txtTitle = null;
        target.recyHot = null;
    }
}
