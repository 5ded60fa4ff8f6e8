/*
 * Generated ButterKnife binder for LiveFragment. bind finds the required xListview in the source
 * and casts it into the field, and unbind clears it. It sets no click listeners.
 */
package com.seltera.sunmesing.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.xListview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.xListview, "field 'xListview'"), R.id.xListview, "field 'xListview'");
    }

    @Override
    public void unbind(T target) {
        target.xListview = null;
    }
}
