/*
 * Connects the views of the ticket details screen to the fields of a TicketsDetailsActivity and
 * sends their clicks back into it. bind looks up each view by its resource id, casts it to the
 * field's type and stores it on the target. Twelve of the views also get a click listener that
 * forwards to the target's single onViewClicked handler, which switches on the view id. unbind
 * later clears the same forty fields. Every field the activity touches in initData and afterwards
 * depends on bind having already run.
 */
package com.seltera.sunmesing.activity.card;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.timeview.CountdownView;

/**
 * 卡券详情
 */

public class TicketsDetailsActivity$$ViewBinder<T extends TicketsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up forty views in source, the object the Finder searches, and assigns each one to
     * target. findRequiredView throws an exception naming the quoted field when an id is absent
     * from the layout, so every id here must exist in the inflated layout. A missing id stops
     * binding at that point, and the fields after it stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the view for entries that are both stored in a field and given a click listener,
        // so a single lookup serves both uses.
        View view;
        // The View cast only fixes the argument type; castView then casts to the declared field
        // type. A layout element of a different widget class therefore fails here rather than at
        // first use.
        target.llHeadLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'"), R.id.ll_head_layout, "field 'llHeadLayout'");
        target.txtLeft = finder.castView((View) finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'"), R.id.txt_left, "field 'txtLeft'");
        // The description names both the field and the method, so a lookup failure reports which
        // click binding is missing.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one. For example, a fast double tap on back does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so onViewClicked can branch on getId(). Each of
                // the twelve listeners in this method has this same body.
                target.onViewClicked(v);
            }
        });
        target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar' and method 'onViewClicked'");
        target.imgShopCar = finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtRight = finder.castView((View) finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'"), R.id.txt_right, "field 'txtRight'");
        target.titleLayout = finder.castView((View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
        target.ivImgA = finder.castView((View) finder.findRequiredView(source, R.id.iv_imgA, "field 'ivImgA'"), R.id.iv_imgA, "field 'ivImgA'");
        target.ivImgB = finder.castView((View) finder.findRequiredView(source, R.id.iv_imgB, "field 'ivImgB'"), R.id.iv_imgB, "field 'ivImgB'");
        target.rlImg = finder.castView((View) finder.findRequiredView(source, R.id.rl_img, "field 'rlImg'"), R.id.rl_img, "field 'rlImg'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvOldPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'"), R.id.tv_oldPrice, "field 'tvOldPrice'");
        target.tvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
        target.tvSale = finder.castView((View) finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'"), R.id.tv_sale, "field 'tvSale'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id tv_collection2 is bound to the field tvCollectionSuccess. Renaming either one
        // means changing this lookup and the matching case in onViewClicked's switch.
        view = finder.findRequiredView(source, R.id.tv_collection2, "field 'tvCollectionSuccess' and method 'onViewClicked'");
        target.tvCollectionSuccess = finder.castView(view, R.id.tv_collection2, "field 'tvCollectionSuccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
        target.tvConsultation = finder.castView(view, R.id.tv_consultation, "field 'tvConsultation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
        target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.llLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'");
        // The WebView is only bound here; its settings are applied later in initData.
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_xianzhi = finder.castView((View) finder.findRequiredView(source, R.id.tv_xianzhi, "field 'tv_xianzhi'"), R.id.tv_xianzhi, "field 'tv_xianzhi'");
        target.tv_cishu = finder.castView((View) finder.findRequiredView(source, R.id.tv_cishu, "field 'tv_cishu'"), R.id.tv_cishu, "field 'tv_cishu'");
        target.tuanggou_layout = finder.castView((View) finder.findRequiredView(source, R.id.tuanggou_layout, "field 'tuanggou_layout'"), R.id.tuanggou_layout, "field 'tuanggou_layout'");
        // layout_buy shares the tv_buy case in onViewClicked. layout_tuangou, bound next, may
        // first ask the user to pick a hospital.
        view = finder.findRequiredView(source, R.id.layout_buy, "field 'layout_buy' and method 'onViewClicked'");
        target.layout_buy = finder.castView(view, R.id.layout_buy, "field 'layout_buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_tuangou, "field 'layout_tuangou' and method 'onViewClicked'");
        target.layout_tuangou = finder.castView(view, R.id.layout_tuangou, "field 'layout_tuangou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_groupHospitalName = finder.castView((View) finder.findRequiredView(source, R.id.tv_groupHospitalName, "field 'tv_groupHospitalName'"), R.id.tv_groupHospitalName, "field 'tv_groupHospitalName'");
        target.tv_tuangouHospitalName = finder.castView((View) finder.findRequiredView(source, R.id.tv_tuangouHospitalName, "field 'tv_tuangouHospitalName'"), R.id.tv_tuangouHospitalName, "field 'tv_tuangouHospitalName'");
        // A click on layout_tg_xz only reopens the hospital picker; it does not go on to ordering.
        view = finder.findRequiredView(source, R.id.layout_tg_xz, "field 'layout_tg_xz' and method 'onViewClicked'");
        target.layout_tg_xz = finder.castView(view, R.id.layout_tg_xz, "field 'layout_tg_xz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_hospital = finder.castView((View) finder.findRequiredView(source, R.id.tv_hospital, "field 'tv_hospital'"), R.id.tv_hospital, "field 'tv_hospital'");
        // layout_time is the CountdownView. The activity starts it only for group-buy tickets, but
        // it is bound for every ticket.
        target.layout_time = finder.castView((View) finder.findRequiredView(source, R.id.layout_time, "field 'layout_time'"), R.id.layout_time, "field 'layout_time'");
        target.layout_djs = finder.castView((View) finder.findRequiredView(source, R.id.layout_djs, "field 'layout_djs'"), R.id.layout_djs, "field 'layout_djs'");
        target.ticket_name = finder.castView((View) finder.findRequiredView(source, R.id.ticket_name, "field 'ticket_name'"), R.id.ticket_name, "field 'ticket_name'");
        target.gouwuche_layout = finder.castView((View) finder.findRequiredView(source, R.id.gouwuche_layout, "field 'gouwuche_layout'"), R.id.gouwuche_layout, "field 'gouwuche_layout'");
        target.tvTishi = finder.castView((View) finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'"), R.id.tv_tishi, "field 'tvTishi'");
    }

    /**
     * Clears every field set in bind, one assignment each, so the activity stops referencing the
     * view tree once unbound. Listeners added in bind are not removed here; they stay on the
     * views. Any field added to bind needs a matching null here.
     */
    @Override
    public void unbind(T target) {
        target.llHeadLayout = null;
        target.txtLeft = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.imgRight = null;
        target.imgShopCar = null;
        target.txtRight = null;
        target.titleLayout = null;
        target.ivImgA = null;
        target.ivImgB = null;
        target.rlImg = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvDiscount = null;
        target.tvSale = null;
        target.scrollView = null;
        target.tvPhone = null;
        target.tvCollection = null;
        target.tvCollectionSuccess = null;
        target.tvConsultation = null;
        target.tvCar = null;
        target.tvBuy = null;
        target.ivImg = null;
        target.llLayout = null;
        target.webView = null;
        target.tv_content = null;
        target.tv_xianzhi = null;
        target.tv_cishu = null;
        target.tuanggou_layout = null;
        target.layout_buy = null;
        target.layout_tuangou = null;
        target.tv_groupHospitalName = null;
        target.tv_tuangouHospitalName = null;
        target.layout_tg_xz = null;
        target.tv_hospital = null;
        target.layout_time = null;
        target.layout_djs = null;
        target.ticket_name = null;
        target.gouwuche_layout = null;
        target.tvTishi = null;
    }
}
