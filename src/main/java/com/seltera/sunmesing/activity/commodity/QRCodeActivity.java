/*
 * Shows a shareable QR code for one commodity that is passed in the launching Intent. initData
 * reads the parcelled bean and starts a chain of calls. getShards fetches the share domain over
 * HTTP, and its success callback stores the domain in shareUrl and calls getShareId. getShareId
 * posts a share record on a thread pool through doShareTask. On success, the task builds a
 * goods-detail link from shareUrl, the bean and the returned share id, draws that link as two QR
 * bitmaps and fills the product card. onViewClicked switches between the card with the small code
 * and the large code alone, or hands the screen to ScreenUtil for saving.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.Activity;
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

import com.google.zxing.WriterException;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AppShareBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.ScreenUtil;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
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
     * Set only when the Intent carries "bean". getShareId and doShareTask read it, so the share
     * flow must start only after initData has stored it.
     */
    private MedicalBeautyFragmentDetailsBean.DataBean bean;
    /**
     * oneBitmap, at size 700, is shown inside the product card. twoBitmap, at size 1000, is shown
     * on its own. Both encode the same qrUrl.
     */
    Bitmap oneBitmap;
    Bitmap twoBitmap;
    private String qrUrl;
    /**
     * getShareId is called only from getShards' success callback, so shareUrl is already set when
     * doShareTask prefixes qrUrl with it.
     */
    String shareUrl;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("二维码");
        // Without extras or a "bean" key, no request is made and the card stays empty.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("bean")) {
                bean = (MedicalBeautyFragmentDetailsBean.DataBean) bundle.getParcelable("bean");
                getShards();
            }
        }
    }


    public void getShards() {
        // No query parameters are sent. onSuccess is the only place the share flow continues, so a
        // failed request ends it here.
        HttpUtil.Get(Adress.getAPPShare, null, new DialogCallback<LzyResponse<AppShareBean>>(QRCodeActivity.this.mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<AppShareBean>> response) {
                AppShareBean shareMapBean = response.body().data;
                // Only the domain name is taken from AppShareBean; it becomes the start of qrUrl.
                shareUrl = shareMapBean.getDomainName();
                getShareId();

            }
        });
    }

    public void getShareId() {
        // Every user value comes from MyApplication.loginInfo, so this screen expects a completed
        // login.
        String userId = MyApplication.loginInfo.getData().getId();
        String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String commodityID = String.valueOf(bean.getId());
        String commodityName = bean.getName();
        String price = String.valueOf(bean.getOnlinePrice());
        String shareName = MyApplication.loginInfo.getData().getRealname();
        String shareId = MyApplication.loginInfo.getData().getId();
        // The twelve strings reach postShare by position as params[0] to params[11]. They are user
        // id, unique code, the title "项目详情", an empty string, type "5", commodity id, name and
        // price, two empty strings, then the sharer's real name and id. THREAD_POOL_EXECUTOR lets
        // the task run alongside other AsyncTasks instead of queuing on the serial default.
        new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, userOnlyCode, "项目详情", "", "5", commodityID, commodityName, price, "", "", shareName, shareId);
    }

    /**
     * doInBackground returns postShare's ResultModel. doStuffWithResult handles a ResultModel by
     * its errcode and fills the views.
     */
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
            // Only errcode 1 counts as success. Any other value shows errmsg as a tip and leaves
            // the card and both codes blank.
            if (model.getErrcode() == 1) {
                // getData is cast to ShareBean, and its nested id is the share id written into the
                // link.
                String shareId = ((ShareBean) model.getData()).getData().getId();
                GlideUtil.getInstance().loadImageViewCenterCrop(mActivity, "http://api.shop.example" + bean.getImgMainUrl(), ivImg01);
                tvContent.setText(bean.getName());
                tvMoney.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice()));
                // For example, with shareUrl D, bean id 12, user id 7, share id 90 and code AB,
                // the link is D/goods-detail.html?id=12&userId=7&shareId=90&invitedCode=AB.
                qrUrl = shareUrl + "/goods-detail.html?id=" + bean.getId() + "&userId=" + MyApplication.loginInfo.getData().getId() + "&shareId=" + shareId + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();

                try {
                    // A WriterException only prints a stack trace, so in that case neither image
                    // view receives a code.
                    oneBitmap = EncodingHandler.createQRCode(qrUrl, 700);
                    twoBitmap = EncodingHandler.createQRCode(qrUrl, 1000);
                    ivQrCode.setImageBitmap(oneBitmap);
                    ivImgQrcode.setImageBitmap(twoBitmap);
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
        return R.layout.activity_qrcode;
    }


    @OnClick({R.id.img_back, R.id.ll_img_qrcode, R.id.ll_save, R.id.ll_simple_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Card mode marks the first tab in #ff664f and greys the other. It shows llLayout02
            // and hides the large code with GONE so that code takes no space.
            case R.id.ll_img_qrcode:
                tvImgTxt.setTextColor(Color.parseColor("#ff664f"));
                tvSimpleTxt.setTextColor(Color.parseColor("#433D52"));
                ivImg.setVisibility(View.VISIBLE);
                // Tab indicators use INVISIBLE rather than GONE, so the tab row keeps its layout.
                ivSimple.setVisibility(View.INVISIBLE);
                llLayout02.setVisibility(View.VISIBLE);
                ivImgQrcode.setVisibility(View.GONE);

                break;
            // Large-code mode mirrors the card case: it shows ivImgQrcode and removes llLayout02.
            case R.id.ll_simple_qrcode:
                tvSimpleTxt.setTextColor(Color.parseColor("#ff664f"));
                tvImgTxt.setTextColor(Color.parseColor("#433D52"));
                ivSimple.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.INVISIBLE);
                ivImgQrcode.setVisibility(View.VISIBLE);
                llLayout02.setVisibility(View.GONE);
                break;
            case R.id.ll_save:
                // The screen as currently shown is passed to ScreenUtil, so what is saved follows
                // the selected mode. The tip is shown without checking a save result.
                Bitmap bitmap = ScreenUtil.takeScreenShot(mActivity);
                ScreenUtil.saveImageToGallery(mActivity, bitmap);
                UiCommon.INSTANCE.showTip("截图成功,请到手机相册中查看");
                break;
        }
    }
}
