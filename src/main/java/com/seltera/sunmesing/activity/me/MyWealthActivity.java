/*
 * Shows the user's points balance and a list of points records, with pull-to-refresh. initData
 * starts two independent background tasks: DoTask fetches account info and writes the formatted
 * balance into tvBalance, and do2Task fetches records for the logged-in mobile number and fills
 * the RecyclerView through setRecycleData2. Each pull-to-refresh starts both tasks again, and
 * because they run in parallel, the balance and the list may update in either order. Views come
 * from the matching ViewBinder, and onViewClicked handles the back and info buttons.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.PointsRecordsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class MyWealthActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新
    /**
     * data and bean hold the last successful account-info result. Each successful DoTask replaces
     * them.
     */
    private AccountInfoBean data;
    private AccountInfoBean.DataBean bean;


    @Override
    protected void initData() {
        // THREAD_POOL_EXECUTOR lets both tasks run at the same time instead of one after the other
        // on AsyncTask's default serial executor.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed 2000 ms delay. This delay is not tied
                // to when the two tasks finish.
                refreshlayout.finishRefresh(2000);
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                new do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        // Load-more is turned off, so only pull-down refresh triggers reloads.
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Fetches account info in doInBackground and applies it on the result side in
     * doStuffWithResult. The loading and failure message ids go to the LoadingDialog base.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingMsg, int errorMsg) {
            super(activity, loadingMsg, errorMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... voids) {
            return GetApi.getDoAccountInfo();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success. Any other code shows errmsg as a tip and leaves
            // the displayed balance unchanged.
            if (result.getErrcode() == 1) {
                data = (AccountInfoBean) result.getData();
                bean = data.getData();
                // If doubleFormat0 returns null or an empty string for the balance, the view shows
                // "0" instead.
                if (!TextUtils.isEmpty(UiCommon.INSTANCE.doubleFormat0(bean.getPointsBalances()))) {
                    tvBalance.setText(UiCommon.INSTANCE.doubleFormat0(bean.getPointsBalances()));
                } else {
                    tvBalance.setText("0");
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    private class do2Task extends LoadingDialog<String, ResultModel> {

        public do2Task(Activity activity, int loadingMsg, int errorMsg) {
            super(activity, loadingMsg, errorMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... voids) {
            // Records are requested for the mobile of MyApplication.loginInfo, so this task
            // depends on login info being set before it runs.
            return GetApi.get2PointsRecords(MyApplication.loginInfo.getData().getMobile());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                PointsRecordsBean record = (PointsRecordsBean) result.getData();
                List<PointsRecordsBean.DataBean> list = record.getData();
                // An empty list hides the RecyclerView. A later refresh that returns records sets
                // a new adapter and makes the view visible again.
                if (list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    setRecycleData2(list);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    private void setRecycleData2(List<PointsRecordsBean.DataBean> list) {
        // Each call builds a new layout manager and a new adapter. A refresh therefore replaces
        // the whole list instead of appending to it.
        final LinearLayoutManager linear = new LinearLayoutManager(mActivity);
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linear);

        RecyclerViewAdapter adapter = new RecyclerViewAdapter<PointsRecordsBean.DataBean>(mActivity, R.layout.layout_friend_list, list) {

            @Override
            protected void convert(RecyclerViewHolder holder, PointsRecordsBean.DataBean dataBean, int position) {
                TextView tv_mobile = holder.getView(R.id.tv_mobile);
                // Source types 1 to 7 each map to a fixed label. Any other value leaves tv_mobile
                // untouched, so a reused holder may keep text from an earlier row.
                switch (dataBean.getSourceType()) {
                    case 1:
                        setTextData(tv_mobile, "新人领取", "#433D52", 12);
                        break;
                    case 2:
                        setTextData(tv_mobile, "邀请奖励", "#433D52", 12);
                        break;
                    case 3:
                        setTextData(tv_mobile, "下单奖励", "#433D52", 12);
                        break;
                    case 4:
                        setTextData(tv_mobile, "下单抵扣", "#433D52", 12);
                        break;
                    case 5:
                        setTextData(tv_mobile, "线下抵扣", "#433D52", 12);
                        break;
                    case 6:
                        setTextData(tv_mobile, "退款返回", "#433D52", 12);
                        break;
                    case 7:
                        setTextData(tv_mobile, "注册送取积分", "#433D52", 12);
                        break;
                    default:
                        break;
                }
                TextView tv_time = holder.getView(R.id.tv_time);
                setTextData(tv_time, dataBean.getFriendMobile() + "", "#726e7e", 11);

                TextView tv_money = holder.getView(R.id.tv_money);
                // Negative quantities are shown as they are, with their own minus sign. Zero and
                // positive ones get an explicit "+", for example -3 gives "-3", 0 gives "+0" and 5
                // gives "+5". The two cases also use different colors.
                if (dataBean.getQuantity() < 0) {
                    setTextData(tv_money, dataBean.getQuantity() + "", "#d0021b", 15);
                } else {
                    setTextData(tv_money, "+" + dataBean.getQuantity(), "#489120", 15);
                }

                TextView tv_data = holder.getView(R.id.tv_data);
                setTextData(tv_data, dataBean.getReceiveTime(), "#726e7e", 11);
            }
        };
        recyclerView.setAdapter(adapter);

    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed color string.
     * setTextSize(float) reads size as scaled pixels (sp).
     */
    private void setTextData(TextView textView, String text, String color, int size) {
        textView.setText(text);
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wealth;
    }

    @OnClick({R.id.img_right, R.id.tv_back})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The ViewBinder routes clicks from both tv_back and
        // img_right here.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_right:
                // Opens the screen registered under this index and passes no bundle.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_UNDERSTAND_INTEGRAL, null);
                break;
        }
    }
}
