/*
 * Shows the items about to be ordered, with prepayment totals and how far the user's balance and
 * points could offset each one, and then places the order. initData starts an account query, and
 * setOrderData runs only when that query succeeds; it reads the intent extras and builds one of
 * two list adapters, so rows always bind with the fetched amounts. Extras carrying H5Type select
 * the H5 item list; otherwise the chosen cart entries are shown. A checkout tap joins the shown
 * item ids and hands them to getDingDan, which opens the confirmation screen with the returned
 * order code.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.H5OMoreRederBean;
import com.seltera.sunmesing.beans.OrderBean;
import com.seltera.sunmesing.beans.OrderDataPut2;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShopCarListBean;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单
 */
public class OrderActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tvCheckout;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Holds the cart entries flagged as chosen in the passed order list and is filled only on the
     * non-H5 path. Whether it is empty decides if the cart adapter is built and whether a cart
     * checkout can proceed.
     */
    private List<ShopCarListBean.DataBean> chooseList;

    //总金额
    private int totalPrice;

    //订单提交数据集合
    private ArrayList<OrderDataPut2.SubOrdersBean2> subOrdersList;
    private SharedPreferencesUtils sp;
    private RecyclerViewAdapter<ShopCarListBean.DataBean> adapter;
    private RecyclerViewAdapter<H5OMoreRederBean.MesBean> H5adapter;
    /**
     * Set only when the extras contain H5Type; a non-empty value makes checkout send the H5 item
     * ids instead of the cart ids.
     */
    private String h5Type;
    /**
     * The items of the passed H5 bean; it stays null when H5Type arrives without that bean.
     */
    private List<H5OMoreRederBean.MesBean> h5OMoreRederBeanMes;

    //可用余额
    private double remainAmount;
    //可用积分
    private double remainReturnPoints;
    //用户信息对象
    private UserInfoBean userInfoBean;

    /**
     * Only starts the account query here; the list and the total are built later in setOrderData
     * once that query succeeds, so both stay empty if it fails.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.order);
        chooseList = new ArrayList<>();
        chooseList.clear();
        //获取余额和积分
        DoAccountInfoTask doAccountInfoTask = new DoAccountInfoTask(mActivity, R.string.loading, R.string.load_fail);
        // Running on the thread pool executor lets this task run alongside the user-info task
        // started later, instead of queueing behind other AsyncTasks on the default serial
        // executor.
        doAccountInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

    }

    /**
     * 点击事件
     */

    @OnClick({R.id.img_back, R.id.tv_checkout})
    public void onViewClicked(View view) {
        // Both bound views route here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_checkout://提交订单
                subOrdersList = new ArrayList<>();
                subOrdersList.clear();

                // An empty h5Type means the screen came from the cart, so the ids come from
                // chooseList; otherwise they come from the H5 items.
                if (TextUtils.isEmpty(h5Type)) {

                    if (chooseList.size() == 0) {
                        UiCommon.INSTANCE.showTip("您没有订单可提交！");
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        // Each id is followed by a comma and the last character is cut off, e.g.
                        // ids 12 and 15 build "12,15," and send "12,15"; the second argument is a
                        // fixed source tag.
                        for (int i = 0; i < chooseList.size(); i++) {
                            buffer.append(chooseList.get(i).getId() + ",");
                        }
                        getDingDan("" + buffer.toString().substring(0, buffer.toString().length() - 1), "" + "android_");
                    }

                } else {
                    StringBuffer buffer = new StringBuffer();
                    // Joins the H5 item ids the same way as the cart branch.
                    for (int i = 0; i < h5OMoreRederBeanMes.size(); i++) {
                        buffer.append(h5OMoreRederBeanMes.get(i).getId() + ",");
                    }
                    getDingDan("" + buffer.toString().substring(0, buffer.toString().length() - 1), "" + "android_");

                }


                break;
        }
    }


    /**
     * Places the order with a comma-joined id list. On success it opens ConfirmYEActivity, passing the
     * returned order code as both orderCode and subOrderCode, plus the total shown on screen.
     */
    public void getDingDan(String ids, String source) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("source", source);
        // Sends a GET to the place-order address with ids and source as parameters; only the
        // success callback is overridden, so every other outcome is left to DialogCallback.
        HttpUtil.Get(Adress.getPlaceanOrder, map, new DialogCallback<LzyResponse<OrderBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<OrderBean.DataBean>> response) {
                OrderBean.DataBean data = response.body().data;

                Bundle bundle = new Bundle();
                bundle.putString("orderCode", data.getOrderCode());
                bundle.putString("orderMode", "1");
                // The total is read from the view when the response arrives, so it is whatever
                // setOrderData last wrote there, e.g. "1700".
                bundle.putString("totalAmount", tvTotalMoney.getText().toString().trim());
                bundle.putString("subOrderCode", data.getOrderCode());
                bundle.putString("cancelMode", "1");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_YE_ACTIVITY, bundle);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * 拿到传递过来的参数
     */
    private void setOrderData() {

        // The user-info request starts before the extras are read and runs independently; its
        // result only fills userInfoBean and plays no part in building the list.
        DoUserInfoTask doUserInfoTask = new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail);
        doUserInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        Bundle bundle = mActivity.getIntent().getExtras();
        // With no extras nothing is shown and chooseList stays empty, so a cart-path checkout only
        // shows the no-order tip.
        if (bundle == null) {
            return;
        }

        // The H5Type key alone decides the path; the H5 list is built only when the
        // h5OMoreRederBean parcelable is also present.
        if (bundle.containsKey("H5Type")) {
            h5Type = bundle.getString("H5Type");

            if (bundle.containsKey("h5OMoreRederBean")) {
                H5OMoreRederBean h5OMoreRederBean = bundle.getParcelable("h5OMoreRederBean");
                h5OMoreRederBeanMes = h5OMoreRederBean.getMes();

                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                listView.setLayoutManager(layoutManager);

                // Each H5 row takes its prepayment and course count from the first goods unit, and
                // shows the size of the units list as the number of sessions.
                H5adapter = new RecyclerViewAdapter<H5OMoreRederBean.MesBean>(mActivity, R.layout.order_item, h5OMoreRederBeanMes) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, H5OMoreRederBean.MesBean mesBean, int position) {

                        // A fixed host is prefixed to the relative image path before Glide loads
                        // the image into the row.
                        String imgurl2 = "http://api.mall-host.example" + mesBean.getImgMainUrl();
                        Glide.with(mActivity).load(imgurl2).into((ImageView) holder.getView(R.id.iv_img));

                        holder.setText(R.id.tv_title, mesBean.getName());

                        holder.setText(R.id.tv_name, "疗程：" + mesBean.getGoodsUnits().size() + "次");

                        holder.setText(R.id.tv_money, "预付款： ￥" +  mesBean.getGoodsUnits().get(0).getDownPayment());

                        int course = mesBean.getGoodsUnits().get(0).getCourse();

                        int downPayment = mesBean.getGoodsUnits().get(0).getDownPayment();

                        holder.setText(R.id.tv_number, "X " + course);
                        // The row total is course times prepayment, e.g. course 3 at 500 shows
                        // 1500.
                        holder.setText(R.id.tv_item_money, "共" +course + "件，需付款合计" +course* downPayment);
                        // remainAmount is already set here, because setOrderData is only reached
                        // from the account task's success branch.
                        holder.setText(R.id.tv_ava_balance, "可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));
                        //可用余额为0时隐藏
                        final TextView balanceText = holder.getView(R.id.et_balance);
                        // In both branches the field is made non-focusable, so it displays text
                        // but takes no input.
                        if (remainAmount == 0) {
                            balanceText.setFocusable(false);

                            balanceText.setVisibility(View.GONE);
                        } else {
                            balanceText.setFocusable(false);
                            balanceText.setVisibility(View.VISIBLE);
                            balanceText.setText("到院可用");
                        }
                        //可用积分为0时隐藏
                        holder.setText(R.id.tv_ava_integral, "可用" + UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));
                        final TextView integralText = holder.getView(R.id.et_integral);
                        if (remainReturnPoints == 0) {
                            integralText.setFocusable(false);
                            integralText.setVisibility(View.GONE);
                        } else {
                            integralText.setFocusable(false);
                            integralText.setVisibility(View.VISIBLE);

                            integralText.setText("到院可用");
                        }
                        // The phone number comes from the global login info, so that must already
                        // be populated before rows bind.
                        holder.setText(R.id.et_mobile, MyApplication.loginInfo.getData().getMobile());
                    }
                };
                listView.setAdapter(H5adapter);

                // The total adds, for each item, first-unit prepayment times course onto
                // totalPrice, which is still zero here; e.g. 500×3 plus 200×2 gives 1700.
                for (int i = 0; i < h5OMoreRederBean.getMes().size(); i++) {
                    totalPrice = totalPrice +  h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getDownPayment()* h5OMoreRederBeanMes.get(i).getGoodsUnits().get(0).getCourse();
                }

                tvTotalMoney.setText("" + totalPrice);
            }
        } else {
            if (bundle.containsKey("order")) {
                // Only entries marked chosen are copied, so the list keeps the cart's order but
                // drops unticked lines.
                List<ShopCarListBean.DataBean> data = (List<ShopCarListBean.DataBean>) getIntent().getSerializableExtra("order");

                for (int n = 0; n < data.size(); n++) {
                    if (data.get(n).isChoosed()) {
                        chooseList.add(data.get(n));
                    }
                }
            }
            // The int cast truncates, e.g. "1234.56" is shown as 1234.
            if (bundle.containsKey("total")) {
                String total = bundle.getString("total");
                // The carts send "total" with two decimals (doubleFormat0); it is shown whole.
                totalPrice = (int) Double.parseDouble(total);
                tvTotalMoney.setText("" + totalPrice);
            }
        }


        // True only on the cart path with at least one chosen entry, so the H5 path never builds
        // this adapter.
        if (chooseList.size() > 0) {


            //add recycle
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);

            adapter = new RecyclerViewAdapter<ShopCarListBean.DataBean>(mActivity, R.layout.order_item, chooseList) {

                @Override
                protected void convert(RecyclerViewHolder holder, ShopCarListBean.DataBean info, final int position) {
                    Log.i("cl", "convert: " + info.getGoodsId());
                    Log.i("cl", "type===  " + info.getType());
                    // Type 1 rows are goods priced by their unit's prepayment and count, and type
                    // 2 rows are tickets priced by the ticket price and count; any other type only
                    // gets the mobile number.
                    if (info.getType() == 1) {
                        String imgurl2 = "http://api.mall-host.example" + info.getGoodsInfo().getImgMainUrl();
                        Glide.with(mActivity).load(imgurl2).into((ImageView) holder.getView(R.id.iv_img));

                        holder.setText(R.id.tv_title, info.getGoodsInfo().getName());

                        holder.setText(R.id.tv_name, info.getGoodsUnit().getUnitName());

                        holder.setText(R.id.tv_money, "预付款： ￥" + info.getGoodsUnit().getDownPayment());

                        int count = info.getCount();

                        int downPayment = info.getGoodsUnit().getDownPayment();

                        holder.setText(R.id.tv_number, "X " + count);
                        // e.g. count 2 at a prepayment of 800 shows a total of 1600.
                        holder.setText(R.id.tv_item_money, "共" + count + "件，需付款合计" + count * downPayment);
                        holder.setText(R.id.tv_ava_balance, "可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));
                        final TextView balanceText = holder.getView(R.id.et_balance);
                        holder.setText(R.id.tv_ava_integral, "可用" + UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));
                        final TextView integralText = holder.getView(R.id.et_integral);
                        // This third view receives the remaining at-hospital amount text from
                        // serData.
                        final TextView dinjinyajiao = holder.getView(R.id.et_mobiless);

                        //服务项目缴费
                        serData(info, integralText, balanceText, dinjinyajiao);

                    } else if (info.getType() == 2) {
                        String imgurl2 = "http://api.mall-host.example" + info.getTicketInfo().getFrontPicUrl();
                        Glide.with(mActivity).load(imgurl2).into((ImageView) holder.getView(R.id.iv_img));

                        holder.setText(R.id.tv_title, info.getTicketInfo().getTickName());

                        // The discount is price divided by original price, times ten, shown with
                        // one decimal, matching the tenths scale of the label.
                        holder.setText(R.id.tv_name, "折扣:" + UiCommon.INSTANCE.doubleFormat1(info.getTicketInfo().getPrice() / info.getTicketInfo().getOldPrice() * (double) 10) + "折");

                        holder.setText(R.id.tv_money, "￥" + UiCommon.INSTANCE.doubleFormat0(info.getTicketInfo().getPrice()));

                        holder.setText(R.id.tv_number, "X " + info.getCount());


                        // Unlike goods rows, the ticket total multiplies the ticket price rather
                        // than a prepayment.
                        holder.setText(R.id.tv_item_money, "共" + info.getCount() + "件，需付款合计￥" +info.getTicketInfo().getPrice() * info.getCount());

                        holder.setText(R.id.tv_ava_balance, "可用" + UiCommon.INSTANCE.doubleFormat0(remainAmount));
                        final TextView balanceText = holder.getView(R.id.et_balance);
                        holder.setText(R.id.tv_ava_integral, "可用" + UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));
                        final TextView integralText = holder.getView(R.id.et_integral);
                        final TextView dinjinyajiao = holder.getView(R.id.et_mobiless);
                        /**
                         * 服务项目缴费
                         */
                        serData(info, integralText, balanceText, dinjinyajiao);

                    }

                    // Every row, whatever its type, shows the logged-in mobile number.
                    holder.setText(R.id.et_mobile, MyApplication.loginInfo.getData().getMobile());

                }

            };
            listView.setAdapter(adapter);
        }
    }

    /**
     * Fills one row's deduction views. integralText gets a message, balanceText gets the points
     * that can offset the price, and dinjinyajiao gets what is left to pay at the hospital after
     * prepayment and that deduction. The remainder is computed from balanceText's current text, so
     * balanceText has to be set before it is read below.
     */
    private void serData(ShopCarListBean.DataBean info, final TextView integralText, final TextView balanceText, final TextView dinjinyajiao) {
        if (info.getType() == 1) {

            final ShopCarListBean.DataBean.GoodsInfoBean goodsInfo = info.getGoodsInfo();

            final double downPayment = info.getGoodsUnit().getDownPayment();

            // When price equals the sale price, points are not offered and balanceText is hidden;
            // the remainder then subtracts prepayment and whatever number balanceText already
            // holds, with empty text counted as 0.
            if (goodsInfo.getPrice() == goodsInfo.getPriceSale()) {

                integralText.setText("此项目不支持积分抵扣");
                balanceText.setVisibility(View.GONE);
                if (remainReturnPoints == 0) {
                    dinjinyajiao.setVisibility(View.GONE);
                } else {
                    dinjinyajiao.setVisibility(View.VISIBLE);

                    String trim = balanceText.getText().toString().trim();


                    // downPayment is a double, so the comparison string has a decimal part, e.g.
                    // price 5000 and prepayment 1000 give "4000.0".
                    if (trim.equals("" + (goodsInfo.getPrice() - downPayment))) {
                        dinjinyajiao.setText("到院仅需支付￥" + 0);

                    } else {
                        dinjinyajiao.setText("到院仅需支付￥" + (goodsInfo.getPrice() - (int) downPayment - Integer.parseInt(balanceText.getText().toString().trim().equals("") ? "0" : balanceText.getText().toString().trim())));
                    }

                }
            } else {
                if (remainReturnPoints == 0) {
                    integralText.setText("暂无积分可用");
                } else {
                    // Points offset the first 10000 of the price in full and the part above it at
                    // half. For price 30000 the cap is (30000 - 10000) / 2 + 10000 = 20000; with
                    // 15000 points the row shows 15000 instead, and with 10000 points or fewer it
                    // shows the points.
                    if (goodsInfo.getPrice() > 10000) {
                        if (remainReturnPoints > 10000) {
                            // Integer division drops the half, e.g. price 30001 also gives 20000.
                            int integral = (goodsInfo.getPrice() - 10000) / 2 + 10000;
                            if (integral > remainReturnPoints) {
                                integralText.setText("当前积分到院可抵");
                                balanceText.setText(UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));
                            } else {
                                integralText.setText("当前积分到院可抵");
                                balanceText.setText("" + integral);
                            }
                        } else {
                            integralText.setText("当前积分到院可抵");
                            balanceText.setText(UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));
                        }
                    } else {
                        // For prices up to 10000 the shown deduction is the smaller of points and
                        // price, e.g. price 5000 shows 3000 with 3000 points and 5000 with 12000
                        // points.
                        if (remainReturnPoints < 10000) {
                            if (remainReturnPoints > goodsInfo.getPrice()) {
                                integralText.setText("当前积分到院可抵");
                                balanceText.setText("" + goodsInfo.getPrice());
                            } else {
                                integralText.setText("当前积分到院可抵");
                                balanceText.setText("" + UiCommon.INSTANCE.doubleFormat0(remainReturnPoints));
                            }
                        } else {
                            integralText.setText("当前积分到院可抵");
                            balanceText.setText("" + goodsInfo.getPrice());
                        }
                    }
                }
                if (remainReturnPoints == 0) {
                    dinjinyajiao.setVisibility(View.GONE);
                } else {
                    dinjinyajiao.setVisibility(View.VISIBLE);

                    String trim = balanceText.getText().toString().trim();


                    // e.g. price 5000, prepayment 1000 and a deduction of 3000 leave 5000 - 1000 -
                    // 3000 = 1000, while a deduction of 4000 or more shows 0.
                    if (Double.parseDouble(trim.equals("") ? "0" : trim) >= goodsInfo.getPrice() - downPayment) {
                        dinjinyajiao.setText("积分抵扣后，到院仅需支付￥" + 0);

                    } else {
                        // The int casts truncate the prepayment and the deduction before
                        // subtracting.
                        dinjinyajiao.setText("积分抵扣后，到院仅需支付￥" + (goodsInfo.getPrice() - (int) downPayment - (int) Double.parseDouble(balanceText.getText().toString().trim().equals("") ? "0" : balanceText.getText().toString().trim())));
                    }

                }
            }

        } else if (info.getType() == 2) {
            // Tickets never take points here: balanceText is made non-focusable in both branches
            // and the remainder view is hidden.
            integralText.setText("此项目不支持积分抵扣");
            if (remainReturnPoints == 0) {
                balanceText.setFocusable(false);
            } else {
                balanceText.setFocusable(false);
            }
            dinjinyajiao.setVisibility(View.GONE);
        }


    }

    /**
     * Loads the account balance and points in the background through GetApi. On errcode 1 it
     * stores both and calls setOrderData; any other code only shows the server's message, which
     * leaves the screen without its list.
     */
    private class DoAccountInfoTask extends LoadingDialog<String, ResultModel> {


        public DoAccountInfoTask(Activity activity, int showMsgId, int errorMsgId) {
            super(activity, showMsgId, errorMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getDoAccountInfo();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            // Errcode 1 marks success, and the data object is cast to AccountInfoBean, whose inner
            // data holds both amounts.
            if (result.getErrcode() == 1) {
                AccountInfoBean infoBean = (AccountInfoBean) result.getData();

                //余额
                remainAmount = infoBean.getData().getAccountBalances();

                //积分
                remainReturnPoints = infoBean.getData().getPointsBalances();

                // Called only after both amounts are stored, since the adapters and serData read
                // them when rows bind.
                setOrderData();

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    /**
     * 提取用户信息，并存储到userInfoBean对象
     */
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {


        public DoUserInfoTask(Activity activity, int showMsgId, int errorMsgId) {
            super(activity, showMsgId, errorMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Queries by the logged-in user's id, taken from the global login info.
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            // On success the result is kept in userInfoBean and its home address is logged; a
            // failure shows the generic error string.
            if (result.getErrcode() == 1) {
                userInfoBean = (UserInfoBean) result.getData();
                LogUtils.i("cl", "获取到的用户地址是: " + userInfoBean.getHomeAddress());
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }
}
