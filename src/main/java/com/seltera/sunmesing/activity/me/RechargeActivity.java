/*
 * Lets the user type a recharge amount and hands it on to the payment screen. initData sets the
 * title and the right-hand label, shows any "money" extra as the current balance, mirrors the
 * typed amount into tvTotalMoney, and registers a receiver for RechargeOfBalanceActivity.PAYOK.
 * When that broadcast arrives, getMoney reloads the cash account and rewrites tvMoney. The
 * registration in initData and the unregistration in onDestroy must stay paired.
 */
package com.seltera.sunmesing.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.jiguang.adapter.TextWatcherAdapter;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MoneyBeam;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.UiCommon;

public class RechargeActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_ok)
    TextView tv_ok;
    @Bind(R.id.txt_right)
    TextView txtRight;
    /**
     * Holds the balance text. It comes first from the intent extra and is later replaced by
     * getMoney.
     */
    private String money;

    /**
     * Any broadcast that matches the PAYOK filter triggers a reload. The intent's contents are not
     * read.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            getMoney();
        }
    };

    @Override
    protected void initData() {
        txtRight.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("余额充值");
        txtRight.setText("充值记录");
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("money")) {
            money = bundle.getString("money");
            // The extra is shown with a "¥  " prefix, whereas getMoney later writes the amount
            // without the prefix.
            tvMoney.setText("¥  " + money);
        }
        etMoney.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void beforeTextChanged(CharSequence text, int start,
                                          int count, int after) {
                super.beforeTextChanged(text, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence text, int start,
                                      int before, int count) {
                super.onTextChanged(text, start, before, count);
                // The raw text is copied over with no formatting or checks. For example, typing
                // "50" shows "50", and clearing the field shows an empty string.
                tvTotalMoney.setText(text.toString());
            }

            @Override
            public void afterTextChanged(Editable text) {
                super.afterTextChanged(text);
            }
        });

        IntentFilter filter = new IntentFilter(RechargeOfBalanceActivity.PAYOK);
        registerReceiver(broadcastReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initData. Android's unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        unregisterReceiver(broadcastReceiver);
    }

    public void getMoney() {
        HttpUtil.Get(Adress.GetAppCashAccount, null, new DialogCallback<LzyResponse<MoneyBeam>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<MoneyBeam>> response) {
                // Reads the account from the response body's data. A null account is handled
                // below.
                MoneyBeam.AppUserAccountBean data = response.body().data.getAppUserAccount();
                if (data == null) {
                    // tvMoney is checked because the ViewBinder's unbind sets it to null, and a
                    // response may arrive after that.
                    if (tvMoney != null) {
                        tvMoney.setText("0");
                    }
                } else {
                    // Combines the remaining and frozen amounts through CalcUtils.add, then turns
                    // the result into a string by concatenating it with "".
                    money = "" + CalcUtils.add(data.getRemainAmount(), data.getFrozenAmount());
                    if (tvMoney != null) {
                        tvMoney.setText(money);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @OnClick({R.id.img_back, R.id.txt_right, R.id.tv_ok})
    public void onViewClicked(View view) {
        // The ViewBinder routes clicks from all three views here, and the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RECHARGE_RECORD_ACTIVITY, null);
                break;
            case R.id.tv_ok:
                Bundle bundle = new Bundle();
                // The trimmed input is passed on as entered, even if it is empty; type "1" travels
                // with it to the payment screen.
                bundle.putString("money", etMoney.getText().toString().trim());
                bundle.putString("type", "1");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RECHARGE_OF_BALANCE_ACTIVITY, bundle);
                break;
        }
    }
}
