/*
 * Butter Knife binder for StoreAdapter.StoreHolder: bind finds the three required views by id and
 * casts them into the holder's fields, and unbind sets those same fields back to null.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class StoreAdapter$StoreHolder$$ViewBinder<T extends StoreAdapter.StoreHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name in its message if the layout lacks
        // this id.
        view = finder.findRequiredView(source, R.id.img_fp, "field 'imgFp'");

        target.imgFp = finder.castView(view, R.id.img_fp, "field 'imgFp'");
        view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel'");

        target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");

        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    }

    @Override
    public void unbind(T target) {
        target.imgFp = null;
        target.imgDel = null;
        target.rlItem = null;

    }

}
