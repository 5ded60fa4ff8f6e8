/*
 * Binds the five views that ChatJGActivity uses by id. bind looks up each view through the finder,
 * casts it and stores it in the matching field. unbind sets those same five fields back to null.
 */
package com.seltera.sunmesing.jiguang;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

public class ChatJGActivity$$ViewBinder<T extends ChatJGActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes binding fail at that
   * id instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_chat, "field 'lvChat'");
    target.lvChat = finder.castView(view, R.id.lv_chat, "field 'lvChat'");
    view = finder.findRequiredView(source, R.id.ek_bar, "field 'ekBar'");
    target.ekBar = finder.castView(view, R.id.ek_bar, "field 'ekBar'");
    view = finder.findRequiredView(source, R.id.chat_view, "field 'mChatView'");
    target.mChatView = finder.castView(view, R.id.chat_view, "field 'mChatView'");
    view = finder.findRequiredView(source, R.id.jmui_return_btn, "field 'jmui_return_btn'");
    target.jmui_return_btn = finder.castView(view, R.id.jmui_return_btn, "field 'jmui_return_btn'");
    view = finder.findRequiredView(source, R.id.img_right2, "field 'img_right2'");
    target.img_right2 = finder.castView(view, R.id.img_right2, "field 'img_right2'");
  }

  @Override public void unbind(T target) {
    target.lvChat = null;
    target.ekBar = null;
    target.mChatView = null;
    target.jmui_return_btn = null;
    target.img_right2 = null;
  }
}
