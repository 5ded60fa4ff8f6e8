/*
 * Shows a confirm-order screen for one item passed in the launching intent under "h5". It fills
 * the title, image and deposit, shows balance and points read from the stored account JSON, and
 * counts the red packets available for the item's code. The wallet row opens a chooser for a
 * result; onActivityResult parses the pick and posts its face value to a handler, which subtracts
 * it from the deposit. Checkout needs user info from DoUserInfoTask and then posts one sub-order
 * with the displayed total through DoTask. Every network call runs on the thread-pool executor and
 * reports back through doStuffWithResult.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.H5OrderBean;
import com.seltera.sunmesing.beans.OrderBean;
import com.seltera.sunmesing.beans.OrderDataPut2;
import com.seltera.sunmesing.beans.RedPacketBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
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
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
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
    /**
     * Although declared as an EditText, setData makes it non-focusable in both branches, so it
     * only ever shows a fixed label.
     */
    @Bind(R.id.et_balance)
    EditText etBalance;

    @Bind(R.id.tv_ava_integral)
    TextView tvAvaIntegral;
    @Bind(R.id.et_integral)
    TextView etIntegral;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.ll_wallet)
    LinearLayout llWallet;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tvCheckout;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_add_consignee)
    LinearLayout llAddConsignee;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.et_mobile)
    TextView etMobile;
    /**
     * orderDataPut carries the sub-order list, subOrdersBeen is the one list reused across
     * checkouts, and subOrdersList is the reference read back from orderDataPut that DoTask
     * serialises.
     */
    private OrderDataPut2 orderDataPut = new OrderDataPut2();
    ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersBeen = new ArrayList<>();
    private ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersList;
    private int useBalance;
    private int useIntegral;
    private String ReceUserName;
    private String Phone;
    private AccountInfoBean accountInfoBean;
    /**
     * source and status are set on each checkout just before DoTask reads them in the background.
     */
    private String source;
    private String status;
    private UserInfoBean userInfoBean;
    private H5OrderBean h5OrderBean;
    private SharedPreferencesUtils sp;
    //红包id
    private int redPacketId;
    //红包数量
    private int redPacketCount;
    //红包面值
    private int redPacketUnit;
    /**
     * Only the first page of 10 red packets is requested, so the count shown is taken from that
     * page alone.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private String Province = "";
    private String City = "";
    private String Area = "";
    private String Address = "";
    private String goodsCode = "";
    /**
     * Both amounts come from the saved account JSON and keep their default 0 if parsing throws,
     * which hides the matching field.
     */
    private double remainAmount;
    private double remainSystemPoints;
    private H5OrderBean data;
    /**
     * Stays 0 until Do2Task returns at least one packet, and while it is 0 a tap on the wallet row
     * does nothing.
     */
    private int redUseNum = 0;
    /**
     * Starts at the deposit and drops by the chosen packet's value; tvTotalMoney mirrors it and is
     * what DoTask sends.
     */
    private int totalPrice;

    /**
     * The handler is installed before setData so a red packet result always has somewhere to go;
     * without the "h5" extra the item is never shown and only user info is fetched.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("确认订单");
        Bundle extras = mActivity.getIntent().getExtras();
        if (null != extras && extras.containsKey("h5")) {
            h5OrderBean = extras.getParcelable("h5");
            addMessageHandler();
            setData(h5OrderBean);
        }

        // User info is fetched up front so that checkout already has the name and mobile when
        // tapped.
        new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public void setData(H5OrderBean bean) {
        // goodsCode must be set before Do2Task starts, because its doInBackground reads the field.
        goodsCode = bean.getMes().getCode();
        new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        sp = SharedPreferencesUtils.getInstance(mActivity);
        String user_info = sp.getACCOUNT();
        try {

            // The account JSON is read from shared preferences; on IOException the balance and
            // points stay 0.
            accountInfoBean = (AccountInfoBean) JsonManager.readJson2Entity(user_info, AccountInfoBean.class);
            remainAmount = accountInfoBean.getData().getAccountBalances();
            remainSystemPoints = accountInfoBean.getData().getPointsBalances();

        } catch (IOException e) {
            e.printStackTrace();
        }
        Glide.with(mActivity).load("http://api.shop.example" + bean.getMes().getImgUrl())
                .error(R.drawable.icon_default).into(ivImg);
        if (!TextUtils.isEmpty(bean.getMes().getServiceName())) {
            tvTitle.setText(bean.getMes().getServiceName());
        } else {
            tvTitle.setText(getString(R.string.dm));
        }
        // The deposit line is chosen by the same service-name test as the title, so an empty name
        // shows a deposit of 0 here.
        if (!TextUtils.isEmpty(bean.getMes().getServiceName())) {
            tvMoney.setText("预约金：￥" + bean.getMes().getDeposit());
        } else {
            tvMoney.setText("预约金：￥" + 0);
        }
        tvNumber.setText("X1");
        // The quantity is fixed at one, so the subtotal equals the deposit.
        tvItemMoney.setText("共计1件，合计￥" + bean.getMes().getDeposit());
        tvAvaBalance.setText("可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));
        // Balance and points are never entered here: a zero amount hides the field, and any other
        // amount shows a fixed label instead.
        if (remainAmount == 0) {
            etBalance.setFocusable(false);
            etBalance.setVisibility(View.GONE);
        } else {
            etBalance.setFocusable(false);
            etBalance.setVisibility(View.VISIBLE);
            etBalance.setText("到院可用");
        }

        tvAvaIntegral.setText("可用" + UiCommon.INSTANCE.doubleFormat0(remainSystemPoints));
        if (remainSystemPoints == 0) {
            etIntegral.setFocusable(false);
            etIntegral.setVisibility(View.GONE);
        } else {
            etIntegral.setFocusable(false);
            etIntegral.setVisibility(View.VISIBLE);
            etIntegral.setText("到院可用");
        }

        // The chooser is started with RED_REQUEST as its request code so its result reaches
        // onActivityResult, and goodsCode is passed along so the chooser can match this item.
        llWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redUseNum != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", 1);
                    bundle.putString("goodsCode", goodsCode);
                    UiCommon.INSTANCE.showActivityForResult(51, bundle, RED_REQUEST);
                }
            }
        });

        // The consignee and address sections are hidden; only the login mobile is shown for
        // contact.
        llAddConsignee.setVisibility(View.GONE);
        llLayout.setVisibility(View.GONE);
        etMobile.setText(MyApplication.loginInfo.getData().getMobile());
        // For example, a deposit of 100 makes the total show "100" until a red packet is picked.
        totalPrice = bean.getMes().getDeposit();
        tvTotalMoney.setText(String.valueOf(totalPrice));
    }

    /**
     * Used both as the activity request code and as Message.what, so onActivityResult and the
     * handler match on one value.
     */
    private static final int RED_REQUEST = 100;

    private void addMessageHandler() {
        // The no-argument Handler binds to the looper of the thread that calls addMessageHandler,
        // and that is where the total is recomputed.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == RED_REQUEST) {
                    // obj holds the boxed face value that onActivityResult stored, and the cast
                    // unboxes it.
                    int red = (int) message.obj;

                    // Each result replaces the previous discount, so only the last pick applies.
                    // For example, a deposit of 100 with two picks of 30 leaves 70.
                    totalPrice = h5OrderBean.getMes().getDeposit() - red;
                    // A pick larger than the deposit, such as 80 against 50, gives -30 and takes
                    // the else branch.
                    if (totalPrice >= 0) {

                        tvWallet.setText("-" + red);
                        tvTotalMoney.setText("" + totalPrice);
                    } else {
                        UiCommon.INSTANCE.showTip("需支付现金小于零元");
                        // The text being parsed still holds the last accepted total, so totalPrice
                        // falls back to it; for example, 70 after an earlier pick of 30 on 100.
                        String s = tvTotalMoney.getText().toString().trim();
                        int i = Integer.parseInt(s);
                        totalPrice = i;
                        tvWallet.setText(redUseNum + "个红包可用");
                    }
                }
                super.handleMessage(message);
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RED_REQUEST is handled, and results for any other request code are ignored.
        switch (requestCode) {
            case RED_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Each extra has to be a numeric string, because parseInt throws on null or
                    // non-numeric text.
                    redPacketId = Integer.parseInt(data.getStringExtra("redPacketId"));
                    redPacketCount = Integer.parseInt(data.getStringExtra("redPacketCount"));

                    redPacketUnit = Integer.parseInt(data.getStringExtra("redPacketUnit"));

                    // The value is applied later, when the handler processes this message on its
                    // looper, rather than directly here.
                    Message message = Message.obtain();
                    message.what = RED_REQUEST;

                    message.obj = redPacketUnit;
                    iHandler.sendMessage(message);
                }
                break;
        }
    }


    /**
     * Reached from the binder's listeners for the back image and the checkout text.
     */
    @OnClick({R.id.img_back, R.id.tv_checkout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_checkout:
                // While user info is missing, the tap only starts a new fetch, and the user has to
                // tap again once it has loaded.
                if (userInfoBean == null) {
                    new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                }
                // The same list instance is reused, so it is cleared before each checkout tap
                // adds its sub-order.
                subOrdersBeen.clear();
                orderDataPut.setSubOrdersList(subOrdersBeen);
                subOrdersList = orderDataPut.getSubOrdersList();

                // The single sub-order uses the undiscounted deposit for price, online price and
                // deposit, while the discounted total travels separately as the tvTotalMoney text.
                OrderDataPut2.SubOrdersBean2 subOrdersBean = new OrderDataPut2.SubOrdersBean2();
                subOrdersBean.setUserId(MyApplication.loginInfo.getData().getId());
                subOrdersBean.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                subOrdersBean.setType(h5OrderBean.getType());
                subOrdersBean.setGoodsImage(h5OrderBean.getMes().getImgUrl());

                subOrdersBean.setGoodsId(String.valueOf(h5OrderBean.getMes().getId()));
                subOrdersBean.setGoodsName(h5OrderBean.getMes().getSkillCode());
                subOrdersBean.setGoodsCount(String.valueOf(1));


                subOrdersBean.setPrice(String.valueOf(h5OrderBean.getMes().getDeposit()));
                subOrdersBean.setOnlinePrice(String.valueOf(h5OrderBean.getMes().getDeposit()));
                subOrdersBean.setDeposit(String.valueOf(h5OrderBean.getMes().getDeposit()));
                subOrdersBean.setHospitalCode(h5OrderBean.getMes().getHospitalCode());
                subOrdersBean.setServiceManCode(String.valueOf(h5OrderBean.getMes().getCode()));
                subOrdersBean.setCreateUserName(MyApplication.loginInfo.getData().getRealname());

                // useBalance and useIntegral are copied as they stand; the red packet fields are 0
                // unless a pick was returned.
                subOrdersBean.setUseBalance(useBalance);
                subOrdersBean.setPointAmount(useIntegral);
                subOrdersBean.setRedPacketId(redPacketId);
                subOrdersBean.setRedPacketCount(redPacketCount);
                subOrdersBean.setRedPacketUnit(redPacketUnit);
                subOrdersList.add(subOrdersBean);

                // userInfoBean is set once DoUserInfoTask has succeeded; otherwise it is reloaded
                // above.
                ReceUserName = userInfoBean.getRealname();
                Phone = userInfoBean.getMobile();
                Log.i("cl", "用户地址: " + userInfoBean.getHomeAddress());

                source = "android_";
                status = "0";

                // DoTask reads subOrdersList, Phone, ReceUserName, source and status when it runs,
                // so they must be set before it starts.
                new DoTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, and the view fields are null before this call.
        ButterKnife.bind(this);

    }

    /**
     * fastjson's toJSON turns a List into a JSONArray, which is then serialised; the JSON is also
     * printed to standard output.
     */
    public String list2str(List<?> strings) {
        JSONArray json = (JSONArray) JSONArray.toJSON(strings);
        System.out.println(json.toString());
        return json.toJSONString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_item2;
    }

    /**
     * Posts the order with the serialised sub-orders, the displayed total, the user's name and
     * mobile, source and status.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadmsgId, int failedmsgId) {
            super(activity, loadmsgId, failedmsgId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.postCreateOrder(
                    list2str(H5OrderActivity.this.subOrdersList),
                    tvTotalMoney.getText().toString().trim(),
                    Phone,
                    ReceUserName,
                    source,
                    status
            );
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 means success; any other value only shows errmsg.
            if (result.getErrcode() == 1) {
                OrderBean orderBean = (OrderBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderBean.getData().getOrderCode());
                bundle.putString("orderMode", "1");
                bundle.putString("totalAmount", tvTotalMoney.getText().toString().trim());
                // The same order code is sent as both orderCode and subOrderCode, and totalAmount
                // is read again from the displayed total.
                bundle.putString("subOrderCode", orderBean.getData().getOrderCode());
                bundle.putString("cancelMode", "1");

                UiCommon.INSTANCE.showActivity(76, bundle);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {
        public DoUserInfoTask(Activity activity, int loadmsgId, int failedmsgId) {
            super(activity, loadmsgId, failedmsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The user is looked up by the logged-in id.
            return GetApi.GetUserById(
                    MyApplication.loginInfo.getData().getId()
            );
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // Storing the result here lets checkout proceed; on failure userInfoBean stays as
                // it was, so the next checkout tap fetches again.
                userInfoBean = (UserInfoBean) result.getData();
                Log.i("cl", "获取到的用户地址是: " + userInfoBean.getHomeAddress());

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    private class Do2Task extends LoadingDialog<String, ResultModel> {
        public Do2Task(Activity activity, int loadmsgId, int failedmsgId) {
            super(activity, loadmsgId, failedmsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Queries red packets for the current goodsCode with the page number and size passed
            // as strings.
            return GetApi.getUserRedPacketList(
                    goodsCode,
                    pageindex + "",
                    pagesize + ""
            );
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                RedPacketBean myTickCheck = (RedPacketBean) result.getData();

                List<RedPacketBean.DataBean> data = myTickCheck.getData();
                // An empty list leaves redUseNum unchanged, so with no earlier packets the wallet
                // row stays inert; three packets set the count to 3 and enable the chooser.
                if (data.size() > 0) {
                    redUseNum = data.size();
                    tvWallet.setText(redUseNum + "个红包可用");
                } else {
                    tvWallet.setText("没有可用红包");
                }

            } else {
                // On an error only errmsg is shown, and the red packet count and wallet text keep
                // their previous values.
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }


}
