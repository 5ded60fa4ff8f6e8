/*
 * Connects a CaseDetailActivity to the views of its layout. bind looks up each id in source
 * through the finder, casts the view to the field's type and stores it on the target. It also
 * hooks five of the views to the target's single onViewClicked handler. unbind clears the same
 * fields again, so bind must run before any bound field is read, and after unbind those fields are
 * null.
 */
package com.seltera.sunmesing.activity.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;

/**
 * The type parameter lets this binder serve CaseDetailActivity or any subclass of it, since it
 * only touches fields and the handler declared on that class.
 */
public class CaseDetailActivity$$ViewBinder<T extends CaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying the quoted description when an id is missing
   * from source, so every id below must exist in the layout; the string only feeds that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_two, "field 'recyclerView_two'");
    target.recyclerView_two = finder.castView(view, R.id.recyclerView_two, "field 'recyclerView_two'");
    view = finder.findRequiredView(source, R.id.civ_img, "field 'civImg' and method 'onViewClicked'");
    target.civImg = finder.castView(view, R.id.civ_img, "field 'civImg'");
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread, so a quick double tap reaches onViewClicked once; the
    // handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    // Same listener shape as for civImg; the follow action is picked inside onViewClicked by the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.tv_designer, "field 'tvDesigner'");
    target.tvDesigner = finder.castView(view, R.id.tv_designer, "field 'tvDesigner'");
    view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor'");
    target.tvDoctor = finder.castView(view, R.id.tv_doctor, "field 'tvDoctor'");
    view = finder.findRequiredView(source, R.id.iv_pro_img, "field 'ivProImg'");
    target.ivProImg = finder.castView(view, R.id.iv_pro_img, "field 'ivProImg'");
    view = finder.findRequiredView(source, R.id.tv_pro_title, "field 'tvProTitle'");
    target.tvProTitle = finder.castView(view, R.id.tv_pro_title, "field 'tvProTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.ll_pro_layout, "field 'llProLayout'");
    target.llProLayout = finder.castView(view, R.id.ll_pro_layout, "field 'llProLayout'");
    // et_zixun is bound as a plain TextView and is used here as a click target.
    view = finder.findRequiredView(source, R.id.et_zixun, "field 'et_zixun' and method 'onViewClicked'");
    target.et_zixun = finder.castView(view, R.id.et_zixun, "field 'et_zixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenxiang, "field 'tv_fenxiang' and method 'onViewClicked'");
    target.tv_fenxiang = finder.castView(view, R.id.tv_fenxiang, "field 'tv_fenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    // The three mark rows each bind a ProgressBar and a TextView, which setDetail fills as a pair
    // from the same mark.
    view = finder.findRequiredView(source, R.id.pb_ssxg, "field 'pbSsxg'");
    target.pbSsxg = finder.castView(view, R.id.pb_ssxg, "field 'pbSsxg'");
    view = finder.findRequiredView(source, R.id.tv_ssxg, "field 'tvSsxg'");
    target.tvSsxg = finder.castView(view, R.id.tv_ssxg, "field 'tvSsxg'");
    view = finder.findRequiredView(source, R.id.pb_fwmy, "field 'pbFwmy'");
    target.pbFwmy = finder.castView(view, R.id.pb_fwmy, "field 'pbFwmy'");
    view = finder.findRequiredView(source, R.id.tv_fwmy, "field 'tvFwmy'");
    target.tvFwmy = finder.castView(view, R.id.tv_fwmy, "field 'tvFwmy'");
    view = finder.findRequiredView(source, R.id.pb_yspj, "field 'pbYspj'");
    target.pbYspj = finder.castView(view, R.id.pb_yspj, "field 'pbYspj'");
    view = finder.findRequiredView(source, R.id.tv_yspj, "field 'tvYspj'");
    target.tvYspj = finder.castView(view, R.id.tv_yspj, "field 'tvYspj'");
    view = finder.findRequiredView(source, R.id.hospital_details_overAllMark, "field 'hospitalDetailsOverAllMark'");
    target.hospitalDetailsOverAllMark = finder.castView(view, R.id.hospital_details_overAllMark, "field 'hospitalDetailsOverAllMark'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    // img_back has no field on the target; it is looked up only to attach the click handler, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets back to null each of the twenty-five fields assigned in bind; the click listeners placed
   * on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerView_two = null;
    target.civImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.tvHospital = null;
    target.tvDesigner = null;
    target.tvDoctor = null;
    target.ivProImg = null;
    target.tvProTitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.llProLayout = null;
    target.et_zixun = null;
    target.tv_fenxiang = null;
    target.ratingbar = null;
    target.pbSsxg = null;
    target.tvSsxg = null;
    target.pbFwmy = null;
    target.tvFwmy = null;
    target.pbYspj = null;
    target.tvYspj = null;
    target.hospitalDetailsOverAllMark = null;
    target.scroll_view = null;
  }
}
