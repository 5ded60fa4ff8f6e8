/*
 * Builds and submits an order from either chosen shopping-cart entries or a list of H5 items
 * passed in the launching Intent. initData starts DoAccountInfoTask, and only its success runs
 * setOrderData, which reads the extras, fills the RecyclerView and total, and starts the user-info
 * and red-packet lookups. The address and red-packet pickers report back through onActivityResult;
 * a picked red packet goes through iHandler, which swaps its amount into totalPrice. Checkout
 * turns the shown items into SubOrdersBean2 objects, serialises them to a JSON array string and
 * posts them with the displayed total through DoTask, opening the next screen on success. State is
 * kept in activity fields shared by these callbacks, so the order in which the tasks finish
 * decides what each step sees.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.H5OMoreRederBean;
import com.seltera.sunmesing.beans.OrderBean;
import com.seltera.sunmesing.beans.OrderDataPut2;
import com.seltera.sunmesing.beans.RedPacketBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShopCarListBean;
import com.seltera.sunmesing.beans.UserAddressListBean;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单页面
 */
public class OrderActivity extends BaseActivity {
    /**
     * Request code for the red-packet picker; onActivityResult uses it to tell that result apart
     * from the address picker's 1002.
     */
    private static final int RED_REQUEST = 100;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.ll_add_consignee)
    LinearLayout llAddConsignee;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_display_userAddress)
    LinearLayout llDisplayUserAddress;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tvCheckout;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Receiver name and phone sent by DoTask; checkout overwrites both from userInfoBean just
     * before posting.
     */
    private String ReceUserName = "";
    private String Phone = "";
    private String Province = "";
    private String City = "";
    private String Area = "";
    private String Address = "";
    /**
     * Running total shown in tvTotalMoney, set from the "total" extra or from the H5 down-payment
     * sum, then changed by iHandler when a red packet is picked.
     */
    private int totalPrice;
    /**
     * Balance and rebate points from DoAccountInfoTask; rows show them and hide the matching field
     * when a value is exactly 0.
     */
    private double remainAmount;
    private double remainReturnPoints;
    private SharedPreferencesUtils sp;
    /**
     * Only one of these adapters is built, depending on how the screen was opened; Do2Task
     * refreshes whichever one is non-null.
     */
    private RecyclerViewAdapter<ShopCarListBean.DataBean> adapter;
    private RecyclerViewAdapter<H5OMoreRederBean.MesBean> H5adapter;
    /**
     * Cart entries whose isChoosed flag was set; it stays empty on the H5 path, which is how
     * setOrderData and checkout tell the two paths apart.
     */
    private List<ShopCarListBean.DataBean> chooseList;
    /**
     * Stays null unless the extras hold "h5OMoreRederBean".
     */
    private List<H5OMoreRederBean.MesBean> h5OMoreRederBeanMes;
    /**
     * Address returned by the address picker; it is passed back when the shown address is tapped
     * so the picker can edit it.
     */
    private UserAddressListBean.DataBean bean;
    /**
     * A non-empty value selects the H5 branch at checkout and is parsed as the int type of every
     * sub-order.
     */
    private String h5Type;
    /**
     * Null until DoUserInfoTask succeeds; checkout will not build an order without it.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.order);
        chooseList = new ArrayList<>();
        chooseList.clear();
//        取 账户余额
        addMessageHandler();
        // Balances are fetched first because setOrderData runs only from this task's success
        // callback; if the request fails, the list and total are never filled.
        new DoAccountInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void addMessageHandler() {
        // Built with no Looper argument, so it is bound to the thread running initData and handles
        // messages there, which lets it update tvTotalMoney.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // What 100 carries a red-packet amount; other messages only reach super.
                if (msg.what == 100) {
                    int s = (int) msg.obj;
                    // The old deduction is added back before the new one is taken off, so picking
                    // again replaces the deduction rather than stacking it. Example: totalPrice
                    // 500, redDeducted 0, packet 50 gives 450; picking an 80 packet then gives 450
                    // + 50 - 80 = 420 with redDeducted 80.
                    totalPrice = totalPrice + redDeducted - s;
                    redDeducted = s;
                    // A negative total is shown as "0" while the field keeps the negative value;
                    // checkout reparses the text, so the total it sends is 0.
                    if (totalPrice < 0) {
                        tvTotalMoney.setText("0");
                    } else {
                        tvTotalMoney.setText(totalPrice + "");
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    @OnClick({R.id.img_back, R.id.ll_add_consignee, R.id.ll_display_userAddress, R.id.tv_checkout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_add_consignee:
                // No bundle, so the picker opens empty to add a consignee; its result comes back
                // under request code 1002.
                UiCommon.INSTANCE.showActivityForResult(22, null, 1002);
                break;
            case R.id.ll_display_userAddress:
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", bean);
                UiCommon.INSTANCE.showActivityForResult(22, bundle, 1002);
                break;
            case R.id.tv_checkout:
                // If the user info has not loaded yet, the tap only starts fetching it and submits
                // nothing; the user has to tap again once it has arrived.
                if (userInfoBean == null) {
                    new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                }

                // subOrdersBeen is the list set on orderDataPut and read back into subOrdersList
                // on each iteration, so it is cleared here to keep entries from an earlier tap out
                // of this order.
                subOrdersList = new ArrayList<>();
                subOrdersList.clear();
                subOrdersBeen.clear();
                // An empty h5Type means the screen was opened from the cart.
                if (TextUtils.isEmpty(h5Type)) {
                    if (chooseList.size() == 0) {
                        UiCommon.INSTANCE.showTip("您没有订单可提交！");
                    } else {
                        for (int i = 0; i < chooseList.size(); i++) {
                            // The type field keeps the last entry's type; 1 reads goodsInfo and
                            // goodsUnit, 2 reads ticketInfo, and entries of any other type add no
                            // sub-order.
                            type = chooseList.get(i).getType();
                            if (type == 1) {
                                orderDataPut.setSubOrdersList(subOrdersBeen);
                                subOrdersList = orderDataPut.getSubOrdersList();
                                OrderDataPut2.SubOrdersBean2 bean2 = new OrderDataPut2.SubOrdersBean2();
                                bean2.setUserId(MyApplication.loginInfo.getData().getId());
                                bean2.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                                bean2.setType(type);
                                bean2.setShoppingCartId(String.valueOf(chooseList.get(i).getId()));//购物车ID
                                bean2.setGoodsImage(chooseList.get(i).getGoodsInfo().getImgMainUrl());
                                bean2.setGoodsId(String.valueOf(chooseList.get(i).getGoodsInfo().getId()));
                                bean2.setHospitalCode(String.valueOf(chooseList.get(i).getGoodsInfo().getSupplierCode()));
                                bean2.setServiceManCode(String.valueOf(chooseList.get(i).getGoodsInfo().getServiceMan()));
                                bean2.setGoodsName(chooseList.get(i).getGoodsInfo().getName());
                                bean2.setGoodsCount(String.valueOf(chooseList.get(i).getCount()));
                                bean2.setGoodsUnitId(String.valueOf(chooseList.get(i).getGoodsUnit().getId()));
                                bean2.setGoodsUnitName(chooseList.get(i).getGoodsUnit().getUnitName());
                                bean2.setDeposit(String.valueOf(chooseList.get(i).getGoodsUnit().getDownPayment()));
                                bean2.setPrice(String.valueOf(chooseList.get(i).getGoodsUnit().getPrice()));
                                bean2.setOnlinePrice(String.valueOf(chooseList.get(i).getGoodsUnit().getOnlinePrice()));
                                // The same balance, point and red-packet values are copied onto
                                // every sub-order; the red-packet fields stay 0 until a packet is
                                // picked.
                                bean2.setUseBalance(useBalance);
                                bean2.setPointAmount(useIntegral);
                                bean2.setRedPacketId(redPacketId);
                                bean2.setRedPacketCount(redPacketCount);
                                bean2.setRedPacketUnit(redPacketUnit);
                                subOrdersList.add(bean2);
                            } else if (type == 2) {
                                orderDataPut.setSubOrdersList(subOrdersBeen);
                                subOrdersList = orderDataPut.getSubOrdersList();
                                OrderDataPut2.SubOrdersBean2 bean2 = new OrderDataPut2.SubOrdersBean2();
                                bean2.setUserId(MyApplication.loginInfo.getData().getId());
                                bean2.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                                bean2.setType(type);
                                bean2.setShoppingCartId(String.valueOf(chooseList.get(i).getId()));//购物车ID
                                bean2.setGoodsImage(chooseList.get(i).getTicketInfo().getFrontPicUrl());
                                bean2.setGoodsId(String.valueOf(chooseList.get(i).getGoodsId()));
                                bean2.setGoodsName(chooseList.get(i).getTicketInfo().getTickName());
                                bean2.setGoodsCount(String.valueOf(chooseList.get(i).getCount()));
                                // Unit id follows the ticket kind: 1 gives "1", 2 gives "2", and
                                // anything else, including 0, gives "3".
                                int ticketsType = chooseList.get(i).getTicketInfo().getTicketsType();//0门票1折扣券2现金券
                                if (ticketsType == 1) {
                                    bean2.setGoodsUnitName("折扣券");
                                    bean2.setGoodsUnitId("1");
                                } else if (ticketsType == 2) {
                                    bean2.setGoodsUnitName("现金券");
                                    bean2.setGoodsUnitId("2");
                                } else {
                                    bean2.setGoodsUnitName("门票");
                                    bean2.setGoodsUnitId("3");
                                }
                                // Price is the ticket's old price and online price its current
                                // one; deposit below is also the current price, so the whole
                                // ticket is paid up front.
                                bean2.setPrice(String.valueOf(chooseList.get(i).getTicketInfo().getOldPrice()));//原价
                                bean2.setOnlinePrice(String.valueOf(chooseList.get(i).getTicketInfo().getPrice()));//现价
                                bean2.setUseBalance(useBalance);
                                bean2.setPointAmount(useIntegral);
                                bean2.setRedPacketId(redPacketId);
                                bean2.setRedPacketCount(redPacketCount);
                                bean2.setRedPacketUnit(redPacketUnit);
                                bean2.setDeposit(String.valueOf(chooseList.get(i).getTicketInfo().getPrice()));
                                subOrdersList.add(bean2);
                            }
                        }
                        Log.i("cl", "subOrdersList: " + subOrdersList.size());
                        // The total is reparsed from the displayed text, so it includes the
                        // red-packet change and the clamp to 0; a non-integer text makes parseInt
                        // throw NumberFormatException.
                        totalPrice = Integer.parseInt(tvTotalMoney.getText().toString().trim());
                        ReceUserName = userInfoBean.getRealname();
                        Phone = userInfoBean.getMobile();
                        String address = userInfoBean.getHomeAddress();
                        Log.i("cl", "用户名: " + ReceUserName);
                        Log.i("cl", "用户手机: " + Phone);
                        Log.i("cl", "用户地址: " + address);
                        // Fixed source and status values sent with every order DoTask posts.
                        source = "android_";
                        status = "0";
                        // DoTask reads subOrdersList, Phone, ReceUserName, source and status from
                        // the fields set just above.
                        new DoTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }
                } else {

                    // H5 path: one sub-order per item with count "1", all unit data taken from the
                    // first goodsUnits entry. This assumes the extras held a list and that each
                    // item has at least one unit.
                    for (int i = 0; i < h5OMoreRederBeanMes.size(); i++) {
                        orderDataPut.setSubOrdersList(subOrdersBeen);
                        subOrdersList = orderDataPut.getSubOrdersList();
                        OrderDataPut2.SubOrdersBean2 bean2 = new OrderDataPut2.SubOrdersBean2();
                        bean2.setUserId(MyApplication.loginInfo.getData().getId());
                        bean2.setBranchCode(MyApplication.loginInfo.getData().getBranchCode());
                        // parseInt throws NumberFormatException if the H5Type extra is not
                        // numeric.
                        bean2.setType(Integer.parseInt(h5Type));
                        // H5 items do not come from the cart, so the cart id is sent empty.
                        bean2.setShoppingCartId("");//购物车ID
                        bean2.setGoodsImage(h5OMoreRederBeanMes.get(i).getImgMainUrl());
                        bean2.setGoodsId(String.valueOf(h5OMoreRederBeanMes.get(i).getId()));
                        bean2.setHospitalCode(String.valueOf(h5OMoreRederBeanMes.get(i).getHospital().getCode()));
                        bean2.setServiceManCode(String.valueOf(h5OMoreRederBeanMes.get(i).getServiceMan()));
                        bean2.setGoodsName(h5OMoreRederBeanMes.get(i).getName());
                        bean2.setGoodsCount("1");
                        bean2.setGoodsUnitId(String.valueOf(h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getId()));
                        bean2.setGoodsUnitName(h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getUnitName());
                        bean2.setDeposit(String.valueOf(h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getDownPayment()));
                        bean2.setPrice(String.valueOf(h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getPrice()));
                        bean2.setOnlinePrice(String.valueOf(h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getOnlinePrice()));
                        bean2.setUseBalance(useBalance);
                        bean2.setPointAmount(useIntegral);
                        bean2.setRedPacketId(redPacketId);
                        bean2.setRedPacketCount(redPacketCount);
                        bean2.setRedPacketUnit(redPacketUnit);
                        subOrdersList.add(bean2);
                    }
                    totalPrice = Integer.parseInt(tvTotalMoney.getText().toString().trim());
                    ReceUserName = userInfoBean.getRealname();
                    Phone = userInfoBean.getMobile();
                    String address = userInfoBean.getHomeAddress();
                    Log.i("cl", "用户名: " + ReceUserName);
                    Log.i("cl", "用户手机: " + Phone);
                    Log.i("cl", "用户地址: " + address);
                    source = "android_";
                    status = "0";
                    new DoTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address-picker result: a non-null bean swaps the add prompt for the filled address
        // panel; a null bean leaves the screen as it was.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            //                回调在制定位置显示
            bean = data.getParcelableExtra("bean");
            if (bean != null) {
                llAddConsignee.setVisibility(View.GONE);
                llDisplayUserAddress.setVisibility(View.VISIBLE);
                tvName.setText(bean.getName());
                tvPhone.setText(bean.getPhone());
                tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getArea() + " " + bean.getAddress());
            }
        } else if (requestCode == RED_REQUEST && resultCode == RESULT_OK) {
            // The picker returns its values as string extras; a missing one makes parseInt throw.
            redPacketId = Integer.parseInt(data.getStringExtra("redPacketId"));
            redPacketCount = Integer.parseInt(data.getStringExtra("redPacketCount"));
            redPacketUnit = Integer.parseInt(data.getStringExtra("redPacketUnit"));
            Log.i("cl", "红包id: " + redPacketId);
            Log.i("cl", "红包数量: " + redPacketCount);
            Log.i("cl", "红包金额： " + redPacketUnit);
            // The amount goes through iHandler rather than being applied here, so all total
            // changes happen in one place together with redDeducted.
            Message message = Message.obtain();
            message.what = 100;
            message.obj = redPacketUnit;
            iHandler.sendMessage(message);
        }
    }

    /**
     * Loads the logged-in user's profile by login id; it is started from setOrderData and again
     * from checkout while userInfoBean is still null.
     */
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {
        public DoUserInfoTask(Activity activity, int loadingMsg, int errorMsg) {
            super(activity, loadingMsg, errorMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // As in every task here, errcode 1 means the request succeeded and getData holds the
            // parsed bean.
            if (result.getErrcode() == 1) {
                userInfoBean = (UserInfoBean) result.getData();
                String address = userInfoBean.getHomeAddress();
                Log.i("cl", "获取到的用户地址是: " + address);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    private class DoAccountInfoTask extends LoadingDialog<String, ResultModel> {
        public DoAccountInfoTask(Activity activity, int loadingMsg, int errorMsg) {
            super(activity, loadingMsg, errorMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getDoAccountInfo();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On success the balances are stored before setOrderData runs, so the rows it binds
            // show them.
            if (result.getErrcode() == 1) {
                AccountInfoBean accAccountBean = (AccountInfoBean) result.getData();
                remainAmount = accAccountBean.getData().getAccountBalances();//账户金额
                remainReturnPoints = accAccountBean.getData().getPointsBalances();//返点金额
                setOrderData();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 数据解析
     */
    private void setOrderData() {
        // Runs alongside the rest of setOrderData, so userInfoBean may still be null when the list
        // appears.
        new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // H5 entry: if H5Type is present but the item list is not, nothing is rendered and the
            // total stays 0.
            if (bundle.containsKey("H5Type")) {//H5跳转
                h5Type = bundle.getString("H5Type");
                if (bundle.containsKey("h5OMoreRederBean")) {
                    H5OMoreRederBean h5OMoreRederBean = bundle.getParcelable("h5OMoreRederBean");
                    h5OMoreRederBeanMes = h5OMoreRederBean.getMes();//具体实例列表
                    LinearLayoutManager layoutManage = new LinearLayoutManager(mActivity);
                    layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
                    listView.setLayoutManager(layoutManage);
                    // Each H5 row shows its first unit's down payment and course count, plus the
                    // balance, point and red-packet state shared by all rows.
                    H5adapter = new RecyclerViewAdapter<H5OMoreRederBean.MesBean>(mActivity, R.layout.order_item, h5OMoreRederBeanMes) {
                        @Override
                        protected void convert(RecyclerViewHolder holder, H5OMoreRederBean.MesBean mesBean, int position) {
                            // goodsCode is a shared field that every bound row overwrites, so it
                            // holds whichever row was bound last; the picker and Do2Task read it
                            // from there.
                            goodsCode = mesBean.getCode();
                            String url = "http://api.shop-backend.example" + mesBean.getImgMainUrl();
                            Glide.with(mActivity)
                                    .load(url)
                                    .into((ImageView) holder.getView(R.id.iv_img));
                            holder.setText(R.id.tv_title, mesBean.getName());//标题
                            // Treatment count is the number of units, while quantity and row total
                            // use the first unit's course. Example: course 3 and down payment 200
                            // show "X 3" and a total of 600.
                            holder.setText(R.id.tv_name, "疗程：" + mesBean.getGoodsUnits().size() + "次");
                            holder.setText(R.id.tv_money, "预付款： ￥" + mesBean.getGoodsUnits().get(0).getDownPayment());//定金
                            holder.setText(R.id.tv_number, "X " + mesBean.getGoodsUnits().get(0).getCourse());
                            holder.setText(R.id.tv_item_money, "共" + mesBean.getGoodsUnits().get(0).getCourse() + "件，需付款合计" + (mesBean.getGoodsUnits().get(0).getCourse()) * (mesBean.getGoodsUnits().get(0).getDownPayment()));
                            holder.setText(R.id.tv_ava_balance, "可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));//可用到院金额
                            final EditText et_balance = holder.getView(R.id.et_balance);
                            // The balance field is never focusable, so it only shows text; it is
                            // hidden only when the balance is exactly 0.
                            if (remainAmount == 0) {//账户余额
                                et_balance.setFocusable(false);
                                et_balance.setVisibility(View.GONE);
                            } else {
                                et_balance.setFocusable(false);
                                et_balance.setVisibility(View.VISIBLE);
                                et_balance.setText("到院可用");
                            }

                            holder.setText(R.id.tv_ava_integral, "可用" + UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));//可用返点金额
                            final EditText et_integral = holder.getView(R.id.et_integral);
                            if (remainReturnPoints == 0) {//积分余额
                                et_integral.setFocusable(false);
                                et_integral.setVisibility(View.GONE);
                            } else {
                                et_integral.setFocusable(false);
                                et_integral.setVisibility(View.VISIBLE);
                                et_integral.setText("到院可用");
                            }
                            // redUseNum is 0 until Do2Task finds packets and calls
                            // notifyDataSetChanged, which rebinds the rows with the count.
                            if (redUseNum == 0) {//redUseNum可用红包个数
                                holder.setText(R.id.tv_wallet, "没有可用红包");
                            } else {
                                holder.setText(R.id.tv_wallet, redUseNum + "个可用红包");
                            }
                            // The picker opens only when packets are available; its choice returns
                            // through onActivityResult under RED_REQUEST.
                            holder.getView(R.id.tv_wallet).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (redUseNum != 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("key", 1);
                                        bundle.putString("goodsCode", goodsCode);
                                        UiCommon.INSTANCE.showActivityForResult(51, bundle, RED_REQUEST);
                                        holder.getView(R.id.tv_use_wallet).setVisibility(View.VISIBLE);//显示价格
                                        if (redPacketUnit == 0) {
                                            holder.setText(R.id.tv_use_wallet, redPacketUnit + "");
                                        }
                                    }
                                }
                            });
                            // The phone field is filled with the logged-in account's mobile, not
                            // the chosen address's phone.
                            holder.setText(R.id.et_mobile, MyApplication.loginInfo.getData().getMobile());
                        }
                    };
                    listView.setAdapter(H5adapter);
                    // The H5 total is the sum of down payment × course of each item's first unit.
                    // Example: items of 200 × 3 and 100 × 1 give 700. It adds to whatever
                    // totalPrice already holds.
                    for (int i = 0; i < h5OMoreRederBean.getMes().size(); i++) {
                        totalPrice += (h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getDownPayment()) * (h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getCourse());
                    }
                    tvTotalMoney.setText(totalPrice + "");
                }
            } else {
                // Cart entry: only entries flagged as chosen are kept; if none are, the
                // add-consignee prompt is hidden.
                if (bundle.containsKey("order")) {
                    ShopCarListBean shopCarListBean = (ShopCarListBean) bundle.getSerializable("order");
                    List<ShopCarListBean.DataBean> data = shopCarListBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChoosed()) {
                            chooseList.add(data.get(i));
                        }
                    }
                    if (chooseList.size() == 0) {
                        llAddConsignee.setVisibility(View.GONE);
                    }
                }
                if (bundle.containsKey("total")) {
                    // The total arrives as a string extra and is parsed as an int, so a decimal
                    // string throws NumberFormatException.
                    totalPrice = Integer.parseInt(bundle.getString("total"));
                    tvTotalMoney.setText(totalPrice + "");
                }
            }
        }
        // Skipped on the H5 path because chooseList stays empty there, which leaves H5adapter in
        // place.
        if (chooseList.size() > 0) {
            LinearLayoutManager layoutManage = new LinearLayoutManager(mActivity);
            layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManage);
            adapter = new RecyclerViewAdapter<ShopCarListBean.DataBean>(mActivity, R.layout.order_item, chooseList) {
                @Override
                protected void convert(RecyclerViewHolder holder, ShopCarListBean.DataBean dataBean, int position) {
                    Log.i("cl", "convert: " + dataBean.getGoodsId());
                    Log.i("cl", "type===  " + dataBean.getType());
                    // Type 1 rows are goods and type 2 rows are tickets; rows of any other type
                    // only get the mobile number.
                    if (dataBean.getType() == 1) {
                        goodsCode = dataBean.getGoodsInfo().getCode();
                        String url = "http://api.shop-backend.example" + dataBean.getGoodsInfo().getImgMainUrl();
                        Glide.with(mActivity)
                                .load(url)
                                .into((ImageView) holder.getView(R.id.iv_img));
                        holder.setText(R.id.tv_title, dataBean.getGoodsInfo().getName());//标题
                        holder.setText(R.id.tv_name, dataBean.getGoodsUnit().getUnitName());
                        holder.setText(R.id.tv_money, "预付款： ￥" + dataBean.getGoodsUnit().getDownPayment());//定金
                        holder.setText(R.id.tv_number, "X " + dataBean.getCount());
                        // Row total is count × down payment. Example: 2 × 150 shows 300.
                        holder.setText(R.id.tv_item_money, "共" + dataBean.getCount() + "件，需付款合计" + (dataBean.getCount()) * (dataBean.getGoodsUnit().getDownPayment()));
                        holder.setText(R.id.tv_ava_balance, "可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));//可用到院金额
                        final EditText et_balance = holder.getView(R.id.et_balance);
                        if (remainAmount == 0) {//账户余额
                            et_balance.setFocusable(false);
                            et_balance.setVisibility(View.GONE);
                        } else {
                            et_balance.setFocusable(false);
                            et_balance.setVisibility(View.VISIBLE);
                            et_balance.setText("到院可用");
                        }

                        holder.setText(R.id.tv_ava_integral, "可用" + UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));//可用返点金额
                        final EditText et_integral = holder.getView(R.id.et_integral);
                        if (remainReturnPoints == 0) {//积分余额
                            et_integral.setFocusable(false);
                            et_integral.setVisibility(View.GONE);
                        } else {
                            et_integral.setFocusable(false);
                            et_integral.setVisibility(View.VISIBLE);
                            et_integral.setText("到院可用");
                        }
                        if (redUseNum == 0) {//redUseNum可用红包个数
                            holder.setText(R.id.tv_wallet, "没有可用红包");
                        } else {
                            holder.setText(R.id.tv_wallet, redUseNum + "个可用红包");
                        }
                        // The whole wallet row is clickable here, and the picker gets this row's
                        // own goods code rather than the shared goodsCode field.
                        holder.getView(R.id.ll_wallet).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (redUseNum != 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("key", 1);
                                    bundle.putString("goodsCode", dataBean.getGoodsInfo().getCode());
                                    UiCommon.INSTANCE.showActivityForResult(51, bundle, RED_REQUEST);
                                    holder.getView(R.id.tv_use_wallet).setVisibility(View.VISIBLE);//显示价格
                                    if (redPacketUnit == 0) {
                                        holder.setText(R.id.tv_use_wallet, "-" + redPacketUnit);
                                    }
                                }
                            }
                        });
                    } else if (dataBean.getType() == 2) {
                        goodsCode = dataBean.getGoodsInfo().getCode();
                        String url = "http://api.shop-backend.example" + dataBean.getTicketInfo().getFrontPicUrl();
                        Glide.with(mActivity)
                                .load(url)
                                .into((ImageView) holder.getView(R.id.iv_img));
                        holder.setText(R.id.tv_title, dataBean.getTicketInfo().getTickName());//标题
                        // Discount shown is current price divided by old price, times ten,
                        // formatted by doubleFormat1.
                        holder.setText(R.id.tv_name, "折扣:" + UiCommon.INSTANCE.doubleFormat1(((dataBean.getTicketInfo().getPrice())) / (dataBean.getTicketInfo().getOldPrice()) * 10) + "折");
                        holder.setText(R.id.tv_money, "￥" + UiCommon.INSTANCE.doubleFormat0(dataBean.getTicketInfo().getPrice()));
                        holder.setText(R.id.tv_number, "X " + dataBean.getCount());
                        holder.setText(R.id.tv_item_money, "共" + dataBean.getCount() + "件，需付款合计￥" + ((dataBean.getTicketInfo().getPrice()) * (dataBean.getCount())));
                        holder.setText(R.id.tv_ava_balance, "可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));//可用到院金额
                        final EditText et_balance = holder.getView(R.id.et_balance);
                        if (remainAmount == 0) {//账户余额
                            et_balance.setFocusable(false);
                            et_balance.setVisibility(View.GONE);
                        } else {
                            et_balance.setFocusable(false);
                            et_balance.setVisibility(View.VISIBLE);
                            et_balance.setText("到院可用");
                        }

                        holder.setText(R.id.tv_ava_integral, "可用" + UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));//可用返点金额
                        final EditText et_integral = holder.getView(R.id.et_integral);
                        if (remainReturnPoints == 0) {//积分余额
                            et_integral.setFocusable(false);
                            et_integral.setVisibility(View.GONE);
                        } else {
                            et_integral.setFocusable(false);
                            et_integral.setVisibility(View.VISIBLE);
                            et_integral.setText("到院可用");
                        }
                        // Ticket rows never offer red packets: the label is fixed and the count is
                        // ignored.
                        holder.setText(R.id.tv_wallet, "无可用红包");
                        holder.getView(R.id.tv_wallet).setFocusable(false);
                    }
                    holder.setText(R.id.et_mobile, MyApplication.loginInfo.getData().getMobile());
                }
            };
            listView.setAdapter(adapter);
        }
        // Started after the adapter is set, so it reads whatever goodsCode holds when it runs.
        new Do2Task(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Paging for the red-packet request; only the first page of 10 is ever asked for, so redUseNum
     * counts at most what that page returns.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private int redUseNum = 0;
    private String goodsCode = "";

    private class Do2Task extends LoadingDialog<String, ResultModel> {
        public Do2Task(Activity activity, int loadingMsg, int errorMsg) {
            super(activity, loadingMsg, errorMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The request is filtered by the shared goodsCode field and sends the page values as
            // strings.
            return GetApi.getUserRedPacketList(goodsCode, pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                RedPacketBean redPacketBean = (RedPacketBean) result.getData();
                List<RedPacketBean.DataBean> data = redPacketBean.getData();
                // An empty list changes nothing: redUseNum keeps its earlier value and nothing is
                // stored in preferences.
                if (data.size() > 0) {
                    redUseNum = data.size();
                    Log.i("cl", "redUseNum可用红包个数： " + redUseNum);
                    type1Money = 0;
                    type2Money = 0;
                    type3Money = 0;
                    // refresh whichever list is currently shown
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else if (H5adapter != null) {
                        H5adapter.notifyDataSetChanged();
                    }
                    String pojo2ListJson = null;
                    // The whole packet bean is written as JSON into preferences through
                    // setACCOUNT; if serialisation throws, pojo2ListJson stays null and is stored
                    // as such.
                    try {
                        pojo2ListJson = JsonManager.writeEntity2Json(redPacketBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sp.setACCOUNT(pojo2ListJson);
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    private int type1Money;
    private int type2Money;
    private int type3Money;
    private int type;
    private String source, status;
    /**
     * Posts the order built at checkout and, on success, opens the next screen with the order
     * code.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadingMsg, int errorMsg) {
            super(activity, loadingMsg, errorMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Sends the sub-orders as one JSON array string with the displayed total text, the
            // phone, the receiver name, source and status.
            return GetApi.postCreateOrder(list2str(subOrdersList), tvTotalMoney.getText().toString().trim(), Phone, ReceUserName, source, status);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                OrderBean orderBean = (OrderBean) result.getData();
                // errcode 1 only means the call went through; isStatus is the order outcome, and
                // if it is false the server's error message is shown.
                if (orderBean.isStatus()) {
                    Bundle bundle = new Bundle();
                    // The same order code is sent as both orderCode and subOrderCode, along with
                    // the displayed total.
                    bundle.putString("orderCode", orderBean.getData().getOrderCode());
                    bundle.putString("orderMode", "1");
                    bundle.putString("totalAmount", tvTotalMoney.getText().toString().trim());
                    bundle.putString("subOrderCode", orderBean.getData().getOrderCode());
                    bundle.putString("cancelMode", "1");
                    UiCommon.INSTANCE.showActivity(76, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(orderBean.getErrorMessage());

                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Converts the beans with fastjson into a JSONArray and serialises it. Example: two sub-orders
     * become "[{...},{...}]". The cast assumes a list turns into a JSONArray.
     */
    public String list2str(List<?> list) {
        JSONArray jsonArray = (JSONArray) JSONArray.toJSON(list);
        return jsonArray.toJSONString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Sub-orders for the current checkout, rebuilt on every tap and read by DoTask.
     */
    private ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersList;
    /**
     * The picked red packet's id, count and amount, 0 until a packet is picked; they are copied
     * onto every sub-order.
     */
    private int redPacketId;
    private int redPacketCount;
    private int redPacketUnit;
    /**
     * Amount of the red packet currently taken off totalPrice, kept so a new pick can add it back
     * first.
     */
    private int redDeducted;
    private int useIntegral = 0;
    private int useBalance = 0;
    /**
     * Holder whose sub-order list is set to subOrdersBeen on each loop iteration and read back
     * into subOrdersList.
     */
    private OrderDataPut2 orderDataPut = new OrderDataPut2();
    ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersBeen = new ArrayList<>();
    private String briefBalance, briefIntegral;
}
