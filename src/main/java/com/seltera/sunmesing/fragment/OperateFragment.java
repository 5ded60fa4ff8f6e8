/*
 * Shows an operating report screen with a summary tab of totals and a detail tab of an expandable
 * list filtered by a start and end date. initData picks a theme colour from the key, styles the
 * tabs with the summary tab selected, and starts two background loads: DoTask fills the summary
 * labels and DoDataTask builds the detail list. The date labels open reusable date dialogs, and
 * picking a date stores it in the shared start or end Calendar and reloads the detail list.
 * DoDataTask reads those Calendars when it runs, and tab switching reuses the colour chosen in
 * initData, so initData must run before any click.
 */
package com.seltera.sunmesing.fragment;

import com.seltera.sunmesing.base.BaseFragment;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HospitalCenterActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ComisionDetailBean;
import com.seltera.sunmesing.beans.ReportBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.seltera.sunmesing.widget.ExpandableAdapter;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 经营
 */
@SuppressLint("ValidFragment")
public class OperateFragment extends BaseFragment {
    /**
     * Package-private so the view binder in the same package can assign it directly; the same
     * holds for every bound field below.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    @Bind(R.id.tv_summary)
    TextView tvSummary;
    @Bind(R.id.iv_summary)
    TextView ivSummary;
    @Bind(R.id.tv_detailed)
    TextView tvDetailed;
    @Bind(R.id.iv_detailed)
    TextView ivDetailed;
    @Bind(R.id.tv_stat_time)
    TextView tvStatTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_turnover)
    TextView tvTurnover;
    @Bind(R.id.tv_sqk)
    TextView tvSqk;
    @Bind(R.id.tv_zys)
    TextView tvZys;
    @Bind(R.id.tv_ss)
    TextView tvSs;
    @Bind(R.id.tv_dds)
    TextView tvDds;
    @Bind(R.id.tv_ywc)
    TextView tvYwc;
    @Bind(R.id.tv_zwwc)
    TextView tvZwwc;
    @Bind(R.id.tv_zhys)
    TextView tvZhys;
    @Bind(R.id.tv_xzhy)
    TextView tvXzhy;
    @Bind(R.id.tv_zwjq)
    TextView tvZwjq;
    @Bind(R.id.ll_summary)
    LinearLayout llSummary;
    @Bind(R.id.expandable)
    ExpandableListView expandable;
    @Bind(R.id.ll_details)
    LinearLayout llDetails;
    private String TAG = "cl";
    /**
     * Created on first tap of the start or end date label and reused on later taps.
     */
    private DateSelectDialog sxStartDialog;
    private DateSelectDialog sxStartDialog2;
    /**
     * Both label formats show month and day only, while requests use a full-year format built in
     * DoDataTask.
     */
    private SimpleDateFormat format;
    private SimpleDateFormat format2;
    /**
     * hystartDate is the start of the detail range and hystartDate2 its end; both start as the
     * current time and are replaced by the date dialogs.
     */
    private Calendar hystartDate;
    private Calendar hyendDate;
    private Calendar hystartDate2;
    private Calendar hyendDate2;
    /**
     * Rewritten on the background thread by every DoDataTask as "yyyy-MM-dd" strings.
     */
    private String startdate;
    private String enddate;
    // 数据集合定义
    public String[] groups = {"魏", "蜀", "吴"};
    public String[][] children = {
            {"曹操", "荀彧", "郭嘉", "夏侯惇", "许褚"},
            {"刘备", "诸葛亮", "关羽", "赵云", "庞统", "魏延", "马超", "关羽", "赵云", "庞统", "魏延", "马超", "马超", "关羽", "赵云", "庞统", "魏延", "马超"},
            {"孙权", "周瑜", "鲁肃", "黄盖", "吕蒙", "周瑜", "鲁肃", "黄盖", "吕蒙", "周瑜", "鲁肃", "黄盖", "吕蒙", "周瑜", "鲁肃", "黄盖", "吕蒙"}
    };
    /**
     * groupsList holds rows with an empty nodePath; childrenList holds the rest; hashMap keys each
     * child's index in childrenList to that child, only when its first path segment matches a
     * group code.
     */
    private ArrayList<ComisionDetailBean.DataBean> groupsList;
    private ArrayList<ComisionDetailBean.DataBean> childrenList;
    private HashMap<Integer, ComisionDetailBean.DataBean> hashMap;
    /**
     * Hex colour chosen in initData and reused by the tab styling in onViewClicked.
     */
    private String mainBg;
    private int mKey;

