package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.CaseProjectBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.DateSelectDialog;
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

/**
 * Screen for creating a case: the user picks an operation date, a project, optionally an order,
 * and up to four photos, and "下一步" passes all of it on as a Bundle.
 */
public class CaseActivity extends BaseActivity {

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
    @Bind(R.id.tv_start_time_sx)
    TextView tvStartTimeSx;
    @Bind(R.id.ll_operation_date)
    LinearLayout llOperationDate;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.ll_project)
    LinearLayout llProject;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.ll_order)
    LinearLayout llOrder;
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    @Bind(R.id.iv_img02)
    ImageView ivImg02;
    @Bind(R.id.iv_img03)
    ImageView ivImg03;
    @Bind(R.id.iv_img04)
    ImageView ivImg04;

    private static final int SDCARD_CAMERA_REQUESTCODE = 100;
    private static final int RED_REQUEST = 200;
    /**
     * These start as empty strings so that the Bundle on "下一步" never carries null when the user
     * skips a picker.
     */
    private String catalogId = "", catalogName = "", goodsId = "", orderCode = "", key = "";
    private Calendar hystartDate;
    private SimpleDateFormat format;
    private DateSelectDialog sxStartDialog;
    private ArrayList<String> pathList, catalogList;
    /**
     * This holds the last tapped image slot (1 to 4). It is read when the upload result arrives,
     * so a second tap before the first upload returns sends both results to the second slot.
     */
    private int position;
    /**
     * Uploaded image paths are kept in the order the uploads return, not by slot. Re-picking the
     * same slot replaces that slot's earlier entry.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * The path currently uploaded for each image slot (index 0 to 3), or null if none.
     */
    private String[] slotImgs = new String[4];

    @Override
    public int getLayoutId() {
        return R.layout.activity_case;
    }

    @Override
    protected void initData() {
        // The list is cleared here because the field initializer does not rerun if initData is
        // called again on the same instance.
        imgList.clear();
        slotImgs = new String[4];
        catalogList = new ArrayList<String>();
        pathList = new ArrayList<>();
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("创建案例");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("下一步");
        txtRight.setTextColor(Color.parseColor("#433D52"));
        txtRight.setTextSize(16);
        hystartDate = Calendar.getInstance();
        format = new SimpleDateFormat("yyyy-MM-dd");
        tvStartTimeSx.setText(format.format(hystartDate.getTime()));
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("goodsId")) {
                goodsId = bundle.getString("goodsId");
            }
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
            }
            if (bundle.containsKey("key")) {
                key = bundle.getString("key");
                // The "orderList" caller already supplies goodsId and orderCode, so the order
                // picker is hidden.
                if (key.equals("orderList")) {
                    llOrder.setVisibility(View.GONE);
                }
            }
        }
        // The handler must exist before any upload can finish, because onResponse posts to
        // iHandler.
        addMessageHandler();
    }

    @OnClick({R.id.img_back, R.id.iv_img01, R.id.txt_right, R.id.ll_operation_date, R.id.ll_order, R.id.ll_project, R.id.iv_img02, R.id.iv_img03, R.id.iv_img04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // "请选择" is the placeholder text in the project field. A project is required, and
                // it counts as chosen only once onActivityResult has replaced that text.
                if (tvProject.getText().toString().trim().equals("请选择")) {
                    UiCommon.INSTANCE.showTip("请填写所做项目");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("operationDate", tvStartTimeSx.getText().toString().trim());
                    bundle.putString("catalogName", catalogName);
                    bundle.putString("catalogId", catalogId);
                    bundle.putStringArrayList("pictures", imgList);
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("orderCode", orderCode);
                    UiCommon.INSTANCE.showActivity(27, bundle);
                }
                break;
            case R.id.ll_operation_date:
                // The dialog is built lazily and reused. Each time it opens it is reset to the
                // current hystartDate, so it shows the last chosen date.
                if (sxStartDialog == null) {
                    sxStartDialog = new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {

                        @Override
                        public void dateSelect(Calendar date) {
                            sxStartDialog.dismiss();
                            hystartDate = date;
                            tvStartTimeSx.setText(format.format(hystartDate.getTime()));
                        }
                    });
                }
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;
            case R.id.ll_project:
                Bundle bundle = new Bundle();
                // The current selection is passed in so the picker can show it already selected.
                bundle.putStringArrayList("pathList", pathList);
                UiCommon.INSTANCE.showActivityForResult(38, bundle, 1001);
                break;
            case R.id.ll_order:
                Bundle bundle1 = new Bundle();
                bundle1.putString("key", "1");
                bundle1.putString("getMode", "2");
                UiCommon.INSTANCE.showActivityForResult(55, bundle1, RED_REQUEST);
                break;
            case R.id.iv_img01:
                setOnClick(1);
                break;
            case R.id.iv_img02:
                setOnClick(2);
                break;
            case R.id.iv_img03:
                setOnClick(3);
                break;
            case R.id.iv_img04:
                setOnClick(4);
                break;
        }
    }

    private void setOnClick(final int i) {
        this.position = i;
        // Toolbar and status bar colours passed to the album picker.
        int color = ContextCompat.getColor(mActivity, R.color.colorPrimary); //标题栏的颜色
        int color1 = ContextCompat.getColor(mActivity, R.color.colorPrimaryDark); //状态栏的颜色
        // The 1 asks for a single image, and onActivityResult reads only path.get(0).
        com.yanzhenjie.album.Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE, 1, color, color1);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Each returned project list replaces the previous selection completely.
            pathList = data.getStringArrayListExtra("pathList");
            ArrayList<CaseProjectBean.DataBean> bean = data.getParcelableArrayListExtra("bean");
            // rebuild the selection from scratch each time a project list comes back
            catalogName = "";
            catalogId = "";
            catalogList.clear();
            // The names are joined with spaces for display, e.g. ["A","B"] gives "A B".
            String value = "";
            for (int i = 0; i < pathList.size(); i++) {
                if (i == pathList.size() - 1) {
                    value += pathList.get(i);
                } else {
                    value += pathList.get(i) + " ";
                }
            }
            tvProject.setText(value);
            // The same names are joined with "#" for the request, e.g. "A#B". An empty list leaves
            // catalogName empty.
            for (int i = 0; i < pathList.size(); i++) {
                if (pathList.size() - 1 == i) {
                    catalogName += pathList.get(i);
                } else {
                    catalogName += pathList.get(i) + "#";
                }
            }
            // A code is collected for every bean whose name matches a selected name. The codes
            // follow the bean order, not the pathList order, and a name shared by two beans adds
            // two codes.
            for (int i = 0; i < bean.size(); i++) {
                for (int j = 0; j < pathList.size(); j++) {
                    CaseProjectBean.DataBean b = bean.get(i);
                    if (b.getName().equals(pathList.get(j))) {
                        catalogList.add(b.getCode());
                    }
                }
            }
            // The codes are joined with "#" in the same way, e.g. "c1#c2".
            for (int k = 0; k < catalogList.size(); k++) {
                if (catalogList.size() - 1 == k) {
                    catalogId += catalogList.get(k);
                } else {
                    catalogId += catalogList.get(k) + "#";
                }
            }
        } else if (requestCode == SDCARD_CAMERA_REQUESTCODE && resultCode == RESULT_OK) { //选择图片===选择单张图片
            List<String> path = com.yanzhenjie.album.Album.parseResult(data); //获取图片路径
            imageUpLoad(path.get(0), "live");
            Log.i("cl", "onActivityResult: " + path.get(0));
        } else if (requestCode == RED_REQUEST && resultCode == RESULT_OK) {
            goodsId = data.getStringExtra("goodsId");
            orderCode = data.getStringExtra("orderCode");
            String goodsName = data.getStringExtra("goodsName");
            tvOrder.setText(goodsName);
        }
    }

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        // The handler is created on the calling UI thread, so Glide and the view updates in
        // handleMessage run on the main thread, not on the OkHttp callback thread.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                try {
                    switch (message.what) {
                        // Message 101 carries the path the server returned. That path is appended
                        // to the host to load a preview, and the raw path is kept for the next
                        // screen.
                        case 101:
                            String data = (String) message.obj;
                            if (position == 1) {
                                Glide.with(mActivity).load("http://api.shop-service.example" + data).into(ivImg01);
                                replaceSlotImage(0, data);
                            } else if (position == 2) {
                                Glide.with(mActivity).load("http://api.shop-service.example" + data).into(ivImg02);
                                replaceSlotImage(1, data);
                            } else if (position == 3) {
                                Glide.with(mActivity).load("http://api.shop-service.example" + data).into(ivImg03);
                                replaceSlotImage(2, data);
                            } else {
                                Glide.with(mActivity).load("http://api.shop-service.example" + data).into(ivImg04);
                                replaceSlotImage(3, data);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(message);
            }
        };
    }

    private void replaceSlotImage(int slot, String data) {
        if (slotImgs[slot] != null) {
            imgList.remove(slotImgs[slot]);
        }
        slotImgs[slot] = data;
        imgList.add(data);
    }

    public void imageUpLoad(String path, String direct) {
        // Every file is sent with an image/png type, whatever its actual format.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.shop-service.example/api/image/uploadimg?op=" + direct)
                .post(requestBody)
                .build();


        // enqueue runs on an OkHttp worker thread, so the result is handed to iHandler instead of
        // touching views here.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the error is only logged. The slot and imgList stay unchanged, and
                // the user is not told.
                Log.i("cl", "上传失败 ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a successful status the whole response body is taken as the image path.
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    return;
                }
                String result = response.body().string();
                Log.i("cl", "上传success: https://api.shop-service.example" + result);
                Message message = iHandler.obtainMessage();
                message.what = 101;
                message.obj = result;
                iHandler.sendMessage(message);
            }
        });
    }

}
