package com.seltera.sunmesing.activity.hudong;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.VideoBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 发布视频：PlayVideoActivity 把选好的本地视频（"choiceVideo"）和来源 "type" 传进来；
 * 填标题，选话题标签（#60，回传 "label"）和关联项目（#61，回传 "bean"），
 * 发布时先上传视频文件，再用上传得到的地址调用 GetApi.AddVideo。
 */
public class VideoActivity extends BaseActivity {

    private static final int LABEL_REQUEST = 1001;
    private static final int GOODS_REQUEST = 1002;

    private EditText etTitle;
    private TextView tvLabel;
    private TextView tvGoods;
    private VideoBean choiceVideo;
    private int type;
    private String tab = "";
    private String goodsIds = "";
    private SharedPreferencesUtils sp;
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        TextView txtRight = (TextView) findViewById(R.id.txt_right);
        TextView tvPath = (TextView) findViewById(R.id.tv_path);
        etTitle = (EditText) findViewById(R.id.et_title);
        tvLabel = (TextView) findViewById(R.id.tv_label);
        tvGoods = (TextView) findViewById(R.id.tv_goods);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("发布视频");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            choiceVideo = bundle.getParcelable("choiceVideo");
            type = bundle.getInt("type", 0);
        }
        if (choiceVideo != null) {
            tvPath.setText(choiceVideo.getPath());
        }
        addMessageHandler();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_back:
                        finish();
                        break;
                    case R.id.tv_label:
                        UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_EDIT_LABEL_ACTIVITY, null, LABEL_REQUEST);
                        break;
                    case R.id.tv_goods:
                        UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_GOODS_ACTIVITY, null, GOODS_REQUEST);
                        break;
                    case R.id.txt_right:
                        release();
                        break;
                }
            }
        };
        imgBack.setOnClickListener(listener);
        tvLabel.setOnClickListener(listener);
        tvGoods.setOnClickListener(listener);
        txtRight.setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == LABEL_REQUEST) {
            // 标签以逗号拼接，例如 ["瘦脸","美白"] 得到 "瘦脸,美白"
            ArrayList<String> label = data.getStringArrayListExtra("label");
            tab = label == null ? "" : TextUtils.join(",", label);
            tvLabel.setText(tab);
        } else if (requestCode == GOODS_REQUEST) {
            ArrayList<MedicalBeautyFragmentBean.DataBean> beans = data.getParcelableArrayListExtra("bean");
            if (beans != null && beans.size() > 0) {
                goodsIds = String.valueOf(beans.get(0).getId());
                tvGoods.setText(beans.get(0).getName());
            }
        }
    }

    private void release() {
        if (TextUtils.isEmpty(sp.getUSER())) {
            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
            return;
        }
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            UiCommon.INSTANCE.showTip("请填写视频标题！");
            return;
        }
        if (choiceVideo == null || TextUtils.isEmpty(choiceVideo.getPath())) {
            UiCommon.INSTANCE.showTip("请选择视频！");
            return;
        }
        videoUpLoad(choiceVideo.getPath());
    }

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        // 上传在 OkHttp 线程里结束，结果经 handler 回到主线程：101 成功（obj 为视频地址），102 失败
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 101) {
                    new DoAddVideo(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            goodsIds, etTitle.getText().toString().trim(), tab, (String) msg.obj, "", sp.getUserId(), String.valueOf(type));
                } else if (msg.what == 102) {
                    UiCommon.INSTANCE.showTip("上传失败！");
                }
            }
        };
    }

    /**
     * 与各发布界面相同的上传接口，返回的文字即文件地址。
     */
    private void videoUpLoad(String path) {
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file))
                .build();
        Request request = new Request.Builder().url(Adress.BASE_URL + "/api/image/uploadimg?op=live").post(body).build();
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(102);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    handler.sendEmptyMessage(102);
                    return;
                }
                Message msg = handler.obtainMessage(101, response.body().string());
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 添加视频
     */
    private class DoAddVideo extends LoadingDialog<String, ResultModel> {
        public DoAddVideo(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            return GetApi.AddVideo(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                if (bean == null || bean.isStatus()) {
                    UiCommon.INSTANCE.showTip("发布成功！");
                    finish();
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
