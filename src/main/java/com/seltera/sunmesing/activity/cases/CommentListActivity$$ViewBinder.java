/*
 * Links each view field of CommentListActivity to its view in the layout and routes six of those
 * views' clicks to the activity's single onViewClicked handler. bind must run after the activity's
 * layout is set, because each lookup fails with its description string when the id is missing.
 * unbind clears the same fifteen fields, so code that runs after unbinding sees null views.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every clickable view uses ButterKnife's debouncing listener, which ignores a click that
        // comes right after another. All six handlers pass the clicked view to the same
        // onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only receive data are cast and assigned in one step, with no listener.
        target.ivImgHead = finder.castView(finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'"), R.id.iv_img_head, "field 'ivImgHead'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_follow, "field 'tvNoFollow' and method 'onViewClicked'");
        target.tvNoFollow = finder.castView(view, R.id.tv_no_follow, "field 'tvNoFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivImg2 = finder.castView(finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'"), R.id.iv_img2, "field 'ivImg2'");
        view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClicked'");
        target.ivImg3 = finder.castView(view, R.id.iv_img3, "field 'ivImg3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.llCase = finder.castView(finder.findRequiredView(source, R.id.ll_case, "field 'llCase'"), R.id.ll_case, "field 'llCase'");
        target.homeCaseIv1 = finder.castView(finder.findRequiredView(source, R.id.home_case_iv1, "field 'homeCaseIv1'"), R.id.home_case_iv1, "field 'homeCaseIv1'");
        target.homeCaseIv2 = finder.castView(finder.findRequiredView(source, R.id.home_case_iv2, "field 'homeCaseIv2'"), R.id.home_case_iv2, "field 'homeCaseIv2'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_case_video, "field 'll_case_video' and method 'onViewClicked'");
        target.ll_case_video = finder.castView(view, R.id.ll_case_video, "field 'll_case_video'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets each of the fifteen bound fields back to null so the activity no longer holds its
     * views; any later code that reads these fields must expect null.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.ivImgHead = null;
        target.tvName = null;
        target.tvFollow = null;
        target.tvNoFollow = null;
        target.tvComment = null;
        target.tvTitle = null;
        target.ivImg2 = null;
        target.ivImg3 = null;
        target.tvTime = null;
        target.llCase = null;
        target.homeCaseIv1 = null;
        target.homeCaseIv2 = null;
        target.recyclerView = null;
        target.ll_case_video = null;
    }
}
