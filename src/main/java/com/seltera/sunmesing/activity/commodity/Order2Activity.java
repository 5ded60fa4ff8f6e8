/*
 * Shows a one-item order summary and submits it. initData installs the message handler and starts
 * the account-balance request. When the balances arrive, setOrderData reads the intent extras,
 * starts the user-info and red-packet requests, fills the views for the product kind in type and
 * sets the starting total. Pickers started for request 1002 and RED_REQUEST report back through
 * onActivityResult, which either fills in the consignee or posts a message so the handler
 * recomputes the total minus the red packet. A checkout tap builds one sub-order from the product
 * bean, and DoTask submits it with the shown total, then opens the screen registered as
 * ACTIVITY_IDX_CONFIRM_YE_ACTIVITY on success.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.seltera.sunmesing.activity.GoodspeoperActivity;
import com.seltera.sunmesing.activity.MyRedPacketActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.OrderBean;
import com.seltera.sunmesing.beans.OrderDataPut2;
import com.seltera.sunmesing.beans.RedPacketBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.TicketsDetailsBean;
import com.seltera.sunmesing.beans.UserAddressListBean;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.okgo.bean.DesignerDetailBean;
import com.seltera.sunmesing.okgo.bean.HospitalListBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单结算
 */
public class Order2Activity extends BaseActivity {

    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.ll_add_consignee)
    LinearLayout llAddConsignee;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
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
    @Bind(R.id.et_balance)
    EditText etBalance;
    @Bind(R.id.tv_ava_integral)
    TextView tvAvaIntegral;
    /**
     * Declared as TextView although bound to et_integral. setOrderData writes the point amount
     * into it, and checkout parses it back.
     */
    @Bind(R.id.et_integral)
    TextView etIntegral;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.ll_wallet)
    LinearLayout llWallet;
    /**
     * Holds the "remaining to pay after points" text for types 1 and 3. It is hidden when there
     * are no points or for tickets.
     */
    @Bind(R.id.et_mobile)
    TextView etMobile;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tvCheckout;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    private SharedPreferencesUtils sp;

    /**
     * Account balance and points balance from DoAccountInfoTask. Both stay 0 until that request
     * succeeds. setOrderData runs only after that and reads them to choose its branches.
     */
    private double remainAmount;
    private double remainSystemPoints;

    /**
     * Per-unit amount that drives every total: the selected unit's down payment for types 1 and 3,
     * the ticket price for type 2 and the booking deposit for type 7. It stays 0 for any other
     * type.
     */
    private double downPayment;
    /**
     * number times the truncated downPayment. For example, number 2 with downPayment 299.5 gives 2
     * × 299 = 598. This is the starting value of tvTotalMoney.
     */
    private int totalPrice;

    /**
     * Consignee returned by the picker for request 1002. It is null until the picker returns one,
     * and it is handed back to the picker when the filled-in consignee row is tapped.
     */
    private UserAddressListBean.DataBean resultBean;

    /**
     * Product kind from the type extra. It stays 0 when the extra is absent. Only 1, 2, 3 and 7
     * get a rendered summary and a sub-order.
     */
    private int type;

    private int useBalance = 0;
    private String briefBalance;
    private int useIntegral = 0;
    private String briefIntegral;
    /**
     * Set by DoUserInfoTask. While it is null, a checkout tap does nothing except request it
     * again.
     */
    private UserInfoBean userInfoBean;

    /**
     * Quantity from the num extra. It is used in every total and in the type 1 and 3 sub-order;
     * types 2 and 7 always submit a count of 1.
     */
    private int number = 1;
    /**
     * Index into medicalBeautyDetailsBean.getGoodsUnits(). It is 0 when the extra is absent and
     * must fall inside that list for types 1 and 3.
     */
    private int position;//选择的规格

    //传递的参数
    private OrderDataPut2 orderDataPut = new OrderDataPut2();
    /**
     * Points to the list last handed to orderDataPut. DoTask serializes this list, so a checkout
     * tap must set it before DoTask starts.
     */
    private ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersList;
    ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersBeen = new ArrayList<>();
    /**
     * The receiver name and phone are copied from userInfoBean on each checkout tap and sent by
     * DoTask.
     */
    private String ReceUserName = "";
    private String Phone = "";
    private String Province = "";
    private String City = "";
    private String Area = "";
    private String Address = "";
    /**
     * Set to fixed values on each checkout tap and passed to postCreateOrder.
     */
    private String source;
    private String status;

    private MedicalBeautyFragmentDetailsBean.DataBean medicalBeautyDetailsBean;
    private String value;
    private TicketsDetailsBean.DataBean ticketsDetailsBean;
    private HospitalListBean tuangouBean;//团购选择的医院
    private DesignerDetailBean designerDetailBean;
    /**
     * Do2Task requests page 1 with a page size of 10, so redUseNum counts only the packets that
     * page returns.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Stays 0 until Do2Task finds packets. While it is 0, the wallet row ignores taps.
     */
    private int redUseNum = 0;//可用红包个数
    /**
     * The chosen packet from the RED_REQUEST result. These are 0 until one is chosen and are
     * copied into the sub-order for types 1, 2, 3 and 7.
     */
    private int redPacketId;
    private int redPacketCount;
    /**
     * Serves both as the request code for the red-packet picker and as the message what for which
     * the handler recomputes the total.
     */
    private static final int RED_REQUEST = 100;//红包界面请求码
    private int redPacketUnit; //使用的红包面值金额
    /**
     * Set only for types 1 and 3, from the product code. Do2Task sends it, and a wallet tap passes
     * it on to the red-packet picker.
     */
    private String goodsCode = "";//商品编号
    
    /**
     * The handler must exist before any red-packet result arrives. The rest of the screen is
     * filled only when the account request succeeds; on failure only a tip is shown and
     * setOrderData never runs.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("确认订单");
        addMessageHandler();
        //获取用户账户信息
        new DoAccountInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
    
    /**
     * 消息队列
     */
    private void addMessageHandler() {
        // Handler() with no arguments uses the Looper of the calling thread. handleMessage
        // therefore runs on the thread that calls addMessageHandler, and that thread must have a
        // Looper.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The total is rebuilt from downPayment and number on every message, so a red
                // packet replaces any earlier one rather than stacking. The cast truncates the
                // fraction first: a downPayment of 99.9 with number 2 gives 198, not 199.8.
                int sum = (int)downPayment * number;
                // Only RED_REQUEST changes the display. Messages with any other what go straight
                // to super.
                switch (msg.what) {
                    case RED_REQUEST:
                        // obj must be a boxed Integer, since it is unboxed with a cast. A packet
                        // worth more than the sum clamps the total to 0 instead of showing a
                        // negative amount.
                        int m = sum - (int)msg.obj;
                        if(m<=0){
                            tvTotalMoney.setText("0");
                        }else{
                            tvTotalMoney.setText(m+"");
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @OnClick({R.id.img_back, R.id.ll_add_consignee, R.id.ll_layout, R.id.tv_checkout})
    public void onViewClicked(View view) {
        // Each case matches one of the four ids in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_add_consignee://添加收件人
                // Request code 1002 is the one onActivityResult checks to accept a consignee.
                startActivityForResult(new Intent(mActivity, GoodspeoperActivity.class), 1002);
                break;
            case R.id.ll_layout://选择收件人
                Bundle bundle = new Bundle();
                // resultBean is null until a consignee has been picked, so the picker may receive
                // a null bean.
                bundle.putParcelable("bean", resultBean);
                startActivityForResult(new Intent(mActivity, GoodspeoperActivity.class).putExtras(bundle), 1002);
                break;
            case R.id.tv_checkout://提交订单
                // This tap only starts a refetch and goes no further. The user must tap checkout
                // again once userInfoBean is set.
                if (userInfoBean == null) {
                    new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                }
                // A fresh list on every tap, so earlier taps leave nothing behind in orderDataPut.
                subOrdersBeen = new ArrayList<>();
                // Types 1 and 3 build the sub-order from medicalBeautyDetailsBean, type 2 builds it
                // from ticketsDetailsBean and type 7 from designerDetailBean. For any other type no
                // sub-order is added, but the order is still submitted.
                if (type == 1 || type == 3) { //医美商品
                    // Each tap starts from a fresh subOrdersBeen list, so only this sub-order is
                    // submitted.
                    orderDataPut.setSubOrdersList(subOrdersBeen);
                    subOrdersList = orderDataPut.getSubOrdersList();
                    OrderDataPut2.SubOrdersBean2 subOrdersBean = new OrderDataPut2.SubOrdersBean2();
                    // MyApplication.loginInfo must hold login data before checkout, since its id
                    // and branch code go into the sub-order.
                    subOrdersBean.setUserId(MyApplication.loginInfo.getData().getId());
                    subOrdersBean.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                    subOrdersBean.setShoppingCartId("");
                    subOrdersBean.setType(type);
                    subOrdersBean.setGoodsImage(medicalBeautyDetailsBean.getImgMainUrl());
                    subOrdersBean.setGoodsId(String.valueOf(medicalBeautyDetailsBean.getId()));
                    subOrdersBean.setGoodsName(medicalBeautyDetailsBean.getName());
                    // The unit chosen in the picker ("position"). An empty getGoodsUnits() list
                    // throws here.
                    subOrdersBean.setGoodsUnitId(String.valueOf(medicalBeautyDetailsBean.getGoodsUnits().get(position).getId()));
                    subOrdersBean.setGoodsUnitName(medicalBeautyDetailsBean.getGoodsUnits().get(position).getUnitName());
                    // The deposit is the selected unit's down payment formatted by doubleFormat0,
                    // the same value shown in tvMoney.
                    subOrdersBean.setDeposit(UiCommon.INSTANCE.doubleFormat0(medicalBeautyDetailsBean.getGoodsUnits().get(position).getDownPayment()));
                    subOrdersBean.setPrice(UiCommon.INSTANCE.doubleFormat0(medicalBeautyDetailsBean.getPrice()));
                    subOrdersBean.setOnlinePrice(UiCommon.INSTANCE.doubleFormat0(medicalBeautyDetailsBean.getPriceSale()));
                    // The count is sent as a string, while the points and red-packet values are
                    // sent as ints.
                    subOrdersBean.setGoodsCount(number + "");
                    subOrdersBean.setUseBalance(useBalance);
                    // When the item has an activity id other than empty or "0", points are not
                    // used and 0 is sent. This matches the "此项目不支持积分抵扣" branch in setOrderData.
                    if( !TextUtils.isEmpty(medicalBeautyDetailsBean.getActivityId())
                            && !medicalBeautyDetailsBean.getActivityId().equals("0")){
                        subOrdersBean.setPointAmount(0);
                    }else{
                        // etIntegral holds the points setOrderData wrote, whole or with two
                        // decimals (doubleFormat0). Left empty (no points), it counts as 0.
                        String points = etIntegral.getText().toString().trim();
                        subOrdersBean.setPointAmount(TextUtils.isEmpty(points) ? 0 : (int) Double.parseDouble(points));
                    }
                    subOrdersBean.setRedPacketId(redPacketId);
                    subOrdersBean.setRedPacketCount(redPacketCount);
                    subOrdersBean.setRedPacketUnit(redPacketUnit);
                    // getHospital() must be non-null for types 1 and 3, since its code is read
                    // here.
                    subOrdersBean.setHospitalCode(String.valueOf(medicalBeautyDetailsBean.getHospital().getCode()));
                    subOrdersBean.setServiceManCode(String.valueOf(medicalBeautyDetailsBean.getServiceMan()));
                    subOrdersBean.setActivityId(medicalBeautyDetailsBean.getActivityId());
                    subOrdersList.add(subOrdersBean);
                } else if (type == 2) {
                    orderDataPut.setSubOrdersList(subOrdersBeen);
                    subOrdersList = orderDataPut.getSubOrdersList();
                    OrderDataPut2.SubOrdersBean2 subOrdersBean = new OrderDataPut2.SubOrdersBean2();
                    subOrdersBean.setUserId(MyApplication.loginInfo.getData().getId());
                    subOrdersBean.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                    subOrdersBean.setShoppingCartId("");
                    subOrdersBean.setType(type);
                    subOrdersBean.setGoodsImage(ticketsDetailsBean.getFrontPicUrl());
                    subOrdersBean.setGoodsId(String.valueOf(ticketsDetailsBean.getId()));
                    subOrdersBean.setGoodsName(ticketsDetailsBean.getTickName());
                    subOrdersBean.setGoodsUnitId("");
                    int ticketsType = ticketsDetailsBean.getTicketsType();
                    // The tickets type maps to a unit name and id: 1 is 折扣券 ("1"), 2 is 现金券 ("2"),
                    // and anything else is 门票 ("3").
                    if (ticketsType == 1) {
                        subOrdersBean.setGoodsUnitName("折扣券");
                        subOrdersBean.setGoodsUnitId("1");
                    } else if (ticketsType == 2) {
                        subOrdersBean.setGoodsUnitName("现金券");
                        subOrdersBean.setGoodsUnitId("2");
                    } else {
                        subOrdersBean.setGoodsUnitName("门票");
                        subOrdersBean.setGoodsUnitId("3");
                    }
                    // Ticket prices are formatted with doubleFormat, while the other product kinds
                    // use doubleFormat0.
                    subOrdersBean.setPrice(UiCommon.INSTANCE.doubleFormat(ticketsDetailsBean.getOldPrice()));
                    subOrdersBean.setOnlinePrice(UiCommon.INSTANCE.doubleFormat(ticketsDetailsBean.getPrice()));
                    subOrdersBean.setGoodsCount("1");
                    subOrdersBean.setUseBalance(useBalance);
                    subOrdersBean.setPointAmount(0);
                    subOrdersBean.setRedPacketId(redPacketId);
                    subOrdersBean.setRedPacketCount(redPacketCount);
                    subOrdersBean.setRedPacketUnit(redPacketUnit);
                    // For tickets the deposit is the full sale price, since there is no separate
                    // down payment.
                    subOrdersBean.setDeposit(UiCommon.INSTANCE.doubleFormat(ticketsDetailsBean.getPrice()));
                    if (tuangouBean != null) { //团购选择的医院
                        // Without a group-buy hospital, the ticket sub-order's hospital code is
                        // left unset.
                        subOrdersBean.setHospitalCode(tuangouBean.getSupplierCode());
                    }
                    subOrdersList.add(subOrdersBean);
                } else if (type == 7) { //预约设计师
                    orderDataPut.setSubOrdersList(subOrdersBeen);
                    subOrdersList = orderDataPut.getSubOrdersList();
                    OrderDataPut2.SubOrdersBean2 subOrdersBean = new OrderDataPut2.SubOrdersBean2();
                    subOrdersBean.setUserId(MyApplication.loginInfo.getData().getId());
                    subOrdersBean.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                    subOrdersBean.setShoppingCartId("");
                    subOrdersBean.setType(type);
                    subOrdersBean.setGoodsImage(designerDetailBean.getImgUrl());
                    subOrdersBean.setGoodsId(String.valueOf(designerDetailBean.getId()));
                    subOrdersBean.setGoodsName(designerDetailBean.getServiceName());
                    subOrdersBean.setGoodsUnitId("");
                    subOrdersBean.setGoodsUnitName("预约金");
                    // Price, online price and deposit all equal the booking deposit held in
                    // downPayment.
                    subOrdersBean.setPrice(UiCommon.INSTANCE.doubleFormat0(downPayment));
                    subOrdersBean.setOnlinePrice(UiCommon.INSTANCE.doubleFormat0(downPayment));
                    subOrdersBean.setDeposit(UiCommon.INSTANCE.doubleFormat0(downPayment));
                    subOrdersBean.setGoodsCount("1");
                    subOrdersBean.setUseBalance(useBalance);
                    subOrdersBean.setPointAmount(0);
                    subOrdersBean.setRedPacketId(redPacketId);
                    subOrdersBean.setRedPacketCount(redPacketCount);
                    subOrdersBean.setRedPacketUnit(redPacketUnit);
                    subOrdersBean.setHospitalCode(designerDetailBean.getHospitalCode());
                    subOrdersBean.setServiceManCode(designerDetailBean.getCode());
                    subOrdersList.add(subOrdersBean);
                }
                // userInfoBean is filled asynchronously by DoUserInfoTask. While it is still null,
                // checkout stops earlier and requests it again.
                ReceUserName = userInfoBean.getRealname();
                Phone = userInfoBean.getMobile();
                
                Log.i("cl","用户地址: "+userInfoBean.getHomeAddress());
                
                // The fields source, status, Phone and ReceUserName are read by DoTask when it
                // builds the request.
                source = "android_";
                status = "0";
                //提交订单
                new DoTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with a result code other than RESULT_OK, are
        // ignored.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Any successful result for request 1002 replaces the consignee. The address line set
            // first is then overwritten by the selected bean's full address.
            resultBean = data.getParcelableExtra("bean");
            if (resultBean != null) {
                // Swaps the add-consignee row for the filled-in row.
                llAddConsignee.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
                tvUserAddress.setText(MyApplication.loginInfo.getData().getHomeAddress());
                tvUserName.setText(resultBean.getName());
                tvPhone.setText(resultBean.getPhone());
                tvUserAddress.setText(resultBean.getProvince() + " " + resultBean.getCity() + " " + resultBean.getArea() + " " + resultBean.getAddress());
            }
        }else if(requestCode == RED_REQUEST && resultCode == RESULT_OK){//选择使用红包返回结果
            // The picker must return all three extras as numeric strings. If one is missing, the
            // parse throws.
            redPacketId = Integer.valueOf(data.getStringExtra("redPacketId"));
            redPacketCount = Integer.parseInt(data.getStringExtra("redPacketCount"));
            redPacketUnit = Integer.parseInt(data.getStringExtra("redPacketUnit"));
            // For example, a packet unit of 20 shows "-20".
            tvWallet.setText("-"+redPacketUnit);
            //计算页面总价
            Message message = Message.obtain();
            message.what = RED_REQUEST;
            message.obj = redPacketUnit;
            // Example: downPayment 500, number 2 and unit 20 give 1000 − 20 = 980 in tvTotalMoney.
            iHandler.sendMessage(message);
            
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated Order2Activity$$ViewBinder for this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_item2;
    }

    /**
     * Submits the order. It serializes subOrdersList with list2str and posts it with the shown
     * total, phone, receiver name, source and status, then handles the two-level result.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity context, int loadingMsgResId, int failMsgResId) {
            super(context, loadingMsgResId, failMsgResId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // This reads tvTotalMoney from the background thread. The submitted amount is whatever
            // text is shown at that moment.
            return GetApi.postCreateOrder(list2str(subOrdersList),tvTotalMoney.getText().toString().trim(),Phone,ReceUserName,source,status);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // There are two levels of success: errcode 1 for the request, then isStatus on the
            // order itself. The following screen gets the same order code as both orderCode and
            // subOrderCode.
            if (result.getErrcode() == 1) {
                // When errcode is 1, the result's data must be an OrderBean.
                OrderBean object = (OrderBean) result.getData();
                if (object.isStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", object.getData().getOrderCode());
                    bundle.putString("orderMode", "1");
                    // The total passed on is read from tvTotalMoney again, so it includes any
                    // red-packet deduction the handler applied.
                    bundle.putString("totalAmount",tvTotalMoney.getText().toString().trim());
                    bundle.putString("subOrderCode", object.getData().getOrderCode());
                    bundle.putString("cancelMode", "1");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_YE_ACTIVITY, bundle);
                } else {
                    // An order-level failure shows the order's own message; a request-level
                    // failure shows the response's errmsg.
                    UiCommon.INSTANCE.showTip(object.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    //获取账户信息
    private class DoAccountInfoTask extends LoadingDialog<String, ResultModel> {
        public DoAccountInfoTask(Activity context, int loadingMsgResId, int failMsgResId) {
            // The trailing false is passed through to LoadingDialog; its meaning is defined there.
            super(context, loadingMsgResId, failMsgResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Started only from initData, so the balances are fetched once per screen.
            return GetApi.getDoAccountInfo();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                AccountInfoBean obj = (AccountInfoBean) result.getData();
                // Both balances are stored before setOrderData is called, so its branches see
                // them.
                remainAmount = obj.getData().getAccountBalances();
                remainSystemPoints = obj.getData().getPointsBalances();
                // setOrderData runs only after the account balances arrive. The points and balance
                // branches it takes depend on remainAmount and remainSystemPoints.
                setOrderData();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    //获取用户信息
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {
        public DoUserInfoTask(Activity context, int loadingMsgResId, int failMsgResId) {
            super(context, loadingMsgResId, failMsgResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Looks up the logged-in user by id. It is started from setOrderData, and again from a
            // checkout tap while userInfoBean is null.
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                userInfoBean = (UserInfoBean) result.getData();
                Log.i("cl","获取到的用户地址是: "+userInfoBean.getHomeAddress());
            } else {
                
                // On failure, userInfoBean keeps its previous value, and a generic error string is
                // shown instead of the server message.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * This method starts the user-info and red-packet requests, reads type, content and num from
     * the intent, fills the summary views for the product kind, and sets the starting total.
     */
    private void setOrderData() {
        // Runs alongside the rendering below, so a checkout tap can arrive before userInfoBean is
        // set.
        new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        //获取传递过来的数据
        Bundle bundle = mActivity.getIntent().getExtras();
        // Without extras, type stays 0, position 0 and number 1, and none of the product beans is
        // read for rendering.
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
            if (bundle.containsKey("content")) {
                value = bundle.getString("content");
            }
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position");
            }
            if (bundle.containsKey("num")) {
                // num arrives as a String extra, not an int. It must parse, or this throws. When
                // num is absent, number stays at 1.
                number = Integer.parseInt(bundle.getString("num"));
            }
        }
        // Types 1 and 3 read bean13, type 7 (a designer booking) sjsbean, any other type bean2 and
        // the group-buy hospital. Only types 1, 2, 3 and 7 are rendered below.
        if (type == 1 || type == 3) {
            // Only the bean for the chosen kind is read; the beans for the other kinds stay null.
            medicalBeautyDetailsBean = (MedicalBeautyFragmentDetailsBean.DataBean) mActivity.getIntent().getParcelableExtra("bean13");
        } else if (type == 7) {
            designerDetailBean = (DesignerDetailBean) mActivity.getIntent().getParcelableExtra("sjsbean");
        } else {
            ticketsDetailsBean = (TicketsDetailsBean.DataBean) mActivity.getIntent().getParcelableExtra("bean2");
            tuangouBean = (HospitalListBean) mActivity.getIntent().getParcelableExtra("tuangouBean");
        }
        Log.i("cl","type=== "+type);

        if (type == 1 || type == 3) {//美疗，医美
            // goodsCode is filled here before Do2Task is started below, so the red-packet lookup
            // sees it.
            goodsCode = medicalBeautyDetailsBean.getCode();
            //商品图片
            Glide.with(mActivity).asBitmap().load("http://api.shop.example" + medicalBeautyDetailsBean.getImgMainUrl()).into(ivImg);
            //商品描述
            tvTitle.setText(medicalBeautyDetailsBean.getName());
            //商品价格
            tvName.setText(value);
            // Uses the same unit index as the one sent at checkout, so the shown down payment and
            // the submitted unit agree.
            downPayment = medicalBeautyDetailsBean.getGoodsUnits().get(position).getDownPayment();
            tvMoney.setText("预付款： ￥" + UiCommon.INSTANCE.doubleFormat0(downPayment));
            //商品数量
            tvNumber.setText("X " + number);
            //商品总计金额
            tvItemMoney.setText("共" + number + "件，需付款合计" + medicalBeautyDetailsBean.getPrice());
            //账户余额
            tvAvaBalance.setText("可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));

            // A zero balance hides the balance field. Otherwise the field is shown as a
            // non-focusable label reading 到院可用 ("usable at the hospital"), not as an input.
            if (remainAmount == 0) {
                etBalance.setFocusable(false);
                etBalance.setVisibility(View.GONE);
            } else {
                etBalance.setFocusable(false);
                etBalance.setVisibility(View.VISIBLE);
                etBalance.setText("到院可用");
                etBalance.setTextColor(Color.parseColor("#A19EA8"));
            }

            //判断美疗，医美是否有活动项目
            if( !TextUtils.isEmpty(medicalBeautyDetailsBean.getActivityId())
                    && !medicalBeautyDetailsBean.getActivityId().equals("0")){
                // etIntegral keeps its laid-out text in this case, and checkout sends 0 points.
                tvAvaIntegral.setText("此项目不支持积分抵扣");
                etMobile.setVisibility(View.GONE);
            }else{
                //积分逻辑验证
                if (remainSystemPoints == 0) {
                    tvAvaIntegral.setText("暂无积分可用");
                } else if (medicalBeautyDetailsBean.getPrice() > 10000) {
                    if(remainSystemPoints > 10000){//用户积分大于1w
                        // Above a price of 10000, points cover 10000 plus half of the rest, using
                        // integer division. A price of 16001 gives 6001 / 2 + 10000 = 3000 + 10000
                        // = 13000. With 12000 points the field shows 12000, and with 20000 points
                        // it shows 13000. With 10000 points or fewer, the branch below shows the
                        // whole balance.
                        int tempPrice = (medicalBeautyDetailsBean.getPrice() - 10000)/2+10000;
                        if(tempPrice>remainSystemPoints){
                            tvAvaIntegral.setText("当前积分到院可抵");
                            etIntegral.setText(UiCommon.INSTANCE.doubleFormat0(remainSystemPoints));
                        }else{
                            tvAvaIntegral.setText("当前积分到院可抵");
                            etIntegral.setText(tempPrice+"");
                        }
                    }else{
                        tvAvaIntegral.setText("当前积分到院可抵");
                        etIntegral.setText(UiCommon.INSTANCE.doubleFormat0(remainSystemPoints));
                    }
                } else {
                    // For prices up to 10000, the full price can be covered, limited by the points
                    // balance.
                    if(remainSystemPoints < 10000){
                        // Example: a price of 8000 shows 8000 with 9000 points and 5000 with 5000
                        // points. With 10000 points or more, the else branch shows the price.
                        if(remainSystemPoints > medicalBeautyDetailsBean.getPrice()){//用户积分大于项目价格
                            tvAvaIntegral.setText("当前积分到院可抵");
                            etIntegral.setText(medicalBeautyDetailsBean.getPrice()+"");
                        }else{
                            tvAvaIntegral.setText("当前积分到院可抵");
                            etIntegral.setText(UiCommon.INSTANCE.doubleFormat0(remainSystemPoints) + "");
                        }
                    }else{
                        tvAvaIntegral.setText("当前积分到院可抵");
                        etIntegral.setText(medicalBeautyDetailsBean.getPrice()+"");
                    }
                }
                // When points are nonzero, every branch above has filled etIntegral, so the parse
                // below always has a number to read.
                if (remainSystemPoints == 0) {
                    etMobile.setVisibility(View.GONE);
                } else {
                    etMobile.setVisibility(View.VISIBLE);
                    // When points cover everything beyond the down payment, the remaining amount
                    // is shown as 0.
                    if(Double.parseDouble(etIntegral.getText().toString().trim()) >= medicalBeautyDetailsBean.getPrice() - downPayment){
                        // Example: price 8000, downPayment 1000.5, 5000 points. 5000 is below
                        // 6999.5, so the else branch shows 8000 − 1000 − 5000 = 2000. With 7000
                        // points, this line shows 0 instead.
                        etMobile.setText("积分抵扣后，到院仅需支付￥0");
                    }else{
                        // The remainder is price minus the truncated down payment minus the
                        // points.
                        etMobile.setText("积分抵扣后，到院仅需支付￥"+(medicalBeautyDetailsBean.getPrice() - (int)downPayment - (int) Double.parseDouble(etIntegral.getText().toString().trim()) ));
                    }
                }

            }
            // Types 1 and 3 show neither consignee row.
            llAddConsignee.setVisibility(View.GONE);
            llLayout.setVisibility(View.GONE);
        } else if (type == 2) { //门票
            //商品图片
            String url = "http://api.shop.example"+ticketsDetailsBean.getFrontPicUrl();
            Glide.with(mActivity).load(url).into(ivImg);
            //商品描述
            tvTitle.setText(ticketsDetailsBean.getTickName());
            //商品价格
            tvName.setText("折扣：" + UiCommon.INSTANCE.doubleFormat1(ticketsDetailsBean.getPrice()/ticketsDetailsBean.getOldPrice()*10) + "折");
            // downPayment is the ticket's sale price, the same value sent as the ticket's deposit
            // at checkout.
            downPayment = ticketsDetailsBean.getPrice();
            tvMoney.setText(" ￥" + UiCommon.INSTANCE.doubleFormat0(downPayment));
            //商品数量
            tvNumber.setText("X 1");
            //商品总计金额
            tvItemMoney.setText("共1件，需付款合计" + UiCommon.INSTANCE.doubleFormat0(1 * downPayment));
            //账户余额 积分
            tvAvaBalance.setText("可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));

            if (remainAmount == 0) {
                etBalance.setFocusable(false);
                etBalance.setVisibility(View.GONE);
            } else {
                etBalance.setFocusable(false);
                etBalance.setVisibility(View.VISIBLE);
                etBalance.setText("到院可用");
            }
            
            // For tickets, points appear only as a label; checkout sends 0 points for type 2.
            tvAvaIntegral.setText("可用" + UiCommon.INSTANCE.doubleFormat0(remainSystemPoints));
            if (remainSystemPoints == 0) {
                etIntegral.setFocusable(false);
            } else {
                etIntegral.setFocusable(false);
                etIntegral.setText("到院可用");
            }
            etMobile.setVisibility(View.GONE);
            llAddConsignee.setVisibility(View.GONE);
            llLayout.setVisibility(View.GONE);
        } else if (type == 7) { //预约设计师
            // The type 7 branch leaves etBalance, etIntegral and etMobile as laid out.
            Glide.with(mActivity).load("http://api.shop.example" + designerDetailBean.getImgUrl()).into(ivImg);
            tvTitle.setText(designerDetailBean.getServiceName());
            tvName.setText(designerDetailBean.getJobTitle());
            //预约金
            downPayment = designerDetailBean.getDeposit();
            // downPayment now holds the deposit, so the starting total, the handler's recompute
            // and the submitted price all use it.
            tvMoney.setText("预约金： ￥" + UiCommon.INSTANCE.doubleFormat0(downPayment));
            tvNumber.setText("X 1");
            tvItemMoney.setText("共1件，需付款合计" + UiCommon.INSTANCE.doubleFormat0(downPayment));
            tvAvaBalance.setText("可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));
            tvAvaIntegral.setText("此项目不支持积分抵扣");
        }

        // The red packet lookup uses goodsCode, which is set only for types 1 and 3. For tickets
        // it stays "".
        new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        //页面总计需付款
        totalPrice = number * (int) downPayment;
        tvTotalMoney.setText(totalPrice + "");
        // Tickets get no wallet listener, so tapping the row does nothing for type 2.
        if(type != 2){ //门票不可以使用红包
            llWallet.setOnClickListener(new View.OnClickListener() {//选择红包
                @Override
                public void onClick(View v) {

                    //个数为0 则不跳转
                    if(redUseNum==0){
                    }else{ //> 0
                        // Reached only when redUseNum > 0. Taps before Do2Task returns, or after
                        // it finds no packets, do nothing.
                        Bundle bundle = new Bundle();
                        bundle.putInt("key", 1);
                        bundle.putString("goodsCode",goodsCode);//医美产品编号
                        // The picker's choice comes back through onActivityResult under
                        // RED_REQUEST.
                        startActivityForResult(new Intent(mActivity, MyRedPacketActivity.class).putExtras(bundle), RED_REQUEST);
                    }
                }
            });
        }
     }

    //查询订单可用红包
    private class Do2Task extends LoadingDialog<String, ResultModel> {
        public Do2Task(Activity context, int loadingMsgResId, int failMsgResId) {
            super(context, loadingMsgResId, failMsgResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Loads the first page of red packets usable for goodsCode. The result writes a count
            // or a "none" message into tvWallet, and its size gates the wallet tap.
            return GetApi.getUserRedPacketList(goodsCode,pageindex+"",pagesize+"");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                RedPacketBean obj = (RedPacketBean) result.getData();
                List<RedPacketBean.DataBean> beanList = obj.getData();
                // redUseNum is set only when the list is non-empty. Because of that, the inner
                // zero-size branch never runs.
                if(beanList.size()>0){
                    redUseNum = beanList.size();
                    // For tickets, the row always says there are no packets, although redUseNum
                    // has already been set.
                    if(type != 2){//非门票
                        if(beanList.size() == 0){ //没有可用红包
                            tvWallet.setText("没有可用红包");
                            tvWallet.setTextColor(Color.parseColor("#A19EA8"));
                        }else{
                            tvWallet.setText(beanList.size()+"个可用红包");
                        }
                    }else{
                        tvWallet.setText("没有可用红包");
                        tvWallet.setTextColor(Color.parseColor("#A19EA8"));
                    }
                }else{ //获取到的 数据长度 = 0
                    tvWallet.setText("没有可用红包");
                    tvWallet.setTextColor(Color.parseColor("#A19EA8"));
                }
            } else {
                // On failure redUseNum stays 0, so the wallet row ignores taps.
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Used by DoTask to turn subOrdersList into the order payload sent to postCreateOrder.
     */
    public String list2str(List<?> beans) {
            // fastjson serializes the sub-order beans through their getters into a JSON array
            // string.
            JSONArray jsonArray = (JSONArray) JSONArray.toJSON(beans);
            return jsonArray.toJSONString();

    }
}
