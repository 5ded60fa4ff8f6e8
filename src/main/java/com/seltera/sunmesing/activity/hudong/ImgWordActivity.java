/*
 * Edits a post body made of text and images in a rich text editor. Inserting images opens the
 * album picker. Each returned path is compressed and uploaded as a multipart form on an OkHttp
 * thread. The callback posts a message to iHandler, which on the creating thread inserts the image
 * at the end of the editor using the path the server returned, or shows a failure tip. Saving
 * turns the editor contents into a tagged string, returns it to the caller as the string extra
 * with RESULT_OK, and closes the screen.
 */
package com.seltera.sunmesing.activity.hudong;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.sendtion.xrichtext.RichTextEditor;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.UiCommon;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图文编辑
 */
public class ImgWordActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.tv_insert_img)
    TextView tvInsertImg;
    @Bind(R.id.et_new_content)
    RichTextEditor etNewContent;

    /**
     * Request code that links the album picker launch to the check in onActivityResult.
     */
    private static final int SDCARD_CAMERA_REQUESTCODE =100;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtRight.setVisibility(View.VISIBLE);
        // The right-hand toolbar text becomes the save action.
        txtRight.setText("保存");
        txtTitle.setText("正文编辑");
        // Creating the handler here means it exists before any upload can start; the upload
        // callbacks call iHandler directly.
        addMessageHandler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_word;
    }

    @OnClick({R.id.img_back, R.id.txt_right, R.id.tv_insert_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.txt_right:
                // The string is empty only when no editor item has text or an image path. An item
                // with empty text still adds a pair of p tags, so it counts as content and is
                // saved.
                String content = getEditData();
                if(!TextUtils.isEmpty(content)){
                    Intent intent = new Intent();
                    intent.putExtra("string", content);
                    // The caller reads the result under the string key; the tip and finish happen
                    // only on this branch.
                    setResult(RESULT_OK, intent);

                    Log.i("cl","正文内容是==="+content);

                    UiCommon.INSTANCE.showTip("保存成功！");
                    ImgWordActivity.this.finish();
                }else{
                    UiCommon.INSTANCE.showTip("没有更改的内容！");
                }
                break;
            case R.id.tv_insert_img:
                // The selected paths come back through onActivityResult under this request code.
                Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE, 9, ContextCompat.getColor(mActivity, R.color.colorPrimary),
                        ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SDCARD_CAMERA_REQUESTCODE) {
            if(resultCode==RESULT_OK) {
                // Each path starts its own upload. Replies can come back in any order, so images
                // are inserted in the order the server answers, not the order they were picked.
                List<String> pathList = Album.parseResult(data);
                for (int i = 0; i < pathList.size(); i++) {
                    imageUpLoad(pathList.get(i), "live");
                }
            }
        }
    }

    private void addMessageHandler() {
        // Created without a looper, so it uses the looper of the thread running initData; messages
        // sent from OkHttp's threads are handled there.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 101:
                            String imgPath = (String) msg.obj;
                            // A blank text block is added at the current end first, and the image
                            // is then inserted sized by the editor's measured width.
                            etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), " ");
                            // The relative path in the server reply is appended to the server base
                            // address to form the image URL.
                            etNewContent.insertImage("http://api.app-server.example" +
                                    imgPath,etNewContent.getMeasuredWidth());
                            break;
                        // 102 is posted when the request fails at the network level or the server
                        // replies with a non-2xx code.
                        case 102:
                            UiCommon.INSTANCE.showTip("上传失败！");
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Any error while updating the editor is logged and not rethrown, so a bad
                    // reply does not end the activity.
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(msg);
            }
        };
    }

    public void imageUpLoad(String filePath, String type) {
        // The file part is labelled image/png for every upload.
        MediaType fileType = MediaType.parse("image/png");
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // The compressed copy's path is what gets sent; the form field is named file and the
        // part's filename is the compressed file's name.
        File file = new File(ImageCompress.compress(filePath));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(fileType, file));

        MultipartBody requestBody = builder.build();

        // The type argument becomes the op query value; onActivityResult passes live.
        Request.Builder bu = new Request.Builder().url(
                "https://api.app-server.example/api/image/uploadimg?op=" + type)
                .post(requestBody);

        Request request = bu.build();

        // enqueue runs the call on an OkHttp background thread and returns at once, so both
        // callbacks hand their result to iHandler instead of touching views.
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("cl", "上传失败 ");
                Message msg = iHandler.obtainMessage();
                msg.what = 102;
                iHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only 2xx replies are treated as success; their body text goes straight into the
                // image URL.
                String result = response.body().string();
                // obtainMessage takes a pooled Message already targeted at iHandler.
                Message msg = iHandler.obtainMessage();
                msg.what = response.isSuccessful() ? 101 : 102;
                msg.obj = result;
                iHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 生成可编辑的HTML内容
     */
    private String getEditData() {
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        StringBuffer content = new StringBuffer();
        // Items are read in display order. For example, a text item "Hi" followed by an image at
        // /a.png gives <p>Hi</p><img>/a.png</img>.
        for (RichTextEditor.EditData itemData : editList) {
            // An item with text counts as text even if it also has an image path; an item with
            // neither adds nothing.
            if (itemData.inputStr != null) {
                content.append("<p>").append(itemData.inputStr).append("</p>");
                Log.i("cl", "commit inputStr=" + itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img>").append(itemData.imagePath).append("</img>");
                Log.i("cl", "commit imgePath=" + itemData.imagePath);
            }
        }
        return content.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
