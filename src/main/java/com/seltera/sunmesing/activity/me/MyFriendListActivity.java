/*
 * Shows one of two lists on a single screen, chosen by the int extra key: the referral reward list
 * when key is 1 or absent, otherwise a points history. initData reads the extras, hides the header
 * block of the other mode and starts the matching background task, which sends the logged-in
 * user's mobile number. On errcode 1 each task either fills recyclerView through a newly built
 * adapter and shows its own header, or shows llDefault when the list is empty; any other code
 * shows errmsg as a tip. setTextData is the shared helper that styles the row views.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.FriendlistBean;
import com.seltera.sunmesing.beans.PointsRecordsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

//好友推荐/积分明细两种展示,按照 key 切换当前的控件显示
public class MyFriendListActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.ll_layout02)
    LinearLayout llLayout02;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * Both values keep these defaults when the matching extra is missing; with no key extra the
     * screen opens in referral mode.
     */
    private int key = 1;//1 为推荐有奖,其他为积分明细
    private int integral = 0;//积分

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friend_list;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        // The extras may be null when the screen was started without any. In that case every
        // default stays, referral mode loads, and tvMoney and tvPeople keep the text from the
        // layout.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // Each read is guarded by containsKey so a missing extra leaves the view untouched
            // instead of showing 0; money + "" turns 25 into "25".
            if (bundle.containsKey("money")) {
                int money = bundle.getInt("money");
                tvMoney.setText(money + "");
            }
            if (bundle.containsKey("people")) {
                int people = bundle.getInt("people");
                tvPeople.setText(people + "");
            }
            if (bundle.containsKey("key")) {
                key = bundle.getInt("key");
            }
            if (bundle.containsKey("integral")) {
                integral = bundle.getInt("integral");
            }
        }
        // Any key other than 1, such as 0, 2 or a negative value, selects the points history.
        if (key != 1) {
            txtTitle.setText("积分明细");
            llLayout.setVisibility(View.GONE);
            tvIntegral.setText(String.valueOf(integral));
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            new do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            llLayout02.setVisibility(View.GONE);
            txtTitle.setText("推荐有奖");
            new doTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }


    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loads the referral list. The request takes only the logged-in mobile number, so
     * MyApplication.loginInfo and its data must be set before this screen opens.
     */
    private class doTask extends LoadingDialog<String, ResultModel> {

        public doTask(Activity context, int tipInfoLoading, int tipInfoFail) {
            super(context, tipInfoLoading, tipInfoFail, false);

        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getPointsRecords(MyApplication.loginInfo.getData().getMobile());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 means success. getData() is then cast to FriendlistBean, so this call must
            // return that type or the cast throws.
            if (result.getErrcode() == 1) {
                FriendlistBean prs = (FriendlistBean) result.getData();
                List<FriendlistBean.DataBean> prsdata = prs.getData();
                // A non-empty list shows the list and its header and hides the empty view. An
                // empty list shows only llDefault.
                if (prsdata.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llLayout.setVisibility(View.VISIBLE);
                    llLayout02.setVisibility(View.GONE);
                    llDefault.setVisibility(View.GONE);
                    setRecycleData(prsdata);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    llLayout.setVisibility(View.GONE);
                    llLayout02.setVisibility(View.GONE);
                }
            } else {
                //获取访问结果信息
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Loads the points history. It follows the same success, empty and error handling as doTask
     * but uses a different request and bean type.
     */
    private class do2Task extends LoadingDialog<String, ResultModel> {

        public do2Task(Activity context, int tipInfoLoading, int tipInfoFail) {
            super(context, tipInfoLoading, tipInfoFail, false);

        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.get2PointsRecords(MyApplication.loginInfo.getData().getMobile());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // On success the data is cast to PointsRecordsBean, the type this request must
                // return.
                PointsRecordsBean prs = (PointsRecordsBean) result.getData();
                List<PointsRecordsBean.DataBean> prsdata = prs.getData();
                if (prsdata.size() > 0) {
                    setRecycleData2(prsdata);
                    recyclerView.setVisibility(View.VISIBLE);
                    llLayout02.setVisibility(View.VISIBLE);
                    llLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    llLayout02.setVisibility(View.GONE);
                    llLayout.setVisibility(View.GONE);
                }
            } else {
                //获取访问结果信息
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }


    /**
     * Builds a new vertical layout manager and adapter on each call and replaces whatever
     * recyclerView held before. Rows are inflated from layout_friend_list.
     */
    private void setRecycleData(List<FriendlistBean.DataBean> data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewAdapter Adapter = new RecyclerViewAdapter<FriendlistBean.DataBean>(mActivity, R.layout.layout_friend_list, data) {
            @Override
            protected void convert(final RecyclerViewHolder holder, FriendlistBean.DataBean item, final int position) {
                // Referral amounts always get a leading plus: a quantity of 5 becomes "+5", drawn
                // in red at size 18.
                TextView tvMoney = holder.getView(R.id.tv_money);
                setTextData(tvMoney, "+" + item.getQuantity(), "#fc4e3f", 18);
                // The mobile number and the type name are joined with no separator between them.
                holder.setText(R.id.tv_mobile, item.getFriendMobile()+item.getTypeName());
                holder.setText(R.id.tv_time, item.getReceiveTime());
                // The row layout is shared with the points list, which fills tv_data. Referral
                // rows have no use for it, so it is hidden here.
                View viewLine = holder.getView(R.id.tv_data);
                viewLine.setVisibility(View.GONE);
            }
        };
        recyclerView.setAdapter(Adapter);
    }


    /**
     * Uses the same row layout as the referral list but assigns the views differently: tv_mobile
     * holds the source label, tv_time holds the friend's mobile and tv_data holds the receive
     * time.
     */
    private void setRecycleData2(List<PointsRecordsBean.DataBean> data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewAdapter Adapter = new RecyclerViewAdapter<PointsRecordsBean.DataBean>(mActivity, R.layout.layout_friend_list, data) {
            @Override
            protected void convert(final RecyclerViewHolder holder, PointsRecordsBean.DataBean item, final int position) {
                TextView tvMobile = holder.getView(R.id.tv_mobile);
                // sourceType values 1 to 7 each pick a fixed label. Any other value leaves
                // tvMobile's text as it was before.
                switch (item.getSourceType()) {
                    case 1:
                        setTextData(tvMobile, "新人领取", "#433D52", 12);
                        break;
                    case 2:
                        setTextData(tvMobile, "邀请奖励", "#433D52", 12);
                        break;
                    case 3:
                        setTextData(tvMobile, "下单奖励", "#433D52", 12);
                        break;
                    case 4:
                        setTextData(tvMobile, "下单抵扣", "#433D52", 12);
                        break;
                    case 5:
                        setTextData(tvMobile, "线下抵扣", "#433D52", 12);
                        break;
                    case 6:
                        setTextData(tvMobile, "退款返回", "#433D52", 12);
                        break;
                    case 7:
                        setTextData(tvMobile, "注册送取积分", "#433D52", 12);
                        break;
                }
                TextView tvTime = holder.getView(R.id.tv_time);
                setTextData(tvTime, item.getFriendMobile() + "", "#726e7e", 11);
                TextView tvMoney = holder.getView(R.id.tv_money);
                // A negative quantity already carries its minus sign, so -20 shows as "-20" in
                // red. Zero and positive values get a plus, so 30 becomes "+30" in green.
                if (item.getQuantity() < 0) {
                    setTextData(tvMoney, item.getQuantity() + "", "#d0021b", 15);

                } else {
                    setTextData(tvMoney, "+" + item.getQuantity(), "#489120", 15);
                }
                TextView tvData = holder.getView(R.id.tv_data);
                setTextData(tvData, item.getReceiveTime(), "#726e7e", 11);
            }
        };
        recyclerView.setAdapter(Adapter);
    }


    /**
     * The size is passed to TextView.setTextSize(float), which reads it as sp. Color.parseColor
     * throws IllegalArgumentException for a malformed colour, so callers pass #RRGGBB literals.
     */
    private void setTextData(TextView textView, String data, String color, int size) {
        textView.setText(data);
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);

    }
}
