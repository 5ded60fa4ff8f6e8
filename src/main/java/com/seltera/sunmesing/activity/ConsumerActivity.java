/*
 * Shows a report summary screen. Setup reads an optional int "key" extra that can switch the
 * colour scheme. It then starts a background fetch whose result fills the amount and count labels,
 * and it seeds the two date labels with today's date as MM-dd. Tapping the back icon finishes the
 * screen, and tapping either date label opens a reusable date picker that writes the chosen date
 * back to that label.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ReportBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ConsumerActivity extends BaseActivity {
  @Bind(R.id.iv_back) ImageView ivBack;
  @Bind(R.id.tv_summary) TextView tvSummary;
  @Bind(R.id.iv_summary) TextView ivSummary;
  @Bind(R.id.tv_end_time) TextView tvEndTime;
  @Bind(R.id.tv_stat_time) TextView tvStatTime;
  @Bind(R.id.tv_turnover) TextView tvTurnover;
  @Bind(R.id.tv_sqk) TextView tvSqk;
  @Bind(R.id.tv_zys) TextView tvZys;
  @Bind(R.id.tv_ss) TextView tvSs;
  @Bind(R.id.tv_dds) TextView tvDds;
  @Bind(R.id.tv_ywc) TextView tvYwc;
  @Bind(R.id.tv_zwwc) TextView tvZwwc;
  @Bind(R.id.tv_zhys) TextView tvZhys;
  @Bind(R.id.tv_xzhy) TextView tvXzhy;
  @Bind(R.id.tv_zwjq) TextView tvZwjq;
  @Bind(R.id.ll_summary) LinearLayout llSummary;
  @Bind(R.id.rl_bg) RelativeLayout rlBg;
  /**
   * Picker for the start date label; it is built on the first tap and reused after that.
   */
  private DateSelectDialog sxStartDialog;
  private DateSelectDialog sxStartDialog2;

  /**
   * Stays 0 when the intent has no "key" extra; only the value 3 changes the colours in initData.
   */
  private int mKey;

  @Override protected void initData() {
    Bundle extras = mActivity.getIntent().getExtras();
    if (extras != null && extras.containsKey("key")) {
      mKey = extras.getInt("key");
    }
    // With key 3, the background, the summary label's neighbour and the status bar all take the
    // same light blue, and the summary label turns white with blue text.
    if (mKey == 3) {
      rlBg.setBackgroundColor(Color.parseColor("#7CAEFD"));
      tvSummary.setBackgroundColor(Color.parseColor("#ffffff"));
      tvSummary.setTextColor(Color.parseColor("#7CAEFD"));
      ivSummary.setBackgroundColor(Color.parseColor("#7CAEFD"));
      ImmersionBar.with(this).barColor("#7CAEFD").init();
    }
    // THREAD_POOL_EXECUTOR lets the fetch run alongside other AsyncTasks instead of queuing behind
    // them on AsyncTask's default serial executor.
    new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR);

    // Both labels start at today's date. These Calendars and formats are also what the pickers
    // open on and format with, so they must be set before any date label can be tapped.
    hystartDate = Calendar.getInstance();
    format = new SimpleDateFormat("MM-dd");
    tvStatTime.setText(format.format(hystartDate.getTime()));
    hyendDate = Calendar.getInstance();

    hystartDate2 = Calendar.getInstance();
    format2 = new SimpleDateFormat("MM-dd");
    tvEndTime.setText(format2.format(hystartDate2.getTime()));
    hyendDate2 = Calendar.getInstance();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_onsumer;
  }

  private class DoTask extends LoadingDialog<String, ResultModel> {

    public DoTask(Activity context, int loadingMessage, int failMessage) {
      super(context, loadingMessage, failMessage, false);
    }

    /**
     * The report is requested with no parameters, so the dates picked on this screen do not change
     * what is fetched.
     */
    @Override public ResultModel doInBackground(String... params) {
      return GetApi.getReport();
    }

    @Override public void doStuffWithResult(ResultModel result) {
      // An errcode of 1 is the only success value. The payload is then cast to ReportBean, so any
      // other payload type throws ClassCastException here. Amounts get a ￥ prefix by string
      // concatenation, so 120.5 shows as ￥120.5, while counts appear as plain numbers.
      if (result.getErrcode() == 1) {
        ReportBean rb = (ReportBean) result.getData();
        ReportBean.DataBean data = rb.getData();
        tvTurnover.setText("￥" + data.getTurnoverAmount());
        tvSqk.setText("￥" + data.getDebtCollectionAmount());
        tvZys.setText("￥" + data.getTotalReceivableAmount());
        tvSs.setText("￥" + data.getRevenueAmount());
        tvDds.setText(String.valueOf(data.getTotalOrderCount()));
        tvYwc.setText(String.valueOf(data.getFinishedOrderCount()));
        tvZwwc.setText(String.valueOf(data.getTotalUnfinishedOrderCount()));
        tvZhys.setText(String.valueOf(data.getTotalMemberCount()));
        tvXzhy.setText(String.valueOf(data.getAddMemberCount()));
        tvZwjq.setText(String.valueOf(data.getTotalUnfinishedMemberCount()));
      } else {
        UiCommon.INSTANCE.showTip(getString(R.string.error));
      }
    }
  }

  /**
   * Shared between initData and the start picker's listener; each selection replaces it with the
   * picked Calendar.
   */
  private Calendar hystartDate;

  private Calendar hyendDate;
  private SimpleDateFormat format;

  private Calendar hystartDate2;

  private Calendar hyendDate2;
  private SimpleDateFormat format2;
  @OnClick({ R.id.iv_back, R.id.tv_end_time, R.id.tv_stat_time })
  public void onViewClicked(View view) {
    // The three ids here match the click listeners attached to iv_back, tv_end_time and
    // tv_stat_time.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;

      case R.id.tv_stat_time:
        // The listener closes the dialog itself, then keeps the chosen Calendar and shows it as
        // MM-dd, so 7 March becomes 03-07.
        if (sxStartDialog == null) {
          sxStartDialog =
              new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {
                @Override public void dateSelect(Calendar date) {
                  sxStartDialog.dismiss();
                  hystartDate = date;
                  tvStatTime.setText(format.format(hystartDate.getTime()));
                }
              });
        }
        // Reopening starts the picker at the last chosen start date, or at today if none has been
        // chosen yet.
        sxStartDialog.setDate(hystartDate);
        sxStartDialog.show();
        break;

      case R.id.tv_end_time:
        // Follows the same pattern as the start picker but writes hystartDate2 and tvEndTime, so
        // the two dates are kept independently of each other.
        if (sxStartDialog2 == null) {
          sxStartDialog2 =
              new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {
                @Override public void dateSelect(Calendar date) {
                  sxStartDialog2.dismiss();
                  hystartDate2 = date;
                  tvEndTime.setText(format2.format(hystartDate2.getTime()));
                }
              });
        }
        sxStartDialog2.setDate(hystartDate2);
        sxStartDialog2.show();

        break;
    }
  }
}
