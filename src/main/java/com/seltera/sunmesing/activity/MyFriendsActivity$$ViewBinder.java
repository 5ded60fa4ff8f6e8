/*
 * Binds the friends-invitation screen's views to the activity's fields and sends their clicks to
 * it. For each id, finder looks up the view in source and casts it to the field's type. Six of the
 * views also get a listener that forwards to target.onViewClicked, and that method picks an action
 * by view id. bind must run before the activity reads any of these fields, and unbind clears them
 * afterwards.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * T is bounded by MyFriendsActivity, so the binder can write the package-private fields directly,
 * including on subclasses.
 */
public class MyFriendsActivity$$ViewBinder<T extends MyFriendsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookup order does not matter, but every id below must exist in the inflated layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The local is reused only for views that need both a field and a click listener, so one
        // lookup serves both.
        View view;
        // findRequiredView throws with this description when the id is absent, so a layout missing
        // any of these views fails at bind time rather than later with a null field.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener ignores repeat clicks until it re-enables itself on the next
        // main-thread post, so a quick double tap starts only one task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, so adding a clickable view also needs a
                // new case in the activity's switch.
                target.onViewClicked(p0);
            }
        });
        // This is a display-only view, so the lookup and cast are folded into one expression with
        // no listener.
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = (ImageView) finder.castView(view, R.id.img_right, "field 'imgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        target.llWx = (LinearLayout) finder.castView(view, R.id.ll_wx, "field 'llWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six text views get no listener and are only written by the activity's setData.
        target.tvPeople = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'"), R.id.tv_people, "field 'tvPeople'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvRegister = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"), R.id.tv_register, "field 'tvRegister'");
        target.tvFriend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_friend, "field 'tvFriend'"), R.id.tv_friend, "field 'tvFriend'");
        target.tvOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
        target.tvFriendMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_friend_money, "field 'tvFriendMoney'"), R.id.tv_friend_money, "field 'tvFriendMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = (TextView) finder.castView(view, R.id.tv_rule, "field 'tvRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onViewClicked'");
        target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind nulls every bound field so the activity stops holding the views, but the listeners
     * stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.txtTitle = null;
        target.imgRight = null;
        target.llWx = null;
        target.llShare = null;
        target.tvPeople = null;
        target.tvMoney = null;
        target.tvRegister = null;
        target.tvFriend = null;
        target.tvOrder = null;
        target.tvFriendMoney = null;
        target.tvRule = null;
        target.llLayout = null;
    }
}
