/*
 * Shows a product passed in the launching Intent and lets the user pick one of its units and a
 * quantity, then buys with that choice. initData reads the "bean" and "leixing" extras, fills the
 * image, price and stock header from the first unit, and builds the unit chips through getItems.
 * getItems also preselects unit 0, so a purchase works without a tap. A chip tap, the plus and
 * minus buttons and the buy button all share the fields position, unitName, specificationsId,
 * price, onlinePrice and BuyNum. On buy, a "leixing" of "1" posts the choice to the cart service;
 * any other value hands it to the order page.
 */
package com.seltera.sunmesing.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShoppingDetailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;
import com.seltera.sunmesing.widget.GoodsViewGroup;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScShopCarDialogActivity extends BaseActivity {


    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_kucun)
    TextView tvKucun;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.goods_viewgroup)
    GoodsViewGroup goodsViewgroup;
    @Bind(R.id.btn_reduce)
    Button btnReduce;
    @Bind(R.id.btn_add)
    Button btnAdd;
    /**
     * The quantity starts at 1. The minus button never lowers it below 1, and the plus button has
     * no upper limit.
     */
    private int BuyNum = 1;
    private ShoppingDetailBean data;
    /**
     * Stays "" and unitName stays null when the product has no units, because getItems then
     * preselects nothing.
     */
    private String specificationsId = "";
    private String unitName;
    private String leixing = "";
    /**
     * price is the value sent to the cart request. onlinePrice is the value shown after a unit tap
     * and sent to the order page as "money".
     */
    private double price = 0;
    private double onlinePrice = 0;

    /**
     * Index into getGoodsUnitList of the chosen unit. It matches the chip index because getItems
     * uses i as each chip's key.
     */
    private int position;

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        // Without a "bean" extra, data stays null: nothing is filled and the buy button does
        // nothing.
        if (bundle.containsKey("bean")) {
            data = bundle.getParcelable("bean");
            LogUtils.i("cl", "data== " + data);
        }
        if (bundle.containsKey("leixing")) {
            leixing = bundle.getString("leixing");
        }
        if (data != null) {
            String imgMainUrl = data.getImgMainUrl();
            ScGlideUtil.getInstance().loadImageViewFillet(mActivity, imgMainUrl, ivImg);
            // The first unit fills the header before any click; an empty unit list leaves the
            // header unfilled.
            if (data.getGoodsUnitList().size() > 0) {
                price = data.getGoodsUnitList().get(0).getPrice();
                onlinePrice = data.getGoodsUnitList().get(0).getOnlinePrice();
                int pageQuantity = data.getGoodsUnitList().get(0).getPageQuantity();
                // Before any tap, the header shows a range, for example ￥9.9-12.0 for onlinePrice
                // 9.9 and price 12.0.
                tvMoney.setText("￥" + onlinePrice + "-" + price);
                tvKucun.setText("库存" + pageQuantity);
            }

            // getItems runs here and sets position, unitName, specificationsId and price for unit
            // 0. onlinePrice was already set above.
            goodsViewgroup.addItemViews(getItems());
            goodsViewgroup.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
                @Override
                public void onGroupItemClick(int itemPos, String key, String value) {
                    // itemPos indexes the unit list directly, so the chip order must match
                    // getGoodsUnitList.
                    position = itemPos;
                    unitName = data.getGoodsUnitList().get(position).getUnitName();
                    specificationsId = data.getGoodsUnitList().get(position).getId() + "";
                    price = data.getGoodsUnitList().get(position).getPrice();
                    onlinePrice = data.getGoodsUnitList().get(position).getOnlinePrice();
                    int quantity = data.getGoodsUnitList().get(position).getPageQuantity();
                    // After a tap, only the online price is shown, not the range used by initData.
                    tvMoney.setText("￥" + onlinePrice);
                    tvKucun.setText("库存" + quantity);
                    LogUtils.e("cl", "key= " + key + "    value=" + value + "    itemPos=" + itemPos + "   position=" + position);
                }
            });
            tvNumber.setText(BuyNum + "");
        }

    }

    @OnClick({R.id.iv_close, R.id.btn_buy, R.id.tv_null, R.id.btn_add, R.id.btn_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_null:
                finish();
                break;
            case R.id.btn_reduce://减
                // Each tap lowers the count by exactly one. For example, 3 becomes 2; 2 becomes 1
                // and disables the button. At 1 the guard skips the tap entirely.
                if (BuyNum > 1) {
                    BuyNum--;
                    BuyNum = BuyNum < 1 ? 1 : BuyNum--;
                    if (BuyNum <= 1) {
                        btnReduce.setEnabled(false);
                    } else {
                        btnReduce.setEnabled(true);
                    }
                    tvNumber.setText(BuyNum + "");
                }
                break;
            case R.id.btn_add:
                BuyNum++;
                // Any add leaves the count at 2 or more, so this always re-enables the minus
                // button after it was disabled at 1.
                if (BuyNum <= 1) {
                    btnReduce.setEnabled(false);
                } else {
                    btnReduce.setEnabled(true);
                }
                tvNumber.setText(BuyNum + "");
                break;
            case R.id.btn_buy:
                if (data != null) {
                    // "1" means add to cart through the server; any other value passes the choice
                    // on to the mall order page and closes this one.
                    if (leixing.equals("1")) {
                        // The cart request sends price rather than onlinePrice, and this screen
                        // stays open.
                        getaddCard(data);
                    } else {
                        // The order page receives the whole bean plus the chosen unit id and name,
                        // onlinePrice as "money" and BuyNum as "num".
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean", data);
                        bundle.putString("specificationsId", specificationsId);
                        bundle.putString("unitName", unitName);
                        bundle.putDouble("money", onlinePrice);
                        bundle.putInt("num", BuyNum);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_ACTIVITY, bundle);
                        finish();
                    }
                }

                break;
            default:
        }
    }

    /**
     * Needs data to be non-null. It builds one chip per unit, keyed by its index string and
     * labelled with the unit name. An empty unit list gives no chips and no preselection.
     */
    private List<GoodsViewGroupItem> getItems() {
        List<GoodsViewGroupItem> goodsList = new ArrayList<>();
        for (int i = 0; i < data.getGoodsUnitList().size(); i++) {
            GoodsViewGroupItem item = new GoodsViewGroupItem(i + "", data.getGoodsUnitList().get(i).getUnitName());
            goodsList.add(item);
        }
        if (data.getGoodsUnitList().size() > 0) {
            //默认选中第一个
            position = 0;
            unitName = data.getGoodsUnitList().get(position).getUnitName();
            specificationsId = data.getGoodsUnitList().get(position).getId() + "";
            price = data.getGoodsUnitList().get(position).getPrice();
        }
        return goodsList;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sc_shop_car_dialog;
    }

    /**
     * 加入购物车
     */
    public void getaddCard(ShoppingDetailBean data) {
        // Posts the current choice to the add-to-cart address through a DialogCallback. The user
        // id is read from the logged-in session, and the numbers are sent as strings. For example,
        // price 12.5 and BuyNum 2 become "12.5" and "2". Unit id and price come from the chip
        // state, so a product with no units sends an empty goodsUnitId.
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", MyApplication.loginInfo.getData().getId());
        mHashMap.put("type", "102");
        mHashMap.put("goodsId", data.getId() + "");
        mHashMap.put("goodsUnitId", specificationsId);
        mHashMap.put("price", price + "");
        mHashMap.put("count", BuyNum + "");
        HttpUtil.Post(Adress.getAddCard, mHashMap, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // On success this only shows a tip; the dialog stays open for further purchases.
                UiCommon.INSTANCE.showTip(getString(R.string.car_success));
            }
        });
    }

}
