/*
 * Shows the collected items as a pull-to-refresh list fetched from GetApi.getUserCollectionList.
 * initData sets the title and starts a DoTask fetch. It then builds the row adapter and the click
 * routing and installs the refresh and load-more listeners. It runs again on every onResume.
 * DoTask reads the shared pageindex and pagesize fields in the background. A successful result
 * either goes to the adapter or swaps in the empty-state layout. Tapping a row opens a detail
 * screen chosen by the item's theme type.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserCollectionBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.listView)
    ListView xListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Assigned in initData and read by both DoTask's result handler and the item click listener.
     */
    private CommonAdapter<UserCollectionBean.DataBean> adapter;
    /**
     * Only the refresh listener writes this field, and it sets it back to 1, so it stays 1.
     */
    private int pageindex = 1;
    /**
     * Reset to 10 on refresh and doubled on each load-more.
     */
    private int pagesize = 10;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;


    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("收藏");
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new CommonAdapter<UserCollectionBean.DataBean>(mActivity, R.layout.item_collection) {
            @Override
            public void convert(ViewHolder holder, final UserCollectionBean.DataBean item) {
                // The theme image path is appended to the server host prefix; if the load fails,
                // icon_default is shown.
                String imgUrl = "http://api.demo-shop.example" + item.getThemeImage();
                Glide.with(mActivity).load(imgUrl).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_time, DayUtils.friendly_time(item.getCreateDate()));
                holder.setText(R.id.tv_content, item.getThemeTitle());
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                // Types 2 and 5 get the same label, and type 1 shares its label with every
                // unmatched type, so the label alone cannot tell these apart.
                int themeType = item.getThemeType();
                if (themeType == 1) {
                    tv_type.setText("项目");
                } else if (themeType == 2) {
                    tv_type.setText("卡券");
                } else if (themeType == 3) {
                    tv_type.setText("商品");
                } else if (themeType == 4) {
                    tv_type.setText("医生");
                } else if (themeType == 5) {
                    tv_type.setText("卡券");
                } else {
                    tv_type.setText("项目");
                }
            }
        };
        xListview.setAdapter(adapter);
        xListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing by theme type: 4 opens doctor details with doctorId, and 1 opens the YM
                // details screen with Id plus type 1 and activityId 0. 2 opens ticket details and
                // 5 opens active details. Type 3 and unknown types open nothing. Every id is
                // passed as a String.
                int themeType = adapter.getItem(position).getThemeType();
                Bundle bundle = new Bundle();
                if (themeType == 4) {
                    bundle.putString("doctorId", String.valueOf(adapter.getItem(position).getThemeId()));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DOCTOR_DETAILS, bundle);
                } else if (themeType == 1) {
                    bundle.putString("Id", String.valueOf(adapter.getItem(position).getThemeId()));
                    bundle.putInt("type", 1);
                    bundle.putInt("activityId", 0);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
                } else if (themeType == 2) {
                    bundle.putString("Id", String.valueOf(adapter.getItem(position).getThemeId()));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
                } else if (themeType == 5) {
                    bundle.putString("ActiveId", String.valueOf(adapter.getItem(position).getThemeId()));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ACTIVE_DETAILS, bundle);
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after 2000 ms whatever the fetch below
                // does, so the spinner is not tied to the request.
                refreshlayout.finishRefresh(2000);
                // Paging goes back to the first 10 items before the refetch.
                pageindex = 1;
                pagesize = 10;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer closes after 2000 ms on its own and does not wait for the fetch
                // below.
                refreshlayout.finishLoadmore(2000);
                // pageindex stays 1 and the size doubles, so the next request re-reads page 1 with
                // twice as many rows: 10 becomes 20, then 40.
                pagesize = pagesize + pagesize;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        //指定为Material风格Header
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //指定为小球脉冲Footer
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every id the binder looks up, or the bind fails.
        return R.layout.activity_my_collection;
    }


    /**
     * A new instance is created for every fetch. It passes the loading and failure message ids to
     * LoadingDialog together with false.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int messageResource, int mErrorMsgId) {
            super(activity, messageResource, mErrorMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // pageindex and pagesize are read when the task runs and sent as strings, for example
            // "1" and "20" after one load-more.
            return GetApi.getUserCollectionList(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel rm) {
            // Only errcode 1 counts as success. Any other code shows the fixed R.string.error
            // text, not the server's message.
            if (rm.getErrcode() == 1) {
                List<UserCollectionBean.DataBean> list = ((UserCollectionBean) rm.getData()).getData();
                // A non-empty list shows the refresh layout and hides llDefault; an empty list
                // does the opposite. This clears the empty state once items come back.
                if (list.size() > 0) {
                    adapter.setDate(list);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        // Only img_back is handled, and it finishes the activity. Title clicks reach this method
        // through the binder but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reruns initData, which rebuilds the adapter and listeners. It also refetches
        // with the current pageindex and pagesize, so a doubled size stays in effect after
        // returning from a detail screen.
        initData();
    }
}
