/*
 * Lets the user request a withdrawal from an available balance to a saved payout account. initData
 * shows the balance passed in the launching intent under "money", then fetches the account list
 * and preselects the first entry whose payType is not 3. Picking another account on a second
 * screen returns it through onActivityResult with request code 1002. Both paths store the choice
 * in bean and render it with setDate. The submit click checks the typed amount against money and
 * requires bean, then posts the application; the button stays disabled until the request fails or
 * the screen closes on success.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.BankCardListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.EditTextUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//提现
public class TiXianActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.et_jine)
    EditText et_jine;
    @Bind(R.id.ketixian_tv)
    TextView ketixian_tv;
    @Bind(R.id.tixian_ok)
    TextView tixian_ok;
    @Bind(R.id.xuanze_tv)
    TextView xuanze_tv;
    @Bind(R.id.xuanze_layout)
    RelativeLayout xuanze_layout;
    @Bind(R.id.anli_tv)
    FitHeightTextView anli_tv;

    /**
     * Available balance from the intent extra; it stays 0 when the extra is absent, which makes
     * every positive amount fail the balance check.
     */
    double money;

    /**
     * Currently selected payout account; it is null until the list request or the picker supplies
     * one, and submit refuses to proceed while it is null.
     */
    BankCardListBean bean;

    @Override
    protected void initData() {

        anli_tv.setText(Html.fromHtml("支付宝提现到账时间预计<font color='#FF0000'>4-5个工作日，节假日顺延</font>"));

        txtTitle.setText("提现");
        imgBack.setVisibility(View.VISIBLE);

        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("money")) {
                money = bundle.getDouble("money");
                ketixian_tv.setText("当前可提现金额为" + money + "元");
            }
        }
        EditTextUtils.afterDotTwo(et_jine);

        getCardList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shen_qing_jin_du;
    }


    @OnClick({R.id.img_back, R.id.tixian_ok, R.id.xuanze_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tixian_ok:

                // Checks run in order: blank input, non-positive amount, amount above balance,
                // then no account. Each shows its own tip and returns before anything is sent.
                // With money 100.5, typing 200 passes the first two checks and stops at the third.
                if (et_jine.getText().toString().trim().equals(""))
                {
                    UiCommon.INSTANCE.showTip("请输入金额");
                    return;
                }

                if ( Double.parseDouble( et_jine.getText().toString().trim()) <=0)
                {
                    UiCommon.INSTANCE.showTip("请输入正确的金额");
                    return;
                }

                double getmoney = Double.parseDouble( et_jine.getText().toString().trim());

                if (  getmoney > money)
                {
                    UiCommon.INSTANCE.showTip("没有那么多金钱可以提现");
                    return;
                }

                if ( bean ==null)
                {
                    UiCommon.INSTANCE.showTip("请选择提现支付宝");
                    return;
                }

                // The request is started first and the button is then made unclickable with a
                // different background, so a second tap cannot send another application while this
                // one is pending; onError in submitCashApply undoes both.
                submitCashApply(  getmoney);
                tixian_ok.setClickable(false);
                tixian_ok.setBackgroundResource(R.color.a);

                break;
            case R.id.xuanze_layout:
                // Opens the account list for a result under request code 1002, which
                // onActivityResult matches in order to read the chosen account.
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_BANK_CARD_LIST_ACTIVITY,null,1002);
                break;
        }
    }

    //获取卡列表
    public void getCardList() {
        HttpUtil.Get(Adress.GetCardAddress, null, new DialogCallback<LzyResponse<List<BankCardListBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<BankCardListBean>>> response) {

                // Every entry with payType 3 is dropped, and the first remaining one becomes the
                // default selection; if none remain, bean and the label keep their previous state.
                List<BankCardListBean> data = response.body().data;
                List<BankCardListBean> newData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++)
                {
                    if ( data.get(i).getPayType() != 3 )
                    {
                        newData.add(data.get(i));
                    }
                }
                if ( newData.size() >0)
                {
                    bean =newData.get(0);
                    setDate(bean);
                }

            }

        });
    }

    private void setDate(BankCardListBean bean) {
        Drawable drawable;
        String strCard1 = "";
        // payType 1 gets its own icon and a fixed label; any other type shows the bank name beside
        // a second icon.
        if ( bean.getPayType() ==1)
        {
            drawable = getResources().getDrawable( R.drawable.zfb_img);
            strCard1 = "支付宝";
        }else
        {
            drawable = getResources().getDrawable( R.drawable.yhk_img);
            strCard1 =bean.getBankName();
        }
        xuanze_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        xuanze_tv.setCompoundDrawablePadding(8);
        // Only the last four characters of the card id are shown, so "6222021234" becomes "1234"
        // and the label ends in "（1234）". Ids shorter than four characters appear whole.
        String strCard2 = bean.getCardId();
        if (strCard2.length() >= 4)
            strCard2 = strCard2.substring(strCard2.length() - 4, strCard2.length());
        xuanze_tv.setText(strCard1 + "（" + strCard2 + "）");
    }

    //提现
    public void submitCashApply( double money) {
        Map<String, String> params = new HashMap<>();
        params.put("applyAmount", String.valueOf(money));
        params.put("realName", "" + MyApplication.loginInfo.getData().getRealname() );
        params.put("payType", "" + bean.getPayType() );
        params.put("cardId", "" + bean.getCardId() );
        params.put("bankName", "" + bean.getBankName() );
        params.put("bankDetailName", "" + bean.getBankDetailName() );
        params.put("bankCardHolder", "" + bean.getBankCardHolder() );
        HttpUtil.Post(Adress.AddCashApply, params, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // On success the screen closes, so the button is not re-enabled on this path.
                Toast.makeText(MyApplication.getInstance(), "申请提现成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                // The shared callback's own error handling runs first, before the button regains
                // its clickability and enabled background.
                super.onError(response);

                tixian_ok.setClickable(true);
                tixian_ok.setBackgroundResource(R.color.hospital_bj);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the 1002 request replaces bean, so a cancelled picker
        // keeps the earlier selection. A result without the "bean" extra sets bean to null, and
        // submit then asks for an account again.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            bean = data.getParcelableExtra("bean");
            if (bean != null) {
                setDate(bean);
            }
        }
    }

}
