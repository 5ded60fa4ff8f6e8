/*
 * Binds the personal-data screen's views into the activity's fields and wires up its clicks, using
 * ButterKnife's Finder to look up each view by id in the source. bind resolves twelve views in
 * turn and casts each one to its field's type. Nine of them get a debouncing click listener that
 * passes the clicked view to the activity's onViewClicked, which picks the action by id; the
 * title, avatar image and phone views get none. unbind clears the same twelve fields, so it only
 * makes sense after bind, and the fields are null afterwards.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;

public class MinePersonalDataActivity$$ViewBinder<T extends MinePersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a required lookup followed by a cast into the target field. The description
   * string names the field and, where there is one, the click method; it is used in the error
   * raised when the layout lacks the id or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener goes on the same view that was just bound, so onViewClicked receives that view
    // and can switch on its id. ButterKnife's debouncing listener drops a click that arrives
    // before an earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image is bound without a listener, so tapping it does nothing; photo picking
    // starts from the row bound next.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.ll_personal_data, "field 'llPersonalData' and method 'onViewClicked'");
    target.llPersonalData = finder.castView(view, R.id.ll_personal_data, "field 'llPersonalData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onViewClicked'");
    target.etBirthday = finder.castView(view, R.id.et_birthday, "field 'etBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onViewClicked'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress' and method 'onViewClicked'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_autograph, "field 'etAutograph' and method 'onViewClicked'");
    target.etAutograph = finder.castView(view, R.id.et_autograph, "field 'etAutograph'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Read-only phone display, filled from the loaded profile and not part of the saved form.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  /**
   * Nulls every field set in bind, so the activity keeps no view references after unbinding; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.ivImg = null;
    target.llPersonalData = null;
    target.etName = null;
    target.etBirthday = null;
    target.etEmail = null;
    target.etAddress = null;
    target.etDetailAddress = null;
    target.etAutograph = null;
    target.tvPhone = null;
  }
}
