/*
 * Shows the details of one refund, identified by the refundOrderCode in the launching intent's
 * extras. initData sets up the title bar, reads that code and starts two requests. The first
 * fetches the refund details, fills the goods and amount views, and repaints the three step
 * markers according to the refund status. The second fetches the service phone shown in tv_kefu.
 * The status, recorded in isTui, also decides what tv_ok does: status 0 cancels the refund, then
 * broadcasts RefundListActivity.REFUNDREFRESH so an open list reloads and closes this screen;
 * status 2 opens the apply-for-refund screen with the same code.
 */
package com.seltera.sunmesing.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.RefundDetialBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.HashMap;
import java.util.Map;

public class RefundDetailsActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_colour)
    TextView tvColour;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_star_time)
    TextView tvStarTime;
    @Bind(R.id.tk_money)
    TextView tkMoney;
    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.img_2)
    ImageView img_2;
    @Bind(R.id.img_3)
    ImageView img_3;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.tv_ok)
    TextView tv_ok;
    @Bind(R.id.tv_yuanyin)
    TextView tv_yuanyin;
    @Bind(R.id.tv_kefu)
    TextView tv_kefu;
    /**
     * Stays empty when the intent has no extras or no refundOrderCode key, and both requests are
     * still sent with an empty orderCode.
     */
    private String refundOrderCode = "";
    /**
     * Records which action tv_ok performs: "0" cancels and "2" reapplies. It is set only for those
     * two statuses and otherwise keeps its previous value.
     */
    private String isTui = "";

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtRight.setVisibility(View.VISIBLE);
        txtTitle.setText("退款详情");
        txtRight.setText("退款须知");
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("refundOrderCode")) {
                refundOrderCode = extras.getString("refundOrderCode");
            }
        }
        getRefundDetial();
        getPhone();
    }

    /**
     * Holds the latest refund detail and is null until a response with data arrives.
     * getRefundCancel reads its id, so the tv_ok click checks it first.
     */
    RefundDetialBean bean;

    private void setData(RefundDetialBean bean) {
        if (bean != null) {
            Glide.with(mActivity).load("http://api.refund-shop.example" + bean.getGoodsImage()).into(ivImg);
            tvContent.setText(bean.getGoodsName());
            tvColour.setText(bean.getGoodsUnitName());
            // Both amounts go through UiCommon.doubleFormat0 and get a currency sign in front. The
            // order number shown comes from the intent, not from the response.
            tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getDeposit()));
            tkMoney.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getRefundRealAmount()));
            tvNumber.setText("X" + bean.getGoodsCount());
            tvOrderNumber.setText(refundOrderCode);
            // Concatenating with an empty string turns the creation value into text, which reads
            // null when the value is absent.
            tvStarTime.setText("" + bean.getCreateOn());

        }

    }

    public void getRefundDetial() {
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", refundOrderCode);
        HttpUtil.Get(Adress.getRefundDetial, params, new DialogCallback<LzyResponse<RefundDetialBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<RefundDetialBean>> response) {
                bean = response.body().data;
                // setData tolerates a null bean, so it runs before this check. The status handling
                // below needs a bean and stops here without one.
                setData(bean);
                if (bean == null) return;
                // Resets all three markers to R.drawable.point_small_pic and hides tv_ok, so each
                // status paints only the markers it changes. Any status value not listed below
                // keeps this reset state.
                setClear();
                // Example: status 3 paints img_1 and img_2 with point_pic and img_3 with shalou,
                // and tv_ok stays hidden from setClear.
                switch (bean.getRefundStatus()) {
                    case 0:
                        img_1.setBackgroundResource(R.drawable.shalou);
                        isTui = "0";
                        tv_ok.setVisibility(View.VISIBLE);
                        tv_ok.setText("取消退款");
                        break;
                    case 1:
                        img_1.setBackgroundResource(R.drawable.point_pic);
                        img_2.setBackgroundResource(R.drawable.shalou);
                        break;
                    // Paints the same markers as status 1 but relabels steps two and three as
                    // failed and offers reapplying. The memo is shown as the reason only when it
                    // is non-empty; for example, memo "x" gives 原因：x.
                    case 2:
                        img_1.setBackgroundResource(R.drawable.point_pic);
                        img_2.setBackgroundResource(R.drawable.shalou);
                        tv_2.setText("审核失败");
                        tv_3.setText("退款失败");
                        isTui = "2";
                        tv_ok.setVisibility(View.VISIBLE);
                        tv_ok.setText("重新申请");
                        if (!TextUtils.isEmpty(bean.getMemo())) {
                            tv_yuanyin.setVisibility(View.VISIBLE);
                            tv_yuanyin.setText("原因：" + bean.getMemo());
                        }
                        break;
                    case 3:
                        img_1.setBackgroundResource(R.drawable.point_pic);
                        img_2.setBackgroundResource(R.drawable.point_pic);
                        img_3.setBackgroundResource(R.drawable.shalou);
                        break;
                }
            }
        });
    }

    private void setClear() {
        img_1.setBackgroundResource(R.drawable.point_small_pic);
        img_2.setBackgroundResource(R.drawable.point_small_pic);
        img_3.setBackgroundResource(R.drawable.point_small_pic);
        tv_ok.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_back, R.id.tv_ok, R.id.txt_right, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                bundle.putString("linkUrl", "http://activity.refund-shop.example/Refundrequirement.html");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                break;
            case R.id.tv_ok:
                // If isTui is neither "0" nor "2", a click here does nothing.
                if (isTui.equals("0")) {
                    //取消退款
                    if (bean == null) return;
                    getRefundCancel();
                } else if (isTui.equals("2")) {
                    //重新申请
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("refundOrderCode", refundOrderCode);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_APPLY_FOR_REFUND_ACTIVITY, bundle1);

                }
                break;
            case R.id.tv_kefu:
                PhoneUtils phoneutils = new PhoneUtils();
                // An empty number makes PhoneUtils fetch the service phone itself before dialling.
                phoneutils.callPhone(mActivity, "");
                break;
        }
    }

    public void getRefundCancel() {
        Map<String, String> params = new HashMap<>();
        // The id comes from the loaded bean, turned into text; the order code is the one taken
        // from the intent.
        params.put("id", bean.getId() + "");
        params.put("orderCode", refundOrderCode);
        HttpUtil.Get(Adress.getRefundCancel, params, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip("取消成功");
                // RefundListActivity registers a receiver for this action that reloads its list
                // from page one, so the cancelled refund's new state shows there before this
                // screen closes.
                Intent intent = new Intent(RefundListActivity.REFUNDREFRESH);
                RefundDetailsActivity.this.sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    private void getPhone() {
        // Sends null parameters. The response data is appended to the label as is, so a missing
        // phone shows as the text null.
        HttpUtil.Get(Adress.GetServicePhone, null, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                String phone = response.body().data;
                tv_kefu.setText("如有问题请咨询塑美客服：" + phone);

            }
        });

    }
}
