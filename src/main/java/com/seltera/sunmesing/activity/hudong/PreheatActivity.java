/*
 * Screen for creating a pre-heat live broadcast: the user picks a cover image, types a title and
 * an abstract, opens a content editor and picks a date, and release checks these inputs. The path
 * picked in the album goes to imageUpLoad, which posts the file on OkHttp's thread and passes the
 * returned path to the handler built in addMessageHandler. That handler stores the path in
 * imageUrl and loads the image into ivImg. Edited content comes back through onActivityResult into
 * contentExtra, and the chosen date is kept in hystartDate and shown in tvTime.
 */
package com.seltera.sunmesing.activity.hudong;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.SlidButton;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//预热直播
public class PreheatActivity extends BaseActivity {


    /**
     * Request code passed to the album picker and matched in onActivityResult to find the picked
     * cover.
     */
    private static final int SDCARD_CAMERA_REQUESTCODE = 100;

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
    @Bind(R.id.ll_img)
    LinearLayout llImg;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.rv_img)
    RelativeLayout rvImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_abstract)
    EditText etAbstract;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_release)
    TextView tvRelease;
    @Bind(R.id.slid_button)
    SlidButton slidButton;

    /**
     * Server-relative path of the uploaded cover, set only by the handler on message 101; while it
     * is empty, release stops at the cover check.
     */
    private String imageUrl;
    private SharedPreferencesUtils sp;

    /**
     * Text returned by the content editor; it keeps its last non-empty value and is not checked on
     * release.
     */
    private String contentExtra;
    /**
     * Date shown in tvTime; it starts as the current time and seeds the dialog each time the
     * dialog opens.
     */
    private Calendar hystartDate;
    private DateSelectDialog sxStartDialog;
    private SimpleDateFormat format;
    @Override
    public int getLayoutId() {
        mActivity.getWindow().setWindowAnimations(R.style.dialoganimstyle);
        return R.layout.activity_preheat;
    }

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("创建预热直播");
        hystartDate = Calendar.getInstance();
        // Formats dates as a four-digit year, two-digit month and two-digit day joined by hyphens,
        // in the default locale.
        format = new SimpleDateFormat("yyyy-MM-dd");
        // The handler must exist before any upload finishes, because the upload callback posts its
        // result to it.
        addMessageHandler();

    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path in the result is uploaded, with op "live".
        if (requestCode == SDCARD_CAMERA_REQUESTCODE && resultCode == RESULT_OK) {
            List<String> mPathList = Album.parseResult(data);
            String path = mPathList.get(0);
            imageUpLoad(path, "live");
        }
        //内容
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            // An empty or missing extra leaves the earlier content in place.
            String extraContent = data.getStringExtra("string");
            if (!TextUtils.isEmpty(extraContent)) {
                contentExtra = extraContent;
            }
        }
    }

    private void addMessageHandler() {
        // The no-argument Handler is tied to the looper of the thread calling addMessageHandler,
        // so messages from the upload callback are handled there rather than on OkHttp's thread.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Only what 101 is acted on, and it carries the path from a successful upload;
                    // any exception while showing the image is logged, and super.handleMessage
                    // still runs.
                    if (msg.what == 101) {
                        imageUrl = (String) msg.obj;
                        llImg.setVisibility(View.GONE);
                        ivImg.setVisibility(View.VISIBLE);
                        // The returned path is appended to the host to build the load address, and
                        // ivImg takes the place of llImg.
                        Glide.with(mActivity).load("http://api.host.example" + imageUrl).into(ivImg);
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
     * 上传文件
     */
    public void imageUpLoad(String path, String op) {
        // Sends the file at path as one multipart form part named file, typed image/png, with op
        // as a query value; a new OkHttpClient is made for each call.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);
        requestBody.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));//图片
        MultipartBody multipartBody = requestBody.build();
        Request request = new Request.Builder()
                .url("https://api.host.example/api/image/uploadimg?op=" + op)
                .post(multipartBody)
                .build();

        // enqueue returns at once and the callbacks run on an OkHttp worker thread, which is why
        // the result goes through iHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; imageUrl and the views stay as they were.
                Log.i("cl", "上传失败 ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A status outside 2xx is logged with its code, the response is closed and no
                // message is sent.
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    return;
                }
                // The whole body is taken as the image path; string() reads it once and closes it.
                String resp = response.body().string();
                Log.i("cl", "上传success: https://api.host.example" + resp);
                Message message = iHandler.obtainMessage();
                message.what = 101;
                message.obj = resp;
                iHandler.sendMessage(message);
            }
        });
    }




    @OnClick({R.id.img_back, R.id.rv_img, R.id.tv_edit, R.id.tv_release,R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rv_img:
                //跳转到第三方相册
                Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE, 1
                        , ContextCompat.getColor(mActivity, R.color.colorPrimary)
                        , ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                break;
            case R.id.tv_edit:
                //编辑内容，结果在 onActivityResult 中以 1006 返回
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_IMG_WORD, null, 1006);
                break;
            case R.id.tv_release:
                //发布（功能未开通）
                String user = sp.getUSER();
                LoginBean loginBean = null;
                try {
                    loginBean = JsonManager.readJson2Entity(user, LoginBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String strTitle = etTitle.getText().toString().trim();
                String strAbstract = etAbstract.getText().toString().trim();
                String strTime = tvTime.getText().toString().trim();
                // The checks run in the order cover, title, abstract, time; the first empty one
                // shows its tip and returns from the method. For example, with a cover uploaded
                // but a blank title, only the title tip shows.
                if (TextUtils.isEmpty(imageUrl)) {
                    UiCommon.INSTANCE.showTip("封面图不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(strTitle)) {
                    UiCommon.INSTANCE.showTip("标题不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(strAbstract)) {
                    UiCommon.INSTANCE.showTip("摘要不能为空！");
                    return;
                }
                if(TextUtils.isEmpty(strTime)){
                    UiCommon.INSTANCE.showTip("时间不能为空！");
                    return;
                }

                // When every check passes, a tip is shown and the inputs are logged; nothing is
                // sent to the server.
                UiCommon.INSTANCE.showTip("该功能还未开通!");
                Log.i("cl", "onViewClicked: "+imageUrl );
                Log.i("cl", "onViewClicked: "+strTitle );
                Log.i("cl", "onViewClicked: "+loginBean.getData().getCode() );
                Log.i("cl", "onViewClicked: "+strAbstract );
                Log.i("cl", "onViewClicked: "+strTime );
                Log.i("cl", "onViewClicked: "+contentExtra );
                break;
            // The dialog is built on the first click and reused; its listener closes it, stores
            // the picked Calendar and writes it to tvTime through format.
            case R.id.tv_time:
                //时间点击方法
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
                // Preselects the last chosen date, or the time set in initData if none has been
                // picked yet.
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;
        }
    }


    //添加预热直播
    private class DoAddLiveTrailer extends LoadingDialog<String, ResultModel> {

        /**
         * Task that sends a new pre-heat broadcast through GetApi.AddLiveTrailer, passing
         * activity, flag and pageType on to LoadingDialog.
         */
        public DoAddLiveTrailer(Activity activity, int flag, int pageType) {
            super(activity, flag, pageType);
        }

        @Override
        public ResultModel doInBackground(String... p) {
            // The first six strings of p are passed in order; fewer than six throws
            // ArrayIndexOutOfBoundsException.
            return GetApi.AddLiveTrailer(p[0],  p[1],p[2],  p[3],p[4],p[5]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 counts as success and closes the activity; any other value shows the
            // server's errmsg.
            if(result.getErrcode()==1) {
                UiCommon.INSTANCE.showTip("发布成功！");
                ((PreheatActivity) mActivity).finish();
            }else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

}
