/*
 * Shows one doctor's profile. Each resume reads the stored user and the doctorId extra. DoTask
 * then fetches the details and fills the header, photo, flag, ratings, score bars and optional
 * HTML description, and keeps the numeric id and share fields. Every button goes through
 * onViewClicked: back, call, collect (DoCollection posts eight theme fields), consult (DoChatTask
 * opens chat with a fetched target) and share (getShard records the share, then hands the data to
 * ShareActivity). Collect and share read data and id, so they rely on a finished DoTask. onResume
 * and onPause record timestamps for each visit and report the time spent on the page.
 */
package com.seltera.sunmesing.activity.hospital;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.DoctorDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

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
    @Bind(R.id.iv_country)
    ImageView ivCountry;
    @Bind(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @Bind(R.id.tv_share)
    TextView tvShare;
    /**
     * 接收Bundle里的值。
     */
    private String doctorId = "";

    /**
     * Holds the last successful details response. DoTask's success path sets it, and the
     * collection click reads it.
     */
    public DoctorDetailsBean data;
    /**
     * Only DoTask sets shareTitle, shareContent, shareUrl and shareImg. shareImg is already an
     * absolute URL, while shareUrl keeps the relative image path that getShard prefixes later.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImg;
    /**
     * The numeric doctor id from the response. getShard sends it as referId and passes it to the
     * share call as a string.
     */
    private int id;
    /**
     * Created in initData. onViewClicked calls sp.getUSER(), so initData must have run first,
     * which onResume guarantees.
     */
    private SharedPreferencesUtils sp;


    /**
     * Runs from onResume, so the details are fetched again every time the screen comes back to the
     * foreground. userId keeps its default of "0" when no user is stored.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = sp.getUserId();
        }

        //初始化头布局
        txtTitle.setText(R.string.ysxq);
        // setTextSize(float) uses scaled pixels, so the title is 16sp.
        txtTitle.setTextSize(16);
        imgBack.setVisibility(View.VISIBLE);


        // If the extra is missing, doctorId keeps its field value and the request is sent with it
        // unchanged.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("doctorId")) {
            doctorId = bundle.getString("doctorId");
        }

        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other tasks.
        // No params are passed, and doInBackground reads the fields instead.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * Wraps an HTML fragment in a full page. The viewport meta fits the page to the device width
     * and disables zoom, and the style caps images at 100% width so they don't overflow. For
     * example, "<p>Hi</p>" becomes head + "<p>Hi</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_dettails;
    }
    /**
     * Start timestamp of the current visit, taken after initData has started the load.
     */
    private String oneTime;

    /**
     * initData runs before the timestamp is taken, so the measured stay begins after the fetch has
     * been started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        oneTime = DayUtils.getNowTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause closes one visit: the pair oneTime/twoTime is reported with doctorId, so
        // separate visits produce separate records.
        twoTime = DayUtils.getNowTime();
        UserBehaviorUtils behaviorUtils = new UserBehaviorUtils();
        behaviorUtils.getAddUserAction(mActivity, "停留时间", "医生详情页面", doctorId, "", "秒", oneTime, twoTime);
    }

    private String twoTime;

    /**
     * Loads the doctor's details behind a loading dialog. The fetch runs in doInBackground, and
     * doStuffWithResult fills the views from the ResultModel it gets.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        /**
         * Instantiates a new Do task.
         *
         * @param activity        the activity
         * @param loadingResID    the loading res id
         * @param loadfailedResID the loadfailed res id
         */
        public DoTask(Activity activity, int loadingResID, int loadfailedResID) {
            super(activity, loadingResID, loadfailedResID, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Reads doctorId and userId at run time, so initData must set them before the task is
            // executed.
            return GetApi.getAppDoctorDetails(doctorId, userId);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success. Any other value shows the generic error tip and
            // leaves the header hidden.
            if (result.getErrcode() == 1) {

                llHeadLayout.setVisibility(View.VISIBLE);

                data = (DoctorDetailsBean) result.getData();
                // Prefixes the fixed host to the relative imgUrl. That absolute URL is loaded into
                // civImg with a rounded-corner transform of 3 and also kept as shareImg.
                shareImg = "http://api.site.example" + data.getData().getImgUrl();
                Glide.with(mActivity)
                        .load(shareImg)
                        .transform(new GlideRoundTransform(mActivity, 3))
                        .into(civImg);
                id = data.getData().getId();
                String flag = data.getData().getCountry();

                // Country code "01" picks the China flag and "02" the Taiwan flag. Every other
                // code, including unexpected ones, falls through to the Korea flag.
                if (flag.equals("01")) {
                    ivCountry.setBackgroundResource(R.drawable.icon_flag_china);
                } else if (flag.equals("02")) {
                    ivCountry.setBackgroundResource(R.drawable.icon_flag_taiwan);
                } else {
                    ivCountry.setBackgroundResource(R.drawable.icon_flag_korea);
                }

                tvName.setText(data.getData().getServiceName());
                tv_hospitalName.setText(data.getData().getHospitalName());
                String jobs = data.getData().getJobs();
                // Each job title goes on its own line. For example, "Chief,Professor" becomes
                // "Chief\nProfessor".
                jobs = jobs.replace(",", "\n");
                tvZw.setText(jobs);

                String skillCode = data.getData().getSkillCode();
                // Commas become spaces, so "a,b,c" is shown as "a b c".
                skillCode = skillCode.replace(",", " ");
                tvSc.setText(skillCode);

                // The overall mark drives both the star widget and the text next to it.
                ratingbar.setStar((float) data.getData().getOverAllMark());
                tvZhpf.setText(UiCommon.INSTANCE.doubleFormat1(data.getData().getOverAllMark()));

                tvSsxg.setText(UiCommon.INSTANCE.doubleFormat1(data.getData().getConsultMark()));
                tvFwmy.setText(UiCommon.INSTANCE.doubleFormat1(data.getData().getServiceMark()));
                tvYspj.setText(UiCommon.INSTANCE.doubleFormat1(data.getData().getReplyMark()));

                // Each bar shows its mark times ten, truncated by the int cast. For example, a
                // consult mark of 4.56 gives 45.6, which becomes a progress of 45.
                pbSsxg.setProgress((int) (data.getData().getConsultMark() * 10));
                pbFwmy.setProgress((int) (data.getData().getServiceMark() * 10));
                pbYspj.setProgress((int) (data.getData().getReplyMark() * 10));

                String richText = data.getData().getRichText();
                // The description section stays hidden unless richText has content. With a null
                // base URL, relative links in the HTML do not resolve against any server.
                if (!TextUtils.isEmpty(richText)) {
                    llysxq.setVisibility(View.VISIBLE);
                    webView.loadDataWithBaseURL(null, getHtmlData(richText), "text/html", "UTF-8", null);
                }

                // Kept for getShard. shareContent is the raw jobs string with commas, not the
                // line-broken text shown in tvZw.
                shareTitle = data.getData().getServiceName();
                shareUrl = data.getData().getImgUrl();
                shareContent = data.getData().getJobs();

            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Collect, consult and share need a stored user; without one they show the login tip and open
     * the login screen instead.
     */
    @OnClick({R.id.img_back, R.id.tv_phone, R.id.tv_collection, R.id.tv_collection2, R.id.tv_consultation, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_phone:
                PhoneUtils phoneUtils = new PhoneUtils();
                String phoneNumber = "";
                phoneUtils.callPhone(mActivity, phoneNumber);
                break;
            case R.id.tv_collection:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Copies the loaded doctor's fields into the theme fields, with type "4". They
                    // are passed below in the exact order that DoCollection reads as params[0] to
                    // params[7].
                    themeId = String.valueOf(data.getData().getId());
                    themeType = "4";
                    themeUserId = data.getData().getHospitalCode();
                    themeTitle = data.getData().getServiceName();
                    themeContent = data.getData().getTitle();
                    themeImage = data.getData().getImgUrl();
                    createDate = data.getData().getCreateOn();
                    modifiedDate = data.getData().getModifiedOn();
                    // The activity itself is passed as the dialog's owner. The eight varargs
                    // become DoCollection's params array.
                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId, themeType, themeUserId, themeTitle, themeContent, themeImage, createDate, modifiedDate);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

                break;
            case R.id.tv_collection2:
                // This button appears only after a collect response, so tapping it just repeats
                // the collected tip.
                UiCommon.INSTANCE.showTip("已收藏");
                break;
            case R.id.tv_consultation:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Consulting starts DoChatTask, which opens the chat once the target arrives.
                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_share:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // getShard posts a share record first. The share itself starts only from that
                    // request's success callback.
                    getShard();
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
        }
    }

    /**
     * Fetches the chat target and opens the chat with it under MyApplication.TARGET_ID.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {
        /**
         * Instantiates a new chat task.
         *
         * @param activity        the activity
         * @param loadingResID    the loading res id
         * @param loadfailedResID the loadfailed res id
         */
        public DoChatTask(Activity activity, int loadingResID, int loadfailedResID) {
            super(activity, loadingResID, loadfailedResID, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The chat lookup takes no doctor or user argument. Whatever it returns becomes the
            // chat target.
            return GetApi.getChatList();


        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On success, the string in BaseBean.getData() is passed to the chat screen under
            // MyApplication.TARGET_ID. Otherwise the generic error tip is shown.
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                Bundle bd = new Bundle();
                bd.putString(MyApplication.TARGET_ID, bean.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bd);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }


    /**
     * The theme fields default to empty strings until a collect click fills them from data, just
     * before DoCollection runs.
     */
    private String themeTitle = "";
    private String themeContent = "";
    private String themeImage = "";
    private String themeType = "";
    private String themeId = "";
    private String themeUserId = "";
    private String createDate = "";
    private String modifiedDate = "";

    private String status = "";
    /**
     * Stays "0" unless initData finds a stored user. It is sent both in the details request and as
     * the share's userId.
     */
    private String userId = "0";

    private class DoCollection extends LoadingDialog<String, ResultModel> {

        public DoCollection(Activity activity, int loadingResID, int loadfailedResID) {
            super(activity, loadingResID, loadfailedResID, false);
        }


        @Override
        public ResultModel doInBackground(String... params) {
            // params must arrive in this order: id, type, owner code, title, content, image,
            // created date and modified date, matching the collection click.
            return GetApi.PostCollection(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Both branches swap tv_collection for tv_collection2. Only the tip differs:
            // bean.getErrorMessage() when the data string is empty, and the data string itself
            // otherwise.
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();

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
                // A failed request shows the server's message, and both collect buttons stay as
                // they were.
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

    /**
     * Builds the share record from the logged-in user in MyApplication.loginInfo and the doctor
     * loaded by DoTask. The same user is written as both creator and modifier, and referType "2"
     * with referId set to the numeric id names the doctor. The map is raw, so the int id sits
     * beside String values.
     */
    public void getShard() {
        String personNumber = MyApplication.loginInfo.getData().getUserOnlyCode();
        String loginName = MyApplication.loginInfo.getData().getRealname();
        String loginId = MyApplication.loginInfo.getData().getId();
        String updateName = MyApplication.loginInfo.getData().getRealname();
        String updateId = MyApplication.loginInfo.getData().getId();
        Map map = new HashMap<>();
        map.put("userId", userId);
        map.put("shareModule", "医生详情");
        map.put("referType", "2");
        map.put("referId", id);
        map.put("shareUrl", "");
        map.put("referName", "");
        map.put("referPrice", "");
        map.put("invitedCode", personNumber);

        map.put("createBy", loginName);
        map.put("createUserId", loginId);
        map.put("modifiedBy", updateName);
        map.put("modifiedUserId", updateId);
        // DialogCallback is bound to this activity. The share is started only in onSuccess, so a
        // failed post never opens the share step.
        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(DoctorDetailsActivity.this) {

            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // The id of the recorded share is read from the response body and passed to
                // share() so the share can be tied to that record.
                String shareId = response.body().data.getId();
                ShareActivity shareActivity=new ShareActivity();
                // The image URL is rebuilt from the relative shareUrl with the same host prefix
                // that DoTask used for shareImg.
                String url ="http://api.site.example" + shareUrl;
                shareActivity.share(DoctorDetailsActivity.this, "" + id, shareTitle, shareContent, url, "doctor", shareId, "");
            }
        });
    }
}
