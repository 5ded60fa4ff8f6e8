/*
 * Collects an account holder and an Alipay account and checks them when confirm is tapped. It
 * posts them to the same add-card address used for bank cards, with payType "1" and empty bank and
 * branch names. Success hands RESULT_OK back to the caller and closes the screen; failure shows a
 * tip and leaves it open.
 */
package com.seltera.sunmesing.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AddZFBActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.add_ok)
    TextView add_ok;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_num)
    EditText et_num;
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("绑定支付宝");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zfb;
    }

    /**
     * Same flow as the bank-card screen but with two fields: both must be non-empty after
     * trimming, and the account field needs at least five characters.
     */
    @OnClick({R.id.img_back, R.id.add_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.add_ok:
                String etstr = et_name.getText().toString().trim();//开户人
                String numstr = et_num.getText().toString().trim();//账号
                if (TextUtils.isEmpty(etstr) || TextUtils.isEmpty(numstr) ) {
                    UiCommon.INSTANCE.showTip("请输入相关信息");
                    return;
                }
                if (et_num.length() < 5) {
                    UiCommon.INSTANCE.showTip("请填写正确的支付宝");
                    return;
                }

                // The bank-name and branch slots get empty strings because this request carries
                // only the holder and the account.
                getMoneyList(etstr,numstr,"","","1");
                break;
        }
    }

    /**
     * 绑定支付宝
     */
    public void getMoneyList(String etstr, String numstr, String cardstr, String zhihangstr,String paytype) {
        Map<String, String> map = new HashMap<>();
        map.put("bankCardHolder", "" + etstr);
        map.put("cardId", numstr);
        map.put("bankName", "" + cardstr);
        map.put("BankDetailName", zhihangstr);
        map.put("payType", "" + paytype);//1.支付宝2.银行卡

        // Same reply handling as bank binding: success returns RESULT_OK with an empty Intent and
        // closes, and on error super.onError runs before the failure tip.
        HttpUtil.Post(Adress.AddCardAddress, map, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip("绑定成功");
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                UiCommon.INSTANCE.showTip("绑定失败");
            }
        });
    }
}
