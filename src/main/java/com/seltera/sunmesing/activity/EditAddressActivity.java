/*
 * Lets the user fill in a recipient's name, form of address, phone, region and street address,
 * then saves it to the server as a new address or as an edit of one passed in. initData reads the
 * optional "info" parcelable from the intent and prefills the form when "key" is 1. Whether info
 * is non-null later decides between edit and add. The region picker writes provinceStr, cityStr
 * and areaStr, which the save branch sends along with the trimmed text fields. Saving runs a
 * loading-dialog task on the thread pool; it shows a tip and closes the screen when errcode is 1.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserAddressListBean;
import com.seltera.sunmesing.listener.DialogGenderListener;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.AreaWheelDialog;
import com.seltera.sunmesing.widget.LoadingDialog;

public class EditAddressActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_gender)
    TextView etGender;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_area)
    TextView etArea;
    @Bind(R.id.et_address)
    EditText etAddress;

    /**
     * Address being edited; non-null selects the edit request, null the add request.
     */
    private UserAddressListBean.DataBean info;
    /**
     * Region wheel dialog, built on the first region tap and reused afterwards so its listener is
     * installed once.
     */
    private AreaWheelDialog dialog3;
    /**
     * Last region choice from the dialog, null until the user picks one; passed back into
     * showDialog each time the dialog opens.
     */
    private Area currentArea;
    private Area currentCity;
    private Area currentProvince;
    /**
     * Region parts chosen in the wheel dialog. Province and city each end in a space, so the
     * joined text reads "province city area". They start empty, or hold the parts of the
     * prefilled address, so if no region is picked the request sends those values.
     */
    private String provinceStr = "";
    private String cityStr = "";
    private String areaStr = "";

    /**
     * 初始化Intent数据
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");
        txtTitle.setText("编辑地址");
        Bundle bundle = mActivity.getIntent().getExtras();
        if (null != bundle) {
            // info is read whenever extras exist, even when "key" is not 1, so such a launch
            // starts with an empty form but still saves through the edit request.
            info = mActivity.getIntent().getParcelableExtra("info");
            if (bundle.containsKey("key") && bundle.getInt("key") == 1) {
                etName.setText(info.getName());
                etGender.setText(info.getByname());
                etPhone.setText(info.getPhone());
                // The shown region joins the three parts with no separator, while the fields below
                // keep them apart, so a save without re-picking sends the stored values unchanged.
                etArea.setText(info.getProvince()+info.getCity()+info.getArea());
                provinceStr = info.getProvince();
                cityStr = info.getCity();
                areaStr = info.getArea();
                etAddress.setText(info.getAddress());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_add;
    }

    /**
     * Accepts an 11-digit string that starts with 1 and whose second digit is 3 to 9:
     * "13812345678" passes, while "12812345678" fails on the 2. Null or empty returns false before
     * matching.
     */
    public static boolean isMobile(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][3456789]\\d{9}");
    }

    @OnClick({R.id.img_back, R.id.txt_right, R.id.tv_area, R.id.tv_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // Checks run in form order and stop at the first empty trimmed field, so only one
                // tip is shown per tap.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("请填写收件人姓名！");
                    return;
                } else if (TextUtils.isEmpty(etGender.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("请填写收件人称呼！");
                    return;

                } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("请填写收件人电话！");
                    return;
                } else if (TextUtils.isEmpty(etArea.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("请填写收件人所在区域！");
                    return;
                } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    UiCommon.INSTANCE.showTip("请填写收件人详细地址！");
                    return;
                } else {

                    //判断是地址编辑还是添加
                    if (info != null) {
                        // The edit request takes nine strings in this order and doInBackground
                        // reads them by position, so adding or moving a value means changing both
                        // places.
                        String id = String.valueOf(info.getId());
                        // Reads the logged-in user's id from the application's stored login info.
                        String userid = MyApplication.loginInfo.getData().getId();
                        String address = etAddress.getText().toString().trim();
                        String name = etName.getText().toString().trim();
                        String byname = etGender.getText().toString().trim();
                        String phone = etPhone.getText().toString().trim();
                        new DoAddressEditTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                new String[]{id, userid, address, provinceStr, cityStr, areaStr, name, byname, phone, });
                    } else {
                        // The add request uses the same order without the leading id, eight
                        // strings in all.
                        String userid = MyApplication.loginInfo.getData().getId();
                        String address = etAddress.getText().toString().trim();
                        String name = etName.getText().toString().trim();
                        String byname = etGender.getText().toString().trim();
                        String phone = etPhone.getText().toString().trim();
                        new DoAddressAddTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                new String[]{userid, address, provinceStr, cityStr, areaStr, name, byname, phone, });
                    }

                }
                break;
            case R.id.tv_gender:
                // The gender dialog reports back through genderListener, which writes the chosen
                // form of address into etGender.
                UiCommon.INSTANCE.showDialogGender(genderListener);
                break;
            case R.id.tv_area:
                if (dialog3 == null) {
                    dialog3 = new AreaWheelDialog(this);
                    dialog3.setListener(new AreaWheelDialog.AreaSelectListener() {
                        @Override
                        public void area_selected(Area province, Area city, Area area) {
                            currentProvince = province;
                            currentCity = city;
                            currentArea = area;
                            // Names equal to "市辖区" or "县" are treated as placeholder levels and
                            // left out of the address. When the province or area level is skipped
                            // or empty, its string keeps whatever value it held before; a skipped
                            // city level clears the city.
                            if (!TextUtils.isEmpty(province.getName())
                                    && !"市辖区".equalsIgnoreCase(province.getName())
                                    && !"县".equalsIgnoreCase(province.getName())) {
                                provinceStr = province.getName() + " ";
                            }
                            cityStr = "";
                            if (city != null && !TextUtils.isEmpty(city.getName())
                                    && !"市辖区".equalsIgnoreCase(city.getName())
                                    && !"县".equalsIgnoreCase(city.getName())) {
                                cityStr = city.getName() + " ";
                            }
                            if (area != null && !TextUtils.isEmpty(area.getName())
                                    && !"市辖区".equalsIgnoreCase(area.getName())
                                    && !"县".equalsIgnoreCase(area.getName())) {
                                areaStr = area.getName();
                            }
                            // Example: province "P", city "市辖区" and area "A" give provinceStr "P
                            // ", cityStr "" and areaStr "A", shown as "P A". These padded values
                            // are also what the save request sends.
                            etArea.setText(provinceStr + cityStr + areaStr);
                        }
                    });
                }
                // Before the first pick all three are null, so the dialog receives nulls; after
                // that it receives the previous choice.
                if (currentProvince == null || currentCity == null || currentArea == null) {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                } else {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                }
                break;
        }
    }

    /**
     * Sets the text that is sent as byname on save; cancel leaves the current text as it is.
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
     * @描述 修改地址
     */
    private class DoAddressEditTask extends LoadingDialog<String, ResultModel<BaseBean>> {
        public DoAddressEditTask(Activity activity, int contentLoading, int contentFailed) {
            super(activity, contentLoading, contentFailed);
        }

        @Override
        public ResultModel<BaseBean> doInBackground(String... params) {
            // Reads params[0] to params[8] in the order built in the save branch: id, user id,
            // address, province, city, area, name, byname, phone.
            return GetApi.PostAddressEdit(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8]);
        }

        @Override
        public void doStuffWithResult(ResultModel<BaseBean> abstractModel) {
            //如果成功
            if (abstractModel.getErrcode() == 1) {
                BaseBean myinfo = abstractModel.getData();
                UiCommon.INSTANCE.showTip("收件人地址信息修改成功！");
                // Closing only on errcode 1 keeps the form open after a failure so the user can
                // retry; the else branch shows the server's errmsg.
                finish();
            } else
                //失败
                UiCommon.INSTANCE.showTip(abstractModel.getErrmsg());
        }
    }
    /**
     * @描述 添加地址
     */
    private class DoAddressAddTask extends LoadingDialog<String, ResultModel<BaseBean>> {
        public DoAddressAddTask(Activity activity, int contentLoading, int contentFailed) {
            super(activity, contentLoading, contentFailed);
        }

        @Override
        public ResultModel<BaseBean> doInBackground(String... params) {
            // Same order as the edit call without the id: user id, address, province, city, area,
            // name, byname, phone.
            return GetApi.PostAddressAddDetial(params[0], params[1], params[2], params[3], params[4],
                    params[5], params[6], params[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel<BaseBean> abstractModel) {
            //如果成功
            if (abstractModel.getErrcode() == 1) {
                BaseBean myinfo = abstractModel.getData();
                UiCommon.INSTANCE.showTip("收件人地址信息保存成功！");
                // On success the screen closes; any other code shows errmsg and leaves the form
                // filled in.
                finish();
            } else
                //失败
                UiCommon.INSTANCE.showTip(abstractModel.getErrmsg());
        }
    }

}
