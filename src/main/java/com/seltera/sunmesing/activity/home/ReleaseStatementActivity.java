/*
 * Builds and submits a diary post with a title, a category, an optional linked order, a date and
 * one uploaded image. Taps on the rows open picker screens or a date dialog, and their results
 * come back through onActivityResult, which fills goodsTag, goodsId, type and the visible labels.
 * Choosing a photo triggers imageUpLoad, and only a successful upload sets imgUrl01. tv_ok checks
 * title, category and image in that order, then getRelease posts the form. On success it closes
 * this screen and opens the diary editor with the returned id.
 */
package com.seltera.sunmesing.activity.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ReleaseStatementActivity extends BaseActivity {
    /**
     * Request code for the Album picker; the result for this code is passed to imageUpLoad.
     */
    private static final int SDCARD_CAMERA_REQUESTCODE = 100;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ll_order)
    LinearLayout llOrder;
    @Bind(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @Bind(R.id.ll_time)
    LinearLayout ll_time;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @Bind(R.id.tv_ok)
    TextView tv_ok;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    /**
     * Created on the first date tap and then reused; hystartDate holds the chosen day and starts
     * at today.
     */
    private DateSelectDialog sxStartDialog;
    private Calendar hystartDate;
    private ProgressDialog dialog;
    private SimpleDateFormat format;

    /**
     * These stay empty until the matching picker returns. An empty goodsTag blocks publishing,
     * while an empty goodsId and type are posted as they are.
     */
    private String goodsTag = "", goodsId = "", type = "";

    /**
     * Server path of the uploaded image, set only after an upload succeeds; while it is empty,
     * publishing is blocked.
     */
    private String imgUrl01="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_release_statement;

    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("发布日记");
        dialog = new ProgressDialog(this);
        hystartDate = Calendar.getInstance();
        // The date is shown as year-month-day with zero-padded fields, and getRelease later posts
        // that same text.
        format = new SimpleDateFormat("yyyy-MM-dd");
        tvTime.setText(format.format(hystartDate.getTime()));


    }
    /**
     * Request code for the order picker, matched in onActivityResult.
     */
    private static final int RED_REQUEST = 200;
    @OnClick({R.id.img_back, R.id.ll_order, R.id.iv_img01, R.id.ll_biaoqian, R.id.ll_time, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_order:
                Bundle mBundle = new Bundle();
                mBundle.putString("key", "1");
                mBundle.putString("getMode", "2");
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_MY_ORDER,mBundle,RED_REQUEST);

                break;
            case R.id.iv_img01:
                // The limit of one image is why onActivityResult reads only the first returned
                // path.
                Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE,
                        1, // 指定选择数量。
                        ContextCompat.getColor(mActivity, R.color.colorPrimary), // 指定Toolbar的颜色。
                        ContextCompat.getColor(mActivity, R.color.colorPrimaryDark)  // 指定状态栏的颜色。
                );
                break;
            case R.id.ll_biaoqian:
                // 1002 is the request code that onActivityResult matches for the category result.
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_BIAOQIANDIALOG2_ACTIVITY, null, 1002);

                break;
            case R.id.ll_time:
                if (sxStartDialog == null) {
                    // The listener closes the dialog and stores the picked Calendar, so setDate
                    // opens the dialog at that day next time.
                    sxStartDialog = new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {

                        @Override
                        public void dateSelect(Calendar calendar) {

                            sxStartDialog.dismiss();

                            hystartDate = calendar;
                            tvTime.setText(format.format(hystartDate.getTime()));

                        }
                    });
                }
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;
            case R.id.tv_ok:
                // Checks run in the order title, category, image; the first one that fails shows
                // its tip and stops. The order and the date are not checked.
                if (etTitle.getText().toString().trim().equals("")){
                    UiCommon.INSTANCE.showTip("请输入标题");
                    return;
                }
                if (goodsTag.equals("")){
                    UiCommon.INSTANCE.showTip("请选择一个类别");
                    return;
                }
                if (TextUtils.isEmpty(imgUrl01)){
                    UiCommon.INSTANCE.showTip("请上传一张图片");
                    return;
                }
                getRelease();
                break;
        }
    }

    public void getRelease() {
        // The title is trimmed here as in the check, so a title of only spaces never reaches this
        // point.
        String title = etTitle.getText().toString().trim();
        String time = tvTime.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("Title", title);
        // Content is always posted empty; this screen collects no body text.
        params.put("Content", "");
        params.put("ImgUrl", imgUrl01);
        params.put("TagType", goodsTag);
        params.put("GoodsId", goodsId);
        params.put("Type", type);
        params.put("OperationDate", time);

        HttpUtil.Post(Adress.getRelease, params, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // The response data is taken as the new diary's id and passed to the editor with
                // type 1. This screen finishes first, so going back from the editor does not
                // return to the form.
                String data = response.body().data;

                UiCommon.INSTANCE.showTip("发布成功");
                ReleaseStatementActivity.this.finish();
                Bundle mBundle = new Bundle();
                mBundle.putString("id", data+"");
                mBundle.putString("type", "1");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_EDIT_DIARY_ACTIVITY, mBundle);

            }
        });
    }

    private String xList, xListId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so earlier choices stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SDCARD_CAMERA_REQUESTCODE:
                    // With a selection limit of one, index 0 is the only path returned. The op
                    // value live is passed on as the upload's query parameter.
                    imageUpLoad(Album.parseResult(data).get(0), "live");
                    break;
                // The category screen returns a display name in xList and its id in xListId; the
                // id is what getRelease posts as TagType.
                case 1002:
                    //动态类型选择
                    xList = data.getStringExtra("xList");
                    //动态类型选择ID
                    goodsTag = data.getStringExtra("xListId");
                    tv_biaoqian.setText(xList);
                    break;
                case RED_REQUEST:
                    // The order screen returns goodsId, type and goodsName; only the name is
                    // shown, and the other two are posted.
                    goodsId = data.getStringExtra("goodsId");
                    type = data.getStringExtra("type");

                    String goodsName = data.getStringExtra("goodsName");
                    tvOrder.setText(goodsName);
                    break;
            }
        }

    }
    /**
     * Compresses the image, posts it as a multipart field named file and, on success, shows it and
     * records the returned path. OkHttp calls back on a background thread, so the updates to the
     * view and to imgUrl01 are posted to the UI thread.
     */
    public void imageUpLoad(String path, final String op) {
        SocializeUtils.safeShowDialog(dialog);
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        //加载本地的图片转为文件
        final File file = new File(ImageCompress.compress(path));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));

        MultipartBody build = builder.build();
        Request request = new Request.Builder()
                .url("https://api.diary-host.example/api/image/uploadimg?op=" + op)
                .post(build)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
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
                // A non-success status closes the response and hands off to onFailure, so the
                // progress dialog closes and the same failure tip appears; for example, status 500
                // becomes an IOException with the message HTTP 500.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The whole response body is taken as the image path, and the dialog is closed
                // only after it has been read.
                final String imgPath = response.body().string();
                SocializeUtils.safeCloseDialog(dialog);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The host prefix is added only for display; imgUrl01 keeps the bare path
                        // that getRelease posts.
                        GlideUtil.getInstance().loadImageViewCenterCrop(mActivity, "http://api.diary-host.example" + imgPath, ivImg01);
                        imgUrl01 = imgPath;

                    }
                });
            }
        });
    }
}
