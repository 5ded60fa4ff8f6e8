/*
 * Shows one withdrawal bill passed in as a Parcelable extra under the key "bean". initData sets
 * the title, reads the bean and hands it to getData, which fills the date, fee, amount, payout
 * channel and masked account. It then switches the progress indicators, top and bottom sections
 * and remark text on the withdrawal status. All views come from the generated view binder, so none
 * of this can run before binding.
 */
package com.seltera.sunmesing.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.bean.ZhangDanBean;

public class ZhangDanDetailActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_two)
    ImageView img_two;
    @Bind(R.id.img_lins)
    ImageView img_lins;
    @Bind(R.id.img_three)
    ImageView img_three;

    @Bind(R.id.tv_chuli)
    TextView tv_chuli;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_type)
    TextView tv_type;

    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_shouxu)
    TextView tv_shouxu;
    @Bind(R.id.tv_yhk)
    TextView tv_yhk;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.tv_beizhu_lx)
    TextView tv_beizhu_lx;
    @Bind(R.id.tv_bj)
    TextView tv_bj;

    @Bind(R.id.layout_top)
    LinearLayout layout_top;
    @Bind(R.id.layout_bottom)
    RelativeLayout layout_bottom;

    @Override
    protected void initData() {
        // The back image is shown here, which suggests the shared title bar hides it by default.
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("账单详情");
        // Extras may be null when the screen starts without a bundle. In that case, or when "bean"
        // is missing, every view keeps its layout text.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle!=null){
            if (bundle.containsKey("bean")){
                getData((ZhangDanBean) bundle.getParcelable("bean"));
            }
        }
    }

    /**
     * Each field falls back to an empty string when the bean's value is empty, so no stale text is
     * left behind.
     */
    private void getData(ZhangDanBean bean){
        if (!TextUtils.isEmpty(bean.getConfirmPayDate())){
            tv_time.setText("预计"+bean.getConfirmPayDate()+"到账");
        }else {
            tv_time.setText("");
        }
        if (!TextUtils.isEmpty(bean.getExtFee())){
            tv_shouxu.setText(bean.getExtFee()+"");
        }else {
            tv_shouxu.setText("");
        }
        // Concatenating with an empty string turns the amount into text whatever its numeric type.
        tv_money.setText(""+bean.getApplyAmount());
        // Pay type 1 shows the Alipay label, 2 shows the bank name and 3 a generic account label.
        // Any other value leaves tv_yhk as the layout defines it.
        switch (bean.getPayType()){
            case 1:
                tv_yhk.setText("到账支付宝");
                break;
            case 2:
                tv_yhk.setText("到账银行卡："+bean.getBankName());
                break;
            case 3:
                tv_yhk.setText("提现账号");
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(bean.getCardId())){
            String CardId = bean.getCardId();
            if (CardId.contains("com")){//邮箱形式的账号：只显示@前的后4位和@后的部分
                // Email-like accounts of 8 characters or fewer are shown in full.
                if (CardId.length()>8){
                    try {
                        if (CardId.contains("@")){
                            String b1 =CardId.substring(0,CardId.indexOf("@"));//前
                            String b2 =CardId.substring(CardId.indexOf("@")+1);//后
                            String b3 =b1.substring(b1.length()-4,b1.length());
                            tv_code.setText("尾号："+b3+"@"+b2);
                            System.out.println("尾号：b1  "+b1);
                            System.out.println("尾号：b2  "+b2);
                            System.out.println("尾号：b3  "+b3);
                            System.out.println("尾号："+CardId.substring(CardId.length()-8,CardId.length()));
                        }else {
                            tv_code.setText("尾号："+CardId);
                        }
                    }catch (Exception e){
                        tv_code.setText("尾号："+CardId);
                    }
                }else {
                    tv_code.setText("尾号："+CardId);
                    System.out.println("尾号："+CardId);
                }
            }else {
                // Other accounts show their last 4 characters, so "6222021234" becomes "1234".
                // Accounts of 4 or fewer characters appear unchanged.
                if (CardId.length()>4){
                    tv_code.setText("尾号："+CardId.substring(CardId.length()-4,CardId.length()));
                    System.out.println("尾号："+CardId.substring(CardId.length()-4,CardId.length()));
                }else {
                    tv_code.setText("尾号："+CardId);
                    System.out.println("尾号："+CardId);
                }
            }
        }else {
            tv_code.setText("");
        }

        int status = bean.getApplyStatus();
        // The memo defaults to an empty string, so a failed withdrawal with no memo shows a blank
        // reason.
        String memo = "";
        if (!TextUtils.isEmpty(bean.getMemo())){
            memo = bean.getMemo();
        }
        // Statuses 1 and 2 hide the bottom section and mark the in-progress step. Status 3 hides
        // the top section, shows red failure styling and the memo as the reason. Status 4 keeps
        // both sections and changes only the line image and labels. Any other status changes
        // nothing.
        switch (status){
            case 1:
            case 2:
                layout_bottom.setVisibility(View.GONE);
                img_lins.setImageResource(R.drawable.shuxian_gray);
                img_two.setImageResource(R.drawable.yuan_jinxing);
                tv_chuli.setTextColor(mActivity.getResources().getColor(R.color.black));
                break;
            case 3:// 提现失败
                    layout_top.setVisibility(View.GONE);
                    img_lins.setImageResource(R.drawable.shuxian_red);
                    img_three.setImageResource(R.drawable.yuan_red);
                    tv_beizhu_lx.setText("失败原因");
                    tv_type.setText("提现失败");
                    tv_type.setTextColor(mActivity.getResources().getColor(R.color.red));
                    tv_bj.setText(memo);
                break;
            case 4:// 提现成功
                img_lins.setImageResource(R.drawable.shuxian_black);
                tv_type.setText("到账成功");
                tv_beizhu_lx.setText("备注");
                tv_type.setText("提现成功");

                break;
        }
    }
    /**
     * The id check repeats the binding's filter, so only the back image closes the screen.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * The base class presumably inflates this layout before initData runs.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_zhang_dan_detail;
    }
}
