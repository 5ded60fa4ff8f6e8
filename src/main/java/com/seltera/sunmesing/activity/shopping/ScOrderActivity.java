/*
 * Shows a purchase-confirmation screen for one clothing item and submits it as an order. initData
 * reads the item, price, count and spec from the launching intent and then starts requests for the
 * default address, the store's pickup details and two points balances. The store-points request
 * chains into the general-points request, so that by the time the general balance arrives the code
 * already knows whether store points exist. Points taps and the balance callbacks share the same
 * fields: the two selection flags, the balances, priceSale and BuyNum. From these they recompute
 * the deduction and the amount due. Checkout checks either the delivery address or the pickup
 * agreement and store, then posts the order and opens a payment or confirmation screen.
 */
package com.seltera.sunmesing.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.OrderBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AddressListBean;
import com.seltera.sunmesing.okgo.bean.ShopInfoByCodeBean;
import com.seltera.sunmesing.okgo.bean.ShoppingDetailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Layout and view binding come from BaseActivity through getLayoutId, and the intent-driven setup
 * runs in initData; mActivity is used as the Context for requests, images and animations.
 */
public class ScOrderActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_dizhi)
    TextView tvDizhi;
    @Bind(R.id.layout_adress)
    RelativeLayout layoutAdress;
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_dp_adress)
    TextView tvDpAdress;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_num2)
    TextView tvNum2;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.et_liuyan)
    EditText etLiuyan;
    @Bind(R.id.tv_jine)
    TextView tvJine;
    @Bind(R.id.tv_dikou)
    TextView tvDikou;
    @Bind(R.id.tv_chajia)
    TextView tvChajia;
    @Bind(R.id.tv_chajia2)
    TextView tvChajia2;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tv_checkout;
    @Bind(R.id.iv_select)
    CheckBox ivSelect;
    @Bind(R.id.iv_select_xieyi)
    CheckBox ivSelectXieyi;
    @Bind(R.id.layout_ziti)
    RelativeLayout layoutZiti;
    @Bind(R.id.img_dplogo)
    ImageView imgDplogo;
    @Bind(R.id.ziti_name)
    TextView zitiName;
    @Bind(R.id.ziti_phone)
    TextView zitiPhone;
    @Bind(R.id.ziti_ss)
    TextView zitiSs;
    @Bind(R.id.tv_dp_jf)
    TextView tvDpJf;
    @Bind(R.id.tv_pt_jf)
    TextView tvPtJf;
    @Bind(R.id.dp_img)
    ImageView dpImg;
    @Bind(R.id.pt_img)
    ImageView ptImg;
    @Bind(R.id.layout_dp)
    RelativeLayout layout_dp;
    @Bind(R.id.dp_jf)
    TextView dpJf;
    @Bind(R.id.pt_jf)
    TextView ptJf;

    /**
     * Item bean, unit price, chosen delivery address and pickup store; the last two stay null
     * until their requests or the address picker return, and the checkout rules test them for
     * null.
     */
    private ShoppingDetailBean data;
    private double unitPrice;
    private AddressListBean adressBean;
    private ShopInfoByCodeBean shopBean;

    /**
     * Number of units bought; defaults to 1 when the intent carries no "num", and every total
     * multiplies the unit price by it.
     */
    private int BuyNum = 1;
    private String specificationsId = "";
    private String unitName = "";
    /**
     * Raw points balances as returned by the server, kept as strings and parsed on use; "0" until
     * the balance requests answer.
     */
    private String dpNum = "0";
    private String ptNum = "0";

    /**
     * isDianPu records whether the user has any store points and so decides how the general-points
     * toggle behaves. The two selection flags decide which points column getSubmitOrder sends; at
     * most one of them is set by the tap handlers.
     */
    private boolean isDianPu = false;//是否是专属门店
    private boolean isDianPuXuan = false;//专属门店是否选中
    private boolean isPuTongXuan = false;//普通服装是否选中
    /**
     * Unit price rounded up to a whole number, times the purchase count, so point balances can be
     * compared against it. For example, 99.1 becomes 100, and 200 for two units.
     */
    private int priceSale;//商品的钱


    @Override
    public int getLayoutId() {
        return R.layout.activity_sc_order;
    }

    @Override
    protected void initData() {
        // The title, the back button and then each optional intent extra are applied in turn.
        txtTitle.setText("确认订单");
        imgBack.setVisibility(View.VISIBLE);
        // getExtras is dereferenced directly, so the screen must be opened with an extras bundle.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("bean")) {
            data = bundle.getParcelable("bean");
            ScGlideUtil.getInstance().loadImageViewFillet(mActivity, data.getImgMainUrl(), ivImg);
            tvLeixing.setText(data.getName());
        }
        if (bundle.containsKey("money")) {
            unitPrice = bundle.getDouble("money");
            tvMoney.setText("¥" + unitPrice);
            tvJine.setText("¥" + unitPrice);
            tvTotalMoney.setText("" + unitPrice);
            // Rounding up makes the points comparison whole-point based: a unit price of 99.1
            // needs 100 points to be fully covered.
            priceSale = (int) Math.ceil(unitPrice);
        }

        if (bundle.containsKey("num")) {
            // This must run after the "money" block, because it multiplies the already rounded
            // unit price. A price of 99.1 with num 3 gives priceSale 100 * 3 = 300; if "money" is
            // missing, priceSale stays 0.
            BuyNum = bundle.getInt("num");
            priceSale = priceSale * BuyNum;
            tvNum.setText("X" + BuyNum);
            tvNum2.setText("X" + BuyNum);
        }

        if (bundle.containsKey("specificationsId")) {
            specificationsId = bundle.getString("specificationsId");
        }

        if (bundle.containsKey("unitName")) {
            unitName = bundle.getString("unitName");
            tvGuige.setText(unitName);
        }

        // The general-points tag starts as false so the toggle branch in onViewClicked can cast it
        // to boolean on the first tap.
        ptImg.setTag(false);

        // The address, pickup-checkbox and store calls are independent. getClothingPointsDp must
        // still start the points flow, because it in turn requests the general balance. data must
        // have been set from the "bean" extra, since its shop code is read here.
        getAddress();
        onCheckedChange();
        getShop(data.getShopCode());
        getClothingPointsDp(data.getShopCode());

    }

    /**
     * Ties the pickup checkbox to the pickup-store panel: checking it slides the panel in and
     * shows it, and unchecking slides it out and hides it. The checkout rules read the same
     * checkbox to choose between delivery and pickup.
     */
    private void onCheckedChange() {

        ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String text = buttonView.getText().toString();
                    System.out.println("text=" + text + ",isChecked=" + isChecked);
                    System.out.println("当前控件处于选中状态");
                    layoutZiti.setVisibility(View.VISIBLE);
                    layoutZiti.setAnimation(AnimationUtils.makeInAnimation(mActivity, false));
                }else {
                    System.out.println("当前控件取消了选中状态");
                    layoutZiti.setVisibility(View.GONE);
                    layoutZiti.setAnimation(AnimationUtils.makeOutAnimation(mActivity,true));
                }
            }
        });
    }

    /**
     * Single handler for every bound clickable view; the annotation ids and the binder's listeners
     * both lead here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.img_back, R.id.tv_dizhi, R.id.layout_adress, R.id.tv_checkout, R.id.dp_img, R.id.pt_img, R.id.jifen_guize, R.id.tv_xuzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_dizhi:
            case R.id.layout_adress:
                // Request code 1002 must match the check in onActivityResult, which is where the
                // picked address comes back.
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_RECEIVING_ADDRESS_ACTIVITY, null, 1002);
                break;
            case R.id.tv_xuzhi:
                UiCommon.INSTANCE.showDialogXuZhi();
                break;
            case R.id.dp_img:
                //专属门店
                clearImg();
                dpImg.setImageResource(R.drawable.useragreement_sel);
                isDianPuXuan = true;
                // The balance string is parsed and truncated toward zero, so a balance of "30.9"
                // counts as 30 points in the comparison and in the shown deduction.
                int deductibleNum1 = (int) Double.parseDouble(dpNum);
                // When the whole balance covers the rounded price of all units, only priceSale
                // points are used and the amount due becomes 0. Otherwise the whole balance is used
                // once and the due amount is the exact total minus the balance. For example,
                // 99.5 - 30 = 69.5.
                if (deductibleNum1 >= priceSale) {
                    //够
                    dpJf.setText("" + priceSale);
                    tvDikou.setText("" + priceSale);
                    ptJf.setText("0");
                    getMoney("0");
                } else {
                    //不够
                    dpJf.setText("" + deductibleNum1);
                    tvDikou.setText("" + deductibleNum1);
                    ptJf.setText("0");
                    getMoneyLess(dpNum);
                }
                break;
            case R.id.pt_img:
                // When store points exist, the general-points option acts like the other half of a
                // radio pair. clearImg deselects store points first, and the same deduction rule
                // is then applied to the general balance.
                if (isDianPu) {
                    clearImg();
                    ptImg.setImageResource(R.drawable.useragreement_sel);
                    isPuTongXuan = true;

                    int deductibleNum2 = (int) Double.parseDouble(ptNum);
                    if (deductibleNum2 >= priceSale) {
                        //够
                        ptJf.setText("" + priceSale);
                        tvDikou.setText("" + priceSale);
                        dpJf.setText("0");
                        getMoney("" + 0);
                    } else {
                        //不够
                        ptJf.setText("" + deductibleNum2);
                        tvDikou.setText("" + deductibleNum2);
                        dpJf.setText("0");
                        getMoneyLess(ptNum);
                    }
                } else {
                    //换
                    if (((boolean) ptImg.getTag()) == false) {
                        isPuTongXuan = true;
                        ptImg.setImageResource(R.drawable.useragreement_sel);
                        int deductibleNum2 = (int) Double.parseDouble(ptNum);
                        if (deductibleNum2 >= priceSale) {
                            //够
                            ptJf.setText("" + priceSale);
                            tvDikou.setText("" + priceSale);
                            dpJf.setText("0");
                            getMoney("" + 0);
                        } else {
                            //不够
                            ptJf.setText("" + deductibleNum2);
                            tvDikou.setText("" + deductibleNum2);
                            dpJf.setText("0");
                            getMoneyLess(ptNum);
                        }

                    } else {
                        // Turning the toggle off zeroes both deduction fields and sets the due
                        // amount back to the full price, unitPrice times BuyNum; for example 99.5
                        // with 2 units gives 199.
                        isPuTongXuan = false;
                        ptImg.setImageResource(R.drawable.useragreement_nor);
                        ptJf.setText("0");
                        tvDikou.setText("0");
                        dpJf.setText("0");
                        getMoney("" + unitPrice);
                    }
                    // The tag is flipped after both branches, so it always matches the icon that
                    // was just set.
                    ptImg.setTag(!((boolean) ptImg.getTag()));
                }
                break;
            case R.id.tv_checkout:
                // With pickup off, a delivery address is required. With pickup on, the agreement
                // box must be ticked and the store must be loaded. A missing store starts the
                // request again and returns, so the user has to tap checkout again after it loads.
                if (ivSelect.isChecked() == false) {
                    if (adressBean == null) {
                        UiCommon.INSTANCE.showTip("请选择地址");
                        return;
                    }
                } else {
                    if (ivSelectXieyi.isChecked() == false) {
                        UiCommon.INSTANCE.showTip("请同意门店自提须知");
                        return;
                    } else if (shopBean == null) {
                        getShop(data.getShopCode());
                        return;
                    }
                }
                getSubmitOrder();
                break;

            case R.id.jifen_guize:
                UiCommon.INSTANCE.showDialogJiFen();
                break;

        }
    }

    /**
     * Sets the same due amount in the total and in both difference fields by multiplying jine by
     * BuyNum. It is called with "0" when points cover everything, giving zero, and with unitPrice
     * when no points are used.
     */
    private void getMoney(String jine) {
        String money = CalcUtils.multiply(Double.parseDouble(jine), (double) BuyNum) + "";
        tvTotalMoney.setText(money);
        tvChajia.setText(money);
        tvChajia2.setText(money);
    }

    /**
     * The due amount when the whole balance is used once: the price of all units less the balance.
     * For example, 399.0 with BuyNum 2 and a balance of "30" gives 768.0.
     */
    private void getMoneyLess(String balance) {
        String money = CalcUtils.add(CalcUtils.multiply(unitPrice, (double) BuyNum), -Double.parseDouble(balance)) + "";
        tvTotalMoney.setText(money);
        tvChajia.setText(money);
        tvChajia2.setText(money);
    }

    /**
     * Resets both points icons and both selection flags; the general-points tag is left as it is.
     */
    private void clearImg() {
        dpImg.setImageResource(R.drawable.useragreement_nor);
        ptImg.setImageResource(R.drawable.useragreement_nor);
        isDianPuXuan = false;
        isPuTongXuan = false;
    }

    /**
     * Builds the order request from the current screen state, so it must run only after the
     * checkout checks. The address id stays empty for pickup orders without an address.
     */
    public void getSubmitOrder() {
        String addressId = "";
        if (adressBean != null) {
            addressId = adressBean.getId() + "";
        }
        Map<String, String> params = new HashMap<>();
        // goodsId packs item id, spec id and count separated by colons, for example item 12, spec
        // "5" and 2 units gives "12:5:2".
        params.put("goodsId", data.getId() + ":" + specificationsId + ":" + BuyNum);
        params.put("addressId", addressId);
        params.put("buyerId", MyApplication.loginInfo.getData().getId());
        params.put("source", "Android");
        // Only the selected points column sends its displayed deduction; the other is forced to
        // "0". The server therefore gets the capped amount shown in dpJf or ptJf, not the raw
        // balance.
        params.put("shopPoint", isDianPuXuan ? dpJf.getText().toString() : "0");
        params.put("point", isPuTongXuan ? ptJf.getText().toString() : "0");
        params.put("buyerMessage", etLiuyan.getText().toString().trim());
        // shopBean is dereferenced only when pickup is checked, which the checkout checks
        // guarantee is loaded.
        params.put("pickShop", ivSelect.isChecked() ? shopBean.getId() + "" : "");
        params.put("shopCode", data.getShopCode());

        LogUtils.d("wwwwwwwwwwwwww   专用服装金"+(isDianPuXuan ? dpNum : "0")+"         服装金"+(isPuTongXuan ? ptNum : "0"));

        HttpUtil.Post(Adress.getSubmitClothingOrder, params, new DialogCallback<LzyResponse<OrderBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<OrderBean.DataBean>> response) {
                OrderBean.DataBean orderBean = response.body().data;

                // A server total of zero or less means points paid for everything, so the
                // confirmation screen opens with amount "0". Otherwise the payment screen opens
                // with the order code, which is also passed as the sub-order code, and the amount
                // due.
                if (orderBean.getTotalAmount() <= 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("payTime", "");
                    bundle.putString("totalAmount", "0");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_ORDER_ACTIVITY2, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderBean.getOrderCode()); //订单编号
                    bundle.putString("orderMode", "1");
                    bundle.putString("totalAmount", orderBean.getTotalAmount() + "");//要支付的金额
                    bundle.putString("subOrderCode", orderBean.getOrderCode());
                    bundle.putString("cancelMode", "1");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_YE_ACTIVITY, bundle);
                }
                // The order screen closes after either destination opens, so going back does not
                // return to an order that was already submitted.
                finish();
            }
        });
    }

    /**
     * 获取地址
     */
    public void getAddress() {
        HttpUtil.Get(Adress.getDefaultAddress, null, new DialogCallback<LzyResponse<AddressListBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<AddressListBean>> response) {
                // A null default address shows the prompt view and hides the address card;
                // checkout then blocks delivery orders until an address is picked.
                adressBean = response.body().data;
                if (adressBean == null) {
                    tvDizhi.setVisibility(View.VISIBLE);
                    layoutAdress.setVisibility(View.GONE);
                } else {
                    onDateAdress(adressBean);
                }
            }
        });
    }

    /**
     * 获取店铺
     *
     * @param shopCode
     */
    public void getShop(String shopCode) {
        Map<String, String> map = new HashMap<>();
        map.put("shopCode", shopCode);
        HttpUtil.Get(Adress.getShopInfoByCode, map, new DialogCallback<LzyResponse<ShopInfoByCodeBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShopInfoByCodeBean>> response) {
                // The store response fills both the pickup panel and the store-name line; a null
                // body leaves shopBean null, which checkout treats as "fetch again".
                shopBean = response.body().data;
                if (shopBean != null) {
                    String shopLogo = shopBean.getShopLogo();
                    ScGlideUtil.instance.loadImageView(mActivity, shopLogo, imgDplogo);
                    zitiName.setText(shopBean.getBranchName());
                    zitiPhone.setText(shopBean.getMobile());
                    zitiSs.setText(shopBean.getAddrDetail());

                    tvDpAdress.setText(shopBean.getShopName());
                }
            }
        });
    }

    /**
     * 获取专用服装金
     *
     * @param shopCode
     */
    public void getClothingPointsDp(String shopCode) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.loginInfo.getData().getId());
        // SourceType "1" asks for the store-specific balance and "2" for the general one; both use
        // the same endpoint, user and shop code.
        map.put("SourceType", "1");
        map.put("ShopCode", shopCode);
        HttpUtil.Get(Adress.getClothingPoints, map, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                dpNum = response.body().data;
                // Any balance other than the exact string "0" shows the store-points row and
                // preselects it, applying the same cap as a tap on it. A zero balance hides the
                // row and marks general points as selected instead.
                if (!dpNum.equals("0")) {
                    layout_dp.setVisibility(View.VISIBLE);
                    tvDpJf.setText(dpNum);
                    isDianPu = true;

                    isDianPuXuan = true;
                    isPuTongXuan = false;
                    dpImg.setImageResource(R.drawable.useragreement_sel);


                    int deductibleNum1 = (int) Double.parseDouble(dpNum);
                    if (deductibleNum1 >= priceSale) {
                        //够
                        dpJf.setText("" + priceSale);
                        tvDikou.setText("" + priceSale);
                        ptJf.setText("0");
                        getMoney("" + 0);
                    } else {
                        //不够
                        dpJf.setText("" + deductibleNum1);
                        tvDikou.setText("" + deductibleNum1);
                        ptJf.setText("0");
                        getMoneyLess(dpNum);
                    }
                } else {
                    layout_dp.setVisibility(View.GONE);

                    isDianPu = false;

                    isDianPuXuan = false;
                    isPuTongXuan = true;
                    ptImg.setImageResource(R.drawable.useragreement_sel);
                }
                // The general balance is requested only after isDianPu is known, because its
                // callback reads that flag to decide whether to apply general points by default.
                getClothingPointsPt(data.getShopCode());
            }
        });
    }

    /**
     * 获取服装金
     *
     * @param shopCode
     */
    public void getClothingPointsPt(String shopCode) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.loginInfo.getData().getId());
        map.put("SourceType", "2");
        map.put("ShopCode", shopCode);
        HttpUtil.Get(Adress.getClothingPoints, map, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                ptNum = response.body().data;
                tvPtJf.setText(ptNum);
                // General points are applied automatically only when there are no store points;
                // otherwise the store-points preselection made earlier stays in effect and the
                // general balance is only displayed.
                if (!isDianPu) {
                    int deductibleNum2 = (int) Double.parseDouble(ptNum);
                    if (deductibleNum2 >= priceSale) {
                        //够
                        ptJf.setText("" + priceSale);
                        tvDikou.setText("" + priceSale);
                        dpJf.setText("0");
                        getMoney("" + 0);
                    } else {
                        //不够
                        ptJf.setText("" + deductibleNum2);
                        tvDikou.setText("" + deductibleNum2);
                        dpJf.setText("0");
                        getMoneyLess(ptNum);
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker started with request code 1002 replaces
        // adressBean; a missing "bean" extra leaves the card as it was.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            adressBean = data.getParcelableExtra("bean");
            if (adressBean != null) {
                onDateAdress(adressBean);
            }
        }
    }

    /**
     * Hides the prompt, shows the address card and joins province, city, area and street into one
     * line with no separators.
     */
    private void onDateAdress(AddressListBean adressBean) {
        tvDizhi.setVisibility(View.GONE);
        layoutAdress.setVisibility(View.VISIBLE);

        tvRealname.setText(adressBean.getRealName());
        tvPhone.setText(adressBean.getMobile());
        tvAdress.setText(adressBean.getProvince() + adressBean.getCity() + adressBean.getArea() + adressBean.getHomeAddress());
    }
}
