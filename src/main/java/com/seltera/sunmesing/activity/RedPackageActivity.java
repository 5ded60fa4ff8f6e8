/*
 * Shows the red packets offered for one goods code and lets a signed-in user claim them. initData
 * acts only when a user is stored and a GoodsCode extra is present. It then starts DoTask to load
 * the first page and attaches an adapter whose rows show the amount, threshold, name, expiry date,
 * category limit and a claim button. Claiming runs DoPostPraiseTask with the packet's id, and on
 * success initData runs again, so the list is fetched afresh with a new adapter.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.RedPacketBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class RedPackageActivity extends BaseActivity {

    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;

    private SharedPreferencesUtils sp;

    private CommonAdapter<RedPacketBean.DataBean> adapter;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Neither value changes in this class, so each load asks for page 1 with 10 items.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    private String GoodsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_package;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);

        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("领取红包");
        // Without a stored user or a GoodsCode extra, nothing is loaded and no adapter is
        // attached.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            Bundle extras = mActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("GoodsCode")) {
                    GoodsCode = extras.getString("GoodsCode");
                    // The task starts before adapter is assigned below, and doStuffWithResult
                    // needs adapter to be set by the time the result is applied.
                    new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    adapter = new CommonAdapter<RedPacketBean.DataBean>(mActivity, R.layout.item_red_package) {
                        @Override
                        public void convert(ViewHolder holder, final RedPacketBean.DataBean item) {

                            holder.setText(R.id.tv_money, "￥" + item.getAmounts());
                            holder.setText(R.id.tv_ava_money, "满" + item.getLimitAmounts() + "使用");
                            holder.setText(R.id.tv_type, item.getName());
                            // Only the part of the end time before the first space is shown: 'D T'
                            // becomes 'D'.
                            holder.setText(R.id.tv_time, "有效期至：" + item.getEndTime().split(" ")[0]);

                            TextView goods = holder.getView(R.id.tv_goods);
                            // A value of 1 shows the mall category limit, and any other value
                            // shows no category limit.
                            if (item.getIsLimitGoods() == 1) {
                                goods.setText("限品类: 商城项目");
                            } else {
                                goods.setText("不限品类");
                            }
                            TextView tv_use = holder.getView(R.id.tv_use);
                            // Kept as final so the click listener sees the value this row was
                            // drawn with.
                            final int canReceive = item.getCanReceive();
                            if (canReceive == 1) {
                                tv_use.setText("领取");
                                tv_use.setTextColor(Color.parseColor("#ff664f"));
                                tv_use.setBackgroundResource(R.drawable.login_circle_red2);
                            } else {
                                tv_use.setText("已领");
                                tv_use.setTextColor(Color.parseColor("#A19EA8"));
                                tv_use.setBackgroundResource(R.drawable.login_circle_gray5);
                            }

                            // A new listener is set on each convert call, so a reused row always
                            // acts on its current item.
                            tv_use.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (canReceive == 1) {
                                        int id = item.getId();
                                        new DoPostPraiseTask(mActivity, R.string.loading, R.string.load_fail, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        UiCommon.INSTANCE.showTip("您已领取");
                                    }
                                }
                            });
                        }
                    };
                    listView.setAdapter(adapter);
                }
            }

        }
    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private class DoPostPraiseTask extends LoadingDialog<String, ResultModel> {

        int redPacketId;

        public DoPostPraiseTask(Activity activity, int loadingTitle, int emptyTip, int redPacketId) {
            super(activity, loadingTitle, emptyTip, false);
            this.redPacketId = redPacketId;
        }

        @Override
        public ResultModel doInBackground(String... params) {

            // The id is sent as a string, along with the realname from MyApplication.loginInfo and
            // an empty third value. loginInfo and its data must be set, because they are
            // dereferenced directly.
            return GetApi.ReceiveRedPacket("" + redPacketId, MyApplication.loginInfo.getData().getRealname(), "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {

                BaseBean data = (BaseBean) result.getData();
                // Errcode 1 alone is not enough: the inner BaseBean must also carry data, or its
                // error message is shown instead.
                if (data.getData() != null) {
                    UiCommon.INSTANCE.showTip("领取成功，请到《我的红包》中查看");
                    // Re-running initData reads the extras again, starts a new DoTask and replaces
                    // the adapter.
                    initData();
                } else {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }


            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }


    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingTitle, int emptyTip) {
            super(activity, loadingTitle, emptyTip, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {

            // Uses the GoodsCode read in initData, and the page numbers are sent as strings.
            return GetApi.getRedPacketList(GoodsCode, PageIndex + "", PageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {

                RedPacketBean data = (RedPacketBean) result.getData();
                List<RedPacketBean.DataBean> data1 = data.getData();
                // Hands the fetched rows to the adapter created in initData.
                adapter.setDate(data1);


            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }


    }
}
