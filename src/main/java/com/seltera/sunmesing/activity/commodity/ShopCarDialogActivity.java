/*
 * Shows a dialog-style page where the user picks a goods unit and a count, then either posts that
 * choice to the cart endpoint or passes it to the order page, depending on the "key" extra.
 * initData reads the intent extras, takes the price, limits and starting count from the first
 * unit, and fills the unit group; picking another unit resets those values from that unit. BuyNum,
 * minNum, maxNum and price are shared by the click handler and updateButtons, and after each
 * change to the count the buttons are re-enabled or disabled and the payable total is recomputed.
 * Two inner LoadingDialog tasks load an address list into a second group and post a cart entry
 * through GetApi.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShopAddressBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.GoodsViewGroup;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件名：ShopCarDialogActivity
 * 描述：加入购物车弹框
 */
public class ShopCarDialogActivity extends BaseActivity {

    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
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
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.goods_viewgroup2)
    GoodsViewGroup goodsViewgroup2;
    @Bind(R.id.ll_goods_viewgroup2)
    LinearLayout llGoodsViewgroup2;
    @Bind(R.id.tv_kucun)
    TextView tvKucun;
    @Bind(R.id.btn_reduce)
    Button btnReduce;
    @Bind(R.id.btn_add)
    Button btnAdd;
    /**
     * Index of the selected unit as a string; add-to-cart runs only while this is non-empty.
     */
    private String values;
    private String values2;
    /**
     * Down payment of the selected unit, multiplied by BuyNum to get the amount shown in
     * tvPayMoney.
     */
    private double price;
    /**
     * Index into data.getGoodsUnits() of the selected unit; getaddCard and the order page both use
     * it.
     */
    private int position;
    private int position2;
    private String content;
    private String content2;
    private String activityId;
    private String goodsId;

    private int type;
    private MedicalBeautyFragmentDetailsBean.DataBean data;
    /**
     * Count shown in tvNumber. It is kept between minNum and maxNum by disabling the reduce and
     * add buttons at those limits.
     */
    private int BuyNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcar_dialog;
    }
    private int minNum = 1;
    private int maxNum = 1;
    private int key; // 1:加入购物车   2:立即购买
    /**
     * Address entries filled by AppGwDz; getItems2 builds the second group's items from this list.
     */
    private List<ShopAddressBean.DataBean> listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Needs the intent extras to be present. Without a "data" extra the page keeps its defaults
     * and no unit items are shown.
     */
    @Override
    protected void initData() {
        llGoodsViewgroup2.setVisibility(View.GONE);
        listBean = new ArrayList<>();

        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("data")){
            data = bundle.getParcelable("data");
            Log.i("cl","data== "+data);
        }
        if (bundle.containsKey("type")){
            type = bundle.getInt("type");
            Log.i("cl","type== "+type);
        }
        if (bundle.containsKey("key")){
            key = bundle.getInt("key");
            Log.i("cl","key== "+key);
        }
        if (bundle.containsKey("activityId")) {
            activityId = bundle.getString("activityId");
        }
        if (bundle.containsKey("goodsId")) {
            goodsId = bundle.getString("goodsId");
        }

        if (data != null) {
            // The unit data holds a relative image path, which is joined to a fixed host before
            // loading it with rounded corners.
            String img = "http://api.mall.example" + data.getImgMainUrl();
            GlideUtil.getInstance().loadImageViewFillet(mActivity, img, ivImg);
            // Unit 0 gives the starting price and limits, so data must contain at least one goods
            // unit.
            price = data.getGoodsUnits().get(0).getDownPayment();
            minNum = data.getGoodsUnits().get(0).getMinimumCount();
            maxNum =  data.getGoodsUnits().get(0).getMaximumCount();
            int pageQuantity = data.getGoodsUnits().get(0).getPageQuantity();
            String realQuantity = data.getGoodsUnits().get(0).getRealQuantity();
            tvKucun.setText("库存"+realQuantity);
            // A pageQuantity of 0 means no preset count, so the count starts at 1; for example,
            // pageQuantity 3 with price 20.0 shows 3 and pays 60.0.
            if (pageQuantity != 0) {
                BuyNum = pageQuantity;
            } else {
                BuyNum = 1;
            }
            // The button states follow BuyNum once it holds pageQuantity.
            updateButtons();
            tvNumber.setText(""+BuyNum);
            tvMoney.setText("￥" + price);
            // BuyNum is turned into a double before it is multiplied by the price.
            double i = Double.parseDouble("" + BuyNum);
            tvPayMoney.setText("" + CalcUtils.multiply(price,i));
            // getItems also preselects unit 0, which sets values so add-to-cart works even if the
            // user never taps a unit.
            goodsViewgroup.addItemViews(getItems());
            goodsViewgroup.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {

                // When a unit is picked, its limits, preset count and price replace the current
                // ones. The count shown becomes that unit's pageQuantity, or 1 when it has none.
                @Override
                public void onGroupItemClick(int itemPos, String key1, String value) {
                    position = itemPos;
                    values = key1;
                    content = value;
                    minNum = data.getGoodsUnits().get(itemPos).getMinimumCount();
                    maxNum =  data.getGoodsUnits().get(itemPos).getMaximumCount();
                    BuyNum = data.getGoodsUnits().get(itemPos).getPageQuantity();
                    if (BuyNum == 0) {
                        BuyNum = 1;
                    }
                    updateButtons();
                    // The total uses the new unit's price and the count just reset; for example,
                    // price 50.0 with pageQuantity 2 shows 100.0.
                    price = data.getGoodsUnits().get(itemPos).getDownPayment();
                    tvMoney.setText("￥" + price);
                    double i = Double.parseDouble("" + BuyNum);
                    tvPayMoney.setText("" + CalcUtils.multiply(price,i));
                    tvNumber.setText(""+BuyNum);
                    String realQuantity = data.getGoodsUnits().get(itemPos).getRealQuantity();
                    tvKucun.setText("库存"+realQuantity);
                    LogUtils.e("AAAAAAAAAAAAAA", "minNum= " + minNum +"    maxNum=" + maxNum + "    itemPos=" + itemPos);
                    Log.e("cl", "key= " + key1 + "    value=" + value + "    itemPos=" + itemPos + "   position=" + position);
                }
            });
        }

    }

    /**
     * Builds one item per goods unit, keyed by its index as a string and labelled with its unit
     * name. The listener receives that index string back as key1. When there are units, it also
     * preselects the first one by setting position, values and content.
     */
    private List<GoodsViewGroupItem> getItems() {
        List<GoodsViewGroupItem> items = new ArrayList<>();
        Log.e("cl", " position=" + position + "    values=" + values + "   content=" + content);
        for (int i = 0; i < data.getGoodsUnits().size(); i++) {
            GoodsViewGroupItem goodsViewGroupItem = new GoodsViewGroupItem(i + "", data.getGoodsUnits().get(i).getUnitName());
            items.add(goodsViewGroupItem);
        }
        if (data.getGoodsUnits().size() > 0) {
            position = 0;
            values = "0";
            content = data.getGoodsUnits().get(0).getUnitName();
        }
        return items;
    }

    /**
     * Reduce is enabled only above minNum, and add only below maxNum. For example, with min 1, max
     * 5 and BuyNum 5, reduce is on and add is off; with BuyNum 1, reduce is off.
     */
    private void updateButtons() {
        if (BuyNum <= minNum) {
            btnReduce.setEnabled(false);
        } else {
            btnReduce.setEnabled(true);
        }
        if (BuyNum < maxNum) {
            btnAdd.setEnabled(true);
        } else {
            btnAdd.setEnabled(false);
        }
    }

    /**
     * Same scheme as getItems for the address list: keys are indices, labels are the SKU name and
     * address joined by a space, and the first entry is preselected into position2, values2 and
     * content2.
     */
    private List<GoodsViewGroupItem> getItems2() {
        List<GoodsViewGroupItem> items = new ArrayList<>();
        for (int i = 0; i < listBean.size(); i++) {
            GoodsViewGroupItem goodsViewGroupItem = new GoodsViewGroupItem(i + "", listBean.get(i).getSkuName() + " " + listBean.get(i).getAddress());
            items.add(goodsViewGroupItem);
        }
        if (listBean.size() > 0) {
            position2 = 0;
            values2 = "0";
            content2 = listBean.get(0).getSkuName() + " " + listBean.get(0).getAddress();
            Log.e("c2","position2= "+position2+"    values2="+values2+"    content2="+content2);
        }
        return items;
    }

    /**
     * One handler serves all five bound clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_null, R.id.btn_buy, R.id.iv_close, R.id.btn_reduce, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_null:
                finish();
                break;
            case R.id.btn_buy:
                // key 1 adds to the cart and key 2 buys now; any other key makes the buy button do
                // nothing.
                switch (key) {
                    case 1:
                        // values is set only once a unit is selected, either by getItems or by a
                        // tap, so with no units nothing is posted.
                        if (! TextUtils.isEmpty(values)) {
                            getaddCard(data);
                        }
                        break;
                    case 2:
                        /**
                         * 立即购买
                         */
                        String num = tvNumber.getText().toString().trim();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean13",data);
                        bundle.putInt("type",type);
                        bundle.putString("content",content);
                        bundle.putInt("position",position);
                        bundle.putString("num",num);
                        Log.i("cl","content= "+content);
                        // This dialog closes right after launching the order page, so going back does not return here.
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER, bundle);
                        finish();
                        break;
                }

                break;
            case R.id.iv_close:
                finish();
                break;
            // The count never drops below 1, and the button is disabled at minNum. For example,
            // with BuyNum 3, min 2 and max 5, BuyNum becomes 2, reduce turns off, add stays on and
            // the total becomes price × 2.
            case R.id.btn_reduce:
                if (BuyNum > 1) {
                    BuyNum--;
                    if (BuyNum < 1) {
                        BuyNum = 1;
                    }
                    if (BuyNum <= minNum) {
                        btnReduce.setEnabled(false);
                    } else {
                        btnReduce.setEnabled(true);
                    }
                    if (BuyNum < maxNum) {
                        btnAdd.setEnabled(true);
                    } else {
                        btnAdd.setEnabled(false);
                    }
                    tvNumber.setText(""+BuyNum);
                    double i = Double.parseDouble("" + BuyNum);
                    tvPayMoney.setText("" + CalcUtils.multiply(price,i));
                }
                break;
            case R.id.btn_add:
                // The click itself does not check maxNum; going past it is prevented because
                // btnAdd is disabled once BuyNum reaches maxNum.
                BuyNum++;
                if (BuyNum < maxNum) {
                    btnAdd.setEnabled(true);
                } else {
                    btnAdd.setEnabled(false);
                }
                if (BuyNum <= minNum) {
                    btnReduce.setEnabled(false);
                } else {
                    btnReduce.setEnabled(true);
                }
                tvNumber.setText(""+BuyNum);
                double i = Double.parseDouble("" + BuyNum);
                tvPayMoney.setText("" + CalcUtils.multiply(price,i));
                break;
        }
    }

    /**
     * Posts the logged-in user's id, the type, the goods id, and the id and down payment of the
     * unit at position, plus the count shown in tvNumber. Values are sent as strings except userId
     * and type. On success it shows the cart tip and closes the page.
     */
    public void getaddCard(MedicalBeautyFragmentDetailsBean.DataBean bean) {
        String count = tvNumber.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.loginInfo.getData().getId());
        params.put("type", type);
        params.put("goodsId", bean.getId()+"");
        params.put("goodsUnitId", bean.getGoodsUnits().get(position).getId()+"");
        params.put("price", bean.getGoodsUnits().get(position).getDownPayment()+"");
        params.put("count", count);
        HttpUtil.Post(Adress.getAddCard, params, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip(ShopCarDialogActivity.this.getString(R.string.car_success));
                ShopCarDialogActivity.this.finish();
            }
        });
    }

    // 地址

    class AppGwDz extends LoadingDialog<Integer, ResultModel> {
        /**
         * The trailing false is passed to LoadingDialog's constructor as its fourth argument.
         */
        public AppGwDz(Context context, int titleResId, int msgResId) {
            super(context, titleResId, msgResId, false);
        }

        /**
         * The varargs are ignored; the request uses the activityId and goodsId taken from the
         * extras.
         */
        @Override
        public ResultModel doInBackground(Integer... params) {

            return GetApi.getAppGwDz(activityId, goodsId);
        }

        /**
         * An errcode of 1 counts as success. The address group is shown only when the returned
         * list has entries; otherwise it stays hidden, and on failure the server's message is
         * shown as a tip.
         */
        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                ShopAddressBean data = (ShopAddressBean) result.getData();
                listBean = data.getData();
                if (listBean.size() > 0) {
                    llGoodsViewgroup2.setVisibility(View.VISIBLE);
                    Address();
                } else {
                    llGoodsViewgroup2.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

        /**
         * Fills the second group from listBean, which getItems2 also uses to preselect the first
         * address. Taps then record the chosen index, key and label.
         */
        public void Address() {
            goodsViewgroup2.addItemViews(getItems2());
            goodsViewgroup2.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {

                @Override
                public void onGroupItemClick(int itemPos, String key1, String value) {
                    position2 = itemPos;
                    values2 = key1;
                    content2 = value;
                    Log.e("c2", "key= " + key1 + "    value=" + value + "    itemPos=" + itemPos + "   position=" + position2);
                }
            });
        }
    }

    // 加入购物车

    private class AddShopCarTask extends LoadingDialog<String, ResultModel> {
        /**
         * The trailing false is passed to LoadingDialog's constructor as its fourth argument.
         */
        public AddShopCarTask(Activity context, int titleResId, int msgResId) {
            super(context, titleResId, msgResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The caller must pass at least five strings; they go to PostAddShopCar in the same
            // order.
            return GetApi.PostAddShopCar(params[0], params[1], params[2], params[3], params[4]);
        }

        /**
         * Same errcode rule as AppGwDz: 1 shows the cart tip and closes the page, and anything
         * else shows the server's error message.
         */
        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean data = (BaseBean) result.getData();
                UiCommon.INSTANCE.showTip(ShopCarDialogActivity.this.getString(R.string.car_success));
                ShopCarDialogActivity.this.finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }


}
