/*
 * Shows a doctor's profile loaded from the server and lets the user favorite the doctor, open a
 * chat or place a phone call. initData reads the saved user id through SharedPreferencesUtils,
 * sets up the title bar and starts DoTask. DoTask's result goes to DoctorDetails_row, which fills
 * the bound views and keeps the response in data. onViewClicked reads that stored data to build
 * the favorite request run by DoCollection, and it allows favoriting and chatting (DoChatTask)
 * only when a user is saved. Calling goes through Call and the CALL_PHONE permission check, and
 * onRequestPermissionsResult dials once the permission is granted.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.umeng.socialize.UMShareAPI;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.DoctorDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 医生详情
 */

public class DoctorDetailsActivity extends BaseActivity {
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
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
    @Bind(R.id.civ_img)
    CircleImageView civImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_zw)
    TextView tvZw;
    @Bind(R.id.tv_sc)
    TextView tvSc;
    @Bind(R.id.ll_ysxq)
    LinearLayout llYsxq;
    @Bind(R.id.tv_zhpf)
    TextView tvZhpf;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.pb_ssxg)
    ProgressBar pbSsxg;
    @Bind(R.id.tv_ssxg)
    TextView tvSsxg;
    @Bind(R.id.pb_fwmy)
    ProgressBar pbFwmy;
    @Bind(R.id.tv_fwmy)
    TextView tvFwmy;
    @Bind(R.id.pb_yspj)
    ProgressBar pbYspj;
    @Bind(R.id.tv_yspj)
    TextView tvYspj;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.llysxq)
    LinearLayout llysxq;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.tv_collection2)
    TextView tvCollection2;
    @Bind(R.id.tv_consultation)
    TextView tvConsultation;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.iv_country)
    ImageView ivCountry;


    private ArrayList<String> arrayList;
    /**
     * Set in DoctorDetails_row to the service name, a colon, then the skills text already shown in
     * tvSc. For example, name A with skill code "x,y" gives "A:x y".
     */
    private String shareTitle;
    private String shareUrl;
    private UMShareAPI umShareAPI;

    /**
     * Null until DoTask succeeds. The tv_collection branch of onViewClicked dereferences it, so
     * that branch depends on the details having loaded.
     */
    public DoctorDetailsBean data;
    /**
     * Replaced in initData by the "doctorId" extra of the launching Intent, then read by DoTask
     * when it runs.
     */
    private String doctorId = "";

    /**
     * These fields hold the arguments of the most recent favorite request. onViewClicked fills
     * them just before starting DoCollection.
     */
    private String themeTitle = "";
    private String themeContent = "";
    private String themeImage  = "";
    private String themeType = "";
    private String themeId = "";
    private String themeUserId = "";
    private String createDate = "";
    private String modifiedDate = "";
    private String status = "";

    private SharedPreferencesUtils sp;
    /**
     * Stays "0" when no user is saved, and that value is sent as the user id in the details
     * request.
     */
    private String userId = "0";

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Senders
     * must put a String in msg.obj, because the cast below throws for any other type.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            UiCommon.INSTANCE.showTip(result);
        }
    };


    /**
     * Runs on every onResume, so each return to this screen resets the title bar, rereads the user
     * id and starts a fresh details load.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);

        // userId is refreshed only when a user record is saved. A logout therefore leaves the last
        // id in place for this activity instance.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = sp.getUserId();
        }

        txtTitle.setText(R.string.ysxq);
        txtTitle.setTextSize(16);
        imgBack.setVisibility(View.VISIBLE);
        // getExtras() returns null when the Intent carries no extras, so this screen must be
        // started with a doctorId extra.
        doctorId = mActivity.getIntent().getExtras().getString("doctorId");

        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadingResId, int failInfoResId) {
            super(activity, loadingResId, failInfoResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // doctorId and userId are read from the activity when the task runs, not when it is
            // created.
            return GetApi.getAppDoctorDetails(doctorId, userId);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void doStuffWithResult(ResultModel data) {
            // An errcode of 1 counts as success. Only then is the header layout shown and the
            // views filled. Any other code shows a generic error tip.
            if (data.getErrcode() == 1){
                llHeadLayout.setVisibility(View.VISIBLE);
                DoctorDetails_row(data);

            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }        }
    }

    private class DoCollection extends LoadingDialog<String, ResultModel> {
        public DoCollection(Activity activity, int loadingResId, int failInfoResId) {
            super(activity, loadingResId, failInfoResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The request takes exactly eight positional strings in the order passed by the
            // tv_collection branch. Passing fewer throws ArrayIndexOutOfBoundsException here.
            return GetApi.PostCollection(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel data) {
            if (data.getErrcode() == 1){
                BaseBean bean = (BaseBean) data.getData();
                // Both branches switch to the collected state. The only difference is the tip: the
                // server's data string when it is non-empty, otherwise its error message.
                if (TextUtils.isEmpty(bean.getData())) {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());

                    tvCollection.setVisibility(View.GONE);
                    tvCollection2.setVisibility(View.VISIBLE);
                } else {
                    UiCommon.INSTANCE.showTip(bean.getData());

                    tvCollection.setVisibility(View.GONE);
                    tvCollection2.setVisibility(View.VISIBLE);
                }

            } else {
                // On a non-success errcode, the server message is shown and the collection labels
                // are left as they were.
                UiCommon.INSTANCE.showTip(data.getErrmsg());
            }
        }
    }

    private void DoctorDetails_row(ResultModel data) {
        this.data = (DoctorDetailsBean) data.getData();
        // The server returns a relative image path, which is prefixed here with a fixed host
        // before Glide loads it with a rounded-corner transform.
        String imageUrl = "http://api.51xinmeimei.com" + this.data.getData().getImgUrl();
        Glide.with((Context) mActivity).load(imageUrl).transform(new GlideRoundTransform(mActivity, 3)).into(civImg);

        String country = this.data.getData().getCountry();
        // Country code "01" shows one flag, "02" shows another, and any other code falls through
        // to the third. A null country would throw a NullPointerException on equals.
        if (country.equals("01")){
            ivCountry.setBackgroundResource(R.drawable.icon_flag_china);
        } else if (country.equals("02")){
            ivCountry.setBackgroundResource(R.drawable.icon_flag_taiwan);
        } else {
            ivCountry.setBackgroundResource(R.drawable.icon_flag_korea);
        }

        tvName.setText(this.data.getData().getServiceName());

        // Comma-separated jobs are shown one per line: "a,b" becomes "a\nb". Skills are joined by
        // spaces instead, so "x,y" becomes "x y".
        String jobs = this.data.getData().getJobs().replace(",", "\n");
        tvZw.setText(jobs);

        String skills = this.data.getData().getSkillCode().replace(",", " ");
        tvSc.setText(skills);

        ratingbar.setStar((float) this.data.getData().getOverAllMark());
        tvZhpf.setText(UiCommon.INSTANCE.doubleFormat1(this.data.getData().getOverAllMark()));
        tvSsxg.setText(UiCommon.INSTANCE.doubleFormat1(this.data.getData().getConsultMark()));
        tvFwmy.setText(UiCommon.INSTANCE.doubleFormat1(this.data.getData().getServiceMark()));
        tvYspj.setText(UiCommon.INSTANCE.doubleFormat1(this.data.getData().getReplyMark()));
        // Progress is the mark times ten, truncated to an int. For example, a mark of 4.56 gives
        // 45.
        pbSsxg.setProgress((int) (this.data.getData().getConsultMark() * 10));
        pbFwmy.setProgress((int) (this.data.getData().getServiceMark() * 10));
        pbYspj.setProgress((int) (this.data.getData().getReplyMark() * 10));

        String richText = this.data.getData().getRichText();
        // The detail section is made visible, and the HTML loaded, only when rich text is present.
        // Otherwise llysxq keeps its visibility from the layout.
        if (!TextUtils.isEmpty(richText)) {
            llysxq.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, getHtmlData(richText), "text/html", "UTF-8", null);
        }

        shareTitle = this.data.getData().getServiceName() + ":" + tvSc.getText().toString();
        // Unlike the avatar, shareUrl keeps the relative path without the host prefix.
        shareUrl = this.data.getData().getImgUrl();

        // Exactly one of the two collection labels is visible: tvCollection2 when isCollected is
        // 1, and tvCollection for any other value.
        if (this.data.getData().getIsCollected() == 1) {
            tvCollection2.setVisibility(View.VISIBLE);
            tvCollection.setVisibility(View.GONE);
        } else {
            tvCollection.setVisibility(View.VISIBLE);
            tvCollection2.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps an HTML fragment in a full page. The viewport meta makes the page device-width with
     * zoom disabled, and the CSS caps images at the container width so wide images scale down.
     * bodyHTML is inserted as-is.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>";
        String end = "</body>" +
                "</html>";
        return head + bodyHTML + end;
    }

    @OnClick({R.id.img_back, R.id.tv_collection, R.id.tv_collection2, R.id.tv_consultation, R.id.tv_share, R.id.tv_phone})
    public void onViewClicked(View view) {
        // Ids with no case fall out of the switch and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_collection:
                // Favoriting requires a saved user. Without one, a login tip is shown and
                // UiCommon.showActivity is called with code 2.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    themeId = String.valueOf(data.getData().getId());
                    // The type is sent as the fixed string "4". The remaining arguments are copied
                    // from the loaded doctor record.
                    themeType = "4";
                    themeUserId = data.getData().getHospitalCode();
                    themeTitle = data.getData().getServiceName();
                    themeContent = data.getData().getTitle();
                    themeImage = data.getData().getImgUrl();
                    createDate = data.getData().getCreateOn();
                    modifiedDate = data.getData().getModifiedOn();

                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId, themeType, themeUserId,themeTitle ,themeContent ,themeImage, createDate, modifiedDate);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_collection2:
                // The already-collected label only shows a tip and sends no request.
                UiCommon.INSTANCE.showTip("已收藏");
                break;
            case R.id.tv_consultation:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }

                break;
            case R.id.tv_phone:
                // The same number literal is dialed again after a permission grant in
                // onRequestPermissionsResult, so the two must change together.
                Call("13000000000");
                break;
        }
    }

    /**
     * There are three paths. If the permission is granted, CallPhone dials at once. If the system
     * says a rationale should be shown, the user gets a toast and the app's settings page.
     * Otherwise a permission request is made, and its answer arrives in onRequestPermissionsResult
     * under CALL_REQUESTCODE.
     */
    public void Call(String phone) {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(mActivity, "请授权！", Toast.LENGTH_LONG).show();
                // 跳转到系统设置权限页面
                Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intentPermission.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intentPermission);
            } else {
                //申请权限
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUESTCODE);

            }
        } else {
            //直接拨打电话
            CallPhone(phone);
        }
    }

    /**
     * An empty number shows a toast. Otherwise ACTION_CALL with a tel: URI dials directly, which
     * needs CALL_PHONE to be granted.
     */
    private void CallPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * This code links requestPermissions in Call to the check below. Results with any other code
     * only reach the superclass.
     */
    private static final int CALL_REQUESTCODE = 100;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CALL_REQUESTCODE) {
            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallPhone("13000000000");
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    private class DoChatTask extends LoadingDialog<String, ResultModel> {
        public DoChatTask(Activity activity, int loadingResId, int failInfoResId) {
            super(activity, loadingResId, failInfoResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Takes no parameters. The returned bean's data string is the chat target that gets
            // passed to the next screen.
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel data) {
            if (data.getErrcode() == 1){
                BaseBean bean = (BaseBean) data.getData();
                Bundle bundle = new Bundle();
                // The target is stored under MyApplication.TARGET_ID, and UiCommon.showActivity is
                // called with code 74 and this bundle.
                bundle.putString(MyApplication.TARGET_ID, bean.getData());
                UiCommon.INSTANCE.showActivity(74, bundle);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initData runs here, a login completed on another screen takes effect when the
        // user returns to this one.
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_dettails;
    }
}
