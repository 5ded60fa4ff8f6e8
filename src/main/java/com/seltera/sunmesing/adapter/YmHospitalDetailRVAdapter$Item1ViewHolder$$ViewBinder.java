/*
 * Wires the header row's views into an Item1ViewHolder for ButterKnife. bind looks up each of the
 * fifteen required ids in the source view, casts the result to the field's declared type and
 * stores it on the target. unbind clears those same fields. Item1ViewHolder's constructor calls
 * ButterKnife.bind, which reaches bind here, so the fields are set before the adapter's
 * setItem1Data writes into them. The field list must stay in step with the @Bind annotations in
 * the adapter and with the inflated header layout.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

/**
 * The type parameter lets ButterKnife use this binder for Item1ViewHolder and any subclass of it,
 * assigning the package-private fields directly.
 */
public class YmHospitalDetailRVAdapter$Item1ViewHolder$$ViewBinder<T extends YmHospitalDetailRVAdapter.Item1ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and then casts it. findRequiredView fails, naming the
   * field in its message string, when the layout lacks that id. castView fails when the view's
   * class does not match the field type. Either way, a layout change shows up here when the holder
   * is created rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hospital_details_img1, "field 'hospitalDetailsImg1'");
    target.hospitalDetailsImg1 = finder.castView(view, R.id.hospital_details_img1, "field 'hospitalDetailsImg1'");
    view = finder.findRequiredView(source, R.id.hospital_details_img2, "field 'hospitalDetailsImg2'");
    target.hospitalDetailsImg2 = finder.castView(view, R.id.hospital_details_img2, "field 'hospitalDetailsImg2'");
    view = finder.findRequiredView(source, R.id.hospital_details_supplierName, "field 'hospitalDetailsSupplierName'");
    target.hospitalDetailsSupplierName = finder.castView(view, R.id.hospital_details_supplierName, "field 'hospitalDetailsSupplierName'");
    view = finder.findRequiredView(source, R.id.hospital_details_phoneNumber, "field 'hospitalDetailsPhoneNumber'");
    target.hospitalDetailsPhoneNumber = finder.castView(view, R.id.hospital_details_phoneNumber, "field 'hospitalDetailsPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.hospital_details_address, "field 'hospitalDetailsAddress'");
    target.hospitalDetailsAddress = finder.castView(view, R.id.hospital_details_address, "field 'hospitalDetailsAddress'");
    view = finder.findRequiredView(source, R.id.hospital_details_overAllMark, "field 'hospitalDetailsOverAllMark'");
    target.hospitalDetailsOverAllMark = finder.castView(view, R.id.hospital_details_overAllMark, "field 'hospitalDetailsOverAllMark'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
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
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'layout_phone'");
    target.layout_phone = finder.castView(view, R.id.layout_phone, "field 'layout_phone'");
  }

  /**
   * Sets every field that bind assigned back to null, so the holder no longer keeps those views
   * reachable. After this, the adapter's binding code would hit null fields.
   */
  @Override public void unbind(T target) {
    target.hospitalDetailsImg1 = null;
    target.hospitalDetailsImg2 = null;
    target.hospitalDetailsSupplierName = null;
    target.hospitalDetailsPhoneNumber = null;
    target.tvLevel = null;
    target.hospitalDetailsAddress = null;
    target.hospitalDetailsOverAllMark = null;
    target.ratingbar = null;
    target.pbSsxg = null;
    target.tvSsxg = null;
    target.pbFwmy = null;
    target.tvFwmy = null;
    target.pbYspj = null;
    target.tvYspj = null;
    target.layout_phone = null;
  }
}
