/*
 * Lists the user's saved addresses so one can be picked as consignee. initData sets the title,
 * starts DoUserAddressTask on a worker thread and attaches a fresh UserAddressAdapter to the list.
 * When the task finishes, its result either fills the adapter or shows a failure tip. The add
 * button opens EditAddressActivity, and onRestart reruns initData, so the list is fetched again
 * when the user comes back.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.UserAddressAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserAddressListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.XListView;

import java.util.List;

public class GoodspeoperActivity extends BaseActivity implements XListView.IXListViewListener {
    private UserAddressAdapter adapter;
    private List<UserAddressListBean.DataBean> list;

    @Override
    public void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("选择收货人");
        // The thread-pool executor lets this fetch run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        new DoUserAddressTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new UserAddressAdapter(this);
        listView.setAdapter(adapter);
        // Pull-to-load-more and pull-to-refresh are both switched off, so the list shows the
        // single full result of the fetch with no paging.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Repeats the same full fetch as initData; the adapter is kept and only refilled by the
        // result.
        new DoUserAddressTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    class DoUserAddressTask extends LoadingDialog<Integer, ResultModel> {
        public DoUserAddressTask(Context context, int loadingRes, int failRes) {
            super(context, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            // Runs off the main thread; the returned ResultModel is passed to doStuffWithResult.
            return GetApi.GetUserAddressData();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success. Its data is cast to UserAddressListBean, and that
            // bean's inner list becomes both the field and the adapter's contents. Any other code
            // shows load_fail and leaves the current list untouched.
            if (result.getErrcode() == 1) {
                UserAddressListBean bean = (UserAddressListBean) result.getData();
                list = bean.getData();
                adapter.setDate(list);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.load_fail));
            }
        }
    }


    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.listView)
    XListView listView;
    @Bind(R.id.tv_add_consignee)
    TextView tvAddConsignee;

    @OnClick({R.id.img_back, R.id.tv_add_consignee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add_consignee:
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                // screen for adding a consignee address
                startActivity(new Intent(mActivity, EditAddressActivity.class).putExtras(bundle));
                break;
        }
    }

    /**
     * Each return to this activity, such as after the address editor closes, rebuilds the adapter
     * and starts a new fetch, so newly added addresses appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodspeoper;
    }

    /**
     * Left empty because load-more is disabled in initData.
     */
    @Override
    public void onLoadMore() {

    }
}
