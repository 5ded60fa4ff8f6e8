/*
 * Lets a logged-in user write a comment on an item passed in through the Intent, attach pictures,
 * and post it with GetApi.PostCommentAdd. initData reads the Bundle's "key" to choose which bean
 * to copy from and which type code to send, then sets up a three-column picture grid. Each picked
 * file is uploaded on its own OkHttp call, and the response body is posted to iHandler, which
 * appends it to imgUrl and obtainPathResult and refreshes the grid. On submit the URLs are joined
 * with '#' and sent with the text by DoTask, which closes the screen once the server reports
 * success.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.RecordCaseBean;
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

public class CommentDetailActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.et_context)
    EditText etContext;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * These theme fields describe the item being commented on and are copied from whichever bean
     * the Bundle holds. Without a "key" extra they stay empty strings, and themeId, parentId and
     * type stay 0.
     */
    private String themeUserId = "";
    private String themeTitle = "";
    private String themeContent = "";
    private String themeImage = "";
    private int themeId;
    private int parentId;
    /**
     * Type code sent to the server: 1 or 2 for a hot post depending on that post's own type, 4 for
     * a video, and 6 for cases 3 and 4.
     */
    private int type;
    private String content = "";
    private String pictures = "";
    /**
     * Never assigned after this line, so every post sends floor as an empty string.
     */
    private String floor = "";
    private InteractHotBean.DataBean.PostsBean hotBean;
    private InteractVideoBean.DataBean videoBean;
    private RecordCaseBean.DataBean caseBean;//作品

    /**
     * Matched in onActivityResult to recognise the Album picker's result.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    /**
     * Cap on attached pictures; the picker is always asked for this number minus the pictures
     * already held.
     */
    private int MAXPHOTONUM = 9;

    private ProgressDialog dialog;
    private StoreAdapter storeAdapter;
    /**
     * Receives the same upload-response strings as imgUrl, in the same order. Deletes remove the
     * same index from both lists, so they stay aligned. Its size sets how many more pictures the
     * picker may return.
     */
    private List<String> obtainPathResult;
    private SharedPreferencesUtils sp;
    /**
     * Uploaded picture URLs shown in the grid, handed to the viewer, and joined with '#' on
     * submit.
     */
    private ArrayList<String> imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("添加评论");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发表");
        txtRight.setTextColor(Color.parseColor("#ff664f"));

        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("key")) {
            switch (bundle.getInt("key")) {
                case 1:
                    //精彩
                    hotBean = bundle.getParcelable("bean");
                    themeId = hotBean.getId();
                    themeUserId = hotBean.getUserId();
                    themeContent = hotBean.getContent();
                    themeImage = hotBean.getPictures();
                    parentId = 0;
                    // A hot post whose own type is 2 is sent as comment type 1; a hot post of any
                    // other type is sent as 2.
                    if (hotBean.getType() == 2) {
                        type = 1;
                    } else {
                        type = 2;
                    }

                    break;
                case 2:
                    //视频
                    videoBean = bundle.getParcelable("bean");
                    themeId = videoBean.getId();
                    // Only the video bean's user id needs String.valueOf; the other beans'
                    // getUserId results are assigned straight to this String field.
                    themeUserId =String.valueOf(videoBean.getUserId());
                    themeTitle = videoBean.getTitle();
                    // For a video, the tab text is sent as the theme content.
                    themeContent = videoBean.getTab();
                    themeImage = videoBean.getPicture();
                    parentId =0;
                    type = 4;
                    break;
                case 3:
                    //作品
                    caseBean = bundle.getParcelable("bean");
                    themeId = caseBean.getId();
                    themeUserId = caseBean.getUserId();
                    themeTitle = caseBean.getTitle();
                    themeContent = caseBean.getLastRecordContent();
                    themeImage = caseBean.getPictures();
                    parentId = 0;
                    type = 6;
                    break;
                case 4:
                    //活动
                    InteractCaseBean.DataBean bean = bundle.getParcelable("bean");
                    themeId = bean.getId();
                    themeUserId = bean.getUserId();
                    themeTitle = bean.getTitle();
                    themeContent = bean.getLastRecordContent();
                    themeImage = bean.getPictures();
                    parentId = 0;
                    type = 6;
        }
    }
        // Both lists must exist before the handler is installed, because handleMessage appends to
        // them.
        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();
        addMessageHandler();
        //多照片
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);

        // A click at position mUris.size(), one past the last picture, opens the picker. A lower
        // position instead passes 40 to showActivity with that index and the full imgUrl list.
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == storeAdapter.mUris.size()) {
                    // With 3 pictures held, the picker is allowed at most 9 - 3 = 6 more.
                    Album.startAlbum(mActivity, ACTIVITY_REQUEST_SELECT_PHOTO, MAXPHOTONUM - obtainPathResult.size(), ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                } else {
                    Bundle data = new Bundle();
                    data.putInt("key", position);
                    data.putStringArrayList("ImgList", imgUrl);
                    UiCommon.INSTANCE.showActivity(40, data);
                }
            }

        });

        storeAdapter.setOnItemDelClickListener(new StoreAdapter.OnRecyclerViewItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int posittion) {
                // The same index is valid in both lists because handleMessage appends to them
                // together. The grid is then redrawn from imgUrl.
                obtainPathResult.remove(posittion);
                imgUrl.remove(posittion);
                storeAdapter.setData(imgUrl);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this picker is handled. Each path is uploaded separately
        // under bucket "live", so the responses can finish in any order and pictures are appended
        // in the order they complete.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            List<String> pathResult = Album.parseResult(data);
            for (int i = 0; i < pathResult.size(); i++) {
                String path = pathResult.get(i);
                updateImg(path, "live");
                Log.i("cl", "onActivityResult: " + pathResult.get(i));
            }
        }
    }

    /**
     * Assigned by addMessageHandler during initData. The upload callbacks dereference it, so an
     * upload must not start before initData has run.
     */
    public Handler iHandler;
    /**
     * Sends the file as the single multipart field "file", with bucket as the op query parameter,
     * on a new OkHttpClient created for each call.
     */
    private void updateImg(String fileUrl, String bucket) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(fileUrl);
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
        //TODO 根据文件的后缀名，获取文件类型
        multipartBuilder.addFormDataPart("file", file.getName(), fileBody);

        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder()
                .url("https://api.upload-host.example/api/image/uploadimg?op=" + bucket)
                .post(requestBody)
                .build();
        // enqueue runs the request and its callbacks off the main thread, which is why the result
        // is passed through iHandler instead of touching the adapter here.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged; that picture never reaches the lists or the
                // grid.
                Log.i("cl", "上传图片失败 ");
                Log.e("cl", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    // The body is not read on this path, so the response is closed to release its
                    // connection.
                    response.close();
                    return;
                }

                // The whole response body is taken as the picture's URL, with no parsing.
                String img = response.body().string();
                Message msg = iHandler.obtainMessage();
                msg.what = 101;
                msg.obj = img;
                iHandler.sendMessage (msg);

            }
        });
    }


    private void addMessageHandler() {
        // This Handler uses the Looper of the thread that creates it, so each message is handled
        // there instead of on OkHttp's callback thread.
        iHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    // Code 101 marks an upload result; messages with any other code only reach the
                    // default handling below.
                    if (msg.what == 101) {
                        String result = (String) msg.obj;
                        Log.i("cl", "handleMessage===img== " + result);
                        imgUrl.add(result);
                        obtainPathResult.add (result);
                        if (imgUrl.size() == obtainPathResult.size()) {
                            storeAdapter.setData(imgUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage (msg);
            }
        };
    }


    /**
     * Same request as updateImg. On a network failure it also dismisses dialog and shows tips
     * instead of only logging.
     */
    public void imageUpLoad(String fileUrl, String bucket) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(fileUrl);
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
        //TODO 根据文件的后缀名，获取文件类型
        multipartBuilder.addFormDataPart("file", file.getName(), fileBody);

        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder()
                .url("https://api.upload-host.example/api/image/uploadimg?op=" + bucket)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dialog.dismiss();
                UiCommon.INSTANCE.showTip("上传图片失败！");
                Log.i("cl", "上传失败 ");
                UiCommon.INSTANCE.showTip("图片上传失败！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    return;
                }
                String img = response.body().string();
                Message msg = iHandler.obtainMessage();
                msg.what = 101;
                msg.obj = img;
                iHandler.sendMessage (msg);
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
                // An empty stored user counts as logged out. Instead of posting, the user gets a
                // login tip and 2 is passed to showActivity.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // The text is trimmed first, so whitespace-only input counts as empty.
                    if (TextUtils.isEmpty(etContext.getText().toString().trim())) {
                        UiCommon.INSTANCE.showTip("请填写评论的内容！");
                    } else if (imgUrl.size() == 0){
                        content = etContext.getText().toString().trim();
                        pictures = "";
                        // The twelve arguments reach PostCommentAdd in this same order through
                        // DoTask's params; the last is always an empty string.
                        // THREAD_POOL_EXECUTOR runs the post alongside other AsyncTasks instead of
                        // queueing it on the serial executor.
                        new DoTask(mActivity, R.string.loading, R.string.load_fail)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId + "",
                                        themeUserId, themeTitle, themeContent, themeImage, parentId + "",
                                        type + "", MyApplication.loginInfo.getData().getId(), content, pictures, floor, "");
                    }else {
                        content = etContext.getText().toString().trim();
                        // rebuild the '#'-joined list so a repeated submit doesn't duplicate it
                        pictures = "";
                        // Example: imgUrl [a, b, c] gives "a#b#c"; a single entry gets no
                        // separator.
                        for (int i = 0; i < imgUrl.size(); i++) {

                            if (imgUrl.size() - 1 == i) {
                                pictures += imgUrl.get(i);
                            } else {
                                pictures += imgUrl.get(i) + "#";
                            }
                        }
                        new DoTask(mActivity, R.string.loading, R.string.load_fail)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId + "",
                                        themeUserId, themeTitle, themeContent, themeImage, parentId + "",
                                        type + "", MyApplication.loginInfo.getData().getId(), content, pictures, floor, "");
                    }

                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
        }

    }

    /**
     * Gives the inner DoTask a way to close the activity after a successful post.
     */
    private void setFinish() {
        mActivity.finish();
    }

    /**
     * Runs PostCommentAdd in doInBackground and handles its ResultModel in doStuffWithResult. The
     * loading and error string resources are handed to LoadingDialog.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity act, int loadingTip, int errorTip) {
            super(act, loadingTip, errorTip);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostCommentAdd(params[0], params[1], params[2], params[3],
                    params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 only means the call went through; the status inside Base2Bean then decides
            // success, and only success closes the screen. Any failure shows a message and leaves
            // the typed text in place for another try.
            if (result.getErrcode() == 1) {
                Base2Bean model = (Base2Bean) result.getData();
                if (model.isStatus()) {
                    UiCommon.INSTANCE.showTip("发表成功!");
                    setFinish();
                } else {
                    UiCommon.INSTANCE.showTip(model.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }


}
