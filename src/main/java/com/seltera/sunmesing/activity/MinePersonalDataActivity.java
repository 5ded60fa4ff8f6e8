/*
 * Shows and edits the logged-in user's profile. initData sets up the title bar, starts
 * DoUserInfoTask to fill the fields from GetApi.GetUserById, and installs the handler that
 * receives upload results. Tapping the photo row opens the album, and imageUpLoad posts the chosen
 * file; its response comes back through message 101, which sets img. Birthday and region come from
 * DateSelectDialog and AreaWheelDialog, and the region and detail address share one homeAddress
 * string joined by "#sunmesing#". Saving gathers every field into DoTask, which calls
 * GetApi.UpdateUser and closes the screen on success.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.AreaWheelDialog;
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.seltera.sunmesing.widget.LoadingDialog;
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

public class MinePersonalDataActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.ll_personal_data)
    LinearLayout llPersonalData;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_birthday)
    TextView etBirthday;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_address)
    TextView etAddress;
    @Bind(R.id.et_detail_address)
    EditText etDetailAddress;
    @Bind(R.id.et_autograph)
    EditText etAutograph;
    /**
     * Profile set by DoUserInfoTask on a successful load, null before that; the save path reads
     * its image url only when no new photo was uploaded.
     */
    private UserInfoBean data;
    private String id;
    private String realname;
    private DateSelectDialog sxStartDialog;
    /**
     * Date the birthday picker opens at: now from initData, then the last date picked. The
     * birthday text loaded from the server is not parsed into it.
     */
    private Calendar hystartDate;
    private SimpleDateFormat format;
    private Area currentProvince;
    private Area currentCity;
    private Area currentArea;
    private AreaWheelDialog dialog3;
    /**
     * Cached region parts, each either empty or a name plus a trailing space; they persist between
     * picker selections and are joined into etAddress.
     */
    private String provinceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    /**
     * Server path returned by the latest upload; it stays empty until an upload succeeds and is
     * preferred over the loaded image url when saving.
     */
    private String img = "";
    /**
     * Request code passed to the album on the photo row and matched in onActivityResult to
     * recognise its result.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private List<String> pathList;
    String imgUrl = "";
    int MAX_PROGRESS = 100;
    protected ProgressDialog progressDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_personal_data;
    }

    @Override
    protected void initData() {
        // The back image and the right-hand text both become clickable controls, handled in
        // onViewClicked as close and save.
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("修改个人资料");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");

        hystartDate = Calendar.getInstance();
        // Formats picked birthdays as four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        format = new SimpleDateFormat("yyyy-MM-dd");

        // No parameters are passed, since doInBackground reads the user id from
        // MyApplication.loginInfo rather than from its arguments.
        DoUserInfoTask task = new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        addMessageHandler();
    }

    /**
     * 让ihandler处理ui更新
     **/
    private void addMessageHandler() {
        // The no-argument Handler binds to the looper of the thread that calls this method, and
        // handleMessage runs on that thread.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Code 101 is the only one acted on; it carries the uploaded image path from
                    // imageUpLoad's onResponse. Storing it in img makes the next save send it, and
                    // the preview reloads from the host plus that path.
                    if (msg.what == 101) {
                        img = (String) msg.obj;
                        Glide.with(mActivity).load("http://api.sample-host.example" + img).into(ivImg);
                        progressDialog.cancel();
                    }
                } catch (Exception e) {
                    // Exceptions are logged and not rethrown, so the handler keeps serving later
                    // messages.
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(msg);
            }
        };
    }

    //从相册里面返回照片文件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the album request started from the photo row and only when the user
        // confirmed a choice; a cancelled album leaves the photo unchanged.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            pathList = Album.parseResult(data);
            // The dialog is created before the upload starts, so both upload callbacks find
            // progressDialog set when they cancel it.
            showProgressDialog();
            // Only the first selected path is uploaded, which matches the single-selection album
            // request; "live" becomes the op query parameter.
            imageUpLoad(pathList.get(0), "live");
        }
    }

    //上传图片
    public void imageUpLoad(String filepath, String op) {

        // Each upload is labelled image/png whatever the file's real format, and is sent as a
        // multipart form with one part named "file" that carries the file name.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filepath);
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
        String fileName = file.getName();

        builder.addFormDataPart("file", fileName, fileBody);
        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url("https://api.sample-host.example/api/image/uploadimg?op=" + op)
                .post(body).build();
        // The call is enqueued on OkHttp's background threads. UI work is therefore routed through
        // iHandler or runOnUiThread rather than done in these callbacks.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The non-cancelable progress dialog closes and the failure is shown.
                Log.i("cl", "上传失败 ");
                progressDialog.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiCommon.INSTANCE.showTip("上传图片失败！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is closed and handed to onFailure, so the dialog closing and
                // the failure tip follow one path; the status code goes into the exception
                // message.
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // On a successful status the whole response body is taken as the image path and
                // prefixed with the host when displayed.
                String content = response.body().string();
                Log.i("cl", "上传success: " + "https://api.sample-host.example" + content);
                //更新界面ui的消息
                Message msg = iHandler.obtainMessage();
                msg.what = 101;
                msg.obj = content;
                iHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Saves the profile: doInBackground forwards the seven strings given at the save click, and
     * doStuffWithResult reports the outcome.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int strResIds, int errorId) {
            super(activity, strResIds, errorId, false);
        }

        @Override
        public ResultModel doInBackground(String... objects) {
            // Reads indexes 0 to 6 exactly, so the caller must pass id, image url, name, birthday,
            // email, address and signature in that order; fewer arguments throw
            // ArrayIndexOutOfBoundsException.
            return GetApi.UpdateUser(objects[0], objects[1], objects[2], objects[3], objects[4], objects[5], objects[6]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success and closes the screen; any other value shows the
            // server's errmsg and keeps the edits on screen.
            if (result.getErrcode() == 1) {
                Log.i("cl", "个人资料修改成功！");
                UiCommon.INSTANCE.showTip("修改成功！");
                finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Loads the current profile into the form and into data, which the save path later reads for
     * the stored image url.
     */
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {
        public DoUserInfoTask(Activity activity, int strResIds, int errorId) {
            super(activity, strResIds, errorId, false);
        }

        @Override
        public ResultModel doInBackground(String... objects) {
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On success each field is filled from the bean; on any other errcode only a generic
            // error tip appears and data stays null.
            if (result.getErrcode() == 1) {
                data = (UserInfoBean) result.getData();
                // The stored image path is prefixed with the host; img_user_photo is shown if the
                // load fails.
                Glide.with((Context) mActivity).load("http://api.sample-host.example" + data.getImgUrl()).error(R.drawable.img_user_photo).into(ivImg);
                etName.setText(data.getRealname());
                etBirthday.setText(data.getBirthday());
                etEmail.setText(data.getEmail());

                //获取用户地址
                String allAddress = data.getHomeAddress();
                Log.i("cl", "获取到的用户地址: " + allAddress);
                // An empty or null homeAddress leaves both address fields untouched.
                if (!TextUtils.isEmpty(allAddress)) {
                    // The -1 limit stops split from dropping trailing empty strings; with the
                    // default, "A#sunmesing#" would give one segment, and A would then show as the
                    // detail address.
                    String[] addreddArr = allAddress.split("#sunmesing#", -1);
                    String address_MinusDetail = "";
                    String address_Detail = "";

                    // Joins every segment except the last, each followed by a space as the picker
                    // writes it, so "A#sunmesing#B#sunmesing#C" shows "A B " here and the save
                    // splits it back; an empty last segment (no detail) is kept. A value with no
                    // marker yields an empty string, because the loop runs zero times.
                    for (int i = 0; i < addreddArr.length - 1; i++) {
                        address_MinusDetail += addreddArr[i] + " ";
                    }
                    if (address_MinusDetail != null) {
                        etAddress.setText(address_MinusDetail);
                    }
                    // The loop overwrites on each pass, leaving the last segment:
                    // "A#sunmesing#B#sunmesing#C" gives "C", and a value without the marker puts
                    // the whole string into the detail field.
                    for (int i = 0; i < addreddArr.length; i++) {
                        address_Detail = addreddArr[i];
                    }
                    if (address_Detail != null) {
                        etDetailAddress.setText(address_Detail);
                    }

                }

                etAutograph.setText(data.getSignature());
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }


    @OnClick({R.id.img_back, R.id.ll_personal_data, R.id.txt_right, R.id.et_name, R.id.et_birthday, R.id.et_email, R.id.et_address, R.id.et_detail_address, R.id.et_autograph})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the name, email, detail address and signature ids
        // reach this method but take no action, leaving those fields to normal editing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_personal_data:
                //调用相册，单选
                Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO, 1, ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimaryDark));
                break;
            case R.id.txt_right:
                id = MyApplication.loginInfo.getData().getId();

                // Image url precedence: a fresh upload's path, then the url loaded with the
                // profile, otherwise an empty string.
                if (!TextUtils.isEmpty(img)) {
                    imgUrl = img;
                } else if (data != null && !TextUtils.isEmpty(data.getImgUrl())) {
                    imgUrl = data.getImgUrl();
                } else {
                    imgUrl = "";
                }
                // Name, birthday, email and signature are trimmed; the address text is not,
                // because its spaces separate the region parts.
                realname = etName.getText().toString().trim();
                String birthday = etBirthday.getText().toString().trim();
                String email = etEmail.getText().toString().trim();

                //用户地址
                String address = "";
                String userAddress = etAddress.getText().toString();
                Log.i("cl", "用户地址trim==" + userAddress);
                if (!TextUtils.isEmpty(userAddress)) {
                    // split without a limit drops trailing empty strings, so the picker's "P C A "
                    // yields three parts rather than four.
                    String[] addressArr = userAddress.split(" ");

                    // Every part but the last is followed by the marker, so "P C A " becomes
                    // "P#sunmesing#C#sunmesing#A".
                    for (int i = 0; i < addressArr.length; i++) {
                        if (i == addressArr.length - 1) {
                            address += addressArr[i];
                        } else {
                            address += addressArr[i] + "#sunmesing#";
                        }
                    }
                }
                Log.i("cl", "用户地址2homeAddress==" + address);

                String detailAddress = etDetailAddress.getText().toString();
                // The detail part is appended after a region even when empty, so on reload the
                // last region part is not read back as the detail address.
                if (!TextUtils.isEmpty(detailAddress) || !TextUtils.isEmpty(address)) {
                    // With detail "D" the result ends "A#sunmesing#D"; with an empty detail it
                    // ends "A#sunmesing#"; when both are empty the address stays "".
                    address += "#sunmesing#" + detailAddress;
                }
                Log.i("cl", "用户地址: " + address);

                String autograph = etAutograph.getText().toString().trim();
                DoTask textInfoTask = new DoTask(mActivity, R.string.loading, R.string.load_fail);
                // The argument order here must match the indexes DoTask.doInBackground reads.
                textInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id, imgUrl, realname, birthday, email, address, autograph);
                break;
            case R.id.et_name:
                break;
            case R.id.et_birthday:
                // The dialog is created once and reused; its listener refers to the field, which
                // is already set by the time a date is picked.
                if (sxStartDialog == null) {
                    sxStartDialog = new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {
                        @Override
                        public void dateSelect(Calendar calendar) {
                            // The listener closes the dialog, keeps the picked calendar so the
                            // next opening starts there, and writes it through format.
                            sxStartDialog.dismiss();
                            hystartDate = calendar;
                            etBirthday.setText(format.format(hystartDate.getTime()));
                        }
                    });
                }
                // Each opening starts from hystartDate, which is today until a date is picked.
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;
            case R.id.et_email:
                break;
            case R.id.et_address:

                //省市区选择
                if (dialog3 == null) {
                    // Created once and reused, so one listener instance serves every selection.
                    dialog3 = new AreaWheelDialog(mActivity);
                    dialog3.setListener(new AreaWheelDialog.AreaSelectListener() {
                        @Override
                        public void area_selected(Area province, Area city, Area area) {
                            // The picked areas are stored so the next opening of the dialog starts
                            // at them.
                            currentProvince = province;
                            currentCity = city;
                            currentArea = area;

                            // Region names equal to the two filtered strings are skipped. When
                            // that happens, the province field keeps its value from an earlier
                            // selection, and the city and area fields are cleared. Each kept name
                            // gets a trailing space, which the save path splits on.
                            if (!TextUtils.isEmpty(province.getName())) {
                                if (!"市辖区".equalsIgnoreCase(province.getName()) && !"县".equalsIgnoreCase(province.getName())) {
                                    provinceStr = province.getName() + " ";
                                }
                            }
                            cityStr = "";
                            if (city != null) {
                                if (!TextUtils.isEmpty(city.getName())) {
                                    if (!"市辖区".equalsIgnoreCase(city.getName()) && !"县".equalsIgnoreCase(city.getName())) {
                                        cityStr = city.getName() + " ";
                                    }
                                }
                            }
                            areaStr = "";
                            if (area != null) {
                                if (!TextUtils.isEmpty(area.getName())) {
                                    if (!"市辖区".equalsIgnoreCase(area.getName()) && !"县".equalsIgnoreCase(area.getName())) {
                                        areaStr = area.getName() + " ";
                                    }
                                }
                            }
                            // Concatenates the three cached parts. A skipped or null province
                            // still contributes its earlier text, or "" if it was never set.
                            etAddress.setText(provinceStr + cityStr + areaStr);
                        }
                    });
                }

                // Before any selection all three values are null and are passed to showDialog as
                // null.
                if (currentProvince != null && currentCity != null && currentArea != null) {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                } else {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                }
                break;
            case R.id.et_detail_address:
                break;
            case R.id.et_autograph:
                break;
        }
    }

    /**
     * Builds a new horizontal progress dialog on each call, replaces the field with it, and sets
     * its range from 0 to MAX_PROGRESS.
     */
    public void showProgressDialog() {

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setProgress(0);
        progressDialog.setTitle("正在上传...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(MAX_PROGRESS);
        // The dialog is not cancelable, so only the handler's cancel on message 101 or a failed
        // upload closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
