/*
 * Connects MyQRCodeActivity's fields to views found in the source and later releases them. bind
 * looks up each required id through the finder and casts it to the field's type. For the back
 * button it also installs a debouncing click listener that forwards to onViewClicked. unbind
 * clears the same six fields so the activity no longer holds its views.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MyQRCodeActivity$$ViewBinder<T extends MyQRCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing img_back view is
        // reported against both bindings.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only img_back gets a listener; these five views are plain field assignments.
        target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.code_head = finder.castView(finder.findRequiredView(source, R.id.code_head, "field 'code_head'"), R.id.code_head, "field 'code_head'");
        target.code_ewm = finder.castView(finder.findRequiredView(source, R.id.code_ewm, "field 'code_ewm'"), R.id.code_ewm, "field 'code_ewm'");
        target.code_name = finder.castView(finder.findRequiredView(source, R.id.code_name, "field 'code_name'"), R.id.code_name, "field 'code_name'");
        target.code_phone = finder.castView(finder.findRequiredView(source, R.id.code_phone, "field 'code_phone'"), R.id.code_phone, "field 'code_phone'");
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the activity's references are dropped.
        target.imgBack = null;
        target.txtTitle = null;
        target.code_head = null;
        target.code_ewm = null;
        target.code_name = null;
        target.code_phone = null;
    }
}
