/*
 * Shows the user's account summary and routes taps from it to related screens. initData starts
 * DoTask, which fetches account info off the main thread and hands the result to
 * doStuffWithResult. On success, doStuffWithResult stores the payload in data and bean and fills
 * the points, red-packet and account-balance labels. The click handler reads the same bean, so the
 * points entry opens its detail screen only after a successful load.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class MyWealthActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_log)
    TextView tvLog;
    @Bind(R.id.ll_empty_photo)
    RelativeLayout llEmptyPhoto;
    @Bind(R.id.tv_gold)
    TextView tvGold;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_ava_integral)
    TextView tvAvaIntegral;
    @Bind(R.id.tv_back_integral)
    TextView tvBackIntegral;
    @Bind(R.id.tv_red)
    TextView tvRed;
    @Bind(R.id.tv_jf)
    TextView tvJf;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.ll_red_package)
    LinearLayout ll_red_package;
    @Bind(R.id.ll_integral)
    LinearLayout llIntegral;
    /**
     * data holds the whole response payload and bean its inner record. Both stay null until a load
     * returns errcode 1.
     */
    private AccountInfoBean data;
    private AccountInfoBean.DataBean bean;

    @Override
    protected void initData() {
        // Passing the thread-pool executor lets this fetch run alongside other tasks instead of
        // waiting in AsyncTask's default serial queue.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wealth;
    }

    @OnClick({R.id.img_back, R.id.ll_empty_photo, R.id.ll_integral, R.id.ll_red_package})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_red_package:
                // UiCommon maps the numeric code to the screen to open. A null bundle passes no
                // extras.
                UiCommon.INSTANCE.showActivity(51, null);
                break;
            case R.id.ll_integral:
                UiCommon.INSTANCE.showActivity(50, null);
                break;
            case R.id.ll_empty_photo:
                // bean stays null until the account info has loaded successfully
                if (bean != null && !TextUtils.isEmpty(UiCommon.INSTANCE.doubleFormat0(bean.getPointsBalances()))) {
                    Bundle bundle = new Bundle();
                    // The key "bean" carries the whole payload in data, not the inner bean checked
                    // above.
                    bundle.putParcelable("bean", data);
                    UiCommon.INSTANCE.showActivity(52, bundle);
                } else {
                    UiCommon.INSTANCE.showTip("没有积分可查看");
                }
                break;
        }
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg, false);

        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // The response comes back unchanged. Deciding between success and error is left to
            // doStuffWithResult.
            return GetApi.getDoAccountInfo();


        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only errcode 1 is treated as success. Any other code shows the server's errmsg and
            // leaves the labels and fields as they were.
            if (result.getErrcode() == 1) {
                data = (AccountInfoBean) result.getData();
                bean = data.getData();
                // tvBalance shows the points balance, and tvJf below shows the account balance. An
                // empty formatted value is shown as "0".
                if (!TextUtils.isEmpty(UiCommon.INSTANCE.doubleFormat0(bean.getPointsBalances()))) {
                    tvBalance.setText(UiCommon.INSTANCE.doubleFormat0(bean.getPointsBalances()));
                } else {
                    tvBalance.setText("0");
                }
                // Both branches give the same text for zero. For example, a count of 0 shows "0个"
                // and a count of 3 shows "3个".
                if (bean.getRedPacketCount() == 0)
                    tvRed.setText("0" + "个");
                else
                    tvRed.setText(bean.getRedPacketCount() + "个");
                if (!TextUtils.isEmpty(UiCommon.INSTANCE.doubleFormat0(bean.getAccountBalances()))) {
                    tvJf.setText(UiCommon.INSTANCE.doubleFormat0(bean.getAccountBalances()));
                } else {
                    tvJf.setText("0");

                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }
}
