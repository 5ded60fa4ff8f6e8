/*
 * Lets a user write a post with text and pictures and publish it. The user picks pictures in the
 * album picker, and they come back through onActivityResult. Each picture is compressed and
 * uploaded with OkHttp, and the reply body is passed through iHandler to the thread that created
 * it. There it is added to imgUrl and obtainPathResult, and the picture grid is refreshed. Tapping
 * publish checks login, the text and that at least one picture was uploaded. It then joins the
 * pictures with '#' and sends everything through DoChat, which closes the screen on success.
 */
package com.seltera.sunmesing.activity.cases;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ChatActivity extends BaseActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private StoreAdapter storeAdapter;

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.et_context)
    EditText etContext;

    private SharedPreferencesUtils sp;
    /**
     * Upper limit on pictures. The picker is opened with this number minus the count already held.
     */
    private int MAXPHOTONUM = 9;
    /**
     * Mirrors imgUrl entry for entry. Both lists get each upload reply and both drop the same
     * index on delete, so their sizes stay equal.
     */
    private List<String> obtainPathResult;
    /**
     * Holds the upload reply strings in the order the uploads finished. The grid shows them, the
     * photo viewer receives them, and publish joins them.
     */
    private ArrayList<String> imgUrl; //上传的图片路径
    public Handler iHandler;
    private String content;
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Rebuilt from imgUrl on every publish tap.
     */
    private String pictures =""; //图片地址，以#拼接

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("随便聊");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");
        txtRight.setTextColor(Color.parseColor("#ff664f"));

        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();
        addMessageHandler();
        // Three-column grid of the uploaded pictures.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
        // A position equal to the adapter's mUris size opens the picker. Example: with 4 pictures
        // held, the picker allows 9 - 4 = 5 more.
        if (position == storeAdapter.mUris.size()) {
                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO,
                            MAXPHOTONUM - obtainPathResult.size(),
                            ContextCompat.getColor(mActivity, R.color.colorPrimary),
                            ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                } else {
                    // Any other position opens the photo viewer on the uploaded list, starting at
                    // the tapped index.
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
                // Both lists drop the same index, so they stay aligned before the grid is redrawn
                // from imgUrl.
                obtainPathResult.remove(position);
                imgUrl.remove(position);
                storeAdapter.setData(imgUrl);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            // Each picked file starts its own upload. The replies can arrive in any order, so
            // imgUrl follows completion order, not selection order.
            List<String> result = Album.parseResult(data);
            for (int i = 0; i < result.size(); i++) {
                imageUpLoad(result.get(i), "live");
                Log.i("cl", "onActivityResult: " + result.get(i));
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        // The no-argument Handler is tied to the Looper of the thread that calls
        // addMessageHandler. Here that is the thread running initData, so handleMessage runs there
        // too.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Only this message code is handled, and only the upload callback sends it.
                    // obj is the raw response body string.
                    if (msg.what == 0x65) { //上传图片
                        String s = (String) msg.obj;
                        Log.i("cl", "handleMessage===img== " + s);
                        imgUrl.add(s);
                        obtainPathResult.add(s);
                        // Both lists were just appended together, so the sizes match and the grid
                        // is redrawn after each upload.
                        if (imgUrl.size() == obtainPathResult.size()) {
                            storeAdapter.setData(imgUrl);
                        }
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
     * 图册
     */
    public void imageUpLoad(String strFile, String op) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Uploads the compressed copy returned by ImageCompress, not the picked file, and labels
        // it image/png whatever its real format.
        File file = new File(ImageCompress.compress(strFile));
        requestBody.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        //创建请求
        RequestBody body = requestBody.build();
        // The op query value comes from the caller; onActivityResult passes "live".
        Request request = new Request.Builder().url("https://api.photohub.example/api/image/uploadimg?op=" + op)
                .post(body).build();
        //发送请求获取响应
        Call call = client.newCall(request);
        // The call is asynchronous. A failure is only logged, so that picture never appears in the
        // grid.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("cl", "上传图片失败 ");
                Log.e("cl", e.toString());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // This runs on an OkHttp worker thread, so the result goes through iHandler to
                // touch the lists and adapter on the main thread; an HTTP error status is not
                // passed on.
                String imgPath = response.body().string();
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传图片失败 " + response.code());
                    return;
                }
                // obtainMessage takes a Message from the shared pool instead of allocating a new
                // one.
                Message msg = iHandler.obtainMessage();
                msg.what = 0x65;
                msg.obj = imgPath;
                iHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 发布随便聊
     */
    private class DoChat extends LoadingDialog<String, ResultModel> {
        public DoChat(Activity activity, int title, int fail_text) {
            super(activity, title, fail_text);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            // args[0] is the trimmed text and args[1] the '#'-joined pictures, in the order
            // executeOnExecutor passes them.
            return GetApi.getChat(args[0],args[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 shows a tip and closes the screen. Any other code shows errmsg and
            // keeps the screen open, so the post can be sent again.
            if (result.getErrcode() == 1) {
                com.seltera.sunmesing.beans.BaseBean caseDetailBean = (BaseBean) result.getData();
                UiCommon.INSTANCE.showTip("发布成功！");
                finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // Reset first so every publish builds the picture string from scratch.
                pictures = "";
                // Login is judged by a non-empty stored user value. Without one, the user sees a
                // tip and the login screen opens.
                if (!TextUtils.isEmpty(sp.getUSER())) { //是否 登陆
                    if (TextUtils.isEmpty(etContext.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip("请填写你要聊天的内容！");
                        return;
                    } else {
                        if (imgUrl.size() < 1) {
                            UiCommon.INSTANCE.showTip("请填写你要聊天的图片！");
                        } else {
                            //内容
                            content = etContext.getText().toString().trim();
                            // Example: imgUrl holding a, b and c gives "a#b#c", with '#' only
                            // between entries.
                            for (int i = 0; i < imgUrl.size(); i++) {
                                if (imgUrl.size() - 1 == i) {
                                    pictures = pictures + imgUrl.get(i);
                                } else {
                                    pictures = pictures + imgUrl.get(i) + "#";
                                }
                            }
                            Log.i("cl", "图片: " + pictures);
                            new DoChat(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, content, pictures);
                        }

                        // Returns after either the missing-picture tip or the task start, so the
                        // code below runs only on the not-logged-in path.
                        return;
                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
        }
    }
}
