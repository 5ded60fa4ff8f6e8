/*
 * Connects MinePersonalDataActivity to its layout. bind looks up each view by id in source through
 * the finder, casts it, and stores it in the matching field of target. For nine of the eleven
 * views it also installs a click listener that forwards to target.onViewClicked. unbind clears the
 * same eleven fields so the activity no longer holds the views. bind needs every id present in
 * source, because each lookup is required.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class MinePersonalDataActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.MinePersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for each view that also gets a listener, so each listener is
    // attached to the view found just before it.
    View view;
    // findRequiredView fails with the given description in its message when the id is absent from
    // source, so a layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Each listener is a separate DebouncingOnClickListener instance that hands the clicked view
    // to onViewClicked, where the view's id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtTitle and ivImg are found and cast in one step with no listener, since neither id is in
    // onViewClicked's click list.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.ll_personal_data, "field 'llPersonalData' and method 'onViewClicked'");
    target.llPersonalData = finder.castView(view, R.id.ll_personal_data, "field 'llPersonalData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six profile fields from here on also get listeners; onViewClicked acts only on the
    // birthday and address ids and ignores the other four.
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
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views
    // themselves.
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
  }
}
