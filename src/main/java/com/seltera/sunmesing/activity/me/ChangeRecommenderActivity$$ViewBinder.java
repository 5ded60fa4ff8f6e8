/*
 * Binds the views of the recommender-change screen into a ChangeRecommenderActivity's fields and
 * sends clicks on four of them to its single onViewClicked handler. bind finds each view by ID in
 * source, casts it to the field's type and stores it on target. unbind sets the same seven fields
 * back to null.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class ChangeRecommenderActivity$$ViewBinder<T extends ChangeRecommenderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks this ID, findRequiredView fails with an error built from this
        // description, so a missing view shows up at bind time rather than as a null field later.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener ignores a click that comes right after another, so a double tap
        // does not run onViewClicked twice; the handler tells the four sources apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and the two inputs get no listener; the activity only reads or sets them.
        target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
        target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // After this, any late callback that reaches these fields sees null.
        target.imgBack = null;
        target.txtTitle = null;
        target.txtRight = null;
        target.ivImg01 = null;
        target.tv_ok = null;
        target.et_title = null;
        target.et_content = null;
    }
}
