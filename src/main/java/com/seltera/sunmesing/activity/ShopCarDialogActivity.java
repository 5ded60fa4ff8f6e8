/*
 * Shows a purchase sheet for one product: initData reads the product bean and options from the
 * intent extras and shows the image, the price split and a row of selectable units. onViewClicked
 * then tracks the quantity and the chosen unit. The buy button acts by key: 1 posts the selection
 * to the cart through AddShopCarTask, 2 passes product, unit text and quantity to another screen,
 * and both require a unit to be picked first.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.GoodsViewGroup;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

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
    @Bind(R.id.btn_reduce)
    Button btnReduce;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.goods_viewgroup)
    GoodsViewGroup goodsViewgroup;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;

    private MedicalBeautyFragmentDetailsBean data;
    /**
     * type is passed on unchanged to the cart request or the next screen; key selects what buy
     * does, and its default 0 makes buy do nothing.
     */
    private int type, key;
    private String activityId;
    /**
     * position, values and content record the last unit tapped: its index, its key string and its
     * display text; values stays null until a tap.
     */
    private int position;
    private String values;
    private String content;
    private int BuyNum = 1;

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        // Every extra is optional; a missing key leaves its field at the default, null or 0.
        if (bundle.containsKey("data")) {
            data = bundle.getParcelable("data");
            Log.i("cl", "data== " + data);
        }
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type");
            Log.i("cl", "type== " + type);
        }
        if (bundle.containsKey("key")) {
            key = bundle.getInt("key");
            Log.i("cl", "key== " + key);
        }
        if (bundle.containsKey("activityId")) {
            activityId = bundle.getString("activityId");
        }

        // Without a product bean nothing is drawn and the quantity text is not set.
        if (data != null) {
            String imgUrl = "http://api.shop.example" + data.getData().getImgMainUrl();
            Glide.with(mActivity).load(imgUrl).error(R.drawable.img_user_photo).into(ivImg);
            // The first unit's down payment is subtracted from the product price, so a price of
            // 1000 with a down payment of 200 shows ￥800, and 200 is shown as the amount paid now.
            int subMoney = data.getData().getPrice() - data.getData().getGoodsUnits().get(0).getDownPayment();
            tvMoney.setText("￥" + subMoney);
            tvPayMoney.setText(UiCommon.INSTANCE.doubleFormat0(data.getData().getGoodsUnits().get(0).getDownPayment()));

            goodsViewgroup.addItemViews(getItems());
            goodsViewgroup.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
                @Override
                public void onGroupItemClick(int itemPos, String key, String value) {
                    position = itemPos;
                    values = key;
                    content = value;
                    Log.i("cl", "key= " + key + "    value=" + value + "    itemPos=" + itemPos + "   position=" + position);
                }
            });

            tvNumber.setText(BuyNum + "");
        }

    }

    /**
     * 遍历goodsUnits，生成GoodsViewGroupItem list
     */
    private List<GoodsViewGroupItem> getItems() {
        // Each unit becomes an item keyed by its index as a string, so the first unit has key "0",
        // which is non-empty and counts as a selection in the buy checks.
        List<GoodsViewGroupItem> items = new ArrayList<>();
        for (int i = 0; i < data.getData().getGoodsUnits().size(); i++) {
            GoodsViewGroupItem item = new GoodsViewGroupItem("" + i, data.getData().getGoodsUnits().get(i).getUnitName());
            items.add(item);
        }
        return items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcar_dialog;
    }


    @OnClick({R.id.tv_null, R.id.iv_close, R.id.btn_buy, R.id.btn_add, R.id.btn_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_null:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_add:
                // The quantity has no upper bound; the text mirrors BuyNum after each press.
                BuyNum++;
                tvNumber.setText(BuyNum + "");
                break;
            case R.id.btn_reduce:
                // The quantity never drops below 1: pressing minus at 1 leaves it at 1.
                if (BuyNum > 1) {
                    BuyNum--;
                }
                tvNumber.setText(BuyNum + "");
                break;
            case R.id.btn_buy:
                switch (key) {
                    case 1:
                        // values is set only by a unit tap, so an empty value means no unit was
                        // chosen and a tip is shown instead.
                        if (!TextUtils.isEmpty(values)) {

                            // The five strings must stay in the order doInBackground reads them:
                            // type, product id, chosen unit id, chosen unit price and quantity.
                            new AddShopCarTask(ShopCarDialogActivity.this, R.string.loading, R.string.load_fail)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, type + "",
                                            data.getData().getId() + "",
                                            data.getData().getGoodsUnits().get(position).getId() + "",
                                            UiCommon.INSTANCE.doubleFormat(data.getData().getGoodsUnits().get(position).getPrice()),
                                            BuyNum + "");
                            this.finish();

                        } else {
                            UiCommon.INSTANCE.showTip("请选择规格！");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(values)) {
                            // The quantity is read back from tvNumber, which holds the same value
                            // as BuyNum.
                            String num = tvNumber.getText().toString().trim();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bean13", data);
                            bundle.putInt("type", type);
                            bundle.putString("content", content);
                            bundle.putString("num", num);
                            Log.i("cl", "content= " + content);
                            UiCommon.INSTANCE.showActivity(60, bundle);
                            this.finish();
                        } else {
                            UiCommon.INSTANCE.showTip("请选择规格！");
                        }
                        break;
                }
                break;
        }
    }


    private class AddShopCarTask extends LoadingDialog<String, ResultModel> {

        public AddShopCarTask(Activity context, int loadingMessageResId, int errMsgResId) {
            super(context, loadingMessageResId, errMsgResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // params[0] to params[4] are the five strings passed to executeOnExecutor in
            // onViewClicked.
            return GetApi.PostAddShopCar(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 means the item was added: a success tip is shown and the activity closes;
            // otherwise the server's errmsg is shown.
            if (result.getErrcode() == 1) {
                BaseBean data1 = (BaseBean) result.getData();
                UiCommon.INSTANCE.showTip(ShopCarDialogActivity.this.getString(R.string.car_success));
                ShopCarDialogActivity.this.finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
