/*
 * Shows one of two QR codes, chosen by the intent's "type" extra. With type "1", it sends a share
 * post and, on success, encodes an invite link carrying the user's id, the returned share id and
 * the invite code. Otherwise it encodes the plain order number from the "orderNo" extra and also
 * shows that number as text. Both paths draw into the same ivImg, and tapping the backdrop or the
 * close text finishes the activity.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import zxing.encoding.EncodingHandler;

public class QrDialogActivity extends BaseActivity {


    @Bind(R.id.tv_null)
    View tvNull;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_close)
    TextView tvClose;
    /**
     * Holds the "type" extra, or null when it is absent, which selects the order-number path.
     */
    private String type;
    private String orderNo;
    /**
     * The invite link without a share id; getShareId sends it as the fourth value of the share
     * post.
     */
    private String shareUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_dialog;
    }

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            this.type = bundle.getString("type");
        }
        // "1".equals(type) is false for a null type, so a missing extra falls through to the order
        // branch. There, an absent or empty orderNo leaves ivImg blank and llLayout visible.
        if ("1".equals(type)) {
            shareUrl = "http://activity.demo-shop.example/share/redbag.html?userId=" + MyApplication.loginInfo.getData().getId()
                    + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
            getShareId();
        } else {
            if (bundle != null && bundle.containsKey("orderNo")) {
                this.orderNo = bundle.getString("orderNo");
                if (!TextUtils.isEmpty(orderNo)) {
                    tvOrder.setText("订单编号：" + orderNo);
                    llLayout.setVisibility(View.GONE);
                    tvOrder.setVisibility(View.VISIBLE);
                    try {
                        // The order number itself, not a link, is encoded, so a scanner reads back
                        // exactly the text shown in tvOrder.
                        Bitmap qrCode = EncodingHandler.createQRCode(orderNo, 800);
                        ivImg.setImageBitmap(qrCode);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @OnClick({R.id.tv_null, R.id.iv_img, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_null:
                finish();
                break;
            // The code image is bound for clicks, but this case does nothing; only the backdrop
            // and the close text finish.
            case R.id.iv_img:
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    /**
     * Twelve strings in postShare's parameter order. The user's real name goes ninth and eleventh,
     * the user id first, tenth and twelfth, and shareUrl fourth.
     */
    public void getShareId() {
        String userId = MyApplication.loginInfo.getData().getId();
        String invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String good_id = "";
        String good_name = "";
        String good_content = "";
        // This local shadows the type field; it is the constant sent fifth, not the intent's
        // value.
        String type = "5";
        String realname = MyApplication.loginInfo.getData().getRealname();
        String create_id = MyApplication.loginInfo.getData().getId();
        String shareName = MyApplication.loginInfo.getData().getRealname();
        String createId = MyApplication.loginInfo.getData().getId();
        new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, invitedCode, "", shareUrl, type, good_id, good_name, good_content, realname, create_id, shareName, createId);
    }


    private class doShareTask extends LoadingDialog<String, ResultModel> {

        public doShareTask(Activity activity, int loadingMesgResId, int loadFailStrResId) {
            super(activity, loadingMesgResId, loadFailStrResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel resultModel = GetApi.postShare(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On errcode 1, the ShareBean's id is added to the same link shape as shareUrl, and
            // the result is drawn into ivImg. Any other code shows errmsg and leaves ivImg empty.
            if (result.getErrcode() == 1) {

                String id = ((ShareBean) result.getData()).getData().getId();
                String qrUrl = "http://activity.demo-shop.example/share/redbag.html?userId=" + MyApplication.loginInfo.getData().getId() + "&shareId=" + id + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();

                try {
                    Bitmap bitmap = EncodingHandler.createQRCode(qrUrl,
                            700);
                    ivImg.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
