/*
 * Runs the identity verification screen, where a user enters name, ID number and region and
 * photographs two ID card images before submitting them. On start it loads any existing
 * verification record and fills the form from it; its status decides whether the user may still
 * edit and submit. Each photo goes from the camera screen to Baidu OCR, then is uploaded over
 * OkHttp, and the returned image path reaches the UI through a Handler message. Submission
 * validates the fields and the two stored image paths, then posts everything in a background task.
 * The shared field imgPosition records which image slot the current photo belongs to.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.beans.PeopleBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.VerifyInfoBean;
import com.seltera.sunmesing.utils.FileUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.AreaWheelDialog;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.File;
import java.io.IOException;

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
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_identity)
    EditText etIdentity;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    @Bind(R.id.iv_img02)
    ImageView ivImg02;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.tv_message)
    TextView tvMessage;

    /**
     * Built on the first region tap and reused afterwards, so its listener is attached only once.
     */
    private AreaWheelDialog dialog3;
    /**
     * The last selected levels are kept so the dialog reopens at the previous choice; they are
     * null until the first selection.
     */
    private Area currentProvince;
    private Area currentCity;
    private Area currentArea;
    /**
     * Display parts of the chosen region, also sent as separate fields on submit; province and
     * city carry a trailing space so the three join into one line.
     */
    private String provinceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    /**
     * Server-side image paths from upload responses; only the upload handler sets them, so submit
     * needs both photos uploaded in this screen session.
     */
    private String imgUrl01 = "";
    private String imgUrl02 = "";
    /**
     * Existing verification record; null means none was found, which, like status 2, leaves the
     * form open for photos and submission.
     */
    private VerifyInfoBean.DataBean dataBean;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Slot of the photo in progress: 1 for the first image, 2 for the second; it is read again
     * when OCR and the upload finish.
     */
    private int imgPosition;
    private String filePath;
    /**
     * Values copied from the inputs on the UI thread just before DoTask runs, so the background
     * call does not read views.
     */
    private String userName, idCard;

    /**
     * The handler must exist before any photo is taken, because upload responses are delivered
     * only through iHandler.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("身份认证");

        // 获取身份认证信息
        new DoGetVerifyInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        addMessageHandler();
    }


    /**
     * Taps on either image open the camera only while editing is allowed; taps on submit validate
     * and then post.
     */
    @OnClick({R.id.img_back, R.id.iv_img01, R.id.iv_img02, R.id.tv_address, R.id.tv_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.iv_img01:
                // Photos can be retaken only when there is no record yet or the last one was
                // rejected (status 2).
                if (dataBean == null || dataBean.getStatus() == 2) {
                    imgPosition = 1;
                    Intent intent = new Intent(mActivity, CameraActivity.class);
                    // The camera writes its image to the path from FileUtils.getSaveFile;
                    // onActivityResult rebuilds the path the same way to read it back.
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtils.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                break;
            case R.id.iv_img02:
                if (dataBean == null || dataBean.getStatus() == 2) {
                    imgPosition = 2;
                    Intent intent = new Intent(mActivity, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtils.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                break;
            case R.id.tv_address:
                if (dialog3 == null) {
                    dialog3 = new AreaWheelDialog(mActivity);
                    dialog3.setListener(new AreaWheelDialog.AreaSelectListener() {
                        @Override
                        public void area_selected(Area province, Area city, Area area) {
                            currentProvince = province;
                            currentCity = city;
                            currentArea = area;
                            provinceStr = "";
                            cityStr = "";
                            areaStr = "";

                            // Levels named "市辖区" or "县", or with empty names, are left out of the
                            // text. Example: province "A", city "市辖区", area "B" gives provinceStr
                            // "A ", cityStr "" and areaStr "B", shown as "A B". Province is not
                            // null-checked, but city and area are.
                            if (!TextUtils.isEmpty(province.getName()) && !"市辖区".equalsIgnoreCase(province.getName())
                                    && !"县".equalsIgnoreCase(province.getName()))
                                provinceStr = province.getName() + " ";
                            if (city != null && !TextUtils.isEmpty(city.getName())
                                    && !"市辖区".equalsIgnoreCase(city.getName())
                                    && !"县".equalsIgnoreCase(city.getName()))
                                cityStr = city.getName() + " ";
                            if (area != null && !TextUtils.isEmpty(area.getName())
                                    && !"市辖区".equalsIgnoreCase(area.getName())
                                    && !"县".equalsIgnoreCase(area.getName()))
                                areaStr = area.getName();
                            tvAddress.setText(provinceStr + cityStr + areaStr);
                        }
                    });
                }
                if (currentProvince == null || currentCity == null || currentArea == null) {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                } else {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                }
                break;
            case R.id.tv_identity:
                // A record that is under review or approved blocks resubmission; no tip is shown.
                if (dataBean != null && dataBean.getStatus() != 2)
                    return;
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("姓名不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(etIdentity.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("身份证号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("所在区域不能为空！");
                    return;
                }
                // Either empty path means that photo has not been uploaded successfully, whatever
                // image the view shows.
                if (TextUtils.isEmpty(imgUrl01)) {
                    UiCommon.INSTANCE.showTip("身份证照不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(imgUrl02)) {
                    UiCommon.INSTANCE.showTip("身份证照不能为空！");
                    return;
                }
                userName = etName.getText().toString().trim();
                idCard = etIdentity.getText().toString().trim();
                new DoTask(mActivity, R.string.loading, R.string.load_fail)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_identity;
    }

    /**
     * 提交身份认证任务
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity atv, int loadingId, int failId) {
            super(atv, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Sends the stored login user id, the snapshot values, both image paths and the three
            // region parts, with an empty string as the last argument.
            return GetApi.PostVerify(MyApplication.loginInfo.getData().getId(), userName,
                    idCard, imgUrl01, imgUrl02, provinceStr, cityStr, areaStr, "");
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // Errcode 1 means the request itself went through; the VerifyInfoBean status then
            // decides between success and its own error message.
            if (resultModel.getErrcode() == 1) {
                VerifyInfoBean verifyInfoBean = (VerifyInfoBean) resultModel.getData();
                // On success the submit button is hidden, so the same data cannot be posted twice
                // from this screen.
                if (verifyInfoBean.isStatus()) {
                    UiCommon.INSTANCE.showTip("认证成功!");
                    tvIdentity.setVisibility(View.GONE);
                } else {
                    UiCommon.INSTANCE.showTip(verifyInfoBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }


    /**
     * 获取身份认证信息
     */
    private class DoGetVerifyInfoTask extends LoadingDialog<String, ResultModel> {

        public DoGetVerifyInfoTask(Activity atv, int loadingId, int failId) {
            super(atv, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.DoGetVerifyInfoTask();
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // Any errcode other than 1 shows only the generic error string, not the server
            // message.
            if (resultModel.getErrcode() == 1) {
                VerifyInfoBean verifyInfoBean = (VerifyInfoBean) resultModel.getData();
                dataBean = verifyInfoBean.getData();

                // With no record the form stays empty and editable, and dataBean stays null.
                if (dataBean == null)
                    return;
                // Status 1 is under review, 2 rejected and 3 approved; for any other value the
                // form is left as it is.
                switch (dataBean.getStatus()) {
                    case 1:// 审核中
                        etName.setText(dataBean.getUserName());
                        etIdentity.setText(dataBean.getIdCard());
                        tvAddress.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                        // The stored image paths are relative, so they are prefixed with the
                        // server host before Glide loads them.
                        Glide.with((Context) mActivity).load("https://api.backend.example" + dataBean.getCardImage_A()).into(ivImg01);
                        Glide.with((Context) mActivity).load("https://api.backend.example" + dataBean.getCardImage_B()).into(ivImg02);
                        tvIdentity.setText("认证中...");
                        break;
                    case 2:// 拒绝
                        tvMessage.setVisibility(View.VISIBLE);
                        // Only the rejected case shows the reason, and it keeps the submit button
                        // so the user can try again.
                        tvMessage.setText("拒绝原因：" + dataBean.getMemo());
                        etName.setText(dataBean.getUserName());
                        etIdentity.setText(dataBean.getIdCard());
                        tvAddress.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                        Glide.with((Context) mActivity).load("https://api.backend.example" + dataBean.getCardImage_A()).into(ivImg01);
                        Glide.with((Context) mActivity).load("https://api.backend.example" + dataBean.getCardImage_B()).into(ivImg02);
                        break;
                    case 3:// 通过
                        etName.setText(dataBean.getUserName());
                        etIdentity.setText(dataBean.getIdCard());
                        tvAddress.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                        Glide.with((Context) mActivity).load("https://api.backend.example" + dataBean.getCardImage_A()).into(ivImg01);
                        Glide.with((Context) mActivity).load("https://api.backend.example" + dataBean.getCardImage_B()).into(ivImg02);
                        // Approved records hide the submit button for good on this screen.
                        tvIdentity.setVisibility(View.GONE);
                        break;
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * 拍照返回后识别身份证照
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or another request code is ignored, so the earlier photo and path
        // stay as they were.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The file path is kept in a field because requestText later uploads this same
                // file after OCR.
                filePath = FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // The content type echoed back by the camera picks which side OCR reads.
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }
        }
    }

    /**
     * 处理图片上传结果
     */
    private void addMessageHandler() {
        // Created with the no-arg constructor, the Handler is bound to the looper of the calling
        // thread, so upload results posted from OkHttp's thread are handled there.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Message 100 carries the raw response body of a successful upload, taken as
                    // the server-side image path.
                    if (msg.what == 100) {
                        String imgUrl = (String) msg.obj;
                        Log.i("cl", "阿里云图片地址=== " + imgUrl);
                        // The slot is chosen by imgPosition at the moment the result arrives, so
                        // it reflects the last image tapped.
                        if (imgPosition == 1) {
                            Glide.with(mActivity).load("https://api.backend.example" + imgUrl).into(ivImg01);
                            imgUrl01 = imgUrl;
                        } else {
                            Glide.with(mActivity).load("https://api.backend.example" + imgUrl).into(ivImg02);
                            imgUrl02 = imgUrl;
                        }
                        Log.i("cl", "图片真实地址: " + "https://api.backend.example" + imgUrl);
                    }
                } catch (Exception e) {
                    // Any failure while handling the message is logged and swallowed, so the
                    // handler keeps working for later uploads.
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }

                super.handleMessage(msg);
            }

        };
    }

    /**
     * 上传图片
     *
     * @param filepath
     */
    public void imageUpLoad(String filepath, String storeName) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        // A new client is built for every upload; the request runs asynchronously through enqueue.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //上传图片
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(filepath);
        // The photo goes as one multipart part named "file" with type image/png, and storeName is
        // passed as the op query parameter.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        //创建RequestBody
        RequestBody body = builder.build();
        //创建Request
        Request request = new Request.Builder().url("https://api.backend.example/api/image/uploadimg?op=" + storeName).post(body).build();
        //发送请求
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("cl", "上传图片失败 ");
                // OkHttp callbacks run off the UI thread, so the tip is posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiCommon.INSTANCE.showTip("上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and sent through onFailure, so they show the same
                // failure tip as network errors.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The whole body string is sent to iHandler as the image path; no parsing is done
                // here.
                String result = response.body().string();
                Message msg = iHandler.obtainMessage();
                msg.what = 100;
                msg.obj = result;
                iHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 通过图片得到身份证信息
     *
     * @param idCardSide  正反面
     * @param filePath    图片地址
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Image quality 20 is passed to the SDK as the compression setting, and direction
        // detection lets rotated photos be read.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The result's string form is what PeopleBean parses for the ID number.
                    requestText("", result.toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                // On an OCR error the error message goes into the same path as a result, so
                // PeopleBean is built from that text.
                requestText("", error.getMessage());
            }
        });
    }

    private void requestText(final String msg, final String str) {
        // OCR callbacks may arrive on another thread; this work reads and changes views, so it
        // runs on the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PeopleBean peopleBean = new PeopleBean(str);
                // For the first image the OCR ID number must equal the typed ID number, trimmed,
                // before anything is uploaded; a mismatch shows a tip and leaves imgUrl01
                // unchanged.
                if (imgPosition == 1) {
                    if (peopleBean.getIdNumber().equals(etIdentity.getText().toString().trim())) {
                        Log.i("cl", "手机图片路径=== " + filePath);
                        imageUpLoad(filePath, "live");
                    } else {
                        UiCommon.INSTANCE.showTip("身份证号有误！");
                    }
                } else {
                    // The second image is uploaded without any check against the form.
                    Log.i("cl", "手机图片路径=== " + filePath);
                    imageUpLoad(filePath, "live");
                }

            }
        });
    }
}
