/*
 * Lets the logged-in user view and edit their profile: name, birthday, email, region, detail
 * address, signature and avatar. On start, DoUserInfoTask fetches the profile on the thread pool,
 * fills the form and splits the stored address into region text and detail. Saving runs through
 * baocun, either from the title button or automatically after an avatar upload: it builds the
 * address string and runs DoTask, and on success the name is copied into the login data,
 * preferences and the chat client before the screen closes. An avatar pick is compressed and
 * posted with OkHttp, and the returned path reaches the main thread through the message handler.
 */
package com.seltera.sunmesing.activity.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.jiguang.utils.ToastUtil;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideCircleTransform;
import com.seltera.sunmesing.widget.AreaWheelDialog;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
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
    CircleImageView ivImg;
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
    @Bind(R.id.tv_phone)
    TextView tvPhone;


    //获取
    private UserInfoBean data;
    /**
     * Built on the first region tap and reused afterwards, so its listener, which writes the three
     * region strings below, is attached only once.
     */
    private AreaWheelDialog dialog3;
    /**
     * The last picked levels, null until the first pick; they are handed back to the dialog each
     * time it reopens.
     */
    private Area currentProvince;
    private Area currentCity;
    private Area currentArea;      //地址选中区县
    /**
     * Each is either empty or a region name followed by one space. etAddress shows their
     * concatenation, and baocun later splits it on those spaces.
     */
    private String provinceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;                 // 请求选择照片
    /**
     * Created by showProgressDialog for each upload, and cancelled by the upload failure paths or
     * by the chat avatar callback; a later upload replaces the reference.
     */
    protected ProgressDialog progressDialog;
    private String id;
    /**
     * Server path of the last successful upload in this screen, empty until then; baocun prefers
     * it over the loaded profile's image.
     */
    private String img = "";
    private String realname;
    private List<String> pathList;
    /**
     * Only the save button creates this dialog, so it is null when a save starts from an avatar
     * upload; DoTask dismisses it only when it is not null.
     */
    private ProgressDialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_personal_data;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("修改个人资料");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");
        new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
        addMessageHandler();
    }

    /**
     * Image URL sent by the last save, chosen in baocun.
     */
    String imgUrl = "";
    int MAX_PROGRESS = 100;

    @SuppressLint("HandlerLeak")
    private void addMessageHandler() {
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (msg.what == 101) {
                        img = (String) msg.obj;
                        //图片的路径保存
                        SharedPreferencesUtils.getInstance(MinePersonalDataActivity.this);
                        SharedPreferencesUtils.put(MinePersonalDataActivity.this, "head", img);
                        Glide.with(mActivity)
                                .load("http://api.app.example" + img)
                                .transform(new GlideCircleTransform(mActivity))
                                .into(ivImg);
                        MyApplication.loginInfo.getData().setImgUrl(img);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(msg);
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择照片的回调
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            // 得到选择的图片路径集合
            pathList = Album.parseResult(data);
            // The dialog must exist before the upload starts, because the upload callbacks cancel
            // it. Only the first returned path is used, since the picker was opened for one image,
            // and "live" is sent as the op query value.
            showProgressDialog();
            imageUpLoad(pathList.get(0), "live");
        }
    }


    /**
     * 上传图片文件
     *
     * @param imgPath 图片路径
     */
    public void imageUpLoad(final String imgPath, String op) {
        //4.定义MediaType对象，文件类型为图片
        MediaType mediaType = MediaType.parse("image/png");
        //1.OkHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //2.MultipartBody.Builder对象
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        //3.拼接参数
        File file = new File(ImageCompress.compress(imgPath));
        // Uploads the compressed copy, not the picked file, and labels it image/png whatever its
        // real format; the form part is named file.
        RequestBody fileBody = RequestBody.create(mediaType, file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        //5.构建表单body
        RequestBody requestBody = builder.build();
        //6.生成Request对象
        Request request = new Request.Builder()
                .url("https://api.app.example/api/image/uploadimg?op=" + op)
                .post(requestBody)
                .build();
        //7.异步请求
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            //失败回调
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this off the main thread, so the tip is posted to the UI thread. No
                // save follows a failed upload.
                LogUtils.i("cl", "上传失败 ");
                progressDialog.cancel();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiCommon.INSTANCE.showTip("上传图片失败！");
                    }
                });
            }

            //成功回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The raw body is treated as the image path only when the status is successful.
                String result = response.body().string();
                if (!response.isSuccessful()) {
                    progressDialog.cancel();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UiCommon.INSTANCE.showTip("上传图片失败！");
                        }
                    });
                    return;
                }

                LogUtils.i("cl", "上传success: https://api.app.example" + result);
                // img is also set here, not only in the handler, so the baocun posted below sees
                // the new path. The handler message is queued before that post, so the avatar view
                // and login data update first on the main thread.
                img = result;
                //主线程内执行
                Message message = iHandler.obtainMessage();
                message.what = 101;
                message.obj = result;
                iHandler.sendMessage(message);

                //同时修改极光中头像
                //头像更新
                JMessageClient.updateUserAvatar(new File(ImageCompress.compress(imgPath)), new BasicCallback() {
                    // The chat avatar is sent as a fresh compressed copy of the same picked path.
                    // Result code 0 toasts success; any other code toasts failure with the
                    // description appended. The save below does not wait for this callback.
                    @Override
                    public void gotResult(int i, String s) {
                        // progressDialog is the one created by showProgressDialog before the
                        // upload. After a successful upload this callback closes it.
                        progressDialog.cancel();
                        if (i == 0) {
                            ToastUtil.shortToast(mActivity, "更新成功");

                        } else {

                            ToastUtil.shortToast(mActivity, "更新失败" + s);
                        }
                    }
                });
                //头像更新--------
                // The form is read and saved on the main thread, not on OkHttp's.
                mActivity.runOnUiThread(new Runnable() {
                    // Every successful upload saves the whole form, so picking a photo also
                    // submits any other edits and closes the screen if the save succeeds. This
                    // path skips the save button's empty-name check and leaves mDialog null.
                    @Override
                    public void run() {
                        baocun();
                    }
                });

            }
        });
    }

    /**
     * 保存
     */
    private void baocun() {
        // Image choice: a fresh upload first, then the loaded profile's URL, else empty. data is
        // null if the initial load failed or has not finished, and then the empty URL is sent.
        id = MyApplication.loginInfo.getData().getId();
        if (!TextUtils.isEmpty(img)) {
            imgUrl = img;
        } else if (data != null && !TextUtils.isEmpty(data.getImgUrl())) {
            imgUrl = (data.getImgUrl());
        } else {
            imgUrl = "";
        }

        realname = etName.getText().toString().trim();

        String birthday = etBirthday.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String address = "";
        // The region text is split on single spaces. Java's split drops the trailing empty piece
        // left by the final space, so "A B C " becomes A, B, C, joined with the separator between
        // them and none after C.
        String str = etAddress.getText().toString();
        LogUtils.i("cl", "用户地址trim==" + str);
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(" ");
            for (int i = 0; i < split.length; i++) {
                if (i == split.length - 1) {
                    address = address + split[i];
                } else {
                    address = address + split[i] + "#sunmesing#";
                }
            }
        }
        LogUtils.i("cl", "用户地址2homeAddress==" + address);
        String adress2 = etDetailAddress.getText().toString();
        if (!TextUtils.isEmpty(adress2) || !TextUtils.isEmpty(address)) {
            // The detail address is appended as the last segment, after a region even when it is
            // empty. DoUserInfoTask relies on this when it treats the final segment as the detail
            // address on reload.
            address = address + "#sunmesing#" + adress2;
        }
        // For region "A B C " and detail D, the saved value is A, B, C, D with the separator
        // between each pair. With both inputs empty it stays empty and no separator is added.
        LogUtils.i("cl", "用户地址: " + address);
        String signature = etAutograph.getText().toString().trim();
        // The seven values are passed in the order DoTask reads them by index: id, image URL,
        // name, birthday, email, address, signature.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, id, imgUrl, realname, birthday, email, address, signature);
    }


    @OnClick({R.id.img_back, R.id.txt_right, R.id.ll_personal_data, R.id.et_name, R.id.et_birthday, R.id.et_email, R.id.et_address,
            R.id.et_detail_address, R.id.et_autograph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // A blank or spaces-only name is rejected before anything is saved. Otherwise a
                // non-cancelable dialog stays up until DoTask finishes: on success it closes in
                // the chat nickname callback, on failure in the error branch.
                if (etName.getText().toString().trim().equals("")) {
                    UiCommon.INSTANCE.showTip("昵称不能为空");
                } else {
                    mDialog = new ProgressDialog(this);
                    mDialog.setCancelable(false);
                    mDialog.show();
                    baocun();
                }

                break;
            case R.id.ll_personal_data:
                // 打开相册选择一张图片
                Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO, 1, ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimaryDark));
                break;
            case R.id.et_name:
                break;
            case R.id.et_birthday:
                // Writes the chosen date into etBirthday as text, which baocun reads back
                // unchanged.
                showDatePickerDialog(this, 2, etBirthday);
                break;
            case R.id.et_email:
                break;
            case R.id.et_address:
                if (dialog3 == null) {
                    dialog3 = new AreaWheelDialog(mActivity);
                    dialog3.setListener(new AreaWheelDialog.AreaSelectListener() {
                        @Override
                        public void area_selected(Area procince, Area city, Area area) {
                            currentProvince = procince;
                            currentCity = city;
                            currentArea = area;
                            // Names equal to "市辖区" or "县" are skipped. A province level that is
                            // skipped keeps its string from an earlier pick; a skipped or null city
                            // or area level is cleared. Each kept name ends in a space, which is
                            // the separator baocun splits on.
                            if (!TextUtils.isEmpty(procince.getName()) && !"市辖区".equalsIgnoreCase(procince.getName()) && !"县".equalsIgnoreCase(procince.getName())) {
                                provinceStr = procince.getName() + " ";
                            }
                            cityStr = "";
                            if (city != null && !TextUtils.isEmpty(city.getName()) && !"市辖区".equalsIgnoreCase(city.getName()) && !"县".equalsIgnoreCase(city.getName())) {
                                cityStr = city.getName() + " ";
                            }

                            areaStr = "";
                            if (area != null && !TextUtils.isEmpty(area.getName()) && !"市辖区".equalsIgnoreCase(area.getName()) && !"县".equalsIgnoreCase(area.getName())) {
                                areaStr = area.getName() + " ";
                            }

                            // For picks named A, B and C the field reads "A B C ", with the
                            // trailing space.
                            etAddress.setText(provinceStr + cityStr + areaStr);
                        }
                    });
                }

                // Reopens the dialog with the last pick; before the first pick all three values
                // are null.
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
     * Opens on today's date. DatePicker months start at 0, hence month + 1, and no part is
     * zero-padded, so the third month's fifth day is written as year-3-5.
     */
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv) {
        Calendar calendar = Calendar.getInstance();

        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }

                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * Loads the logged-in user's profile in the background and fills the form. errcode 1 marks
     * success; any other code shows a generic error tip and leaves the form empty.
     */
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {

        public DoUserInfoTask(Activity activity, int loadingResId, int loadFailedResId) {
            super(activity, loadingResId, loadFailedResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // Kept for baocun, which falls back to this profile's image URL when no new upload
                // exists. A failed image load shows the default user drawable.
                data = (UserInfoBean) result.getData();
                //图片地址拼接
                Glide.with(mActivity).load("http://api.app.example" + data.getImgUrl()).transform(new GlideCircleTransform(mActivity)).error(R.drawable.img_user_photo).into(ivImg);
                etName.setText(data.getRealname());
                etBirthday.setText(data.getBirthday());
                etEmail.setText(data.getEmail());
                tvPhone.setText(data.getMobile());
                String homeAddress = data.getHomeAddress();
                LogUtils.i("cl", "获取到的用户地址: " + homeAddress);

                // The reverse of the format built in baocun. Every segment except the last is
                // joined, each followed by a space as the region picker writes it, to form the
                // region text, and the last segment becomes the detail address. A value with no
                // separator puts the whole string in the detail field and leaves the region empty.
                if (!TextUtils.isEmpty(homeAddress)) {
                    String[] split = homeAddress.split("#sunmesing#", -1);
                    String str = "";
                    // A region saved with no detail ends in an empty segment, which is kept here,
                    // so the region stays whole and the detail field is empty.
                    for (int i = 0; i < split.length - 1; i++) {
                        str = str + split[i] + " ";
                    }
                    if (str != null) {
                        etAddress.setText(str);
                    }
                    String str2 = "";
                    // The loop leaves str2 holding the last segment. A value stored as A, B, C, D
                    // with separators gives region "A B C " and detail D; one stored as A, B and
                    // an empty last segment gives "A B " and an empty detail.
                    for (int i = 0; i < split.length; i++) {
                        str2 = split[i];
                    }
                    if (str2 != null) {
                        etDetailAddress.setText(str2);
                    }
                }
                etAutograph.setText(data.getSignature());
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }

        }
    }


    /**
     * Sends the edited profile: doInBackground passes the seven parameters to UpdateUser in the
     * order baocun supplied them.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingResId, int loadFailedResId) {
            super(activity, loadingResId, loadFailedResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.UpdateUser(params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                LogUtils.i("cl", "个人资料修改成功！");
                UiCommon.INSTANCE.showTip("修改成功！");
                // On success the trimmed name is copied into the cached login data and into
                // preferences under "userName", and then the chat nickname is updated. The screen
                // closes only inside that callback, whatever its response code, so a chat failure
                // does not keep the screen open.
                MyApplication.loginInfo.getData().setRealname(etName.getText().toString().trim());
                //昵称更改保存
                SharedPreferencesUtils.getInstance(MinePersonalDataActivity.this);
                SharedPreferencesUtils.put(MinePersonalDataActivity.this, "userName", etName.getText().toString().trim());
                //同时修改极光中昵称
                final UserInfo myInfo = JMessageClient.getMyInfo();
                if (myInfo != null) {
                    myInfo.setNickname(etName.getText().toString().trim());
                }
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String description) {
                        // 通过头像上传保存时没有创建该对话框
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        finish();
                    }
                });

            } else {
                // On failure the screen stays open with the edits, and mDialog is dismissed, since
                // it was made non-cancelable.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }


    /**
     * Horizontal style with a max of 100, but nothing advances it, so it stays at 0 until the chat
     * avatar callback or a failed upload cancels it.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setProgress(0);
        progressDialog.setTitle("正在上传...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(MAX_PROGRESS);
        // Non-cancelable, so the user cannot dismiss it while the upload runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

}
