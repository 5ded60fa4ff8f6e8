/*
 * Lets the user write a comment, with up to nine pictures, on a post, video or case passed in
 * through the intent extras, and submits it. initData copies the target's id, owner, title,
 * content and image from the Parcelable "bean" into fields, picks a numeric type from the "key"
 * extra, and sets up a three-column picture grid. Each picked picture is compressed and uploaded
 * on OkHttp's thread, and the returned string is handed to iHandler (what 101), which appends it
 * to the lists and refreshes the grid. Tapping the right title text checks login and text, joins
 * the picture strings with '#', and runs DoTask to post the comment, closing the screen on
 * success.
 */
package com.seltera.sunmesing.activity.cases;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.StoreAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.RecordCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.okgo.bean.ListVideoBean;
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
    /**
     * Holds the source object for key 3; the other cases use local variables, so this and the two
     * fields below are only set for keys 3, 1 and 2.
     */
    private RecordCaseBean.DataBean caseBean;
    private InteractHotBean.DataBean.PostsBean hotBean;
    private InteractVideoBean.DataBean videoBean;
    private ProgressDialog dialog;
    /**
     * Request code passed to Album.startAlbum and matched again in onActivityResult to recognise
     * the picker's result.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;//自定义的
    /**
     * Upload results counted against MAXPHOTONUM when asking the picker for more; grows and
     * shrinks together with imgUrl, so both lists stay index-aligned.
     */
    private List<String> obtainPathResult;
    /**
     * Cap on pictures per comment; the picker is asked for this minus the pictures already
     * uploaded.
     */
    private int MAXPHOTONUM = 9;
    private StoreAdapter storeAdapter;
    /**
     * Upload response strings shown in the grid, passed to the photo viewer, and joined into the
     * pictures parameter on submit.
     */
    private ArrayList<String> imgUrl;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    public Handler iHandler;
    private SharedPreferencesUtils sp;
    /**
     * parentId is set to 0 in every key branch; type is the comment kind sent to the server and
     * stays 0 if no "key" extra is present.
     */
    private int parentId, themeId, type;
    /**
     * floor is never reassigned, so it is always sent as an empty string; the theme fields stay
     * empty when the intent has no "key".
     */
    private String themeUserId = "", themeTitle = "", themeContent = "", themeImage = "", content = "", pictures = "", floor = "";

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
            int skip = bundle.getInt("key");
            switch (skip) {
                // Hot-comment replies map the source type: a source type of 2 becomes comment type
                // 1, anything else becomes 2.
                case 1://最热评论 回复
                    hotBean = bundle.getParcelable("bean");
                    themeId = hotBean.getId();
                    themeUserId = hotBean.getUserId();
                    themeContent = hotBean.getContent();
                    themeImage = hotBean.getPictures();
                    parentId = 0;
                    if (hotBean.getType() == 2) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    break;
                // Video replies use type 4 and send the video's tab as the theme content.
                case 2://视频 回复
                    videoBean = bundle.getParcelable("bean");
                    themeId = videoBean.getId();
                    themeUserId = videoBean.getUserId() + "";
                    themeTitle = videoBean.getTitle();
                    themeContent = videoBean.getTab();
                    themeImage = videoBean.getPicture();
                    parentId = 0;
                    type = 4;
                    break;
                // Case-live replies (keys 3, 4 and 5) all use type 6 and take the last record
                // content as the theme content.
                case 3://案例直播 回复
                    caseBean = bundle.getParcelable("bean");
                    themeId = caseBean.getId();
                    themeUserId = caseBean.getUserId();
                    themeTitle = caseBean.getTitle();
                    themeContent = caseBean.getLastRecordContent();
                    themeImage = caseBean.getPictures();
                    parentId = 0;
                    type = 6;
                    break;
                case 4://案例 回复
                    InteractCaseBean.DataBean caseBean = bundle.getParcelable("bean");
                    themeId = caseBean.getId();
                    themeUserId = caseBean.getUserId();
                    themeTitle = caseBean.getTitle();
                    themeContent = caseBean.getLastRecordContent();
                    themeImage = caseBean.getPictures();
                    parentId = 0;
                    type = 6;
                    break;
                case 5://频道 案例直播 回复
                    ListVideoBean listVideoBean = bundle.getParcelable("bean");
                    themeId = listVideoBean.getId();
                    themeUserId = listVideoBean.getUserId();
                    themeTitle = listVideoBean.getTitle();
                    themeContent = listVideoBean.getLastRecordContent();
                    themeImage = listVideoBean.getPictures();
                    parentId = 0;
                    type = 6;
                    break;
                // Channel video replies read the same ListVideoBean fields as key 5 but use type
                // 4.
                case 6://频道 视频 回复
                    ListVideoBean listVideoBeanTwo = bundle.getParcelable("bean");
                    themeId = listVideoBeanTwo.getId();
                    themeUserId = listVideoBeanTwo.getUserId();
                    themeTitle = listVideoBeanTwo.getTitle();
                    themeContent = listVideoBeanTwo.getLastRecordContent();
                    themeImage = listVideoBeanTwo.getPictures();
                    parentId = 0;
                    type = 4;
                    break;
                // Replies from the user's own posts use type 2, the same value hot comments get
                // for non-2 source types.
                case 7://我的 回复
                    UserPostBean.DataBean postBean = bundle.getParcelable("bean");
                    themeId = postBean.getId();
                    themeUserId = postBean.getUserId();
                    themeTitle = postBean.getTitle();
                    themeContent = postBean.getContent();
                    themeImage = postBean.getPictures();
                    parentId = 0;
                    type = 2;
                    break;
            }
        }
        // Created only after the switch but before the grid listeners, which read and change both
        // lists.
        obtainPathResult = new ArrayList<>();
        imgUrl = new ArrayList<>();

        // Must run before any upload starts, since the upload callbacks post to iHandler.
        addMessageHandler();
        GridLayoutManager gridLayoutManager_trade = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(gridLayoutManager_trade);
        recyclerview.setHasFixedSize(true);
        storeAdapter = new StoreAdapter(mActivity);
        recyclerview.setAdapter(storeAdapter);
        storeAdapter.setDefaultDrawable(R.drawable.icon_case_create_picture);
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the number of loaded URIs is the trailing add tile, so it
                // opens the picker; e.g. with 3 uploaded it asks for 9 - 3 = 6 more.
                if (position == storeAdapter.mUris.size()) {
                    Album.startAlbum(mActivity
                            , ACTIVITY_REQUEST_SELECT_PHOTO  // 指定请求码
                            , MAXPHOTONUM - obtainPathResult.size()                      // 指定您需要的张数
                            , ContextCompat.getColor(mActivity, R.color.colorPrimary)
                            , ContextCompat.getColor(mActivity, R.color.colorPrimaryDark)
                    );
                } else {
                    // Any other tile opens the photo viewer at that index over the full uploaded
                    // list.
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
                // Removes the same index from both lists so they stay aligned, then refreshes the
                // grid from imgUrl.
                obtainPathResult.remove(position);
                imgUrl.remove(position);
                storeAdapter.setData(imgUrl);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the album request is handled; a cancelled pick changes
        // nothing.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            List<String> pathList = Album.parseResult(data);
            // Each selected path is uploaded separately with op "live"; since the uploads run
            // asynchronously, results can arrive and be appended in a different order from the
            // selection.
            for (int i = 0; i < pathList.size(); i++) {
                updateImg(pathList.get(i), "live");
                Log.i("cl", "onActivityResult: " + pathList.get(i));
            }
        }
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    private void updateImg(String filePath, String op) {
        // Builds a one-part multipart form: the compressed file sent as field "file", labelled
        // image/png whatever its real format.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // ImageCompress.compress returns a path, and the upload sends the file at that path rather
        // than the original.
        File file = new File(ImageCompress.compress(filePath));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.app.example/api/image/uploadimg?op=" + op)
                .post(multipartBody)
                .build();
        // The callback runs on OkHttp's thread, so the result is passed to iHandler instead of
        // touching the lists or adapter here.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("cl", "上传图片失败 ");
                Log.e("cl", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and dropped, so that picture simply does not
                // appear.
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    return;
                }
                // The whole response body is taken as the picture's URL string.
                String imgUrl = response.body().string();
                Message message = iHandler.obtainMessage();
                message.what = 101;
                message.obj = imgUrl;
                iHandler.sendMessage(message);
            }
        });
    }

    private void addMessageHandler() {
        // A Handler built without a Looper binds to the looper of the thread that calls
        // addMessageHandler, which is where handleMessage then runs.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Only message 101 (an upload result) is handled; both lists grow by one
                    // together, so the size check that follows always passes and the grid is
                    // refreshed.
                    if (msg.what == 101) {
                        String img = (String) msg.obj;
                        Log.i("cl", "handleMessage===img== " + img);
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
     * Same upload and hand-off as updateImg, but a failure dismisses dialog and shows a tip.
     */
    public void imageUpLoad(String filePath, String op) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(ImageCompress.compress(filePath));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.app.example/api/image/uploadimg?op=" + op)
                .post(multipartBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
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
                String imgUrl = response.body().string();
                Message message = iHandler.obtainMessage();
                message.what = 101;
                message.obj = imgUrl;
                iHandler.sendMessage(message);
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
                // Submitting needs a stored user; otherwise the user is sent to the login screen
                // and nothing is posted.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // The trimmed text must not be empty; pictures alone are not enough to post.
                    if (!TextUtils.isEmpty(etContext.getText().toString().trim())) {/*text!=0*/
                        // With no pictures, the pictures parameter is sent as an empty string.
                        if (imgUrl.size() == 0) {/*image=0*/
                            content = etContext.getText().toString().trim();
                            pictures = "";
                            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId + "", themeUserId, themeTitle, themeContent, themeImage, parentId + "", type + "", MyApplication.loginInfo.getData().getId(), content, pictures, floor, "");
                        } else {/*image!=0*/
                            content = etContext.getText().toString().trim();
                            pictures = "";
                            // Joins the URLs with '#' between them and none at the end, e.g.
                            // ["a","b","c"] becomes "a#b#c".
                            for (int it = 0; it < imgUrl.size(); it++) {
                                if (imgUrl.size() - 1 == it) {
                                    pictures = pictures + imgUrl.get(it);
                                } else {
                                    pictures = pictures + imgUrl.get(it) + "#";
                                }
                            }
                            // The twelve arguments are, in order: themeId, themeUserId,
                            // themeTitle, themeContent, themeImage, parentId, type, user id,
                            // content, pictures, floor and an empty string; DoTask passes them to
                            // PostCommentAdd by the same indexes.
                            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId + "", themeUserId, themeTitle, themeContent, themeImage, parentId + "", type + "", MyApplication.loginInfo.getData().getId(), content, pictures, floor, "");
                        }
                    } else {/*text=0*/
                        UiCommon.INSTANCE.showTip("请填写评论的内容！");
                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
        }
    }

    /**
     * Wraps mActivity.finish() so DoTask, an inner class, can close the screen after a successful
     * post.
     */
    private void setFinish(){
        mActivity.finish();
    }

    /**
     * LoadingDialog runs the request off the UI thread and delivers the ResultModel to
     * doStuffWithResult, with the message and failure string ids given to its constructor.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int messageId, int failId) {
            super(activity, messageId, failId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Argument order must match the executeOnExecutor call in onViewClicked exactly, since
            // the parameters are read by position.
            return GetApi.PostCommentAdd(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 means the request itself succeeded, and the data is then read as a
            // Base2Bean; its status flag decides whether the comment was accepted.
            if (result.getErrcode() == 1) {
                Base2Bean resultModel = (Base2Bean) result.getData();
                if (resultModel.isStatus()) {
                    UiCommon.INSTANCE.showTip("发表成功!");
                    // On success a tip is shown and the screen closes; a rejected post shows the
                    // server's error message and keeps the typed text.
                    setFinish();
                } else {
                    UiCommon.INSTANCE.showTip(resultModel.getErrorMessage());
                }
            } else {
                // A request-level failure shows errmsg from the ResultModel.
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
