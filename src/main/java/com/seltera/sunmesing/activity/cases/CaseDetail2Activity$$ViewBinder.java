/*
 * Connects the case detail activity's view fields to the views of its inflated layout, wires click
 * handling, and later clears those fields again. bind looks up each view by id through the
 * ButterKnife finder, casts it to the field's type and stores it. Three of the views also get a
 * listener that forwards to the activity's onViewClicked. unbind sets every field that bind filled
 * back to null, so bind must run before the fields are used and unbind only once the views are no
 * longer needed.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;

/**
 * The type parameter lets a subclass of the activity reuse this binder; the fields it writes are
 * package-private, which is why the binder sits in the same package.
 */
public class CaseDetail2Activity$$ViewBinder<T extends CaseDetail2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached right after its view is
        // found and before the local is reassigned, so moving a setOnClickListener call below the
        // next lookup would put the listener on the wrong view.
        View view;
        // findRequiredView throws when the id is not found in source, so every id here must exist
        // in the layout. The quoted text only feeds that error message.
        view = finder.findRequiredView(source, R.id.recyclerView_two, "field 'recyclerView_two'");
        target.recyclerView_two = finder.castView(view, R.id.recyclerView_two, "field 'recyclerView_two'");
        view = finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
        target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener drops a click that comes too soon after a previous one, so a
        // quick double tap calls onViewClicked once. The activity then tells back, edit and add
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
        target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'");
        target.ivImgHead = finder.castView(view, R.id.iv_img_head, "field 'ivImgHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
        view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
        target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
        view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'");
        target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
        view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02'");
        target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
        view = finder.findRequiredView(source, R.id.iv_img03, "field 'ivImg03'");
        target.ivImg03 = finder.castView(view, R.id.iv_img03, "field 'ivImg03'");
        view = finder.findRequiredView(source, R.id.iv_img04, "field 'ivImg04'");
        target.ivImg04 = finder.castView(view, R.id.iv_img04, "field 'ivImg04'");
        // tvAdd is the third and last view forwarded to onViewClicked; each id listed in the
        // activity's @OnClick needs a listener like this one.
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fields bind set, in the same order; after this, any use of them in the
        // activity throws NullPointerException.
        target.recyclerView_two = null;
        target.txtLeft = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.imgRight = null;
        target.txtRight = null;
        target.titleLayout = null;
        target.ivImgHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvEdit = null;
        target.tvProject = null;
        target.tvData = null;
        target.ivImg01 = null;
        target.ivImg02 = null;
        target.ivImg03 = null;
        target.ivImg04 = null;
        target.tvAdd = null;
    }
}
