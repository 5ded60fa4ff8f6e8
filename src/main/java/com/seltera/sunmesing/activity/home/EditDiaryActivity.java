/*
 * Edits a diary entry made of text, up to nine photos and a date, and then posts it. Photos picked
 * from the album are compressed and uploaded one at a time through OkHttp's asynchronous calls.
 * Each result is sent as a Message to iHandler, which adds the returned address to imgUrl and
 * obtainPathResult and refreshes the photo grid. Publishing needs non-empty text and at least one
 * uploaded photo; it joins the addresses with commas, posts them with the date and ids, then
 * finishes the screen and broadcasts FABU.
 */
package com.seltera.sunmesing.activity.home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class EditDiaryActivity extends BaseActivity {


    /**
     * Action of the broadcast sent after a successful post.
     */
    public static String FABU = "fabu_rizhi";

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private DateSelectDialog sxStartDialog;

    // 适配器
    private StoreAdapter storeAdapter;
    /**
     * Holds the returned addresses in step with imgUrl; its size sets how many more photos the
     * album may return.
     */
    private List<String> obtainPathResult;
    // 图片的存储
    private ArrayList<String> imgUrl;

    /**
     * Comma-joined imgUrl, rebuilt on each publish.
     */
    private String picturesImg = "";


    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    /**
     * Cap on photos per entry: with 4 already uploaded, the album is opened allowing 5 more.
     */
    private int MAXPHOTONUM = 9;
    private Calendar hystartDate;
    private SimpleDateFormat format;
    private String id;
    private String type;
    private ProgressDialog dialog;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");

        // Extras carry the diary id and a type; type "1" gives the edit title and any other value
        // the add title.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getString("type");
            if (type.equals("1")) {
                txtTitle.setText("编辑日志");
            } else {
                txtTitle.setText("添加新日志");

            }
        }

        dialog = new ProgressDialog(this);
        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();
        // The handler must exist before any upload can finish and post to it.
        addMessageHandler();
        // Photos are laid out three per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setDefaultDrawable(R.drawable.addphotio_pic);
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position one past the last entry of mUris opens the album; any other position
                // opens the photo viewer at that index with the full address list.
                if (position == storeAdapter.mUris.size()) {
                    // 调用相册浏览
                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO, MAXPHOTONUM - obtainPathResult.size(), ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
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
                // The same index is removed from both lists so they stay in step, then the grid is
                // redrawn from imgUrl.
                obtainPathResult.remove(position);
                imgUrl.remove(position);
                storeAdapter.setData(imgUrl);
            }
        });


        // The date starts as today and is shown in yyyy-MM-dd form; that text is what gets posted.
        hystartDate = Calendar.getInstance();
        format = new SimpleDateFormat("yyyy-MM-dd");
        tvTime.setText(format.format(hystartDate.getTime()));
    }

    @OnClick({R.id.txt_right, R.id.img_back, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right:
                // Trimming means text of only spaces counts as empty.
                if (etContent.getText().toString().trim().equals("")) {
                    UiCommon.INSTANCE.showTip("请输入内容");
                } else {
                    // imgUrl holds only uploads that succeeded, so a photo still uploading does
                    // not count.
                    if (imgUrl.size() < 1) {
                        UiCommon.INSTANCE.showTip("至少上传一张图片");
                    } else {
                        getRelease();
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_time:
                // The dialog is built once and reused; setDate below makes it open at the date
                // chosen last.
                if (sxStartDialog == null) {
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
        }
    }

    /**
     * 上传
     */
    public void getRelease() {
        /**
         * 内容："Content"
         图片："ImgUrl"
         日志ID："DiaryId"
         创建用户标识："CreateUserId"
         图片日期"PictureDate"
         */
        String Uid = MyApplication.loginInfo.getData().getId();
        String content = etContent.getText().toString().trim();

        // Reset first so a second publish tap does not append to the previous string.
        picturesImg = "";
        // Commas go between addresses only, e.g. a, b and c become "a,b,c".
        for (int i = 0; i < imgUrl.size(); i++) {
            if (imgUrl.size() - 1 == i) {
                picturesImg = picturesImg + imgUrl.get(i);
            } else {
                picturesImg = picturesImg + imgUrl.get(i) + ",";
            }
        }
        // The date is read back from the label, in the same yyyy-MM-dd form it was written.
        String dateTime = tvTime.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("Content", content);
        map.put("ImgUrl", picturesImg);
        map.put("DiaryId", id + "");
        map.put("CreateUserId", Uid);
        map.put("PictureDate", dateTime);
        HttpUtil.Post(Adress.getAddRelease, map, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                UiCommon.INSTANCE.showTip("发布成功");
                // The screen finishes before the FABU broadcast goes out to any listener.
                EditDiaryActivity.this.finish();
                Intent intent = new Intent(FABU);
                sendBroadcast(intent);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled album, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_SELECT_PHOTO:
                    List<String> passResultPhoto = Album.parseResult(data);
                    for (int i = 0; i < passResultPhoto.size(); i++) {
                        //上传选中的图片
                        imageUpLoad(passResultPhoto.get(i), "live");
                        Log.i("cl", "onActivityResult: " + passResultPhoto.get(i));
                    }
                    break;
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        // A Handler built without a Looper uses the current thread's, the main thread here, so
        // handleMessage can touch the adapter even though uploads finish on other threads.
        iHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try {
                    switch (msg.what) {
                        // Code 100 is sent only for type "video", which this screen never uses,
                        // and nothing is done with it.
                        case 100:
                            break;
                        case 101:
                            //拿到图片的网络地址
                            String aliyunUrl = (String) msg.obj;
                            Log.i("cl", "handleMessage===img== " + aliyunUrl);
                            imgUrl.add(aliyunUrl);
                            obtainPathResult.add(aliyunUrl);
                            // Both lists were just appended together, so in that case the grid is
                            // refreshed after each upload.
                            if (imgUrl.size() == obtainPathResult.size()) {
                                storeAdapter.setData(imgUrl);
                            }
                            break;
                        case 102:
                            UiCommon.INSTANCE.showTip("上传失败！");
                            break;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(msg);
            }

        };
    }

    /**
     * 上传数据
     */

    public void imageUpLoad(String path, final String Type) {
        // The file is labelled image/png whatever format the picked photo had.
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The upload sends the file at the path returned by ImageCompress.compress, not the
        // original picked path.
        File f = new File(ImageCompress.compress(path));
        builder.addFormDataPart("file", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.app.example/api/image/uploadimg?op=" + Type)
                .post(requestBody)
                .build();
        // enqueue runs the call off the main thread, so both callbacks only post messages to
        // iHandler and never touch views directly.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure becomes message 102, which shows the upload-failed tip on the
                // main thread.
                Message m = iHandler.obtainMessage();
                m.what = 102;
                iHandler.sendMessage(m);
                Log.i("cl", "上传失败 ");

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The whole response body is read as one string and used as the image's address.
                String responseStr = response.body().string();//返回的网络地址
                Message m = iHandler.obtainMessage();
                // An error status maps to 102. Otherwise Type decides the message code: "video"
                // maps to 100 and anything else to 101, so this screen always takes the image path.
                if (!response.isSuccessful()) {
                    m.what = 102;
                } else if (Type.equals("video")) {
                    m.what = 100;
                } else {
                    m.what = 101;
                }
                m.obj = responseStr;
                iHandler.sendMessage(m);

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_edit_diary;
    }
}
