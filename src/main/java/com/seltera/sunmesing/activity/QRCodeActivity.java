/*
 * Shows a shareable QR code for one product passed in by the caller, lets the user switch between
 * a product card and a bare code, and saves a screenshot. initData reads the product bean from the
 * intent and calls getShareId, which posts a share record in the background. On success,
 * doShareTask fills the card with image, name and price, then builds qrUrl from the product id,
 * the logged-in user's id and invite code and the returned share id, and draws it. onViewClicked
 * reuses qrUrl to redraw the code for the chosen tab.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.utils.ScreenUtil;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import zxing.encoding.EncodingHandler;

public class QRCodeActivity extends BaseActivity {


    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_img_txt)
    TextView tvImgTxt;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.ll_img_qrcode)
    LinearLayout llImgQrcode;
    @Bind(R.id.tv_simple_txt)
    TextView tvSimpleTxt;
    @Bind(R.id.iv_simple)
    ImageView ivSimple;
    @Bind(R.id.ll_simple_qrcode)
    LinearLayout llSimpleQrcode;
    @Bind(R.id.ll_layout01)
    LinearLayout llLayout01;
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.ll_layout02)
    LinearLayout llLayout02;
    @Bind(R.id.iv_img_qrcode)
    ImageView ivImgQrcode;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    /**
     * getShareId and doStuffWithResult both read this, so they rely on initData having set it
     * first.
     */
    private MedicalBeautyFragmentDetailsBean bean;
    /**
     * Stays null until the share post succeeds; both tab cases test it before encoding.
     */
    private String qrUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    /**
     * The title bar is set up before the extras are read, so the back icon, which finishes the
     * activity, works even when no bean arrives.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("二维码");
        // If the extra is missing or has no "bean" key, nothing is loaded and tapping a tab
        // leaves the code empty.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("bean")) {
            this.bean = bundle.getParcelable("bean");
            getShareId();
        }
    }

    /**
     * The two tab cases mirror each other. The chosen label takes the highlight color and the
     * other the plain color. Its indicator shows while the other's turns INVISIBLE, so the row
     * keeps its layout. The card (llLayout02) and the bare code (ivImgQrcode) trade GONE and
     * VISIBLE.
     */
    @OnClick({R.id.img_back, R.id.ll_img_qrcode, R.id.ll_save, R.id.ll_simple_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_img_qrcode:
                tvImgTxt.setTextColor(Color.parseColor("#ff664f"));
                tvSimpleTxt.setTextColor(Color.parseColor("#433D52"));
                ivImg.setVisibility(View.VISIBLE);
                ivSimple.setVisibility(View.INVISIBLE);
                llLayout02.setVisibility(View.VISIBLE);
                ivImgQrcode.setVisibility(View.GONE);
                // Until qrUrl is set, a tab tap only changes visibility. Otherwise the code is
                // encoded again on each tap rather than cached: 700 for the card's ivQrCode, the
                // same value doStuffWithResult uses, and 1000 for the bare ivImgQrcode. A
                // WriterException only prints its trace and leaves the earlier image in place.
                if (qrUrl == null) break;
                try {
                    Bitmap bitmap = EncodingHandler.createQRCode(qrUrl, 700);
                    ivQrCode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_save:
                // The screenshot is of the activity as shown, so it holds whichever tab is active
                // when save is tapped.
                Bitmap bitmap = ScreenUtil.takeScreenShot(mActivity);
                ScreenUtil.saveImageToGallery(mActivity, bitmap);
                UiCommon.INSTANCE.showTip("截图成功,请到手机相册中查看");
                break;
            case R.id.ll_simple_qrcode:
                tvSimpleTxt.setTextColor(Color.parseColor("#ff664f"));
                tvImgTxt.setTextColor(Color.parseColor("#433D52"));
                ivSimple.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.INVISIBLE);
                ivImgQrcode.setVisibility(View.VISIBLE);
                llLayout02.setVisibility(View.GONE);
                if (qrUrl == null) break;
                try {
                    Bitmap qrCode = EncodingHandler.createQRCode(qrUrl, 1000);
                    ivImgQrcode.setImageBitmap(qrCode);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Gathers the twelve strings that postShare takes, from MyApplication.loginInfo and the bean,
     * and runs them through doShareTask on AsyncTask.THREAD_POOL_EXECUTOR. doInBackground forwards
     * them by position, so their order here is postShare's parameter order. For example, the price
     * goes eighth, and the user id goes first and twelfth.
     */
    public void getShareId() {
        String userId = MyApplication.loginInfo.getData().getId();
        String invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String good_id = String.valueOf(bean.getData().getId());
        String good_name = bean.getData().getName();
        String good_content = String.valueOf(bean.getData().getOnlinePrice());
        String good_field = "";
        String type = "5";
        String shareUrl = "";
        String realname = MyApplication.loginInfo.getData().getRealname();
        String create_id = MyApplication.loginInfo.getData().getId();
        new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, invitedCode, "项目详情", good_field, type, good_id, good_name, good_content, "", shareUrl, realname, create_id);
    }

    /**
     * doInBackground passes params[0] through params[11] unchanged to GetApi.postShare;
     * doStuffWithResult then updates the views with the result.
     */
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
            // Only errcode 1 counts as success; any other code shows errmsg and leaves qrUrl null,
            // so neither tab ever draws a code. The data is cast to ShareBean, and its inner id
            // becomes the shareId query value.
            if (result.getErrcode() == 1) {
                String id = ((ShareBean) result.getData()).getData().getId();
                // The product's main image path is appended to the API host to form the address
                // Glide loads into the card.
                Glide.with((Context) mActivity).load("http://api.demo-shop.example" + bean.getData().getImgMainUrl()).
                        into(ivImg01);

                tvContent.setText(bean.getData().getName());
                tvMoney.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getData().getOnlinePrice()));
                qrUrl = "http://activity.demo-shop.example/goods-detail.html?id=" + bean.getData().getId() +
                        "&userId=" + MyApplication.loginInfo.getData().getId() + "&shareId=" + id + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                try {
                    Bitmap bitmap = EncodingHandler.createQRCode(qrUrl,
                            700);
                    ivQrCode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
