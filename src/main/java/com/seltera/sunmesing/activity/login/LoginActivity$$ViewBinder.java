/*
 * Binds the eight login-screen views to LoginActivity's fields by id and wires up its clicks. Five
 * of the views (back, code, weixin, tv_xy and tv_ys) also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, which then chooses the action from the view id. The mobile
 * field, the title and the agreement checkbox are bound without a click handler. unbind nulls
 * every bound field.
 */
package com.seltera.sunmesing.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for each clickable view, so the listener must be set before the
        // variable is reassigned to the next lookup.
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // Passing the clicked view lets onViewClicked's switch on getId pick the branch. The
        // debouncing listener drops a second click that arrives while one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.etMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
        target.ivWeixin = (ImageView) finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onViewClicked'");
        target.tv_xy = (TextView) finder.castView(view, R.id.tv_xy, "field 'tv_xy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_ys, "field 'tv_ys' and method 'onViewClicked'");
        target.tv_ys = (TextView) finder.castView(view, R.id.tv_ys, "field 'tv_ys'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The agreement CheckBox has no listener; onViewClicked reads isChecked before it sends
        // any request.
        target.ivSelect = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
    }

    @Override
    public void unbind(T target) {
        // Click listeners set in bind stay attached to the views; only the field references are
        // cleared.
        target.imgBack = null;
        target.txtTitle = null;
        target.etMobile = null;
        target.tvCode = null;
        target.ivWeixin = null;
        target.tv_xy = null;
        target.tv_ys = null;
        target.ivSelect = null;
    }
}
