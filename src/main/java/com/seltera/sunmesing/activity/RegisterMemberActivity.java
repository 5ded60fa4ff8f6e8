/*
 * Shows a member registration form and sends it to the server. On start, the color strings for the
 * bars and buttons are chosen from an intent extra, and education and industry choices are loaded
 * in the background. Clicks on form fields open pickers: gender, birthday, area, education,
 * industry and household income. Each picker writes its result back into the matching EditText
 * through a listener or the getResult callback. When save is clicked, every field is read and a
 * few of them are checked. The values then go as fifteen positional strings to a background task
 * that posts them, and the screen closes once the server reports success.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.AddMembersBean;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.beans.BaseDataBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.listener.DialogGenderListener;
import com.seltera.sunmesing.listener.DialogHomeInputListener;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.AreaWheelDialog;
import com.seltera.sunmesing.widget.DateSelectDialog;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements DialogEducationListener so that one callback, getResult, can receive the pick from
 * both the education and the industry dialogs, told apart by a key.
 */
public class RegisterMemberActivity extends BaseActivity implements UiCommon.DialogEducationListener {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_member)
    EditText etMember;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_photo)
    EditText etPhoto;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.et_gender)
    EditText etGender;
    @Bind(R.id.et_identity)
    EditText etIdentity;
    @Bind(R.id.et_birthday)
    EditText etBirthday;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_detail_address)
    EditText etDetailAddress;
    @Bind(R.id.et_education)
    EditText etEducation;
    @Bind(R.id.et_industry)
    EditText etIndustry;
    @Bind(R.id.et_home_input)
    EditText etHomeInput;
    @Bind(R.id.et_referee)
    EditText etReferee;
    @Bind(R.id.et_channel)
    EditText etChannel;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * Read from the "key" intent extra. It stays 0 when the extra is absent, and 0 falls through
     * to the default color.
     */
    private int mKey;
    private String mainBg;
    /**
     * The area dialog is created on first use and then reused. The last chosen province, city and
     * district are kept in the three Area fields.
     */
    private AreaWheelDialog dialog3;
    private String provinceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    private Area currentProvince;
    private Area currentCity;
    private Area currentArea;
    /**
     * The birthday picker is also created once and reused. hystartDate holds the last picked date
     * and seeds the picker the next time it opens.
     */
    private DateSelectDialog sxStartDialog;
    private Calendar hystartDate;
    private Calendar hyendDate;
    private SimpleDateFormat format;
    private String TAG = "cl";

    /**
     * Filled by DoDataTask and passed to the education and industry pickers. They stay null until
     * that task succeeds.
     */
    private ArrayList<String> listEducation;
    private ArrayList<String> listIndustry;

    boolean judge;

    /**
     * Chooses the theme color, styles the title and save button, sets the date state, then starts
     * DoDataTask. That task fills the education and industry lists for the pickers.
     */
    @Override
    protected void initData() {
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null && extras.containsKey("key")) {
            mKey = extras.getInt("key");
        }

        // Values 1 and 2 pick their own color string. Any other value, including the default 0,
        // uses the third.
        if (mKey == 1) {
            mainBg = "#44B4AD";
        } else if (mKey == 2) {
            mainBg = "#609CE6";
        } else {
            mainBg = "#FF4D8A";
        }

        // The same color string is parsed by Color.parseColor for the title layout and the save
        // button, so it must stay in #RRGGBB form.
        ImmersionBar.with(this).barColor(mainBg).init();
        titleLayout.setBackgroundColor(Color.parseColor(mainBg));
        tvSave.setBackgroundColor(Color.parseColor(mainBg));
        txtTitle.setText("注册会员");
        txtTitle.setTextColor(Color.parseColor("#ffffff"));

        //开始日期
        hystartDate = Calendar.getInstance();
        // Birthdays are shown as, for example, "1990-05-03". The save step sends that text
        // unchanged.
        format = new SimpleDateFormat("yyyy-MM-dd");
        hyendDate = Calendar.getInstance();

        //加载学历/行业基础数据
        new DoDataTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every id here also has a listener from the ViewBinder, so the switch below is the one place
     * click behavior is decided.
     */
    @OnClick({R.id.img_back, R.id.et_gender, R.id.et_birthday, R.id.et_address, R.id.et_education, R.id.et_industry, R.id.et_home_input, R.id.et_referee, R.id.et_channel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.et_gender:
                UiCommon.INSTANCE.showDialogGender(genderListener);
                break;

            case R.id.et_birthday:
                // The listener closes the dialog, stores the picked Calendar and writes the
                // formatted date into etBirthday.
                if (null == sxStartDialog) {
                    sxStartDialog = new DateSelectDialog(mActivity, new DateSelectDialog.DateSelectListener() {
                        @Override
                        public void dateSelect(Calendar calendar) {
                            sxStartDialog.dismiss();
                            hystartDate = calendar;
                            etBirthday.setText(format.format(hystartDate.getTime()));
                        }
                    });
                }
                // Passing the stored date makes the reopened picker start at the last choice, or
                // at today on the first open.
                sxStartDialog.setDate(hystartDate);
                sxStartDialog.show();
                break;

            case R.id.et_address:
                // The listener rebuilds all three name parts from scratch on each pick, so a
                // shorter earlier choice leaves no leftover text.
                if (dialog3 == null) {
                    dialog3 = new AreaWheelDialog(mActivity);
                    dialog3.setListener(new AreaWheelDialog.AreaSelectListener() {
                        @Override
                        public void area_selected(Area province, Area city, Area district) {
                            currentProvince = province;
                            currentCity = city;
                            currentArea = district;
                            provinceStr = "";
                            cityStr = "";
                            areaStr = "";
                            // A part is skipped when it is empty or equals one of the two excluded
                            // literal names. Province and city keep a trailing space as a
                            // separator. For example, province "P", an excluded city and district
                            // "D" give "P D". Unlike city and district, province is not checked
                            // for null.
                            if (!TextUtils.isEmpty(province.getName()) && !"市辖区".equalsIgnoreCase(province.getName()) && !"县".equalsIgnoreCase
                                    (province.getName())) {
                                provinceStr = province.getName() + " ";
                            }
                            if (city != null && !TextUtils.isEmpty(city.getName()) && !"市辖区".equalsIgnoreCase(city.getName()) && !"县".equalsIgnoreCase
                                    (city.getName())) {
                                cityStr = city.getName() + " ";
                            }
                            if (district != null && !TextUtils.isEmpty(district.getName()) && !"市辖区".equalsIgnoreCase(district.getName()) && !"县"
                                    .equalsIgnoreCase(district.getName())) {
                                areaStr = district.getName();
                            }
                            // Shows the three parts joined. The Area objects are kept separately
                            // so the dialog can reopen on the same selection.
                            etAddress.setText(provinceStr + cityStr + areaStr);
                        }
                    });
                }
                // Passes the remembered selection, which may be null on first use, so the dialog
                // opens on the previous pick.
                if (currentProvince == null || currentCity == null || currentArea == null) {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                } else {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                }

                break;

            case R.id.et_education:
                // Registers this activity as the callback before opening the picker. The key
                // passed in, 1 for education and 2 for industry, comes back to getResult and
                // decides which field is filled.
                UiCommon.INSTANCE.setCallBack((UiCommon.DialogEducationListener) mActivity);
                UiCommon.INSTANCE.showDialogEducation(mActivity, listEducation, 1);
                break;

            case R.id.et_industry:
                UiCommon.INSTANCE.setCallBack((UiCommon.DialogEducationListener) mActivity);
                UiCommon.INSTANCE.showDialogIndustry(mActivity, listIndustry, 2);
                break;

            case R.id.et_home_input:
                UiCommon.INSTANCE.showDialogHomeInput(inputListener);
                break;

            case R.id.et_referee:
                break;

            case R.id.et_channel:
                break;

            case R.id.tv_save:
                // All fields are trimmed text, and empty ones are sent as empty strings. The
                // recommender, branch code and hospital code come from the login info, not from
                // the form.
                String member = etMember.getText().toString().trim();
                String name = etName.getText().toString().trim();
                String photo = etPhoto.getText().toString().trim();
                //性别
                String sex = etGender.getText().toString().trim();
                String idNumber = etIdentity.getText().toString().trim();
                String beBirthday = etBirthday.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String livingAddr = etAddress.getText().toString().trim();
                String detailLiving = etDetailAddress.getText().toString().trim();
                //学历
                String degrees = etEducation.getText().toString().trim();
                //行业
                String industry = etIndustry.getText().toString().trim();
                //家庭收入
                String familyIncome = etHomeInput.getText().toString().trim();
                //推荐人
                String recommendName = MyApplication.loginInfo.getData().getBranchName();

                //机构代码
                String OrgId = MyApplication.loginInfo.getData().getBranchCode();
                String hospitalCode = MyApplication.loginInfo.getData().getHospitalCode();

                // Worked out before the checks but only used in the fourth one. The checks run in
                // order (name, ID number, recommender, mobile), and the first failure shows one
                // tip and stops the save.
                judge = isMobile(photo);

                if (TextUtils.isEmpty(name)) {
                    UiCommon.INSTANCE.showTip("真实姓名不能为空!");
                    break;
                }
                if (TextUtils.isEmpty(idNumber)) {
                    UiCommon.INSTANCE.showTip("身份证号不能为空!");
                    break;
                }
                if (TextUtils.isEmpty(recommendName)) {
                    UiCommon.INSTANCE.showTip("推荐人不能为空!");
                    break;
                }
                if (!judge) {
                    UiCommon.INSTANCE.showTip(getString(R.string.mobile_no_rule));
                    break;
                }
                // The order of these fifteen arguments must match the params indexes in
                // DoTask.doInBackground. OrgId is at position 12, recommendName at 13 and
                // hospitalCode at 14.
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        member, name, photo, sex, idNumber, beBirthday, email, livingAddr, detailLiving, degrees, industry, familyIncome, OrgId, recommendName,hospitalCode);
                break;
        }
    }

    /**
     * Posts the registration off the main thread and handles the reply in doStuffWithResult.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int activityLoadingText, int activityLoadedFailText) {
            super(activity, activityLoadingText, activityLoadedFailText, false);
        }

        /**
         * Maps params[0] to params[14] positionally onto PostAddMembers, so it needs all fifteen
         * strings in the order given at the save call.
         */
        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostAddMembers(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8],
                    params[9], params[10], params[11], params[12], params[13], params[14]);
        }

        @Override
        public void doStuffWithResult(ResultModel obj) {
            // Only an errcode of 1 has its data read as an AddMembersBean. Any other code shows
            // the generic error string.
            if (obj.getErrcode() == 1) {
                AddMembersBean bean = (AddMembersBean) obj.getData();
                // An empty success field means the server turned the request down, and its error
                // text is shown. Otherwise a success tip is shown and the activity finishes.
                if (TextUtils.isEmpty(bean.getSuccess())) {
                    UiCommon.INSTANCE.showTip(bean.getError());
                } else {
                    UiCommon.INSTANCE.showTip("注册成功！");
                    finish();
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Accepts exactly eleven digits, where the first is 1 and the second is 3 to 9, because
     * String.matches must cover the whole string. For example, "13812345678" passes, while
     * "12812345678" and "1381234567" fail. Null or empty input returns false before the regex
     * runs.
     */
    public static boolean isMobile(String str) {
        if (TextUtils.isEmpty(str)) return false;
        return str.matches("[1][3456789]\\d{9}");
    }

    /**
     * Writes the chosen title into etGender. Cancel leaves the field as it was.
     */
    private DialogGenderListener genderListener = new DialogGenderListener() {
        @Override
        public void onSir() {
            etGender.setText("先生");
        }

        @Override
        public void onLady() {
            etGender.setText("女士");
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Each callback writes one fixed income band label into etHomeInput. Cancel leaves the current
     * text unchanged.
     */
    private DialogHomeInputListener inputListener = new DialogHomeInputListener() {
        @Override
        public void onFive() {
            etHomeInput.setText("5万以下");
        }

        @Override
        public void onFifteen() {
            etHomeInput.setText("5 ~ 15万");
        }

        @Override
        public void onTwentyFive() {
            etHomeInput.setText("15 ~ 25万");
        }

        @Override
        public void onFifty() {
            etHomeInput.setText("25 ~ 50万");
        }

        @Override
        public void onOneHundred() {
            etHomeInput.setText("50 ~ 100万");
        }

        @Override
        public void onMore() {
            etHomeInput.setText("100万以上");
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Loads all base data in the background and sorts entries into the education and industry
     * lists by their business name.
     */
    private class DoDataTask extends LoadingDialog<String, ResultModel> {

        public DoDataTask(Activity activity, int activityLoadingText, int activityLoadedFailText) {
            super(activity, activityLoadingText, activityLoadedFailText, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.GetBaseDataAll();
        }

        @Override
        public void doStuffWithResult(ResultModel obj) {
            // On any errcode other than 1, the lists are left as they were, which is null if no
            // earlier load succeeded.
            if (obj.getErrcode() == 1) {
                // New lists replace any earlier ones. An entry whose business name matches neither
                // category is ignored.
                listEducation = new ArrayList<>();
                listIndustry = new ArrayList<>();
                listEducation.clear();
                listIndustry.clear();
                BaseDataBean result = (BaseDataBean) obj.getData();
                List<BaseDataBean.DataBean> list = result.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getBusinessName().equals("学历")) {
                        listEducation.add(list.get(i).getDataName());
                    }
                    if (list.get(i).getBusinessName().equals("行业")) {
                        listIndustry.add(list.get(i).getDataName());
                    }
                }

                // Logs how many entries went into each list.
                Log.i(TAG, "=====学历===== " + listEducation.size());
                Log.i(TAG, "======行业==== " + listIndustry.size());
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    // 学历/行业选择结果回调
    @Override
    public void getResult(String text, int key) {
        // Key 1 fills education. Every other key, including the 2 used for industry, fills
        // etIndustry.
        if (key == 1) {
            etEducation.setText(text);
        } else {
            etIndustry.setText(text);
        }
    }
}
