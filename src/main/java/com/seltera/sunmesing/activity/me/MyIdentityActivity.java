/*
 * Shows an identity-verification screen. On start it fetches the user's current verification
 * record and switches between an entry form and a status panel. Tapping either photo slot opens a
 * single-pick album, compresses the picked image, uploads it as multipart form data and keeps the
 * returned server path for that slot. Submitting checks the name, the ID number and both stored
 * paths, then posts them in a background task. The click handlers, the upload callback and the two
 * tasks share imgPosition, imgUrl01/02, status and dataBean, so an upload result always lands in
 * the slot that was tapped last.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.utils.SocializeUtils;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.VerifyInfoBean;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyIdentityActivity extends BaseActivity {

    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    //姓名
    @Bind(R.id.et_name)
    EditText etName;
    //身份证号
    @Bind(R.id.et_identity)
    EditText etIdentity;
    //身份证照01
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    //身份证照02
    @Bind(R.id.iv_img02)
    ImageView ivImg02;
    //提交审核
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.rz_wei)
    LinearLayout rz_wei;
    @Bind(R.id.rz_yi)
    LinearLayout rz_yi;
    @Bind(R.id.rz_type)
    TextView rz_type;
    @Bind(R.id.renzheng_ok)
    TextView renzheng_ok;

    /**
     * Request code given to the album picker and checked in onActivityResult, so only results from
     * that picker start an upload.
     */
    private final static int SDCARD_CAMERA_REQUESTCODE = 100;
    /**
     * Server-relative path of the first photo, set by the upload callback. While it is empty,
     * submission is blocked.
     */
    private String imgUrl01 = "";
    private String imgUrl02 = "";
    private String userName;
    private String idCard;
    private VerifyInfoBean.DataBean dataBean;
    /**
     * Which photo slot (1 or 2) the next upload result fills. It is set before the picker opens
     * and read when the upload answer arrives.
     */
    public int imgPosition;
    /**
     * Review state of the loaded record: 0 until a record is loaded or when none exists, then 1
     * pending, 2 rejected, 3 approved. It decides what the status panel's button does.
     */
    int status = 0;
    /**
     * Spinner shown while a photo uploads. It is built in initData, so imageUpLoad depends on
     * initData having run.
     */
    private ProgressDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_identity;
    }

    @Override
    protected void initData() {
        dialog = new ProgressDialog(this);

        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("身份认证");
        // Loads the existing verification record off the main thread. Its result decides whether
        // the form or the status panel is shown.
        new DoGetVerifyInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//执行
    }

    @OnClick({R.id.img_back, R.id.iv_img01, R.id.iv_img02, R.id.renzheng_ok, R.id.tv_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_img01:
                setOnClick(1);
                break;
            case R.id.iv_img02:
                setOnClick(2);
                break;
            case R.id.renzheng_ok:
                // A rejected record (2) reopens the entry form for resubmission. Pending or
                // approved closes the screen, and before loading only a tip appears.
                switch (status) {
                    case 0:
                        UiCommon.INSTANCE.showTip("还未获取到身份信息！");
                        break;
                    case 1:
                        finish();
                        break;
                    case 2:
                        rz_wei.setVisibility(View.VISIBLE);
                        rz_yi.setVisibility(View.GONE);
                        break;
                    case 3:
                        finish();
                        break;
                }
                break;
            case R.id.tv_identity:
                // When a loaded record's status is not 2 (pending or approved), submitting does
                // nothing. Without a record, or after a rejection, the form is checked.
                if (dataBean != null && dataBean.getStatus() != 2) {

                } else {
                    // Each check breaks out of the switch on its first failure, so only one tip
                    // shows and DoTask is not started.
                    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip("姓名不能为空！");
                        break;
                    }
                    if (TextUtils.isEmpty(etIdentity.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip("身份证号不能为空！");
                        break;
                    }
                    if (TextUtils.isEmpty(imgUrl01)) {
                        UiCommon.INSTANCE.showTip("身份证照不能为空！");
                        break;
                    }
                    if (TextUtils.isEmpty(imgUrl02)) {
                        UiCommon.INSTANCE.showTip("身份证照不能为空！");
                        break;
                    }
                    // The trimmed values are copied into fields because DoTask reads them on its
                    // background thread instead of from the views.
                    userName = etName.getText().toString().trim();
                    idCard = etIdentity.getText().toString().trim();
                    new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//执行
                }
                break;
        }
    }

    private void setOnClick(int i) {
        // Recorded before the picker launches, so the later upload callback knows which image view
        // and path field to update.
        imgPosition = i;
        Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE, 1, ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. For a successful pick, the picked
        // path is at index 0.
        if (requestCode == SDCARD_CAMERA_REQUESTCODE && resultCode == RESULT_OK) {
            ArrayList<String> mImageList = Album.parseResult(data);
            imageUpLoad(mImageList.get(0), "live");
        }
    }

    //上传图片
    public void imageUpLoad(String url, String op) {
        // The spinner opens before the request. It is closed in every callback branch: transport
        // failure, non-success HTTP status and success.
        SocializeUtils.safeShowDialog(dialog);
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The picked file is compressed first, and the compressed file is uploaded under the form
        // field "file" with an image/png content type.
        File file = new File(ImageCompress.compress(url));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody build = builder.build();
        Request requestPost = new Request.Builder()
                .url("https://api.backend.example/api/image/uploadimg?op=" + op)
                .post(build)
                .build();
        // enqueue runs the request asynchronously and calls back on an OkHttp worker thread, so
        // every tip and view change goes through runOnUiThread.
        client.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                SocializeUtils.safeCloseDialog(dialog);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiCommon.INSTANCE.showTip("上传图片失败！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-success response is closed here because its body is never read. On the
                // success path, reading the body with string() releases it.
                if (!response.isSuccessful()) {
                    response.close();
                    SocializeUtils.safeCloseDialog(dialog);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UiCommon.INSTANCE.showTip("上传图片失败！");
                        }
                    });
                    return;
                }
                // The whole response body is taken as the image's server path. It is prefixed with
                // the host for display and stored bare for submission.
                final String imagePath = response.body().string();
                SocializeUtils.safeCloseDialog(dialog);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiCommon.INSTANCE.showTip("上传图片成功！");
                        // Example: tapping the second photo sets imgPosition to 2, so the returned
                        // path goes into ivImg02 and imgUrl02. Any value other than 1 lands in
                        // slot 2.
                        if (imgPosition == 1) {
                            GlideUtil.getInstance().loadImageViewCenterCrop(mActivity, "https://api.backend.example" + imagePath, ivImg01);
                            imgUrl01 = imagePath;
                        } else {
                            GlideUtil.getInstance().loadImageViewCenterCrop(mActivity, "https://api.backend.example" + imagePath, ivImg02);
                            imgUrl02 = imagePath;
                        }
                    }
                });
            }
        });
    }

    /**
     * 提交审核
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int titleRid, int erreRid) {
            super(activity, titleRid, erreRid, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Sends the logged-in user's id with the name, the ID number and both uploaded paths.
            // The four trailing arguments are passed as empty strings.
            return GetApi.PostVerify(MyApplication.loginInfo.getData().getId(), userName, idCard, imgUrl01, imgUrl02, "", "", "", "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 only means the call went through. The payload's own status flag then
            // chooses between the success tip and its error message.
            if (result.getErrcode() == 1) {
                VerifyInfoBean verifyInfoBean = (VerifyInfoBean) result.getData();
                if (verifyInfoBean.isStatus()) {
                    UiCommon.INSTANCE.showTip("提交审核成功!");
                    // Hiding the submit button after success prevents a second submission from
                    // this screen.
                    tvIdentity.setVisibility(View.GONE);
                } else {
                    UiCommon.INSTANCE.showTip(verifyInfoBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 获取提交审核的状态
     */
    private class DoGetVerifyInfoTask extends LoadingDialog<String, ResultModel> {

        public DoGetVerifyInfoTask(Activity activity, int titleRid, int erreRid) {
            super(activity, titleRid, erreRid, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.DoGetVerifyInfoTask();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                VerifyInfoBean verifyInfoBean = (VerifyInfoBean) result.getData();
                // Stored so the submit click can tell whether a record exists and whether it was
                // rejected.
                dataBean = verifyInfoBean.getData();
                if (dataBean != null) {//不是null的话显示身份信息
                    rz_wei.setVisibility(View.GONE);
                    rz_yi.setVisibility(View.VISIBLE);
                    // Example: a server status of 2 shows the failure text, labels the button
                    // "重新提交" and sets status to 2, so the next tap on that button returns to the
                    // form. A status outside 1 to 3 shows the panel with its texts and status left
                    // unchanged.
                    switch (dataBean.getStatus()) {
                        case 1://待审核
                            rz_type.setText("身份认证中，请等待审核");
                            renzheng_ok.setText("我知道了");
                            status = 1;
                            break;
                        case 2://审核不通过
                            rz_type.setText("认证失败，请仔细核对认证信息");
                            renzheng_ok.setText("重新提交");
                            status = 2;
                            break;
                        case 3://审核通过
                            rz_type.setText("身份认证已通过");
                            renzheng_ok.setText("我知道了");
                            status = 3;
                            break;
                    }
                } else {
                    // With no record yet, the empty form is shown and status stays 0, so the
                    // status button only shows a tip.
                    rz_wei.setVisibility(View.VISIBLE);
                    rz_yi.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
