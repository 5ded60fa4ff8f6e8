/*
 * Connects IMChatActivity's fourteen view fields to their views and releases them again. bind
 * looks up each id in source through the finder and casts the view to the field's declared type,
 * so the layout must contain every one of these ids. unbind sets the same fourteen fields back to
 * null so the activity stops referencing the views.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.im.widget.NoScrollViewPager;
import com.seltera.sunmesing.im.widget.StateButton;

public class IMChatActivity$$ViewBinder<T extends IMChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.txtLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'"), R.id.txt_left, "field 'txtLeft'");
        target.imgBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        // The field imgRight is filled from the view with id img_right2, not from an id named
        // after the field.
        target.imgRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_right2, "field 'imgRight'"), R.id.img_right2, "field 'imgRight'");
        target.txtRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'"), R.id.txt_right, "field 'txtRight'");
        target.titleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
        // chatList is cast to EasyRecyclerView, the list that the activity later gives its
        // adapter, layout manager and scroll listener.
        target.chatList = (EasyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.chat_list, "field 'chatList'"), R.id.chat_list, "field 'chatList'");
        target.emotionVoice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.emotion_voice, "field 'emotionVoice'"), R.id.emotion_voice, "field 'emotionVoice'");
        target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
        target.voiceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_text, "field 'voiceText'"), R.id.voice_text, "field 'voiceText'");
        target.emotionButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.emotion_button, "field 'emotionButton'"), R.id.emotion_button, "field 'emotionButton'");
        // emotionSend and viewpager are cast to the app's own widget classes, so the layout must
        // declare those classes for these two ids.
        target.emotionSend = (StateButton) finder.castView((View) finder.findRequiredView(source, R.id.emotion_send, "field 'emotionSend'"), R.id.emotion_send, "field 'emotionSend'");
        target.viewpager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.emotionLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.emotion_layout, "field 'emotionLayout'"), R.id.emotion_layout, "field 'emotionLayout'");
    }

    @Override
    public void unbind(T target) {
        target.txtLeft = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.imgRight = null;
        target.txtRight = null;
        target.titleLayout = null;
        target.chatList = null;
        target.emotionVoice = null;
        target.editText = null;
        target.voiceText = null;
        target.emotionButton = null;
        target.emotionSend = null;
        target.viewpager = null;
        target.emotionLayout = null;
    }
}
