/*
 * Lets a signed-in user post a question with a title, a body and up to nine pictures. Pictures are
 * picked through the Album picker, and imageUpLoad uploads each chosen path at once on an OkHttp
 * thread. The returned body is used as the picture URL and is passed through iHandler to the
 * handler's thread, where it is appended to imgUrl and obtainPathResult and shown in the grid. The
 * two lists are kept in step by index, growing together in the handler and shrinking together on
 * delete. Tapping the publish text joins imgUrl with '#' and sends the title, the body and that
 * string through DoQuestions.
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 问题界面
 */
public class QuestionsActivity extends BaseActivity {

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

    /**
     * Read in onViewClicked to check that a user is stored before publishing.
     */
    private SharedPreferencesUtils sp;

    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_context)
    EditText etContext;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private StoreAdapter storeAdapter;
    private String title;
    private String content;
    private ProgressDialog dialog;
    /**
     * Upper bound on pictures; the picker is asked for this value minus the number already held.
     */
    private int MAXPHOTONUM = 9;

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.tw);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(R.string.fb);
        txtRight.setTextColor(Color.parseColor("#515151"));
        txtRight.setTextSize(14);
        // Both lists are created before any picker result can arrive, because the handler and the
        // delete listener add to them and remove from them by index.
        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();
        // Must run before any upload starts, since onResponse posts its result to iHandler.
        addMessageHandler();

        /**
         * RecyclerView 设置布局
         */
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        // Three columns of picture cells, stacked vertically.
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the size of mUris is one past the last listed picture, so it
                // opens the picker, and any other position opens a viewer at that index. Example:
                // with 4 pictures, position 4 opens the picker and allows at most 9 - 4 = 5 more.
                if (position == storeAdapter.mUris.size()) {

                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO,// 发起标记。
                            MAXPHOTONUM - obtainPathResult.size(),                     // 最大可选择图片数量。
                            ContextCompat.getColor(mActivity, R.color.colorPrimary),
                            ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));

                } else {
                    // The viewer receives the tapped index under 'key' and the whole URL list
                    // under 'ImgList'.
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
                // Removing the same index from both lists keeps them aligned, and the grid is then
                // refilled from imgUrl.
                obtainPathResult.remove(position);
                imgUrl.remove(position);
                storeAdapter.setData(imgUrl);
            }
        });


    }

    private List<String> obtainPathResult;
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private ArrayList<String> imgUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and cancelled picks, go only to the superclass.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            List<String> pathList = Album.parseResult(data);
            for (int i = 0; i < pathList.size(); i++) {
                // Each path starts its own upload with op 'live'. The uploads run in parallel, so
                // their URLs may arrive in a different order from the picked paths.
                imageUpLoad(pathList.get(i), "live");
                Log.i("cl", "onActivityResult: " + pathList.get(i));
            }
        }
    }

    /**
     * 图片上传结果Handler
     */
    public Handler iHandler;

    private void addMessageHandler() {
        // The Handler is tied to the looper of the thread that runs addMessageHandler, so
        // handleMessage runs there even though uploads finish on OkHttp threads.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // 101 is the code onResponse uses for a finished upload, and messages with any
                    // other code get only the superclass handling.
                    if (msg.what == 101) {
                        String img = (String) msg.obj;
                        Log.i("cl", "handleMessage===img== " + img);
                        // Both lists get the URL together, so their sizes match and the grid is
                        // refreshed after each upload.
                        imgUrl.add(img);
                        obtainPathResult.add(img);
                        if (imgUrl.size() == obtainPathResult.size()) {
                            storeAdapter.setData(imgUrl);
                        }
                    }
                } catch (Exception e) {
                    // The exception is logged and swallowed, so one bad message does not break
                    // later deliveries.
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(msg);
            }
        };
    }

    private String pictures = "";

    /**
     * Sends the file at path as a multipart form part named 'file', using the file's own name and
     * an image/png type, with type appended as the op query value. A new OkHttpClient is created
     * for each call.
     */
    public void imageUpLoad(String path, String type) {
        //文件类型选择
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);
        //创建RequestBody
        RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
        builder.addFormDataPart("file", file.getName(), body);

        Request request = new Request.Builder()
                .url("https://api.upload.example/api/image/uploadimg?op=" + type)
                .post(builder.build())
                .build();
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, not the UI
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.i("cl", "上传失败 ");
                UiCommon.INSTANCE.showTip(getString(R.string.tpfail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful response is forwarded as a URL; an error status is reported
                // like a transport failure.
                if (!response.isSuccessful()) {
                    // The body is closed because this path never reads it, which releases the
                    // connection.
                    response.body().close();
                    Log.i("cl", "上传失败 " + response.code());
                    UiCommon.INSTANCE.showTip(getString(R.string.tpfail));
                    return;
                }
                // The whole response body is taken as the picture URL, with no parsing.
                String url = response.body().string();
                // obtainMessage takes a pooled Message bound to iHandler, and sendMessage queues
                // it for the handler's thread.
                Message message = iHandler.obtainMessage();
                message.what = 101;
                message.obj = url;
                iHandler.sendMessage(message);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_questions;
    }


    /**
     * ButterKnife点击事件
     *
     * @param view
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // With no stored user, the screen shows a tip and opens another screen instead of
                // publishing. An empty trimmed title also stops with a tip, while an empty body is
                // allowed.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip(getString(R.string.twbt));
                    } else {
                        title = etTitle.getText().toString().trim();
                        content = etContext.getText().toString().trim();
                        // Reset on each tap, so a second publish does not append to the first
                        // string.
                        pictures = "";
                        // '#' goes between URLs but not after the last one: [a, b, c] gives
                        // 'a#b#c', and no pictures give an empty string.
                        for (int i = 0; i < imgUrl.size(); i++) {
                            if (imgUrl.size() - 1 == i) {
                                pictures = pictures + imgUrl.get(i);
                            } else {
                                pictures = pictures + imgUrl.get(i) + "#";
                            }
                        }

                        // The three strings are passed in the order doInBackground reads them:
                        // title, content, pictures.
                        new DoQuestions(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, title, content, pictures);

                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);

                }
                break;
        }
    }

    private class DoQuestions extends LoadingDialog<String, ResultModel> {

        public DoQuestions(Activity activity, int loadingTitle, int emptyTip) {
            super(activity, loadingTitle, emptyTip);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Runs off the UI thread and reads params as title, content and pictures, so it needs
            // at least three values.
            return GetApi.getQuestions(params[0], params[1], params[2]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 shows a success tip and closes the screen; any other code shows the
            // server's message and leaves the form open for another try.
            if (result.getErrcode() == 1) {
                BaseBean basebean = (BaseBean) result.getData();
                UiCommon.INSTANCE.showTip(getString(R.string.fbsuccess));
                finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

}
