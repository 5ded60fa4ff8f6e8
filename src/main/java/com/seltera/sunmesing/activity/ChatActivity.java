/*
 * Lets the user compose a text post with up to nine pictures and send it. Tapping the add cell
 * opens the Album picker; each chosen file is uploaded on its own with OkHttp, and the raw
 * response body reaches iHandler, which appends it to imgUrl and obtainPathResult and refreshes
 * the grid. Deleting a cell removes the same index from both lists. Pressing the right title text
 * checks login, text and at least one uploaded picture, joins the picture strings with '#', and
 * DoChat sends content and pictures through GetApi.getChat, closing the screen on success.
 */
package com.seltera.sunmesing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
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
import okhttp3.Response;

public class ChatActivity extends BaseActivity {
    private StoreAdapter storeAdapter;
    /**
     * Upper bound on pictures; the picker is asked only for the remaining count, MAXPHOTONUM minus
     * the pictures already held.
     */
    private int MAXPHOTONUM = 9;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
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
    @Bind(R.id.et_context)
    EditText etContext;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Built with no looper argument, so it delivers to the looper of the thread that called
     * addMessageHandler, which lets OkHttp's callback threads hand results back to that thread.
     */
    public Handler iHandler;
    /**
     * Kept in step with imgUrl: both receive every upload response and lose the same index on
     * delete, so an index in one matches the other.
     */
    private List<String> obtainPathResult;
    private ArrayList<String> imgUrl;
    private SharedPreferencesUtils sp;
    /**
     * Rebuilt on each publish press as the '#'-joined upload responses.
     */
    private String pictures = "";
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        sp =SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("随便聊");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");
        txtRight.setTextColor(Color.parseColor("#ff664f"));
        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();
        addMessageHandler();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // 创建适配器，并且设置。
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);
        // 为适配器条目设置监听。
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the current picture count is one past the last picture, so
                // it opens the picker for the remaining slots: with 9 allowed and 3 held, it asks
                // for up to 6.
                if (position == storeAdapter.mUris.size()) {
                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO,
                            MAXPHOTONUM - obtainPathResult.size()         // 指定选择数量。
                            , ContextCompat.getColor(mActivity, R.color.colorPrimary)        // 指定Toolbar的颜色。
                            , ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                } else {
                    // Any other position passes the tapped index and every uploaded picture string
                    // to the screen opened through UiCommon.
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", position);
                    bundle.putStringArrayList("ImgList", imgUrl);
                    UiCommon.INSTANCE.showActivity(40, bundle);


                }

            }
        });
        // 为条目设置删除按钮监听。
        storeAdapter.setOnItemDelClickListener(new StoreAdapter.OnRecyclerViewItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position) {
                // Both lists drop the same index so they keep matching; the grid is then reloaded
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
        // A cancelled picker or any other request code leaves the lists untouched.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            List<String> pathResult = Album.parseResult(data);
            for (int i = 0; i < pathResult.size(); i++) {
                // Each path starts its own upload; responses can arrive in any order, so imgUrl
                // follows completion order rather than selection order.
                imageUpLoad(pathResult.get(i), "live");
                Log.i("cl", "onActivityResult: " + pathResult.get(i));
            }


        }


    }

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // 101 is the code the upload success callback sets; any other message is
                    // passed on without touching the lists.
                    if (msg.what == 101) {
                        String obj = (String) msg.obj;
                        Log.i("cl", "handleMessage===img== " + obj);
                        imgUrl.add(obj);
                        obtainPathResult.add(obj);
                        if (imgUrl.size() == obtainPathResult.size()) {
                            storeAdapter.setData(imgUrl);

                        }


                    }
                } catch ( Exception error) {
                    // An exception while handling, such as an obj that is not a String, is logged
                    // instead of escaping the handler.
                    error.printStackTrace();
                    Log.e("error.Root", error.toString());
                }
                super.handleMessage(msg);
            }
        };
    }

    /***
     * OKHTTP上传单个图片
     */
    public void imageUpLoad(String imgpath, String op) {
        MediaType FILE_TYPE = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(imgpath);

        RequestBody body = RequestBody.create(FILE_TYPE, file);
        builder.addFormDataPart("file", file.getName(), body);//file为后台接收图片流的参数名
        RequestBody requestBody = builder.build();


        // op is appended to the query as given; onActivityResult passes "live".
        Request request = new Request.Builder()
                .url("https://api.upload-host.example/api/image/uploadimg?op=" + op)
                .post(requestBody)
                .build();

        // enqueue runs the call on OkHttp's dispatcher threads and returns at once, so this method
        // does not block its caller.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("cl", "上传图片失败 ");
                Log.e("cl", e.toString());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-2xx reply is logged with its status code and closed, adding nothing to the
                // lists.
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    return;
                }

                // The whole response body string becomes the stored picture entry; it is sent
                // through iHandler so the lists and adapter are changed on the handler's thread,
                // not on OkHttp's.
                String resp = response.body().string();
                Message msg = iHandler.obtainMessage();
                msg.what = 101;
                msg.obj = resp;
                iHandler.sendMessage(msg);
            }
        });


    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                pictures = "";
                // Publishing needs a stored user; without one a login tip is shown and a screen is
                // opened through UiCommon.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    if (TextUtils.isEmpty(etContext.getText().toString().trim())) {

                        UiCommon.INSTANCE.showTip("请填写你要聊天的内容！");

                    } else {
                        // At least one picture must have uploaded before the post can go out.
                        if (imgUrl.size() < 1) {
                            UiCommon.INSTANCE.showTip("请填写你要聊天的图片！");
                        } else {
                            content = etContext.getText().toString().trim();
                            // Joins entries with '#' between them and nothing after the last one:
                            // [a, b, c] becomes "a#b#c".
                            for (int i = 0; i < imgUrl.size(); i++) {
                                if (imgUrl.size() - 1 == i) {
                                    pictures = pictures + imgUrl.get(i);
                                } else {
                                    pictures = pictures + imgUrl.get(i) + "#";
                                }

                            }
                            Log.i("cl", "图片: " + pictures);
                            // Text and pictures arrive in doInBackground as params[0] and
                            // params[1].
                            new DoChat(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, content, pictures);

                        }


                    }
                }else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }

                break;
        }
    }
    private class DoChat extends LoadingDialog<String, ResultModel> {  // 写一个异步，加载友好的界面。

        public DoChat(Activity activity, int loading, int failed) {
            super(activity, loading, failed);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel resultModel;
            resultModel = GetApi.getChat(params[0],params[1]);
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 means the post was accepted and the screen closes; otherwise the server's
            // message is shown and the input stays so the user can try again.
            if (result.getErrcode() == 1) {
                BaseBean data = ((BaseBean) result.getData());
                UiCommon.INSTANCE.showTip("发布成功！");
                finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
