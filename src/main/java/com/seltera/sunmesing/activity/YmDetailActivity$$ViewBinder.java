/*
 * Wires the detail screen's views into a YmDetailActivity instance and later releases them. bind
 * looks up each view by resource id in source, casts it to the field's declared type and stores it
 * on the target. Eleven of those views also get a debounced click listener that forwards to
 * target.onViewClicked, where the view's id selects the action. unbind sets every field that bind
 * assigned back to null, in the same order, but leaves the click listeners on the views. bind must
 * run after the layout holding all these ids exists, and the target's fields are unusable before
 * bind and after unbind.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.MyListView;
import com.seltera.sunmesing.widget.ObservableScrollView;

/**
 * The type bound T lets the same binder serve YmDetailActivity and any subclass, writing straight
 * into its package-visible fields.
 */
public class YmDetailActivity$$ViewBinder<T extends YmDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView on the same id. The quoted text only feeds
   * error messages, naming the field and, for clickable views, the handler too.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from source.
    // A layout missing any of these ids stops binding at that point, and the fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.rl_layou, "field 'rlLayou'");
    target.rlLayou = finder.castView(view, R.id.rl_layou, "field 'rlLayou'");
    // castView fails if the found view is not the field's type, here a BGABanner, so changing a
    // widget in the layout means changing the field type too.
    view = finder.findRequiredView(source, R.id.bgaBanner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.bgaBanner, "field 'mBanner'");
    // IvBanner is the single-image view the activity shows instead of mBanner when a product has
    // only its main image; both are bound regardless.
    view = finder.findRequiredView(source, R.id.iv_bgaBanner, "field 'IvBanner'");
    target.IvBanner = finder.castView(view, R.id.iv_bgaBanner, "field 'IvBanner'");
    view = finder.findRequiredView(source, R.id.ll_seckill, "field 'llSeckill'");
    target.llSeckill = finder.castView(view, R.id.ll_seckill, "field 'llSeckill'");
    view = finder.findRequiredView(source, R.id.tv_seckill, "field 'tvSeckill'");
    target.tvSeckill = finder.castView(view, R.id.tv_seckill, "field 'tvSeckill'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    // Hospital and doctor views are bound even while hidden; the activity makes llHospital visible
    // only when hospital data exists.
    view = finder.findRequiredView(source, R.id.iv_hospital_img, "field 'ivHospitalImg'");
    target.ivHospitalImg = finder.castView(view, R.id.iv_hospital_img, "field 'ivHospitalImg'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_add, "field 'tvHospitalAdd'");
    target.tvHospitalAdd = finder.castView(view, R.id.tv_hospital_add, "field 'tvHospitalAdd'");
    view = finder.findRequiredView(source, R.id.iv_doctor_img, "field 'ivDoctorImg'");
    target.ivDoctorImg = finder.castView(view, R.id.iv_doctor_img, "field 'ivDoctorImg'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name2, "field 'tvDoctorName2'");
    target.tvDoctorName2 = finder.castView(view, R.id.tv_doctor_name2, "field 'tvDoctorName2'");
    // Typed as the hedgehog RatingBar, not the platform one, so a layout using the platform widget
    // would fail the cast.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_doctor_pingfen, "field 'tvDoctorPingfen'");
    target.tvDoctorPingfen = finder.castView(view, R.id.tv_doctor_pingfen, "field 'tvDoctorPingfen'");
    view = finder.findRequiredView(source, R.id.tv_doctor_yuding, "field 'tvDoctorYuding'");
    target.tvDoctorYuding = finder.castView(view, R.id.tv_doctor_yuding, "field 'tvDoctorYuding'");
    view = finder.findRequiredView(source, R.id.tv_doctor_add, "field 'tvDoctorAdd'");
    target.tvDoctorAdd = finder.castView(view, R.id.tv_doctor_add, "field 'tvDoctorAdd'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    view = finder.findRequiredView(source, R.id.tv_use_rules, "field 'tvUseRules'");
    target.tvUseRules = finder.castView(view, R.id.tv_use_rules, "field 'tvUseRules'");
    view = finder.findRequiredView(source, R.id.ll_details, "field 'llDetails'");
    target.llDetails = finder.castView(view, R.id.ll_details, "field 'llDetails'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The scroll view must be the custom ObservableScrollView, since the activity later registers
    // itself as its scroll listener.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here on, a description containing "and method 'onViewClicked'" marks a view that gets
    // both the field and a click listener, set on the same view object just stored.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click made while an earlier debounced click, on any view
    // using it, still waits for the next main-thread turn. Rapid taps across these buttons
    // therefore run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // Passes the clicked view through so onViewClicked can switch on its id; all eleven
        // listeners call the same method.
        target.onViewClicked(v);
      }
    });
    // txtTitle has no listener; the activity only fades its colours while scrolling.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // llRedPackage gets no listener here; the activity sets one itself once product data has
    // loaded.
    view = finder.findRequiredView(source, R.id.ll_red_package, "field 'llRedPackage'");
    target.llRedPackage = finder.castView(view, R.id.ll_red_package, "field 'llRedPackage'");
    view = finder.findRequiredView(source, R.id.ll_Hospital, "field 'llHospital'");
    target.llHospital = finder.castView(view, R.id.ll_Hospital, "field 'llHospital'");
    view = finder.findRequiredView(source, R.id.ll_doctor, "field 'llDoctor'");
    target.llDoctor = finder.castView(view, R.id.ll_doctor, "field 'llDoctor'");
    // tvCar and tvBuy lead to the activity's cart and purchase branches, which read the loaded
    // product data.
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Both collection views share the handler. The activity shows only one at a time, and either
    // tap sends the same toggle request.
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection2, "field 'tvCollection2' and method 'onViewClicked'");
    target.tvCollection2 = finder.castView(view, R.id.tv_collection2, "field 'tvCollection2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = finder.castView(view, R.id.tv_consultation, "field 'tvConsultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar' and method 'onViewClicked'");
    target.imgShopCar = finder.castView(view, R.id.img_shop_car, "field 'imgShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Field ivRrCode is bound to id iv_qr_code; the names differ, so search by id when tracing
    // this view.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivRrCode' and method 'onViewClicked'");
    target.ivRrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivRrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // llProject is only stored as a field; unlike llProperties below it gets no click handler.
    view = finder.findRequiredView(source, R.id.ll_project, "field 'llProject'");
    target.llProject = finder.castView(view, R.id.ll_project, "field 'llProject'");
    view = finder.findRequiredView(source, R.id.ll_properties, "field 'llProperties' and method 'onViewClicked'");
    target.llProperties = finder.castView(view, R.id.ll_properties, "field 'llProperties'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The list that later receives the adapter for the hospital's items.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Clears each reference so the target no longer holds the views. The views themselves keep their
   * click listeners, which still point at target.
   */
  @Override
  public void unbind(T target) {
    target.rlLayou = null;
    target.mBanner = null;
    target.IvBanner = null;
    target.llSeckill = null;
    target.tvSeckill = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvLine = null;
    target.tvSubtitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvDiscount = null;
    target.tvProject = null;
    target.tvSale = null;
    target.ivHospitalImg = null;
    target.tvHospitalName = null;
    target.tvHospitalAdd = null;
    target.ivDoctorImg = null;
    target.tvDoctorName = null;
    target.tvDoctorName2 = null;
    target.ratingbar = null;
    target.tvDoctorPingfen = null;
    target.tvDoctorYuding = null;
    target.tvDoctorAdd = null;
    target.tvProjectName = null;
    target.tvDeposit = null;
    target.tvSurplus = null;
    target.tvUseRules = null;
    target.llDetails = null;
    target.webView = null;
    target.scrollView = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.llRedPackage = null;
    target.llHospital = null;
    target.llDoctor = null;
    target.tvCar = null;
    target.tvBuy = null;
    target.tvPhone = null;
    target.tvCollection = null;
    target.tvCollection2 = null;
    target.tvConsultation = null;
    target.imgShopCar = null;
    target.ivRrCode = null;
    target.llProject = null;
    target.llProperties = null;
    target.listView = null;
  }
}
