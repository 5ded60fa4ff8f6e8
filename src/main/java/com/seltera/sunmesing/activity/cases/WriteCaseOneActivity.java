/*
 * Implements the first step of creating a case: the user sets an operation date, picks one or more
 * projects, an optional order, optional tags and up to four photos. Each picked photo is
 * compressed and uploaded with OkHttp. The server's reply text is handed to a main-thread Handler,
 * which shows the image in the chosen slot and records the path in imgList. The slot is taken from
 * the position field set when the slot was tapped, so position is shared between the click and the
 * later upload reply. The "next" action checks that a project and at least one photo exist, then
 * forwards everything to the second-step screen.
 */
package com.seltera.sunmesing.activity.cases;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.CaseProjectBean;
import com.seltera.sunmesing.utils.ImageCompress;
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

public class WriteCaseOneActivity extends BaseActivity {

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
    @Bind(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @Bind(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    /**
     * Holds the slot number, 1 to 4, of the last tapped photo. It is read when the upload reply
     * reaches the handler, not when the upload starts.
     */
    private int position;
    /**
     * The chosen operation date. It starts as the current day and is replaced by the date dialog.
     */
    private Calendar hystartDate;
    private SimpleDateFormat format;
    private DateSelectDialog sxStartDialog;
    /**
     * Holds the server paths of the uploaded photos, forwarded as "pictures". The handler removes
     * a slot's old path before adding the new one, so each slot contributes at most one entry.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Uploaded path currently shown in each slot (index 0 to 3), so a new pick replaces it in imgList.
     */
    private String[] slotPaths = new String[4];
    /**
     * Holds the project names returned by the project picker. The list is sent back to the picker
     * each time it is reopened.
     */
    private ArrayList<String> pathList;
    /**
     * Holds the codes of the chosen projects, rebuilt on every project result and then joined into
     * catalogId.
     */
    private ArrayList<String> catalogList = new ArrayList<>();
    private String catalogId = "";
    private String catalogName = "";
    private String goodsId = "";
    private String orderCode = "";
    private String key = "";
    /**
     * Request code for the album. Its result triggers an upload.
     */
    private static final int SDCARD_CAMERA_REQUESTCODE = 100;
    /**
     * Request code for the order picker. The project picker and the tag picker use the literals
     * 1001 and 1002 instead.
     */
    private static final int RED_REQUEST = 200;
    /**
     * Tag ids joined by commas. It stays null until a non-empty tag result arrives.
     */
    private String goodsTag;
    /**
     * Tag names, shown joined by spaces. xListId holds the matching ids in the same order.
     */
    private ArrayList<String> xList;
    private ArrayList<String> xListId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_case;
    }

    /**
     * Resets the lists, sets up the title bar, shows today's date in yyyy-MM-dd form and reads the
     * optional goodsId, orderCode and key extras.
     */
    @Override
    protected void initData() {
        imgList.clear();
        catalogList.clear();
        pathList = new ArrayList<>();
        xList = new ArrayList<>();
        xListId = new ArrayList<>();
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("创建案例");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("下一步");
        txtRight.setTextColor(Color.parseColor("#433D52"));
        txtRight.setTextSize(16);
        hystartDate = Calendar.getInstance();
        format = new SimpleDateFormat("yyyy-MM-dd");
        tvStartTimeSx.setText(format.format(hystartDate.getTime()));
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("goodsId")) {
                goodsId = extras.getString("goodsId");
            }
            if (extras.containsKey("orderCode")) {
                orderCode = extras.getString("orderCode");
            }
            if (extras.containsKey("key")) {
                key = extras.getString("key");
                // When key is "orderList", the order row is hidden, so goodsId and orderCode can
                // only come from the extras.
                if (key.equals("orderList")) {
                    llOrder.setVisibility(View.GONE);
                }
            }
        }
        // The handler has to exist before any upload can complete, because the upload callback
        // posts its result to iHandler.
        addMessageHandler();
    }


    @OnClick({R.id.img_back, R.id.ll_operation_date, R.id.ll_project, R.id.txt_right, R.id.ll_order, R.id.iv_img01,
            R.id.iv_img02, R.id.iv_img03, R.id.iv_img04,R.id.ll_biaoqian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_operation_date:
                // The dialog is created once and reused. setDate re-syncs it to the current choice
                // on every open.
                if (sxStartDialog == null) {
                    sxStartDialog = new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {
                        @Override
                        public void dateSelect(Calendar calendar) {
                            sxStartDialog.dismiss();
                            hystartDate = calendar;
                            tvStartTimeSx.setText(format.format(hystartDate.getTime()));
                        }
                    });
                }
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;
            case R.id.ll_project:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pathList", pathList);
                UiCommon ui = UiCommon.INSTANCE;
                // The picker's reply arrives in onActivityResult under request code 1001.
                ui.showActivityForResult(UiCommon.ACTIVITY_IDX_YMBAIKE, bundle, 1001);
                break;
            case R.id.ll_order:
                Bundle orderBundle = new Bundle();
                orderBundle.putString("key", "1");
                orderBundle.putString("getMode", "2");
                UiCommon uiCommon = UiCommon.INSTANCE;
                uiCommon.showActivityForResult(UiCommon.ACTIVITY_IDX_MY_ORDER, orderBundle, RED_REQUEST);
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
            case R.id.txt_right:
                // While the project row still shows its placeholder text "请选择", no project has
                // been chosen.
                if (tvProject.getText().toString().trim().equals("请选择")) {
                    UiCommon.INSTANCE.showTip("请填写所做项目");
                    return;
                }
                // At least one photo must have been uploaded successfully. Merely picking one is
                // not enough.
                if (imgList.size() < 1) {
                    UiCommon.INSTANCE.showTip("至少上传一张图片");
                    return;
                }
                Bundle writebundle = new Bundle();
                writebundle.putString("operationDate", tvStartTimeSx.getText().toString().trim());
                writebundle.putString("catalogName", catalogName);
                writebundle.putString("catalogId", catalogId);
                writebundle.putStringArrayList("pictures", imgList);
                writebundle.putString("goodsId", goodsId);
                writebundle.putString("orderCode", orderCode);
                // goodsTag may be null here if tags were never picked.
                writebundle.putString("goodsTag", goodsTag);
                UiCommon ui1 = UiCommon.INSTANCE;
                ui1.showActivity(UiCommon.ACTIVITY_IDX_WRITE_CASE_TWO, writebundle);
                break;
            case R.id.ll_biaoqian:
                Bundle tagBundle = new Bundle();
                tagBundle.putStringArrayList("xList", xList);
                UiCommon ui2 = UiCommon.INSTANCE;
                ui2.showActivityForResult(UiCommon.ACTIVITY_IDX_BIAO_QIAN_DIALOG_ACTIVITY, tagBundle, 1002);
                break;
        }
    }

    /**
     * Stores the slot before opening the album so the handler knows which ImageView to fill. The
     * album is limited to a single image.
     */
    private void setOnClick(int position) {
        this.position = position;
        Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE, 1, ContextCompat.getColor(mActivity, R.color.colorPrimary)
                , ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A project result rebuilds the displayed names, catalogName and catalogId from scratch.
        // For pathList ["A","B"] the row shows "A B" and catalogName becomes "A#B".
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            int i;
            catalogName = "";
            catalogId = "";
            catalogList.clear();
            pathList = data.getStringArrayListExtra("pathList");
            ArrayList<CaseProjectBean.DataBean> beans = data.getParcelableArrayListExtra("bean");
            String name = "";
            for (i = 0; i < pathList.size(); i++) {
                if (i == pathList.size() - 1) {
                    name += pathList.get(i);
                } else {
                    name += pathList.get(i) + " ";
                }
            }
            tvProject.setText(name);
            for (i = 0; i < pathList.size(); i++) {
                if (pathList.size() - 1 == i) {
                    catalogName += pathList.get(i);
                } else {
                    catalogName += pathList.get(i) + "#";
                }
            }
            // Codes are collected in bean order, not in pathList order. With beans [B:2, A:1] and
            // pathList [A,B], catalogList becomes [2,1] and catalogId becomes "2#1". A name
            // matching several beans adds each of their codes.
            for (int j = 0; j < beans.size(); j++) {
                for (i = 0; i < pathList.size(); i++) {
                    CaseProjectBean.DataBean dataBean = beans.get(j);
                    if (dataBean.getName().equals(pathList.get(i))) {
                        catalogList.add(dataBean.getCode());
                    }
                }
            }
            for (i = 0; i < catalogList.size(); i++) {
                if (catalogList.size() - 1 == i) {
                    catalogId += catalogList.get(i);
                } else {
                    catalogId += catalogList.get(i) + "#";
                }
            }
        } else if (requestCode == SDCARD_CAMERA_REQUESTCODE && resultCode == RESULT_OK) {
            // Only the first returned file is used, matching the single-image limit set in
            // setOnClick.
            List<String> mAlbumFiles = Album.parseResult(data);
            String imgPath = mAlbumFiles.get(0);
            // The "live" operation name is sent to the server as the op query parameter.
            imageUpLoad(imgPath, "live");
            Log.i("cl", "onActivityResult: " + imgPath);
        } else if (requestCode == RED_REQUEST && resultCode == RESULT_OK) {
            // The order picker supplies the goods id, the order code and a display name for the
            // order row.
            goodsId = data.getStringExtra("goodsId");
            orderCode = data.getStringExtra("orderCode");
            String goodName = data.getStringExtra("goodsName");
            tvOrder.setText(goodName);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            xList = data.getStringArrayListExtra("xList");
            xListId = data.getStringArrayListExtra("xListId");
            String name = "";
            // The tag names are joined with spaces for display, in the same way as the project
            // names.
            for (int i = 0; i < xList.size(); i++) {
                if (i == xList.size() - 1) {
                    name += xList.get(i);
                } else {
                    name += xList.get(i) + " ";
                }
            }
            tv_biaoqian.setText(name);
            // Each id is appended with a trailing comma, and the final comma is then cut off. For
            // example, ids [7,9] give "7,9,", which becomes "7,9". An empty id list leaves
            // goodsTag unchanged.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < xListId.size(); i++) {
                buffer.append(xListId.get(i) + ",");
            }
            if (xListId.size() > 0) {
                goodsTag = buffer.substring(0, buffer.length() - 1);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        // The Handler is created on the main thread, so handleMessage runs there. This is what
        // allows Glide and imgList to be used safely from the upload callback's result.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Message code 101 carries the server path of a successful upload. It is sent
                    // from imageUpLoad.
                    if (msg.what == 101) {
                        String imgpath = (String) msg.obj;
                        // Slots 1 to 3 map to indexes 0 to 2, and any other value maps to 3. For
                        // example, position 2 gives index 1, whose previous path is removed from
                        // imgList. On a first pick the stored path is null, and imgList is
                        // unchanged.
                        int slot = (position >= 1 && position <= 3) ? position - 1 : 3;
                        imgList.remove(slotPaths[slot]);
                        slotPaths[slot] = imgpath;
                        if (position == 1) {
                            // The returned path is relative, so it is appended to the server base
                            // before Glide loads it.
                            Glide.with(mActivity).load("https://api.shop.example" + imgpath).into(ivImg01);
                            imgList.add(imgpath);
                        } else if (position == 2) {
                            Glide.with(mActivity).load("https://api.shop.example" + imgpath).into(ivImg02);
                            imgList.add(imgpath);
                        } else if (position == 3) {
                            Glide.with(mActivity).load("https://api.shop.example" + imgpath).into(ivImg03);
                            imgList.add(imgpath);
                        } else {
                            Glide.with(mActivity).load("https://api.shop.example" + imgpath).into(ivImg04);
                            imgList.add(imgpath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error" + ".Root", e.toString());
                }
                super.handleMessage(msg);
            }
        };

    }

    /**
     * Compresses the image, posts it as a multipart form to the upload endpoint and, on success,
     * passes the reply text to iHandler as message 101.
     */
    public void imageUpLoad(String imagePath, String op) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String path = ImageCompress.compress(imagePath); // 压缩图片后上传
        File file = new File(path);
        // The file goes in the form part "file" and is always labelled image/png, whatever the
        // source format.
        mbody.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody multipartBody = mbody.build();

        final Request request = new Request.Builder().url("https://api.shop.example/api/image/uploadimg?op=" + op)
                .post(multipartBody).build();
        // enqueue runs the call off the main thread, so the callbacks must not touch views
        // directly and instead hand their result to the Handler.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A failed upload is only logged, so the slot and imgList keep their previous
                // contents.
                Log.i("cl", "上传失败 ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a successful status the body is read as plain text and used directly as the
                // image path.
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    return;
                }
                // Reading the body as a string consumes and closes it.
                String str = response.body().string();
                Log.i("cl", "上传success: https://api.shop.example" + str);
                // obtainMessage reuses a pooled Message that is already bound to iHandler.
                Message message = iHandler.obtainMessage();
                message.what = 101;
                message.obj = str;
                iHandler.sendMessage(message);
            }
        });
    }
}
