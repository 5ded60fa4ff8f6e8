/*
 * Screen for posting a question with a title, body text and pictures, with a cap of nine passed to
 * the album picker. initData sets up the header and a three-column picture grid. Each picture
 * picked in the album is uploaded on a worker thread, and the reply goes through iHandler to the
 * main thread, where it is added to imgUrl and obtainPathResult and shown in the grid. The publish
 * button checks for a stored user and a title, joins the picture entries with '#' and runs
 * DoQuestions in the background; a success code closes the screen.
 */
package com.seltera.sunmesing.activity.hudong;

import android.app.Activity;
import android.app.ProgressDialog;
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
import okhttp3.Response;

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
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_context)
    EditText etContext;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private ProgressDialog dialog;//进度条
    private SharedPreferencesUtils sp;
    private String title;
    private String content;
    /**
     * Rebuilt from empty on each publish click as the '#'-joined picture list.
     */
    private String pictures = "";
    private StoreAdapter storeAdapter;

    /**
     * Picture cap: the album is asked for this minus the pictures already held, e.g. 9 - 4 = 5
     * more.
     */
    private int MAXPHOTONUM = 9;
    /**
     * Kept aligned with imgUrl: the handler appends to both, and the delete listener removes the
     * same index from both.
     */
    private List<String> obtainPathResult;
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    /**
     * Upload replies in arrival order; this list is what the grid shows, what the photo viewer
     * pages through and what gets posted.
     */
    private ArrayList<String> imgUrl;
    /**
     * Created in initData, so its messages are handled on the main thread.
     */
    public Handler iHandler;

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.tw);

        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(R.string.fb);
        txtRight.setTextColor(Color.parseColor("#515151"));
        txtRight.setTextSize(14.0f);

        // Both lists must exist before the handler can receive upload results.
        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();
        addMessageHandler();


        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);

        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the adapter's mUris count is the cell past the last picture
                // and opens the album. Any lower position opens the photo viewer at that index
                // over imgUrl.
                if (position == storeAdapter.mUris.size()) {
                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO, MAXPHOTONUM - obtainPathResult.size(),
                            ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key",position);
                    bundle.putStringArrayList("ImgList",imgUrl);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW,bundle);
                }
            }
        });
        storeAdapter.setOnItemDelClickListener(new StoreAdapter.OnRecyclerViewItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position) {
                // Removes the same index from both lists so they stay aligned, then hands the
                // shortened list back to the adapter.
                obtainPathResult.remove(position);
                imgUrl.remove(position);
                storeAdapter.setData(imgUrl);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {
            if (resultCode == RESULT_OK) {
                // This local list shadows the field. The field only grows when an upload reply
                // reaches iHandler, so pictures enter the grid in reply order.
                List<String>  obtainPathResult = Album.parseResult(data);

                for (int i = 0; i<obtainPathResult.size(); i++){
                    imageUpLoad(obtainPathResult.get(i), "live");
                    Log.i("cl", "onActivityResult: "+obtainPathResult.get(i));
                }

            }
        }
    }

    private void addMessageHandler() {
        // No Looper is given, so the handler binds to the calling thread's looper, which is the
        // main thread when called from initData.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String img = "";
                    // Code 101 marks a finished upload. obj is the whole response body text, which
                    // is stored unchanged as the picture entry.
                    if (msg.what == 101) {
                        img = (String) msg.obj;
                        Log.i("cl", "handleMessage===img== "+img);
                        imgUrl.add(img);
                        obtainPathResult.add(img);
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
     * Compresses the picture at path, then posts it as a multipart form part named 'file', with
     * type sent as the op query parameter. The method returns at once, and the result arrives
     * later through the callback.
     */
    public void imageUpLoad(String path, String type) {
        //创建RequestBody对象封装请求数据
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // 压缩图片处理
        String imgAbsolutePath = ImageCompress.compress(path);
        // The compressed copy is the file that gets sent, and its file name becomes the part's
        // file name.
        File file = new File(imgAbsolutePath);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody multipartBody = builder.build();

        // 创建Request对象
        Request request = new Request.Builder()
                .url("https://api.photo-upload.example/api/image/uploadimg?op=" + type)
                .post(multipartBody)
                .build();

        // 得到Call对象
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker threads, not the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The null check lets an upload end without a progress dialog having been shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.i("cl", "上传失败 ");
                UiCommon.INSTANCE.showTip(getString(R.string.tpfail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Also on a worker thread, so the result goes through iHandler to reach the lists
                // and adapter on the main thread; an HTTP error status is not passed on.
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    return;
                }
                Message msg = iHandler.obtainMessage();
                msg.what = 101;
                msg.obj = text;
                iHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Reached through the view binder's debounced listeners for both views.
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // Posting needs a stored user; without one the user is sent to the login
                // screen.
                if(!TextUtils.isEmpty(sp.getUSER())) {
                    // A title is required after trimming, while content and pictures may be empty.
                    if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip(getString(R.string.twbt));
                    } else {
                        title = etTitle.getText().toString().trim();
                        content = etContext.getText().toString().trim();

                        pictures = "";
                        // Puts '#' between entries: ['a','b','c'] gives 'a#b#c', a single entry
                        // stays as it is, and no entries leave ''.
                        for (int i = 0; i < imgUrl.size(); i++) {
                            if(imgUrl.size()-1 ==i) {
                                //如果是最后一个,则不需要加"#"
                                pictures=pictures+(imgUrl.get(i));
                            }else {
                                pictures=pictures+(imgUrl.get(i)+"#");
                            }
                        }

                        // Runs on the shared thread pool; title, content and pictures reach
                        // doInBackground as params[0], params[1] and params[2].
                        new DoQuestions(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, title, content, pictures);
                    }
                }else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_questions;
    }



    /**
     * Posts the question off the main thread and handles the reply; the two message ids go
     * straight to LoadingDialog.
     */
    private class DoQuestions extends LoadingDialog<String, ResultModel> {
        public DoQuestions(Activity activity, int msg, int fai) {
            super(activity, msg, fai);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Argument order must match the execute call: title, content, then the joined
            // pictures.
            return GetApi.getQuestions(params[0], params[1], params[2]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // Errcode 1 counts as success: a tip is shown and the screen closes. Any other code
            // shows the server's errmsg and leaves the form filled in for another try.
            if (resultModel.getErrcode() == 1) {
                BaseBean data = (BaseBean) resultModel.getData();
                UiCommon.INSTANCE.showTip(getString(R.string.fbsuccess));
                finish();
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }
}
