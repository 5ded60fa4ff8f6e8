/*
 * Binds the views and click handlers of RegisterMemberActivity to its fields using ButterKnife.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it on
 * the target activity. Ten of the views also get a click listener, and every one of those
 * listeners forwards to the activity's single onViewClicked method, which branches on the view id.
 * unbind clears the same nineteen fields afterwards. The two calls are meant to be used as a pair:
 * bind before any field is read, and unbind when the views are released.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

/**
 * Typed on the activity subclass so the stored fields and onViewClicked can be reached directly.
 * For that to work, each bound field must be visible to this class in the same package, not
 * private.
 */
public class RegisterMemberActivity$$ViewBinder<T extends RegisterMemberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through the ids in layout order. Each findRequiredView fails with an exception naming the
   * field if the id is missing from source, so a layout change that drops a view breaks binding
   * here rather than later with a null field.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every view that needs both a field and a click listener, so the listener is
    // attached to the same view instance that was stored.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the view against the field's type. The description string is only used in
    // the error message if the cast fails.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click that follows another click too closely, so a quick
    // double tap on a button such as save starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are stored only and get no click listener, so clicks on them never reach
    // onViewClicked.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.etMember = finder.castView(finder.findRequiredView(source, R.id.et_member, "field 'etMember'"), R.id.et_member, "field 'etMember'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhoto = finder.castView(finder.findRequiredView(source, R.id.et_photo, "field 'etPhoto'"), R.id.et_photo, "field 'etPhoto'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    // The same find, cast and listener pattern repeats for each clickable field. To add a new
    // clickable view, add its id to the activity's @OnClick list and to the onViewClicked switch.
    view = finder.findRequiredView(source, R.id.et_gender, "field 'etGender' and method 'onViewClicked'");
    target.etGender = finder.castView(view, R.id.et_gender, "field 'etGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etIdentity = finder.castView(finder.findRequiredView(source, R.id.et_identity, "field 'etIdentity'"), R.id.et_identity, "field 'etIdentity'");
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onViewClicked'");
    target.etBirthday = finder.castView(view, R.id.et_birthday, "field 'etBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etEmail = finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDetailAddress = finder.castView(finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'"), R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_education, "field 'etEducation' and method 'onViewClicked'");
    target.etEducation = finder.castView(view, R.id.et_education, "field 'etEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_industry, "field 'etIndustry' and method 'onViewClicked'");
    target.etIndustry = finder.castView(view, R.id.et_industry, "field 'etIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_home_input, "field 'etHomeInput' and method 'onViewClicked'");
    target.etHomeInput = finder.castView(view, R.id.et_home_input, "field 'etHomeInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_referee, "field 'etReferee' and method 'onViewClicked'");
    target.etReferee = finder.castView(view, R.id.et_referee, "field 'etReferee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_channel, "field 'etChannel' and method 'onViewClicked'");
    target.etChannel = finder.castView(view, R.id.et_channel, "field 'etChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Sets every field bound above back to null. The click listeners stay attached to the views
   * themselves.
   */
  @Override 
  public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.titleLayout = null;
    target.etMember = null;
    target.etName = null;
    target.etPhoto = null;
    target.textView = null;
    target.etGender = null;
    target.etIdentity = null;
    target.etBirthday = null;
    target.etEmail = null;
    target.etAddress = null;
    target.etDetailAddress = null;
    target.etEducation = null;
    target.etIndustry = null;
    target.etHomeInput = null;
    target.etReferee = null;
    target.etChannel = null;
    target.tvSave = null;
  }
}
