/*
 * Lets the user pick who pays on their behalf and hands that choice back to the screen that
 * started this one. On start it asks the server for a reference record, shows its name and
 * picture, and shows the money extra. The buy button returns the record's name, image path and
 * branch code when the checkbox is ticked, and empty strings otherwise. The phone row opens a
 * second picker with request code 1004 and relays whatever that picker returns under the same
 * three keys.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.RefrenceInfoBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

/**
 * 选择代付人dialog
 */
public class DaiFuOneActivity extends BaseActivity {


    @Bind(R.id.btn_buy)
    TextView btn_buy;
    @Bind(R.id.rel_phone)
    RelativeLayout rel_phone;
    @Bind(R.id.iv_select)
    CheckBox ivSelect;
    @Bind(R.id.tv_img)
    ImageView civImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_close)
    ImageView iv_close;

    /**
     * Copied from the money extra for display and forwarded to the second picker; it stays null if
     * the extra is absent.
     */
    private String money;
    /**
     * Set only in getRefrence's onSuccess, so it is null until then, and also null when the
     * response carries no data.
     */
    private RefrenceInfoBean bean;

    @Override
    protected void initData() {
        // The request is sent before the extras are read; its result reaches bean later, through
        // the callback.
        getRefrence();
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("money")) {
                money = extras.getString("money");
                tvMoney.setText(money);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_fu_one;
    }
    
    @OnClick({R.id.btn_buy, R.id.rel_phone,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                String name = "";
                String img = "";
                String branchCode = "";
                if (ivSelect.isChecked() && bean != null) {
                    // Needs bean, which is only set once getRefrence succeeds; until then the
                    // strings stay empty.
                    name = bean.getRefrenceName();
                    img = bean.getImgUrl();
                    branchCode = bean.getRefBranchCode();
                }
                // The result is set before finish so that the caller's onActivityResult receives
                // these three keys with RESULT_OK.
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("name", name);
                bundle.putString("img", img);
                bundle.putString("branchCode", branchCode);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_phone:
                bundle = new Bundle();
                bundle.putString("money", String.valueOf(money));
                // 1004 must match the request code checked in onActivityResult, or the second
                // picker's answer is ignored.
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_DAI_FU_TWO_ACTIVITY, bundle, 1004);
                break;
            case R.id.iv_close:
                // Closes without calling setResult, so the caller gets RESULT_CANCELED, the
                // Activity default, and no data.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from DaiFuTwoActivity is passed straight on to this screen's caller with the same
        // three keys, and this screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1004) {
            String name_ = data.getStringExtra("name");
            String img_ = data.getStringExtra("img");
            String branchCode_ = data.getStringExtra("branchCode");
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            bundle.putString("name", name_);
            bundle.putString("img", img_);
            bundle.putString("branchCode", branchCode_);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * 获取报单中心
     */
    public void getRefrence() {
        HttpUtil.Get(Adress.getRefrenceInfo, null, new DialogCallback<LzyResponse<RefrenceInfoBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<RefrenceInfoBean>> response) {
                // bean is assigned even when data is null, which drops any earlier record. The
                // early return then leaves the name and image views unchanged.
                bean = response.body().data;
                if (bean == null) {
                    return;
                }

                // The server's image path is joined to a fixed host here for loading, while the
                // buy button returns the bare path. A path of /a.png therefore loads from the host
                // followed by /a.png.
                GlideUtil.getInstance().loadRoundView(mActivity, "http://api.appserver.example" + bean.getImgUrl(), civImg);
                tvName.setText(bean.getRefrenceName());
            }
        });
    }
}
