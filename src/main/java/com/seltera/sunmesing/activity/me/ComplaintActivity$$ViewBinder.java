/*
 * Binds the complaint screen's views into a ComplaintActivity's fields and sends clicks on the
 * back button, the picture and the submit button to its onViewClicked handler. bind finds each
 * required view by ID, casts it to the field's type and, for the clickable ones, attaches a
 * debouncing listener; unbind sets all six fields back to null.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ComplaintActivity$$ViewBinder<T extends ComplaintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing ID reports everything
        // that depends on it.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and both inputs are bound without listeners.
        target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01' and method 'onViewClicked'");
        target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
        target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_title = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'et_title'"), R.id.et_title, "field 'et_title'");
        target.et_content = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
    }

    @Override
    public void unbind(T target) {
        // After this, any late callback that touches these fields meets null.
        target.imgBack = null;
        target.txtTitle = null;
        target.ivImg01 = null;
        target.tv_ok = null;
        target.et_title = null;
        target.et_content = null;
    }
}