    /**
     * Fragments recreated by the system go through this constructor, so the key is then read back
     * from the arguments in initData.
     */
    public OperateFragment() {
    }

    /**
     * The key only affects the theme colour chosen in initData; it also goes into the arguments, so
     * a recreated fragment keeps it.
     */
    public OperateFragment(int key) {
        mKey = key;
        Bundle args = new Bundle();
        args.putInt("key", key);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operate;
    }

    @Override
    public void initData() {
        // An argument value wins; when the bundle lacks "key", the current mKey is kept as the
        // default.
        if (getArguments() != null) {
            mKey = getArguments().getInt("key", mKey);
        }
        // Key 1 gives "#44B4AD", key 2 gives "#609CE6", and any other value, including 0 from the
        // no-arg constructor, gives "#FF4D8A".
        if (mKey == 1) {
            mainBg = "#44B4AD";
        } else if (mKey == 2) {
            mainBg = "#609CE6";
        } else {
            mainBg = "#FF4D8A";
        }
        // Tints the system bars with the same theme colour as the header.
        ImmersionBar.with(this).barColor(mainBg).init();
        rlBg.setBackgroundColor(Color.parseColor(mainBg));
        // Same styling as a tap on the summary tab: theme colour marks the selected tab, grey and
        // white the other.
        llSummary.setVisibility(View.VISIBLE);
        llDetails.setVisibility(View.GONE);
        tvSummary.setTextColor(Color.parseColor(mainBg));
        tvDetailed.setTextColor(Color.parseColor("#726E7E"));
        ivSummary.setBackgroundColor(Color.parseColor(mainBg));
        ivDetailed.setBackgroundColor(Color.parseColor("#ffffff"));
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        hystartDate = Calendar.getInstance();
        // Start and end both begin as now, so the first detail request covers a single day, with
        // equal start and end strings.
        format = new SimpleDateFormat("MM-dd");
        tvStatTime.setText(format.format(hystartDate.getTime()));
        hyendDate = Calendar.getInstance();
        hystartDate2 = Calendar.getInstance();
        format2 = new SimpleDateFormat("MM-dd");
        tvEndTime.setText(format2.format(hystartDate2.getTime()));
        hyendDate2 = Calendar.getInstance();
        // The detail request is started only after the date fields are set up: it sends the dates
        // shown in the labels.
        new DoDataTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the overall report and writes it into the summary labels; created fresh for each
     * run, since each instance is started only once here.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingText, int erroText) {
            super(activity, loadingText, erroText, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getReport();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 is treated as success and the data is cast to ReportBean; any other
            // code only shows the generic error tip and leaves the labels as they were.
            if (result.getErrcode() == 1) {
                ReportBean.DataBean bean = ((ReportBean) result.getData()).getData();
                // Amounts get a yen sign prefix; counts below are shown as plain numbers through
                // String.valueOf.
                tvTurnover.setText("￥" + bean.getTurnoverAmount());
                tvSqk.setText("￥" + bean.getDebtCollectionAmount());
                tvZys.setText("￥" + bean.getTotalReceivableAmount());
                tvSs.setText("￥" + bean.getRevenueAmount());
                tvDds.setText(String.valueOf(bean.getTotalOrderCount()));
                tvYwc.setText(String.valueOf(bean.getFinishedOrderCount()));
                tvZwwc.setText(String.valueOf(bean.getTotalUnfinishedOrderCount()));
                tvZhys.setText(String.valueOf(bean.getTotalMemberCount()));
                tvXzhy.setText(String.valueOf(bean.getAddMemberCount()));
                tvZwjq.setText(String.valueOf(bean.getTotalUnfinishedMemberCount()));

            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Fetches the detail rows for the chosen date range and rebuilds the expandable list from
     * them.
     */
    private class DoDataTask extends LoadingDialog<String, ResultModel> {

        public DoDataTask(Activity activity, int loadingText, int erroText) {
            super(activity, loadingText, erroText, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Reads the shared start and end Calendars at run time, so a date picked just before
            // the task starts is the one sent.
            startdate = new SimpleDateFormat("yyyy-MM-dd").format(hystartDate.getTime());
            enddate = new SimpleDateFormat("yyyy-MM-dd").format(hystartDate2.getTime());
            return GetApi.GetBranchComisionDetail(startdate, enddate);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // New collections on every successful load, so a new adapter is never built on
                // lists the old adapter still holds.
                groupsList = new ArrayList<ComisionDetailBean.DataBean>();
                childrenList = new ArrayList<ComisionDetailBean.DataBean>();
                hashMap = new HashMap<Integer, ComisionDetailBean.DataBean>();
                groupsList.clear();
                childrenList.clear();
                hashMap.clear();
                List<ComisionDetailBean.DataBean> list = ((ComisionDetailBean) result.getData()).getData();
                // TextUtils.isEmpty treats both null and "" as empty, so rows without a nodePath
                // become groups.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getNodePath())) {
                        groupsList.add(list.get(i));
                    } else {
                        childrenList.add(list.get(i));
                    }
                }
                if (childrenList.size() != 0) {
                    for (int i = 0; i < childrenList.size(); i++) {
                        // The pipe is escaped because split takes a regex; for nodePath "A|B" the
                        // first segment "A" is compared with each group's code, and a child whose
                        // segment matches no group never enters hashMap.
                        String[] split = childrenList.get(i).getNodePath().split("\\|");
                        for (int j = 0; j < groupsList.size(); j++) {
                            if (split[0].equals(groupsList.get(j).getCode())) {
                                hashMap.put(i, childrenList.get(i));
                            }
                        }
                    }
                }
                Log.i(TAG, "=====groupsList======== " + groupsList.size());
                Log.i(TAG, "=====childrenList======== " + childrenList.size());
                Log.i(TAG, "=====hashMap====== " + hashMap.size());

                // The host activity must be a HospitalCenterActivity, or this cast throws.
                ExpandableAdapter adapter = new ExpandableAdapter((HospitalCenterActivity) mActivity, groupsList, hashMap);
                expandable.setAdapter(adapter);
                expandable.setSelectionAfterHeaderView();//将组布局滑倒顶部
                // A fresh listener is set on each load so it reads the groupsList built by this
                // load; returning false leaves the click unconsumed.
                expandable.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        Toast.makeText(mActivity, "当前点击的是:" + groupsList.get(groupPosition).getConsumeAmount()
                                + "国的" + parent.getExpandableListAdapter().getChild(groupPosition, childPosition), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Reached through the binder's listeners for these five ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_summary, R.id.tv_detailed, R.id.tv_stat_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.finish();
                break;
            // Switching to summary reloads the report each time.
            case R.id.tv_summary:
                llSummary.setVisibility(View.VISIBLE);
                llDetails.setVisibility(View.GONE);
                tvSummary.setTextColor(Color.parseColor(mainBg));
                tvDetailed.setTextColor(Color.parseColor("#726E7E"));
                ivSummary.setBackgroundColor(Color.parseColor(mainBg));
                ivDetailed.setBackgroundColor(Color.parseColor("#ffffff"));
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            // Switching to detail only changes visibility and styling; the list keeps whatever the
            // last DoDataTask built.
            case R.id.tv_detailed:
                llSummary.setVisibility(View.GONE);
                llDetails.setVisibility(View.VISIBLE);
                tvSummary.setTextColor(Color.parseColor("#726E7E"));
                tvDetailed.setTextColor(Color.parseColor(mainBg));
                ivSummary.setBackgroundColor(Color.parseColor("#ffffff"));
                ivDetailed.setBackgroundColor(Color.parseColor(mainBg));
                break;
            case R.id.tv_stat_time:
                // Each date dialog is built once and reused. Its listener dismisses it before
                // storing the chosen date, updating the label and reloading the detail rows.
                if (sxStartDialog == null) {
                    sxStartDialog = new DateSelectDialog(mActivity,
                            new DateSelectDialog.DateSelectListener() {
                                @Override
                                public void dateSelect(Calendar date) {
                                    sxStartDialog.dismiss();
                                    hystartDate = date;
                                    tvStatTime.setText(format.format(hystartDate.getTime()));
                                    new DoDataTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                }
                // The dialog opens on the currently stored start date each time it is shown.
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;
            case R.id.tv_end_time:
                // The end date dialog works the same way but writes hystartDate2 and the end
                // label.
                if (sxStartDialog2 == null) {
                    sxStartDialog2 = new DateSelectDialog(mActivity,
                            new DateSelectDialog.DateSelectListener() {
                                @Override
                                public void dateSelect(Calendar date) {
                                    sxStartDialog2.dismiss();
                                    hystartDate2 = date;
                                    tvEndTime.setText(format2.format(hystartDate2.getTime()));
                                    new DoDataTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                }
                sxStartDialog2.setDate(hystartDate2);
                sxStartDialog2.show();
                break;
        }
    }
}
