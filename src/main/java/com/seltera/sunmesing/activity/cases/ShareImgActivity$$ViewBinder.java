/*
 * Binds the share-image screen by putting the image view, the right-hand image and the scroll view
 * into the target's fields. Clicks on both the right-hand image and the back image are sent to
 * onViewClicked. bind has to run before those fields are read, and unbind clears the three fields.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CoolScrollView;

public class ShareImgActivity$$ViewBinder<T extends ShareImgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.imageview = finder.castView(finder.findRequiredView(source, R.id.imageview, "field 'imageview'"), R.id.imageview, "field 'imageview'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onViewClicked'");
        target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
        // Rapid repeat clicks are filtered before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scroll_view = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'"), R.id.scroll_view, "field 'scroll_view'");
        // img_back has no field on the target, so it is looked up only to attach its listener, and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageview = null;
        target.img_right = null;
        target.scroll_view = null;
    }
}
