/*
 * Takes a phone number, looks up the matching payer on the server, and hands that payer back to
 * the calling activity. The screen switches between two layouts: layoutOne for entering the number
 * and layoutTwo for showing the payer. The isMoble flag records which one is visible, so the buy
 * button knows whether to run a query or return a result. initData shows the amount from the
 * "money" extra, getRefrence fills bean and switches layouts on success, and onViewClicked handles
 * the rest.
 */
package com.seltera.sunmesing.activity.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.PayerByUserMobileBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.MyGongJV;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我想代付（第二版）
 */
public class DaiFuTwoActivity extends BaseActivity {

    @Bind(R.id.btn_buy)
    TextView btn_buy;
    @Bind(R.id.et_phone)
    EditText etPhone;  //手机号
    @Bind(R.id.iv_close)  //关闭
    ImageView iv_close;
    @Bind(R.id.tv_money) //购物金额
    TextView tvMoney;

    @Bind(R.id.layout_one) //手机号布局
    LinearLayout layoutOne;
    @Bind(R.id.layout_two) //代付布局
    LinearLayout layoutTwo;
    @Bind(R.id.tv_genghuan)
    TextView tv_genghuan;  //更换手机号
    @Bind(R.id.tv_img)
    ImageView civImg;   //头像
    @Bind(R.id.tv_name) //用户真实姓名
    TextView tvName;
    @Bind(R.id.tv_phone)  //用户手机号
    TextView tvPhone;


    private String money;
    /**
     * Starts true, so the first buy tap runs a lookup. Only a non-null server result sets it
     * false, and only tv_genghuan sets it true again.
     */
    private boolean isMoble = true;   //isMoble==true 显示的是填写手机页面，否则显示的是代付信息页面

    /**
     * Holds the payer from the last successful lookup. tv_genghuan does not clear it, so it stays
     * until a later successful lookup replaces it.
     */
    private PayerByUserMobileBean bean;

    @Override
    protected void initData() {
        // If the intent has no extras or no "money" key, money stays null and tvMoney keeps its
        // layout text.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("money")) {
                money = bundle.getString("money");
                tvMoney.setText(money);
            }
        }
    }

    /**
     * 通过手机号码，获取用户代付信息
     * */
    public void getRefrence() {
        Map<String, String> params = new HashMap<>();
        // The number is sent trimmed. onViewClicked has already rejected an empty number before
        // calling this method.
        params.put("mobile", etPhone.getText().toString().trim());
        HttpUtil.Get(Adress.getPayerByUserMobile, params, new DialogCallback<LzyResponse<PayerByUserMobileBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<PayerByUserMobileBean>> response) {
                // If data is null, the layouts and isMoble stay as they were, so the user remains
                // on the phone-entry layout and this method shows no message.
                bean = response.body().data;
                if (bean != null) {
                    layoutOne.setVisibility(View.GONE);
                    layoutTwo.setVisibility(View.VISIBLE);
                    // The server gives a relative image path, so the host is prefixed before Glide
                    // loads it as a rounded image into civImg.
                    GlideUtil.getInstance().loadRoundView(DaiFuTwoActivity.this.mActivity, "http://api.shop.example" + bean.getImgUrl(), civImg);
                    tvName.setText(bean.getPayerRealName());
                    tvPhone.setText(bean.getPayerMobile());
                    // Once this is false, the next buy tap returns this payer to the caller
                    // instead of querying again.
                    isMoble = false;
                }
            }
        });
    }


    @OnClick({R.id.btn_buy, R.id.iv_close,R.id.tv_genghuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:  //让好友立即代付
                // The keyboard is closed before either branch, including when the empty-number tip
                // is shown.
                MyGongJV.closeSoftKeyboard(mActivity);
                if (isMoble) {  //手机页面
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip("手机号不能为空");
                        return;
                    }
                    getRefrence();
                } else {     //代付信息页面
                    // If bean is null, the tap does nothing and the screen stays open.
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putString("name", bean.getPayerRealName());
                        bundle.putString("img", bean.getImgUrl());
                        bundle.putString("branchCode", bean.getPayerBranchCode());
                        intent.putExtras(bundle);
                        // The caller reads "name", "img" and "branchCode"; the phone number is not
                        // returned.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }


                break;
            case R.id.iv_close:
                // No setResult is called here, so the caller gets Android's default
                // RESULT_CANCELED with no payer data.
                finish();
                break;

            case R.id.tv_genghuan:  //更换手机号码
                // Only the layouts and the flag are reset. bean and the typed number are kept, so
                // the next buy tap queries with whatever etPhone then holds.
                isMoble=true;
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound in DaiFuTwoActivity$$ViewBinder, or binding
        // fails.
        return R.layout.activity_dai_fu_two;
    }
}
