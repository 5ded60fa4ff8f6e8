package com.seltera.sunmesing.activity.cases;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserCaseListBean;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 写案例第二步：一篇带日期、文字和最多九张图的案例记录。
 * 从 WriteCaseOneActivity 来时带着案例的手术日期、项目、图片、订单和标签，先建案例（GetApi.getRelease）再写记录；
 * 从已有案例来时（CaseDetail2Activity 的 "dataBean"、CaseAdapter 的 "dataBean2"）直接给它加记录（GetApi.getCaseRecord）。
 * 成功后打开这个案例（#25，"caseId"）。
 */
public class WriteCaseTwolActivity extends BaseActivity {

    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private int MAXPHOTONUM = 9;

    private TextView tvPhotoData;
    private EditText etContext;
    private StoreAdapter storeAdapter;
    private ArrayList<String> imgUrl = new ArrayList<>();
    private Calendar photoDate;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private DateSelectDialog dateDialog;
    private SharedPreferencesUtils sp;
    private Handler handler;

    private String operationDate = "", catalogName = "", catalogId = "", pictures = "",
            goodsId = "", orderCode = "", goodsTag = "";
    /**
     * 已有案例的 id；为空时发布前先建案例。
     */
    private String caseId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_case_two;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        TextView txtRight = (TextView) findViewById(R.id.txt_right);
        LinearLayout llPhotoDate = (LinearLayout) findViewById(R.id.ll_photo_date);
        tvPhotoData = (TextView) findViewById(R.id.tv_photo_data);
        etContext = (EditText) findViewById(R.id.et_context);
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("案例记录");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");
        photoDate = Calendar.getInstance();
        tvPhotoData.setText(format.format(photoDate.getTime()));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            operationDate = extra(extras, "operationDate");
            catalogName = extra(extras, "catalogName");
            catalogId = extra(extras, "catalogId");
            goodsId = extra(extras, "goodsId");
            orderCode = extra(extras, "orderCode");
            goodsTag = extra(extras, "goodsTag");
            ArrayList<String> imgList = extras.getStringArrayList("pictures");
            if (imgList != null) {
                pictures = TextUtils.join("#", imgList);
            }
            // 给已有案例加记录：订单取自案例
            Parcelable dataBean = extras.getParcelable("dataBean");
            if (dataBean instanceof CaseByIdIncludeRecordBean.DataBean) {
                CaseByIdIncludeRecordBean.DataBean bean = (CaseByIdIncludeRecordBean.DataBean) dataBean;
                caseId = String.valueOf(bean.getId());
                goodsId = bean.getGoodsId();
                orderCode = bean.getOrderCode();
            }
            Parcelable dataBean2 = extras.getParcelable("dataBean2");
            if (dataBean2 instanceof UserCaseListBean.DataBean) {
                UserCaseListBean.DataBean bean = (UserCaseListBean.DataBean) dataBean2;
                caseId = String.valueOf(bean.getId());
                goodsId = bean.getGoodsId();
                orderCode = bean.getOrderCode();
            }
        }
        addMessageHandler();

        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false));
        storeAdapter = new StoreAdapter(mActivity);
        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 最后一格是"添加图片"，其余格子看大图
                if (position == storeAdapter.mUris.size()) {
                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO, MAXPHOTONUM - imgUrl.size(),
                            ContextCompat.getColor(mActivity, R.color.colorPrimary),
                            ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", position);
                    bundle.putStringArrayList("ImgList", imgUrl);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
                }
            }
        });
        storeAdapter.setOnItemDelClickListener(new StoreAdapter.OnRecyclerViewItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position) {
                imgUrl.remove(position);
                storeAdapter.setData(imgUrl);
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_back:
                        finish();
                        break;
                    case R.id.ll_photo_date:
                        if (dateDialog == null) {
                            dateDialog = new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {
                                @Override
                                public void dateSelect(Calendar calendar) {
                                    dateDialog.dismiss();
                                    photoDate = calendar;
                                    tvPhotoData.setText(format.format(photoDate.getTime()));
                                }
                            });
                        }
                        dateDialog.setDate(photoDate);
                        dateDialog.show();
                        break;
                    case R.id.txt_right:
                        release();
                        break;
                }
            }
        };
        imgBack.setOnClickListener(listener);
        llPhotoDate.setOnClickListener(listener);
        txtRight.setOnClickListener(listener);
    }

    private static String extra(Bundle extras, String key) {
        String value = extras.getString(key);
        return value == null ? "" : value;
    }

    private void release() {
        if (TextUtils.isEmpty(sp.getUSER())) {
            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
            return;
        }
        if (TextUtils.isEmpty(etContext.getText().toString().trim())) {
            UiCommon.INSTANCE.showTip("请填写发布的内容！");
            return;
        }
        if (TextUtils.isEmpty(caseId)) {
            // 先建案例，手术日期按当天零点
            new DoRelease(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    operationDate + " 00:00:00", catalogName, catalogId, pictures, goodsId, orderCode, goodsTag);
        } else {
            addRecord();
        }
    }

    /**
     * 记录日期为所选日期零点，图片以 "#" 拼接。
     */
    private void addRecord() {
        new DoCaseRecord(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                caseId, etContext.getText().toString().trim(), TextUtils.join("#", imgUrl),
                tvPhotoData.getText().toString().trim() + " 00:00:00", goodsId, orderCode, "0", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            List<String> result = Album.parseResult(data);
            for (String path : result) {
                imageUpLoad(path, "live");
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        // 上传结果在 OkHttp 线程里到达，经 handler 回到主线程：101 的 obj 是服务器返回的图片地址
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 101) {
                    imgUrl.add((String) msg.obj);
                    storeAdapter.setData(imgUrl);
                } else if (msg.what == 102) {
                    UiCommon.INSTANCE.showTip("上传失败！");
                }
            }
        };
    }

    public void imageUpLoad(String path, String op) {
        File file = new File(ImageCompress.compress(path));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        Request request = new Request.Builder().url("https://api.shop.example/api/image/uploadimg?op=" + op).post(body).build();
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(102);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                handler.sendMessage(handler.obtainMessage(response.isSuccessful() ? 101 : 102, response.body().string()));
            }
        });
    }

    /**
     * 建案例，服务器以 data 返回新案例的 id
     */
    private class DoRelease extends LoadingDialog<String, ResultModel> {
        public DoRelease(Activity activity, int loadingMessageId, int failMessageId) {
            super(activity, loadingMessageId, failMessageId);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            return GetApi.getRelease(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            BaseBean baseBean = (BaseBean) resultModel.getData();
            if (resultModel.getErrcode() != 1 || baseBean == null) {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            } else if (baseBean.isStatus() && !TextUtils.isEmpty(baseBean.getData())) {
                caseId = baseBean.getData();
                addRecord();
            } else {
                UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
            }
        }
    }

    /**
     * 案例记录
     */
    private class DoCaseRecord extends LoadingDialog<String, ResultModel> {
        public DoCaseRecord(Activity activity, int loadingMessageId, int failMessageId) {
            super(activity, loadingMessageId, failMessageId);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            return GetApi.getCaseRecord(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            BaseBean baseBean = (BaseBean) resultModel.getData();
            if (resultModel.getErrcode() != 1 || baseBean == null) {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            } else if (baseBean.isStatus()) {
                UiCommon.INSTANCE.showTip("发布成功！");
                Bundle bundle = new Bundle();
                bundle.putString("caseId", caseId);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL2, bundle);
                finish();
            } else {
                UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
            }
        }
    }
}
