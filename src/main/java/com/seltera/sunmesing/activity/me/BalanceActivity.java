/*
 * Shows the user's balance history. initData sets up the title bar, starts a background DoTask
 * that fetches the log through GetApi, and installs a CommonAdapter that renders each entry into
 * item_balance. When the task finishes, doStuffWithResult does one of three things: it fills the
 * adapter and shows the list, it shows the empty placeholder llDefault, or it shows the server's
 * error message.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BalanceBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class BalanceActivity extends BaseActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * Holds the rows shown in listView; only DoTask fills it, and only when the request succeeds
     * with at least one entry.
     */
    private CommonAdapter<BalanceBean.DataBean> adapter;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("余额明细");

        // Runs on the thread pool executor instead of AsyncTask's default serial one, so it is not
        // queued behind other tasks.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adapter=new CommonAdapter<BalanceBean.DataBean>(mActivity,R.layout.item_balance) {
            @Override
            public void convert(ViewHolder holder, BalanceBean.DataBean bean) {
                holder.setText(R.id.tv_name,bean.getTitle());
                // getMoney's value is turned into text with String.valueOf before it is set on the
                // row.
                holder.setText(R.id.tv_money,String.valueOf(bean.getMoney()));
                holder.setText(R.id.tv_model,bean.getSourceNo());
                holder.setText(R.id.tv_time,bean.getCreateDate());
            }
        };

        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int title, int tips) {
            super(activity, title, tips, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getBalanceLog();
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 marks success. Any other value shows errmsg and leaves the list and
            // placeholder as they were.
            if (resultModel.getErrcode() == 1) {//返回正确
                BalanceBean balanceBean = (BalanceBean) resultModel.getData();
                List<BalanceBean.DataBean> lists = balanceBean.getData();

                // An empty list swaps in the llDefault placeholder instead of showing an empty
                // ListView.
                if (lists.size() > 0) {
                    llDefault.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    adapter.setDate(lists);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        // txt_title is also routed here but matches no case, so tapping the title does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
