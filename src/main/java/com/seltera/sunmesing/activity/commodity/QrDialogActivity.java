/*
 * Shows a single QR code in ivImg in one of two modes, chosen by the Intent's "type" extra. With
 * type "1", it builds a red-packet share link for the logged-in user and posts a share record
 * through doShareTask on a thread pool. On success, it encodes the link plus the returned share id
 * at size 700. Any other type, including a missing one, encodes the "orderNo" extra itself at size
 * 800 and shows it as order-number text. Taps on tv_null or tv_close finish the screen.
 */
package com.seltera.sunmesing.activity.commodity;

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
import com.seltera.sunmesing.base.BaseActivity;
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
     * Stays null when the extra is absent, which selects the order branch.
     */
    private String type;
    private String orderNo;
    private String shareUrl;

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }
        }
        // Calling equals on the literal means a null type falls to the else branch instead of
        // throwing.
        if ("1".equals(type)) {
            // This link has no share id. It is sent to postShare as params[3], and the displayed
            // code is built later with the returned share id.
            shareUrl = "http://activity.promo.example/share/redbag.html?userId=" + MyApplication.loginInfo.getData().getId() + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
            getShareId();
        } else {
            // The bundle is checked again because this branch also runs when there were no extras.
            // An empty orderNo leaves the layout and ivImg untouched.
            if (bundle != null && bundle.containsKey("orderNo")) {
                orderNo = bundle.getString("orderNo");
                if (!TextUtils.isEmpty(orderNo)) {
                    tvOrder.setText("订单编号：" + orderNo);
                    // Hides llLayout and shows the order-number line in its place.
                    llLayout.setVisibility(View.GONE);
                    tvOrder.setVisibility(View.VISIBLE);
                    try {
                        Bitmap bitmap = EncodingHandler.createQRCode(orderNo, 800);
                        ivImg.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void getShareId() {
        String userId = MyApplication.loginInfo.getData().getId();
        String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String shareName = MyApplication.loginInfo.getData().getRealname();
        String shareId = MyApplication.loginInfo.getData().getId();
        String realName = MyApplication.loginInfo.getData().getRealname();
        String invitedId=  MyApplication.loginInfo.getData().getId();

        // The positions must match params[0] to params[11] in doInBackground. shareUrl is at index
        // 3, type "5" at index 4 and indices 5 to 7 are empty. Indices 8 to 11 carry real name,
        // share id, share name and invited id, where the three ids are the same value and so are
        // the two names.
        new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, userOnlyCode, "", shareUrl, "5", "", "", "", realName, shareId, shareName,invitedId);
    }

    private class doShareTask extends LoadingDialog<String, ResultModel> {
        public doShareTask(Activity activity, int resId, int failString) {
            super(activity, resId, failString, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.postShare(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // Only errcode 1 draws the code. Otherwise errmsg is shown and ivImg stays blank.
            if (model.getErrcode() == 1) {
                String shareId = ((ShareBean) model.getData()).getData().getId();
                try {
                    // For example, user id 7, share id 90 and code AB end the link with
                    // redbag.html?userId=7&shareId=90&invitedCode=AB.
                    String qrUrl = "http://activity.promo.example/share/redbag.html?userId=" + MyApplication.loginInfo.getData().getId() + "&shareId=" + shareId + "&invitedCode="+MyApplication.loginInfo.getData().getUserOnlyCode();
                    Bitmap bitmap = EncodingHandler.createQRCode(qrUrl, 700);
                    ivImg.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_dialog;
    }


    @OnClick({R.id.tv_null, R.id.iv_img, R.id.tv_close})
    public void onViewClicked(View view) {
        // tv_null and tv_close both close the screen, and the iv_img case leaves it open.
        switch (view.getId()) {
            case R.id.tv_null:
                finish();
                break;
            case R.id.iv_img:
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }
}
