/*
 * Lets a signed-in user write a case record with a date, text and up to nine uploaded pictures,
 * then publishes it through GetApi on background tasks. initData reads the intent extras and wires
 * up the picture grid. Picked photos come back through onActivityResult, and imageUpLoad posts
 * each file on an OkHttp thread. The outcome reaches the main-thread iHandler, which appends URLs
 * to imgUrl and refreshes the adapter. On publish, an existing case id from dataBean or dataBean2
 * goes straight to DoCaseRecord; without either, DoRelease creates the case first and chains
 * DoCaseRecord with the id it returns.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserCaseListBean;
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
import okhttp3.Response;

public class CaseDetailActivity extends BaseActivity {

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
    @Bind(R.id.tv_photo_data)
    TextView tvPhotoData;
    @Bind(R.id.ll_photo_date)
    LinearLayout llPhotoDate;
    @Bind(R.id.et_context)
    EditText etContext;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Upper bound on pictures per record. The picker is only offered what is left after the
     * pictures already uploaded.
     */
    private int MAXPHOTONUM = 9;
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private Calendar hyendDate, hystartDate;
    private SimpleDateFormat format;
    private DateSelectDialog sxStartDialog;
    /**
     * These start as empty strings rather than null, so a missing extra still concatenates and
     * reaches the API as an empty value. For example, with no operationDate extra, DoRelease
     * receives " 00:00:00".
     */
    private String catalogName = "", operationDate = "", pictures = "", caseId = "",
            content = "", pictureDate = "", picturesImg = "", catalogId = "";
    /**
     * Receives each uploaded URL alongside imgUrl; only its size is read, to cap the picker.
     */
    private List<String> obtainPathResult;
    private SharedPreferencesUtils sp;
    /**
     * imgList is the raw pictures extra. imgUrl is the ordered list of uploaded URLs that the
     * adapter shows, the viewer receives and publishing joins.
     */
    private ArrayList<String> imgList, imgUrl;
    private StoreAdapter storeAdapter;
    private String goodsId = "", orderCode = "";
    /**
     * Created on the main thread, so messages posted from OkHttp callback threads are handled on
     * the UI thread, where the lists and adapter may be touched.
     */
    public Handler iHandler;
    private ProgressDialog dialog;
    private CaseByIdIncludeRecordBean.DataBean dataBean;
    private UserCaseListBean.DataBean dataBean2;

    @SuppressWarnings("deprecation")
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // The back arrow is shown, and the right-hand title text becomes the publish button
        // handled in onViewClicked.
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("案例记录");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");
        txtRight.setTextColor(Color.parseColor("#433D52"));

        // Defaults the picture date to today. The text put in tvPhotoData is what publishing later
        // reads back, so it must stay in yyyy-MM-dd form.
        hystartDate = Calendar.getInstance();
        format = new SimpleDateFormat("yyyy-MM-dd");
        tvPhotoData.setText(format.format(hystartDate.getTime()));
        hyendDate = Calendar.getInstance();

        // Every extra is optional; a missing key leaves its field at the default.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras.containsKey("operationDate")) {
            operationDate = extras.getString("operationDate");
        }

        if (extras.containsKey("catalogName")) {
            catalogName = extras.getString("catalogName");
        }

        if (extras.containsKey("catalogId")) {
            catalogId = extras.getString("catalogId");
        }

        // Joins with '#' separators and no trailing one, so [a, b, c] becomes "a#b#c". Only
        // DoRelease sends this string.
        if (extras.containsKey("pictures")) {
            imgList = extras.getStringArrayList("pictures");
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.size() - 1 == i) {
                    pictures += imgList.get(i);
                } else {
                    pictures += imgList.get(i) + "#";
                }
            }
        }

        if (extras.containsKey("goodsId")) {
            goodsId = extras.getString("goodsId");
        }

        if (extras.containsKey("orderCode")) {
            orderCode = extras.getString("orderCode");
        }


        if (extras.containsKey("dataBean")) {
            dataBean = extras.getParcelable("dataBean");
        }

        if (dataBean != null) {
            goodsId = dataBean.getGoodsId();
            orderCode = dataBean.getOrderCode();
        }

        if (extras.containsKey("dataBean2")) {
            dataBean2 = extras.getParcelable("dataBean2");
        }

        // This runs after dataBean, so when both beans are present dataBean2's goodsId and
        // orderCode win. The publish branch still takes the case id from dataBean.
        if (dataBean2 != null) {
            goodsId = dataBean2.getGoodsId();
            orderCode = dataBean2.getOrderCode();
        }

        // Both lists must exist before the handler, the picker result or the delete listener can
        // write to them.
        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();
        addMessageHandler();

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        // 获取数据集合创建与之对应的适配器
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);

        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the picture count is the trailing add tile. A lower position
                // is an existing picture, and its index plus imgUrl are handed to showActivity.
                if (position == storeAdapter.mUris.size()) {//设配器显示的为 mData+1
                    // The allowance shrinks as uploads land: with 9 allowed and 7 uploaded, the
                    // picker offers 2.
                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO,
                            MAXPHOTONUM - obtainPathResult.size(),
                            ContextCompat.getColor(mActivity, R.color.colorPrimary),
                            ContextCompat.getColor(mActivity, R.color.colorPrimaryDark)
                    );// 指定主题颜色。
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", position);
                    bundle.putStringArrayList("ImgList", imgUrl);
                    UiCommon.INSTANCE.showActivity(40, bundle);
                }
            }
        });
        storeAdapter.setOnItemDelClickListener(new StoreAdapter.OnRecyclerViewItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position) {
                // Removes the same index from both lists to keep them aligned, then resets the
                // adapter from imgUrl.
                obtainPathResult.remove(position);
                imgUrl.remove(position);
                storeAdapter.setData(imgUrl);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The literal 100 equals ACTIVITY_REQUEST_SELECT_PHOTO, which was used to open the picker.
        // A cancelled pick has no RESULT_OK and is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // 解析选中的照片、视频。
            List<String> mPathResult = Album.parseResult(data);

            // Each chosen file goes out as its own asynchronous upload, so URLs reach imgUrl in
            // completion order, which can differ from selection order.
            for (int i = 0; i < mPathResult.size(); i++) {
                imageUpLoad(mPathResult.get(i), "live");
                Log.i("cl", "onActivityResult: " + mPathResult.get(i));

            }
        }
    }


    /**
     * 添加-消息
     */
    private void addMessageHandler() {
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Message 101 carries the response text of one successful upload in obj.
                    // Message 102 carries nothing and only shows a failure tip.
                    switch (msg.what) {
                        case 101:
                            String img = (String) msg.obj;
                            Log.i("cl", "handleMessage===img== " + img);
                            imgUrl.add(img);
                            obtainPathResult.add(img);
                            // The lists are appended in step here and trimmed in step by the
                            // delete listener. Their sizes therefore match, and the grid is
                            // redrawn with the full URL list after each successful upload.
                            if (imgUrl.size() == obtainPathResult.size()) {
                                storeAdapter.setData(imgUrl);
                            }
                            break;

                        case 102:
                            UiCommon.INSTANCE.showTip("上传失败！");
                            break;
                    }
                } catch (Exception e) {
                    // An exception such as a non-String obj is logged instead of crashing the main
                    // thread.
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(msg);
            }
        };
    }


    /**
     * Posts one file as a multipart form field named "file", with operationTip sent as the op
     * query parameter. The result is reported only through iHandler messages, never returned;
     * onActivityResult always passes "live".
     */
    public void imageUpLoad(String fileName, String operationTip) {

        // Every file is labelled image/png, whatever its real format.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(fileName);
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, file));

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder().url("https://api.shop.example/api/image/uploadimg?op=" + operationTip).post(requestBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            // Network errors produce a 102 with no payload. iHandler already exists here, because
            // initData creates it before the picker can be opened.
            public void onFailure(Call call, IOException exception) {
                Message ms2 = iHandler.obtainMessage();
                ms2.what = 102;
                iHandler.sendMessage(ms2);
                Log.i("cl", "上传失败 ");
            }

            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread. Only a successful HTTP status is
                // treated as success and its text is kept as a URL.
                String str = response.body().string();
                Message ms = iHandler.obtainMessage();
                // A non-2xx response also becomes 102; its body text is attached but the handler
                // does not read it.
                ms.what = response.isSuccessful() ? 101 : 102;
                ms.obj = str;
                iHandler.sendMessage(ms);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @OnClick({R.id.img_back, R.id.ll_photo_date, R.id.tv_photo_data, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Closes the screen, discarding the typed text and the picture list.
                finish();
                break;
            case R.id.tv_photo_data:
                break;
            case R.id.ll_photo_date:
                // The dialog is built once and reused. Its listener stores the chosen Calendar and
                // rewrites tvPhotoData in the same format as initData.
                if (sxStartDialog == null) {
                    sxStartDialog = new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {
                        @Override
                        public void dateSelect(Calendar calendar) {
                            sxStartDialog.dismiss();
                            hystartDate = calendar;
                            tvPhotoData.setText(format.format(hystartDate.getTime()));
                        }
                    });
                }
                // Reopens at the last chosen date rather than today.
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;
            case R.id.txt_right://发布
                // Publishing needs a non-empty stored user and non-blank text. The branch order
                // makes dataBean's id win over dataBean2's; only when both are absent is a new
                // case created first.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    if (TextUtils.isEmpty(etContext.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip("请填写发布的内容！");
                    } else if (dataBean != null) {
                        caseId = String.valueOf(dataBean.getId());
                        Log.i("cl", "caseId== " + caseId);
                        if (!TextUtils.isEmpty(caseId)) {
                            content = etContext.getText().toString().trim();
                            // Midnight is appended to the shown day, giving "yyyy-MM-dd 00:00:00".
                            pictureDate = tvPhotoData.getText().toString().trim() + " 00:00:00";
                            picturesImg = "";
                            // Uses the same '#' join as initData, rebuilt from imgUrl on each tap
                            // so deleted or late-arriving pictures are reflected.
                            for (int i = 0; i < imgUrl.size(); i++) {
                                if (imgUrl.size() - 1 == i) {
                                    picturesImg += imgUrl.get(i);
                                } else {
                                    picturesImg += imgUrl.get(i) + "#";
                                }
                            }

                            // The argument order must match DoCaseRecord.doInBackground: case id,
                            // text, joined pictures, date, goodsId, orderCode.
                            new DoCaseRecord(this, R.string.loading, R.string.load_fail)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, caseId, content, picturesImg, pictureDate, goodsId, orderCode);
                        }
                    } else if (dataBean2 != null) {
                        // Same steps as the dataBean branch, using dataBean2's id instead.
                        caseId = String.valueOf(dataBean2.getId());
                        Log.i("cl", "caseId== " + caseId);
                        if (!TextUtils.isEmpty(caseId)) {
                            content = etContext.getText().toString().trim();
                            pictureDate = tvPhotoData.getText().toString().trim() + " 00:00:00";
                            picturesImg = "";
                            for (int i = 0; i < imgUrl.size(); i++) {
                                if (imgUrl.size() - 1 == i) {
                                    picturesImg += imgUrl.get(i);
                                } else {
                                    picturesImg += imgUrl.get(i) + "#";
                                }
                            }

                            new DoCaseRecord(this, R.string.loading, R.string.load_fail)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, caseId, content, picturesImg, pictureDate, goodsId, orderCode);
                        }
                    } else {
                        //现发布
                        new DoRelease(this, R.string.loading, R.string.load_fail)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                        operationDate + " 00:00:00", catalogName, catalogId, pictures, goodsId, orderCode);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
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
            // Runs off the main thread. The arguments are positional, so callers must pass exactly
            // six strings in the order the call sites use.
            return GetApi.getCaseRecord(args[0], args[1], args[2], args[3], args[4], args[5]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 is the only success value. On success, the caseId stored before the
            // task started is passed to showActivity(28, ...) and the activity finishes. Any other
            // code shows errmsg and keeps the form open.
            if (resultModel.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) resultModel.getData();
                UiCommon.INSTANCE.showTip("发布成功！");
                Bundle bundle = new Bundle();
                bundle.putString("caseId", caseId);
                UiCommon.INSTANCE.showActivity(28, bundle);
                ((CaseDetailActivity) mActivity).finish();
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }


    //现发布
    private class DoRelease extends LoadingDialog<String, ResultModel> {

        public DoRelease(Activity activity, int loadingMessageId, int failMessageId) {
            super(activity, loadingMessageId, failMessageId);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            // Creates the case from the operation date with midnight appended, catalogName,
            // catalogId, the '#'-joined intent pictures, goodsId and orderCode.
            return GetApi.getRelease(args[0], args[1], args[2], args[3], args[4], args[5]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) resultModel.getData();
                // Success needs both errcode 1 and a true status; the new case id arrives as the
                // bean's data string.
                if (baseBean.isStatus()) {
                    caseId = baseBean.getData();
                    Log.i("cl", "caseId== " + caseId);
                    if (!TextUtils.isEmpty(caseId)) {
                        // The form is read again here rather than at tap time, so edits made while
                        // the release request ran are included.
                        content = etContext.getText().toString().trim();
                        pictureDate = tvPhotoData.getText().toString().trim() + " 00:00:00";
                        picturesImg = "";
                        for (int i = 0; i < imgUrl.size(); i++) {
                            if (imgUrl.size() - 1 == i) {
                                picturesImg += imgUrl.get(i);
                            } else {
                                picturesImg += imgUrl.get(i) + "#";
                            }
                        }
                        // Chains the record step with the new id. If the returned id is empty,
                        // nothing further happens and no tip is shown.
                        new DoCaseRecord(CaseDetailActivity.this, R.string.loading, R.string.load_fail)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, caseId, content, picturesImg, pictureDate, goodsId, orderCode);
                    }
                } else {
                    // There are two failure levels: a false status shows the bean's errorMessage,
                    // and a non-1 errcode below shows the ResultModel's errmsg.
                    UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }
}
