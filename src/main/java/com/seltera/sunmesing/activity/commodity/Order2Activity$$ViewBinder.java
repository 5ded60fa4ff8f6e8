/*
 * Connects Order2Activity to the views of its layout. bind finds each view by id, casts it to the
 * type of the matching field and stores it. It also puts a debouncing click listener on the four
 * clickable views, and all four forward to the single onViewClicked method. unbind later sets
 * every bound field back to null. bind must run before the activity touches any of these fields;
 * after unbind they are null again, while the listeners stay attached to the views.
 */
package com.seltera.sunmesing.activity.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * ButterKnife binder for Order2Activity. It looks up each required view by id, casts it to the
 * field's type, and assigns it.
 */
public class Order2Activity$$ViewBinder<T extends Order2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder and target are final because the anonymous listeners below capture target. Each
     * listener calls onViewClicked on the activity instance that was passed to this bind call.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener call must therefore come
        // right after the lookup of its own view, before the next findRequiredView overwrites
        // view.
        View view;
        // findRequiredView fails with the given description when the layout lacks the id. This
        // means order_item2 must contain every id listed here.
        view = (View) finder.findRequiredView(source, R.id.txt_left, "field 'txtLeft'");
        // The description passed here is what names the field if the view under txt_left cannot be
        // cast to the field's type.
        target.txtLeft = finder.castView(view, R.id.txt_left, "field 'txtLeft'");
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView takes its result type from the field being assigned, so the field's declared
        // type decides the cast. Changing a field's type in the activity changes what this call
        // expects to find in the layout.
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession. Only
        // the first of those reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views forward here with the clicked view, and onViewClicked
                // tells them apart by view id. A new clickable id needs a case there as well as a
                // listener here.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar'");
        target.imgShopCar = finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
        view = (View) finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        view = (View) finder.findRequiredView(source, R.id.txt_right, "field 'txtRight'");
        target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_consignee, "field 'llAddConsignee' and method 'onViewClicked'");
        target.llAddConsignee = finder.castView(view, R.id.ll_add_consignee, "field 'llAddConsignee'");
        // Same forwarding as for imgBack. Through onViewClicked, this view opens the consignee
        // picker with no consignee attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
        view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onViewClicked'");
        target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
        // Forwarding for the filled-in consignee row; onViewClicked passes the current consignee
        // on to the picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_money, "field 'tvItemMoney'");
        target.tvItemMoney = finder.castView(view, R.id.tv_item_money, "field 'tvItemMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_ava_balance, "field 'tvAvaBalance'");
        target.tvAvaBalance = finder.castView(view, R.id.tv_ava_balance, "field 'tvAvaBalance'");
        view = (View) finder.findRequiredView(source, R.id.et_balance, "field 'etBalance'");
        // etBalance is declared as EditText, so the view behind et_balance must be an EditText or
        // a subclass of it.
        target.etBalance = finder.castView(view, R.id.et_balance, "field 'etBalance'");
        view = (View) finder.findRequiredView(source, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
        target.tvAvaIntegral = finder.castView(view, R.id.tv_ava_integral, "field 'tvAvaIntegral'");
        view = (View) finder.findRequiredView(source, R.id.et_integral, "field 'etIntegral'");
        // etIntegral and etMobile are declared as TextView in the activity, so the cast here only
        // requires a TextView.
        target.etIntegral = finder.castView(view, R.id.et_integral, "field 'etIntegral'");
        view = (View) finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
        target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
        view = (View) finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
        target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
        view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
        target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
        // Checkout is debounced like the other clicks. A later separate tap still reaches
        // onViewClicked and appends another sub-order.
        view = (View) finder.findRequiredView(source, R.id.tv_checkout, "field 'tvCheckout' and method 'onViewClicked'");
        target.tvCheckout = finder.castView(view, R.id.tv_checkout, "field 'tvCheckout'");
        // This is the last listener attached. The llBottom lookup that follows only stores the
        // field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    /**
     * Clears exactly the fields bind set, in the same order, so the activity no longer holds view
     * references. The click listeners set in bind are not removed and still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.txtLeft = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.imgShopCar = null;
        target.imgRight = null;
        target.txtRight = null;
        target.titleLayout = null;
        target.llAddConsignee = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.tvUserAddress = null;
        target.llLayout = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvMoney = null;
        target.tvNumber = null;
        target.tvItemMoney = null;
        target.tvAvaBalance = null;
        target.etBalance = null;
        target.tvAvaIntegral = null;
        target.etIntegral = null;
        target.tvWallet = null;
        target.llWallet = null;
        target.etMobile = null;
        target.tvTotalMoney = null;
        target.tvCheckout = null;
        target.llBottom = null;
    }
}
