/*
 * Looks up each view the activity needs by its id, casts it and stores it in the matching field of
 * the activity. Five of those views (tv_null, iv_close, btn_buy, btn_reduce, btn_add) also get a
 * click listener that forwards to the activity's single onViewClicked handler, which tells them
 * apart by view id. unbind later clears each field that bind set.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * The binder writes the activity's fields directly, so those fields must stay non-private and in
 * this package.
 */
public class ShopCarDialogActivity$$ViewBinder<T extends ShopCarDialogActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the current view only where a listener must also be attached, so the same lookup
        // serves both the field and setOnClickListener.
        View view;
        // findRequiredView fails at bind time if the layout has no view with this id, and the
        // description string is used in that error message.
        view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull' and method 'onViewClicked'");
        target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
        // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound as fields with no listener; the activity updates them
        // itself.
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
        target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.goodsViewgroup = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup, "field 'goodsViewgroup'"), R.id.goods_viewgroup, "field 'goodsViewgroup'");
        target.llLayout = finder.castView(finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'");
        target.goodsViewgroup2 = finder.castView(finder.findRequiredView(source, R.id.goods_viewgroup2, "field 'goodsViewgroup2'"), R.id.goods_viewgroup2, "field 'goodsViewgroup2'");
        target.llGoodsViewgroup2 = finder.castView(finder.findRequiredView(source, R.id.ll_goods_viewgroup2, "field 'llGoodsViewgroup2'"), R.id.ll_goods_viewgroup2, "field 'llGoodsViewgroup2'");
        target.tvKucun = finder.castView(finder.findRequiredView(source, R.id.tv_kucun, "field 'tvKucun'"), R.id.tv_kucun, "field 'tvKucun'");
        view = finder.findRequiredView(source, R.id.btn_reduce, "field 'btnReduce' and method 'onViewClicked'");
        target.btnReduce = finder.castView(view, R.id.btn_reduce, "field 'btnReduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind set so the activity no longer holds its views; the listeners
     * stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvNull = null;
        target.tvMoney = null;
        target.tvPayMoney = null;
        target.ivImg = null;
        target.ivClose = null;
        target.btnBuy = null;
        target.tvNumber = null;
        target.goodsViewgroup = null;
        target.llLayout = null;
        target.goodsViewgroup2 = null;
        target.llGoodsViewgroup2 = null;
        target.tvKucun = null;
        target.btnReduce = null;
        target.btnAdd = null;
    }
}
