/*
 * Connects HeadPortraitActivity's view fields to the views of its layout and sends clicks from
 * eight views to the activity's onViewClicked(View). bind looks up each id with findRequiredView,
 * which throws when the id is missing and uses the description string in its message. It then
 * casts the view to the field's type with castView. Seven of the eight clickable views are also
 * stored in fields, and iv_more is not. unbind clears exactly the fields that bind set, so it only
 * makes sense after bind has run on the same target.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;

public class HeadPortraitActivity$$ViewBinder<T extends HeadPortraitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for each clickable id, because the looked-up view is needed twice:
    // once to assign the field and once to attach the listener.
    View view;
    // The description text is used only in the exception message, so bind stops at the first id
    // that the inflated layout lacks.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener passes the clicked view itself, so onViewClicked has to tell the buttons apart
    // by view.getId(). DebouncingOnClickListener ignores further clicks on any bound view until
    // the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one expression. castView throws if the
    // view found is not of the field's declared type, such as CircleImageView or TextView.
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.ivImgHead = finder.castView(finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'"), R.id.iv_img_head, "field 'ivImgHead'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvAuthentication = finder.castView(finder.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication'"), R.id.tv_authentication, "field 'tvAuthentication'");
    target.tvAutograph = finder.castView(finder.findRequiredView(source, R.id.tv_autograph, "field 'tvAutograph'"), R.id.tv_autograph, "field 'tvAutograph'");
    target.tvFocus = finder.castView(finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'"), R.id.tv_focus, "field 'tvFocus'");
    target.tvLetter = finder.castView(finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'"), R.id.tv_letter, "field 'tvLetter'");
    target.tvPost = finder.castView(finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'"), R.id.tv_post, "field 'tvPost'");
    target.tvPostNum = finder.castView(finder.findRequiredView(source, R.id.tv_post_num, "field 'tvPostNum'"), R.id.tv_post_num, "field 'tvPostNum'");
    // ll_post, ll_question, ll_case and ll_video follow the same pattern of field plus listener,
    // and all four lead to the same onViewClicked as iv_back.
    view = finder.findRequiredView(source, R.id.ll_post, "field 'llPost' and method 'onViewClicked'");
    target.llPost = finder.castView(view, R.id.ll_post, "field 'llPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestion = finder.castView(finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestionNum = finder.castView(finder.findRequiredView(source, R.id.tv_question_num, "field 'tvQuestionNum'"), R.id.tv_question_num, "field 'tvQuestionNum'");
    view = finder.findRequiredView(source, R.id.ll_question, "field 'llQuestion' and method 'onViewClicked'");
    target.llQuestion = finder.castView(view, R.id.ll_question, "field 'llQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCase = finder.castView(finder.findRequiredView(source, R.id.tv_case, "field 'tvCase'"), R.id.tv_case, "field 'tvCase'");
    target.tvCaseNum = finder.castView(finder.findRequiredView(source, R.id.tv_case_num, "field 'tvCaseNum'"), R.id.tv_case_num, "field 'tvCaseNum'");
    view = finder.findRequiredView(source, R.id.ll_case, "field 'llCase' and method 'onViewClicked'");
    target.llCase = finder.castView(view, R.id.ll_case, "field 'llCase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideo = finder.castView(finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'"), R.id.tv_video, "field 'tvVideo'");
    target.tvVideoNum = finder.castView(finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'"), R.id.tv_video_num, "field 'tvVideoNum'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView and refreshLayout are only stored here, and no listener of any kind is attached to
    // them in this binder.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_focus, "field 'rlFocus' and method 'onViewClicked'");
    target.rlFocus = finder.castView(view, R.id.rl_focus, "field 'rlFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tl_letter is cast to the type of the tlLetter field. A mismatch between the layout and that
    // field type surfaces here as a cast failure during bind.
    view = finder.findRequiredView(source, R.id.tl_letter, "field 'tlLetter' and method 'onViewClicked'");
    target.tlLetter = finder.castView(view, R.id.tl_letter, "field 'tlLetter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_more is the only clickable view without a field, so only its listener is set, and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field bind assigned back to null so the target no longer holds the views. Click
   * listeners stay on the views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivImg = null;
    target.ivImgHead = null;
    target.tvName = null;
    target.tvAuthentication = null;
    target.tvAutograph = null;
    target.tvFocus = null;
    target.tvLetter = null;
    target.tvPost = null;
    target.tvPostNum = null;
    target.llPost = null;
    target.tvQuestion = null;
    target.tvQuestionNum = null;
    target.llQuestion = null;
    target.tvCase = null;
    target.tvCaseNum = null;
    target.llCase = null;
    target.tvVideo = null;
    target.tvVideoNum = null;
    target.llVideo = null;
    target.listView = null;
    target.refreshLayout = null;
    target.rlFocus = null;
    target.tlLetter = null;
  }
}
