/*
 * Collects a refund reason for the order passed in as refundOrderCode and submits the refund
 * request. Each radio button opens a reason-list screen for result, with its own business code and
 * request code. onActivityResult stores the returned name in reason1 or reason2 and clears the
 * other, so at most one is set. Confirming posts the order code and both reasons; on success it
 * opens the refund screen and closes this one.
 */
package com.seltera.sunmesing.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请退款
 */
public class ApplyForRefundActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_xuzhi)
    TextView tv_xuzhi;
    @Bind(R.id.rb_geren)
    RadioButton rb_geren;
    @Bind(R.id.rb_yiyuan)
    RadioButton rb_yiyuan;
    @Bind(R.id.tv_ok)
    TextView tv_ok;
    /**
     * reason1 holds the personal reason and reason2 the hospital reason; an empty string means
     * none was chosen.
     */
    private String reason1 = "";
    private String reason2 = "";
    /**
     * Stays empty if the launching intent has no refundOrderCode, and is then sent as an empty
     * string.
     */
    private String refundOrderCode = "";

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("申请退款");

        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("refundOrderCode")) {
                refundOrderCode = bundle.getString("refundOrderCode");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_refund;
    }

    @OnClick({R.id.img_back, R.id.tv_xuzhi, R.id.rb_geren, R.id.rb_yiyuan, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Only the branches that open another screen fill this bundle.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_xuzhi://退款须知
                bundle = new Bundle();
                bundle.putString("linkUrl", "http://www.company.example/Refundrequirement.html");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                break;
            case R.id.rb_geren://个人原因
                bundle = new Bundle();
                // Business code 0040 is passed to the reason screen, and request code 1001 routes
                // its result to the personal branch of onActivityResult; the hospital branch uses
                // 0041 and 1002.
                bundle.putString("businessCode", "0040");
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_REFUND_REASON_ACTIVITY, bundle,1001);
                break;
            case R.id.rb_yiyuan://医院原因
                bundle = new Bundle();
                bundle.putString("businessCode", "0041");
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_REFUND_REASON_ACTIVITY, bundle,1002);
                break;
            case R.id.tv_ok://退款订单

                // Blocks submission until a reason is chosen; both being empty is the only case
                // rejected here.
                if (reason1.equals("") && reason2.equals("")) {
                    UiCommon.INSTANCE.showTip("请选择退款原因");
                    return;
                }
                getOrderRefund();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous reason and labels unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                String name = data.getStringExtra("name");
                rb_geren.setText("个人原因：" + name);
                rb_yiyuan.setText("医院原因");
                // Choosing one side clears the other. For example, picking a hospital reason after
                // a personal one leaves reason1 empty and reason2 set.
                reason1 = name;
                reason2 = "";
            } else if (requestCode == 1002) {
                String name = data.getStringExtra("name");
                rb_yiyuan.setText("医院原因：" + name);
                rb_geren.setText("个人原因：");
                reason1 = "";
                reason2 = name;
            } 
        }
    }


    /**
     * 接口调用,退款
     */
    public void getOrderRefund() {
        Map<String, String> map = new HashMap<>();
        // Both reason fields are always sent, and the unused one goes as an empty string.
        map.put("RefundOrderCode", refundOrderCode);//退款订单号
        map.put("RefundReason1", reason1);//退款原因
        map.put("RefundReason2", reason2);//退款原因

        // DialogCallback is built with this activity. Only the success path is overridden here, so
        // nothing in this class reacts to a failed request.
        HttpUtil.Post(Adress.getOnlineOrderRefund, map, new DialogCallback<LzyResponse<Void>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // Opens the refund screen with no extras before finishing, so pressing back there
                // does not return to this form.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_REFUND_ACTIVITY, null);
                finish();
            }
        });
    }

}
