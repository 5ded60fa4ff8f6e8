/*
 * Shows the logged-in user's invitation earnings and lets them share an invitation or open related
 * screens. initData copies user details from MyApplication.loginInfo into the share fields and
 * starts doTask, which stores its result in dataBean and passes it to setData. onViewClicked
 * dispatches by view id. The share ids start doShareTask with the twelve share fields, which
 * records the share and then calls the share method with the returned id, and the other ids open
 * screens through UiCommon with a Bundle. Every user field is read from loginInfo without a null
 * check, so a user must be logged in before this screen starts.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.FriendsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class MyFriendsActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.ll_wx)
    LinearLayout llWx;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_friend)
    TextView tvFriend;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_friend_money)
    TextView tvFriendMoney;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * These are sent positionally to doShareTask, so their order in the execute call must match
     * the params indices used in doInBackground.
     */
    private String userId, invitedCode, shareModule, url, referType, referId, referName, referPrice, createBy, createUserId, modifiedBy, modifiedUserId;
    /**
     * This stays null until doTask succeeds, and the ll_layout click checks it before reading
     * totals.
     */
    private FriendsBean.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    /**
     * Uses txtTitle, so views must already be bound, and it throws if loginInfo or its data is
     * null.
     */
    @Override
    protected void initData() {
        txtTitle.setText("邀请好友");
        userId = MyApplication.loginInfo.getData().getId();
        invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        shareModule = "邀请好友";
        // The share link carries the same values as userId and invitedCode as query parameters.
        url = "http://activity.app-host.example/share/redbag.html?userId=" + MyApplication.loginInfo.getData().getId() + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
        referType = "5";
        // The refer fields are sent as empty strings rather than null.
        referId = "";
        referName = "";
        referPrice = "";
        createBy = MyApplication.loginInfo.getData().getRealname();
        createUserId = MyApplication.loginInfo.getData().getId();
        modifiedBy = MyApplication.loginInfo.getData().getRealname();
        modifiedUserId = MyApplication.loginInfo.getData().getId();
        // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of waiting on
        // the default serial executor.
        new doTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @OnClick({R.id.img_back, R.id.img_right, R.id.ll_wx, R.id.ll_share, R.id.tv_rule, R.id.ll_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // img_right and ll_wx start the same share request, and each click creates a fresh
            // task with the current field values.
            case R.id.img_right:
                new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, invitedCode, shareModule, url, referType, referId, referName, referPrice, createBy, createUserId, modifiedBy, modifiedUserId);
                break;
            case R.id.ll_wx:
                new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, invitedCode, shareModule, url, referType, referId, referName, referPrice, createBy, createUserId, modifiedBy, modifiedUserId);
                break;
            // ll_share and tv_rule both open screens by numeric key and differ only in the key and
            // the "type" extra value.
            case R.id.ll_share:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                UiCommon.INSTANCE.showActivity(80, bundle);
                break;
            case R.id.tv_rule:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                UiCommon.INSTANCE.showActivity(7, bundle1);
                break;
            case R.id.ll_layout:
                // Before the load succeeds this click does nothing. Once loaded, the totals are
                // passed as ints, for example points 50 and count 3 give money=50 and people=3.
                if (dataBean != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("money", dataBean.getTotalInvitedPoints());
                    bundle2.putInt("people", dataBean.getTotalInvitedCount());
                    UiCommon.INSTANCE.showActivity(83, bundle2);
                }
                break;
        }
    }

    /**
     * Loads the friend summary once per initData call and hands it to setData.
     */
    private class doTask extends LoadingDialog<String, ResultModel> {

        public doTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getfriendData();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 is treated as success, and any other code shows the server's errmsg
            // as a tip instead.
            if (result.getErrcode() == 1) {
                // The cast assumes getfriendData puts a FriendsBean in the result, and dataBean is
                // set before setData so later clicks see it.
                FriendsBean friendsBean = (FriendsBean) result.getData();
                dataBean = friendsBean.getData();
                setData(dataBean);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Records a share with the server, then opens sharing with the id the server returns.
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {

        public doShareTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // This reads twelve params, so calling execute with fewer arguments throws
            // ArrayIndexOutOfBoundsException.
            return GetApi.postShare(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                ShareBean shareBean = (ShareBean) result.getData();
                String id = shareBean.getData().getId();
                ShareActivity shareActivity = new ShareActivity();
                // With no avatar, an empty image URL is passed. Otherwise the relative path is
                // appended to the API host, for example "/u/1.png" becomes host plus "/u/1.png".
                if (TextUtils.isEmpty(MyApplication.loginInfo.getData().getImgUrl())) {
                    shareActivity.share((MyFriendsActivity) mActivity, "","成千上万靓妹都在塑美分享美丽秘密", "新人即可领取2000元变美现金，可抵任一项目", "", "", id, "");
                } else {
                    String imgUrl = "http://api.app-host.example" + MyApplication.loginInfo.getData().getImgUrl();
                    shareActivity.share((MyFriendsActivity) mActivity, "","成千上万靓妹都在塑美分享美丽秘密", "新人即可领取2000元变美现金，可抵任一项目", imgUrl, "", id, "");
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Earnings fields get a "元" suffix, for example invited points 30 become "30元", while the two
     * totals are shown as bare numbers.
     */
    public void setData(FriendsBean.DataBean dataBean) {
        tvFriendMoney.setText(dataBean.getRegisteredPoints() + "元");
        tvRegister.setText(dataBean.getRegisteredPoints() + "元");
        tvFriend.setText(dataBean.getInvitedPoints() + "元");
        tvOrder.setText(dataBean.getOrderedPoints() + "元");
        tvMoney.setText(String.valueOf(dataBean.getTotalInvitedPoints()));
        tvPeople.setText(String.valueOf(dataBean.getTotalInvitedCount()));
    }
}
