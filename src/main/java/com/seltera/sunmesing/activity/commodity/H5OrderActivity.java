/*
 * Shows an order-confirmation screen for a single service item passed in through the launch
 * intent, then submits that item as an order. initData reads the item under the key "h5" and fills
 * the views through setData. It uses account JSON cached in shared preferences, or first fetches
 * and caches it with DoAccountInfoTask. The checkout click builds one sub-order from the item and
 * the login info, and DoTask posts it in the background. On success DoTask opens the confirm
 * screen with the returned order code. The click handler and the tasks share fields such as
 * userInfoBean, totalPrice, Phone and ReceUserName.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.H5OrderBean;
import com.seltera.sunmesing.beans.OrderBean;
import com.seltera.sunmesing.beans.OrderDataPut2;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class H5OrderActivity extends BaseActivity {
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_item_money)
    TextView tvItemMoney;
    @Bind(R.id.tv_ava_balance)
    TextView tvAvaBalance;
    @Bind(R.id.tv_ava_integral)
    TextView tvAvaIntegral;
    @Bind(R.id.et_integral)
    TextView etIntegral;
    @Bind(R.id.ll_wallet)
    LinearLayout llWallet;
    @Bind(R.id.et_mobile)
    TextView etMobile;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tvCheckout;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Stays null until DoUserInfoTask succeeds; checkout refuses to build an order while it is
     * null.
     */
    private UserInfoBean userInfoBean;

    /**
     * ReceUserName and Phone are copied from userInfoBean at checkout and read by DoTask on its
     * background thread.
     */
    private String ReceUserName;

    private String Phone;

    /**
     * At checkout this is repointed to the list held by orderDataPut, which is subOrdersBeen, so
     * from then on both names refer to one list.
     */
    private ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersList;

    private int redPacketId;

    private int redPacketCount;

    private int redPacketUnit;

    /**
     * source and status are set at checkout to constants and passed unchanged to the create-order
     * call.
     */
    private String source;

    private String status;

    private int useBalance;

    private int useIntegral;

    private OrderDataPut2 orderDataPut = new OrderDataPut2();

    ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersBeen = new ArrayList<>();

    private H5OrderBean data;

    /**
     * Set by setData to the item's deposit; it is both the order total sent to the server and the
     * amount passed on to the confirm screen.
     */
    private int totalPrice;

    /**
     * Parsed from the account JSON in setData; if parsing throws, it keeps its earlier value, 0.0
     * on first use.
     */
    private double remainAmount;

    private double remainSystemPoints;

    private SharedPreferencesUtils sp;

    private String goodsCode = "";
    private AccountInfoBean accountInfoBean;
    /**
     * Parcelable item read from the launch intent; it remains null when the intent lacks the "h5"
     * extra.
     */
    private H5OrderBean h5OrderBean;

    @Override
    public int getLayoutId() {
        return R.layout.order_item2;
    }

    @Override
    protected void initData() {
        // sp is kept in a field because DoAccountInfoTask writes the fetched account JSON back
        // through it.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // A null value means no account JSON is cached yet, which decides below whether the screen
        // is filled now or after a fetch.
        String account = sp.getACCOUNT();
        subOrdersList = new ArrayList<>();
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("确认订单");
        Bundle extras = mActivity.getIntent().getExtras();
        // Without the "h5" extra none of the item views are filled in and h5OrderBean stays null.
        if (extras != null && extras.containsKey("h5")) {
            h5OrderBean = extras.getParcelable("h5");
            if (account == null){
                // The task's success callback caches the JSON and then calls setData itself, so
                // the views are filled only after the fetch returns.
                new DoAccountInfoTask(mActivity, R.string.loading, R.string.load_fail)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else {
                setData(h5OrderBean,account);
            }
        }
        // This runs on every launch. Checkout reads userInfoBean and requests it again while it
        // is still null.
        new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Fills the order views from the item and reads the wallet balance from the given account
     * JSON.
     */
    public void setData(H5OrderBean bean,String account){
        goodsCode = bean.getMes().getCode();
        //钱包可用余额
        //积分总额
        try {
            accountInfoBean = JsonManager.readJson2Entity(account,
                    AccountInfoBean.class);
            remainAmount = accountInfoBean.getData().getAccountBalances();
            remainSystemPoints = accountInfoBean.getData().getPointsBalances();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The item's image path is appended to a fixed base address before Glide loads it into
        // ivImg.
        GlideUtil.getInstance().loadImageViewFillet(mActivity, "http://api.shop.example" + bean.getMes().getImgUrl(), ivImg);
        // An empty or null service name falls back to the R.string.dm text.
        if (!TextUtils.isEmpty(bean.getMes().getServiceName())) {
            tvTitle.setText(bean.getMes().getServiceName());
        } else {
            tvTitle.setText(getString(R.string.dm));
        }

        if (!TextUtils.isEmpty(bean.getMes().getServiceName())) {
            tvMoney.setText("预约金："+ "￥" + bean.getMes().getDeposit());
        } else {
            tvMoney.setText("预约金："+"￥0");
        }
        // Quantity is fixed at one, so with a deposit of 200 the summary reads "共计1件，合计￥200".
        tvNumber.setText("X" + 1);
        tvItemMoney.setText("共计" + 1 + "件，合计" + "￥" + bean.getMes().getDeposit());
        // Shows remainAmount, which is 0 when the account JSON could not be parsed.
        tvAvaBalance.setText("可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));
        tvAvaIntegral.setText("此项目不支持积分抵扣");
        //预约手机号
        etMobile.setText(MyApplication.loginInfo.getData().getMobile());
        // With a count of one the total equals the deposit: a deposit of 200 gives totalPrice 200,
        // shown as plain "200" with no currency sign.
        totalPrice = bean.getMes().getDeposit();
        tvTotalMoney.setText(String.valueOf(totalPrice));
    }

    @OnClick({R.id.img_back, R.id.tv_checkout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_checkout:
                //提交订单业务实现模块
                if (userInfoBean == null) {
                    // The method then leaves without creating an order, so the user has to tap
                    // again once the profile has arrived.
                    new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                }
                // The list is cleared before the new bean is added, so each tap submits exactly
                // one sub-order and never adds to an earlier one.
                subOrdersList.clear();
                orderDataPut.setSubOrdersList(subOrdersBeen);
                subOrdersList = orderDataPut.getSubOrdersList();
                // Numbers are stored as strings, and price, online price and deposit all take the
                // same deposit value.
                OrderDataPut2.SubOrdersBean2 bean = new OrderDataPut2.SubOrdersBean2();
                bean.setUserId(MyApplication.loginInfo.getData().getId());
                bean.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                bean.setType(h5OrderBean.getType());
                bean.setGoodsImage(h5OrderBean.getMes().getImgUrl());
                bean.setGoodsId(String.valueOf(h5OrderBean.getMes().getId()));
                bean.setGoodsName(h5OrderBean.getMes().getSkillCode());
                bean.setGoodsCount(String.valueOf(1));
                bean.setPrice(String.valueOf(h5OrderBean.getMes().getDeposit()));
                bean.setOnlinePrice(String.valueOf(h5OrderBean.getMes().getDeposit()));
                bean.setDeposit(String.valueOf(h5OrderBean.getMes().getDeposit()));
                bean.setHospitalCode(h5OrderBean.getMes().getHospitalCode());
                bean.setServiceManCode(String.valueOf(h5OrderBean.getMes().getCode()));
                bean.setCreateUserName(MyApplication.loginInfo.getData().getRealname());
                bean.setUseBalance(useBalance);
                bean.setPointAmount(useIntegral);
                bean.setRedPacketId(redPacketId);//红包信息
                bean.setRedPacketCount(redPacketCount);//红包个数
                bean.setRedPacketUnit(redPacketUnit);//红包单个金额
                bean.setIsPay(0);
                subOrdersList.add(bean);
                // The receiver name and phone come from the loaded profile, not from the mobile
                // number shown in etMobile.
                ReceUserName = userInfoBean.getRealname();
                Phone = userInfoBean.getMobile();
                Log.i("cl","用户地址: "+userInfoBean.getHomeAddress());
                source = "android_";//客户端来源
                status = "0";
                // DoTask reads subOrdersList, totalPrice, Phone, ReceUserName, source and status
                // when it runs, so they must all be set before this line.
                new DoTask(this, R.string.loading, R.string.load_fail)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }

    //创建订单
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingStrId, int failStrId) {
            super(activity, loadingStrId, failStrId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Runs off the main thread: the sub-order list is turned into a JSON array string and
            // the total is sent as a string.
            return GetApi.postCreateOrder(list2str(subOrdersList), String.valueOf(totalPrice), Phone, ReceUserName, source, status);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success and the data is then read as an OrderBean; any
            // other code only shows the server's errmsg.
            if (result.getErrcode() == 1) {
                OrderBean model = (OrderBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", model.getData().getOrderCode());
                // The order code is sent as both orderCode and subOrderCode, since there is only
                // one sub-order. ConfirmYEActivity receives this bundle.
                bundle.putString("orderMode", "1");
                // The total passed on is the same totalPrice sent when the order was created.
                bundle.putString("totalAmount", String.valueOf(totalPrice));
                bundle.putString("subOrderCode", model.getData().getOrderCode());
                bundle.putString("cancelMode", "1");
                // This activity is not finished here, so it stays on the back stack under the
                // confirm screen.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_YE_ACTIVITY, bundle);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    //Arraylist  转换为 string 类型
    public String list2str(List<?> list) {
        // fastjson turns the list of beans into a JSONArray through their getters; an empty list
        // gives "[]".
        JSONArray jsonArray = (JSONArray) JSONArray.toJSON(list);
        // The JSON is also printed to standard output before being returned.
        System.out.println(jsonArray.toString());
        return jsonArray.toJSONString();
    }


    //获取用户信息
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {

        public DoUserInfoTask(Activity activity, int loadingStrId, int failStrId) {
            super(activity, loadingStrId, failStrId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The profile is looked up by the logged-in user's id, on a background thread.
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // A failure leaves userInfoBean null, which makes the next checkout tap fetch it
            // again.
            if (result.getErrcode() == 1) {
                userInfoBean = (UserInfoBean) result.getData();
                Log.i("cl","获取到的用户地址是: "+userInfoBean.getHomeAddress());
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
    /**
     * Fetches the account record when no JSON is cached, then both caches it and fills the screen.
     */
    private class DoAccountInfoTask extends LoadingDialog<String, ResultModel> {

        public DoAccountInfoTask(Activity activity, int loadingStrId, int failStrId) {
            super(activity, loadingStrId, failStrId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getDoAccountInfo();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // The model is written back to JSON, so the cache and setData get the same string; if
            // writing throws, json stays null and that null is both cached and passed to setData.
            if (result.getErrcode() == 1) {
                AccountInfoBean model = (AccountInfoBean) result.getData();
                String json = null;
                try {
                    json = JsonManager.writeEntity2Json(model);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Caching it means a later launch finds the account in sp and skips this fetch.
                sp.setACCOUNT(json);
                setData(h5OrderBean,json);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

}
