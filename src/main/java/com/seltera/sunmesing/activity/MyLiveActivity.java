/*
 * Lists the logged-in user's live rooms in one of two categories chosen by tabs, and reloads them
 * on pull-to-refresh. initData reads the user id, starts a background DoTask that fetches the list
 * for the current livecategory, and sets up the row adapter and refresh header. DoTask then hands
 * the fetched rows to that adapter. A tab tap changes livecategory and the tab styling, then calls
 * initData again, which rebuilds the adapter and repeats the fetch.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.InteractLiveBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class MyLiveActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_pre_heat)
    TextView tvPreHeat;
    @Bind(R.id.iv_pre_heat)
    ImageView ivPreHeat;
    @Bind(R.id.ll_pre_heat)
    LinearLayout llPreHeat;
    @Bind(R.id.tv_heat_his)
    TextView tvHeatHis;
    @Bind(R.id.iv_heat_his)
    ImageView ivHeatHis;
    @Bind(R.id.ll_heat_his)
    LinearLayout llHeatHis;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String userId;
    /**
     * Category sent to the server as a string; it starts at 0, so the first load matches the first
     * tab, and the tabs set it to 0 or 2.
     */
    private int livecategory;
    private CommonAdapter<InteractLiveBean.DataBean> adapter;

    @Override
    protected void initData() {
        // Requires MyApplication.loginInfo to be populated before this screen opens.
        userId = MyApplication.loginInfo.getData().getId();

        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adapter = new CommonAdapter<InteractLiveBean.DataBean>(mActivity, R.layout.item_my_live) {

            @Override
            public void convert(ViewHolder holder, InteractLiveBean.DataBean item) {
                // Item images arrive as paths appended to a fixed host; Glide shows icon_default
                // when the load fails.
                String url = "http://api.mall.example" + item.getImage();
                Glide.with(MyLiveActivity.this.mActivity).load(url).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_content, item.getRoomTitle());
                holder.setText(R.id.tv_time, item.getForecastTime());
            }
        };
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is scheduled to close after 2000 ms, whether or not the fetch started
                // below has returned.
                refreshlayout.finishRefresh(2000);
                //在这里设置数据
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_live;
    }

    @OnClick({R.id.img_back, R.id.ll_pre_heat, R.id.ll_heat_his})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ll_pre_heat:
                ivPreHeat.setVisibility(View.VISIBLE);
                ivHeatHis.setVisibility(View.INVISIBLE);
                // The selected tab gets the highlight color and a visible indicator; INVISIBLE on
                // the other keeps its space, so the row does not shift.
                tvPreHeat.setTextColor(Color.parseColor("#ff664f"));
                tvHeatHis.setTextColor(Color.parseColor("#433D52"));
                livecategory = 0;
                // Rerunning initData starts a new fetch with livecategory 0, and also builds a
                // fresh adapter and re-registers the refresh listener.
                initData();
                break;

            case R.id.ll_heat_his:
                ivPreHeat.setVisibility(View.INVISIBLE);
                ivHeatHis.setVisibility(View.VISIBLE);
                tvPreHeat.setTextColor(Color.parseColor("#433D52"));
                tvHeatHis.setTextColor(Color.parseColor("#ff664f"));
                livecategory = 2;
                initData();
                break;
        }
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingMessageId, int failMessageId) {
            super(activity, loadingMessageId, failMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // livecategory is turned into a string, so 2 becomes "2", and it is read when the task
            // runs, so the value current at that moment is used.
            return GetApi.getInteractLiveLists(userId, livecategory + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 is the only success case: the payload is cast to InteractLiveBean
            // and its list replaces the adapter's data. Any other code shows the generic error tip
            // and leaves the list unchanged.
            if (result.getErrcode() == 1) {
                InteractLiveBean bean = (InteractLiveBean) result.getData();
                List<InteractLiveBean.DataBean> dataBeen = bean.getData();
                adapter.setDate(dataBeen);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }
}
