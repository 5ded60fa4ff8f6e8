/*
 * Loads case entries from GetApi.getUserCase page by page and shows them in a pull-to-refresh
 * list. initData builds the adapter and the refresh listeners and requests the current page
 * through DoTask on the AsyncTask thread pool. Pulling down calls myRefresh to go back to page 1,
 * while pulling up raises pageindex before requesting the next page. pageindex and pagesize are
 * shared fields that DoTask reads when its background work runs. A result either fills the adapter
 * or, on an empty first page, hides the list behind the placeholder layout.
 */
package com.seltera.sunmesing.activity;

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

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.CaseAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserCaseListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class CaseListActivity extends BaseActivity {

    /**
     * Fields are package-visible so the view binder in the same package can assign them.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * 1-based page number; it is sent to the server as a string together with pagesize.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private CaseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_caselist;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的案例");
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adapter = new CaseAdapter(mActivity, 0);
        xListview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 2000 ms delay whether or not the reload has
                // finished.
                refreshlayout.finishRefresh(2000);
                myRefresh();

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                //获取更多数据。。。
                pageindex++;
                // pageindex was raised just above, so starting from 1, two pull-ups request pages
                // 2 and then 3.
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    public void myRefresh() {
        // Resets paging so the next request asks for the first page again.
        pageindex = 1;
        pagesize = 10;
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_title:

                break;


        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the activity restarts from page 1; initData then builds a new adapter,
        // registers the listeners again and issues a new request.
        pageindex = 1;
        initData();
    }



    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loading, int failed) {
            super(activity, loading, failed, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel resultModel = null;
            resultModel = GetApi.getUserCase(pageindex + "", pagesize + "");
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 marks success; any other code shows the server's error message and leaves
            // the list and placeholder as they were.
            if (result.getErrcode() == 1) {
                List<UserCaseListBean.DataBean> data = ((UserCaseListBean) result.getData()).getData();
                // A non-empty page goes to the adapter and makes the list visible again, in case
                // an earlier empty first page had hidden it.
                if (data.size() > 0) {
                    adapter.setDate(data);
                    llDefault.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else if (pageindex == 1) {
                    // An empty first page swaps the list for the placeholder. A later page past
                    // the end leaves the list as it is.
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);

                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }


        }
    }
}
