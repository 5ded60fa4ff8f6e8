/*
 * Complaint and suggestion screen: the user enters a contact phone number, a message and one
 * picture, then submits them. Tapping the picture opens the Album picker; onActivityResult
 * compresses the chosen file and uploads it with a direct OkHttp multipart request. The path the
 * server returns is stored in imgUrl01 and shown in ivImg01. The submit button posts the form
 * through HttpUtil only when all three values are non-empty, and a successful post closes the
 * screen.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.umeng.socialize.utils.SocializeUtils;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 投诉建议界面
 */
public class ComplaintActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    @Bind(R.id.tv_ok)
    TextView tv_ok;
    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.et_content)
    EditText et_content;

    /**
     * Stays empty until an upload succeeds and is the only sign of a picture that the submit check
     * uses; a later upload overwrites it.
     */
    private String imgUrl01 = "";
    private ProgressDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("投诉建议");
        // Built here once, before any upload can start, then shown and closed around each upload.
        dialog = new ProgressDialog(mActivity);
    }

    @OnClick({R.id.img_back, R.id.iv_img01, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_img01:
                setOnClick();
                break;
            case R.id.tv_ok:
                // et_title carries the phone number on this screen: its tip asks for one and
                // getChange sends it as feedbackMobile. The checks stop at the first empty value,
                // so only one tip appears.
                if(et_title.getText().toString().equals("")){
                    UiCommon.INSTANCE.showTip("请输入手机号");
                    return;
                }
                if(et_content.getText().toString().equals("")){
                    UiCommon.INSTANCE.showTip("请输入内容");
                    return;
                }
                if(imgUrl01.equals("")){
                    UiCommon.INSTANCE.showTip("需要上传图片");
                    return;
                }
                getChange();
                break;
        }
    }

    /**
     * Posts the phone number, content and stored image path; only success is handled here, by
     * showing a tip and closing the screen.
     */
    public void getChange() {
        Map<String, String> params = new HashMap<>();
        params.put("feedbackMobile", et_title.getText().toString());
        params.put("content", et_content.getText().toString());
        params.put("imageUrl", imgUrl01);
        HttpUtil.Post(Adress.getTouSu, params, new DialogCallback<LzyResponse<String>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                UiCommon.INSTANCE.showTip("提交成功");
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Other request codes and a cancelled pick fall through with nothing changed.
        if (requestCode == SDCARD_CAMERA_REQUESTCODE) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathList = Album.parseResult(result);
                // Only the first selected path is uploaded, with op set to "live".
                String path1 = pathList.get(0);
                imageUpLoad(path1, "live");
            }
        }
    }

    /**
     * 相册请求码
     */
    private static final int SDCARD_CAMERA_REQUESTCODE = 100;


    /**
     * 选择图片
     */
    private void setOnClick() {
        //相册申请一个稀有的数字，小于16位
        Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE, 1, ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
    }

    /**
     * Compresses the picked file, sends it as the multipart part named file with type image/png,
     * and adds op to the URL query. enqueue returns at once and the callbacks run off the main
     * thread, which is why each UI update goes through runOnUiThread.
     */
    public void imageUpLoad(String result, String op) {
        SocializeUtils.safeShowDialog(dialog);
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //创建OkHttpclient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个MultipartBody.Builder
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //添加压缩后的图片
        File file = new File(ImageCompress.compress(result));
        multipartBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody multipartBody = multipartBodyBuilder.build();

        //创建Request
        final Request request = new Request.Builder()
                .url("https://api.shop.example/api/image/uploadimg?op=" + op)
                .post(multipartBody)
                .build();
        //创建call进行网络请求
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SocializeUtils.safeCloseDialog(dialog);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiCommon.INSTANCE.showTip("上传图片失败！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Only the body of a successful response is stored as the image path.
                final String string = response.body().string();
                // The body is read before the status check, and each branch closes the dialog
                // itself before posting its tip.
                if (!response.isSuccessful()) {
                    SocializeUtils.safeCloseDialog(dialog);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UiCommon.INSTANCE.showTip("上传图片失败！");
                        }
                    });
                    return;
                }


                SocializeUtils.safeCloseDialog(dialog);

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiCommon.INSTANCE.showTip("上传图片成功！");
                        // The host is prefixed only for loading the preview; imgUrl01 keeps the
                        // path unprefixed for getChange.
                        GlideUtil.getInstance().loadImageViewCenterCrop(mActivity, "http://api.shop.example" + string, ivImg01);
                        imgUrl01 = string;
                    }
                });

            }
        });

    }



}
