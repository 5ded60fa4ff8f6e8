/*
 * Creates a new delivery address or edits an existing one, then posts it to the server. initData
 * reads the launch extras: type "2" with a parcelable "bean" switches to edit mode and fills the
 * form and the province, city and area strings. Picking a region in the wheel dialog overwrites
 * those strings. The confirm button checks the three text fields and then calls getUpdateAddress
 * or getAddAddress. On a successful post, both methods send the ADDADRESS broadcast and close the
 * screen.
 */
package com.seltera.sunmesing.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AddressListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.AreaWheelDialog;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseActivity {

    /**
     * Action string of the broadcast sent after a successful save; a receiver must register for
     * this same value to hear it.
     */
    public static String ADDADRESS = "adress_ok";
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.et_adress)
    EditText etAdress;
    @Bind(R.id.cb_moren)
    CheckBox cb_moren;
    @Bind(R.id.tv_ok)
    TextView tv_ok;

    /**
     * "2" selects edit mode; any other value, including null when the extra is absent, means add
     * mode.
     */
    private String type;
    /**
     * The three region parts are kept apart from tvCity's text because each is posted as its own
     * parameter; they start empty, so an add with no region picked sends empty strings.
     */
    private String provinceStr = "";
    private String cityStr = "";
    private String areaStr = "";

    /**
     * Assigned only in edit mode; its id names the record that getUpdateAddress changes.
     */
    private AddressListBean bean;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("新建收货地址");

        Bundle bundle = mActivity.getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }
            // bean is read only when type is "2" and the extra exists; otherwise the form stays
            // blank.
            if ("2".equals(type)) {
                if (bundle.containsKey("bean")) {
                    bean = bundle.getParcelable("bean");
                    // Concatenating with "" turns each value into a String; a null getter result
                    // becomes the text "null".
                    provinceStr = bean.getProvince() + "";
                    cityStr = bean.getCity() + "";
                    areaStr = bean.getArea() + "";

                    etName.setText(bean.getRealName()+"");
                    etPhone.setText(bean.getMobile()+"");
                    tvCity.setText(bean.getProvince()+bean.getCity()+bean.getArea());
                    etAdress.setText(bean.getHomeAddress());
                    // An isDefault of 0 leaves the box unchecked; any other value, such as 1,
                    // checks it.
                    boolean tag=false;
                    if (bean.getIsDefault()==0){
                        tag=false;
                    }else{
                        tag=true;
                    }
                    cb_moren.setChecked(tag);
                }
            }
        }
    }

    /**
     * Last region picked, passed back to the dialog so it reopens at that selection; null until
     * the first pick.
     */
    private Area currentProvince, currentCity, currentArea;
    /**
     * Created on the first city click and reused after that, so its listener is registered only
     * once.
     */
    private AreaWheelDialog dialog3;

    @OnClick({R.id.img_back, R.id.tv_ok,R.id.tv_city,R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_city:
                if (dialog3 == null) {
                    dialog3 = new AreaWheelDialog(this);
                    dialog3.setListener(new AreaWheelDialog.AreaSelectListener() {
                        @Override
                        public void area_selected(Area provinceArea, Area cityArea, Area area) {
                            currentProvince = provinceArea;
                            currentCity = cityArea;
                            currentArea = area;
                            // City and area are cleared first so that a skipped or null level ends
                            // up empty instead of keeping the previous pick's name.
                            cityStr = "";
                            areaStr = "";
                            // Names "市辖区" and "县" are skipped and that level is left empty, so a
                            // placeholder level never enters the saved text.
                            if (!TextUtils.isEmpty(provinceArea.getName()) && !"市辖区".equalsIgnoreCase(provinceArea.getName()) && !"县".equalsIgnoreCase(provinceArea.getName())) {
                                provinceStr = "" + provinceArea.getName();
                            }
                            if (cityArea != null && !TextUtils.isEmpty(cityArea.getName()) && !"市辖区".equalsIgnoreCase(cityArea.getName()) && !"县".equalsIgnoreCase(cityArea.getName())) {
                                cityStr = "" + cityArea.getName();
                            }

                            if (area != null && !TextUtils.isEmpty(area.getName()) && !"市辖区".equalsIgnoreCase(area.getName()) && !"县".equalsIgnoreCase(area.getName())) {
                                areaStr =  area.getName();
                            }
                            // Shown text is the plain join of the three parts; for example,
                            // province "A", city "B" and area "C" show "ABC".
                            tvCity.setText(provinceStr+cityStr+areaStr);
                        }
                    });
                }
                if (currentProvince != null && currentCity != null && currentArea != null) {
                    dialog3.showDialog(currentProvince, currentCity, currentArea);
                } else {
                    //传入null，使用默认显示
                    dialog3.showDialog(currentProvince, currentCity,currentArea);
                }
                break;
            case R.id.tv_ok:
                // Input is trimmed, so a field holding only spaces counts as empty.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String adress = etAdress.getText().toString().trim();
                // The checks run in the order name, phone, address; the first empty field shows
                // its tip and returns before any request is sent.
                if (name.equals("")) {
                    UiCommon.INSTANCE.showTip( "请输入姓名");
                    return;
                }
                if (phone.equals("")) {
                    UiCommon.INSTANCE.showTip( "请输入手机号");
                    return;
                }
                if (adress.equals("")) {
                    UiCommon.INSTANCE.showTip( "请输入详细地址");
                    return;
                }
                // The same mode flag read in initData chooses between the update and add
                // endpoints.
                if("2".equals(type)){
                    getUpdateAddress(name,phone,adress);
                }else {
                    getAddAddress(name,phone,adress);
                }
                break;
        }
    }
    /**
     * Posts the form fields and the region strings as a new address; isDefault is sent as "1" when
     * the box is checked, otherwise "0".
     */
    public void getAddAddress(String name,String phone,String adress) {
        Map<String, String> params = new HashMap<>();
        params.put("realName", name);
        params.put("mobile",phone);
        params.put("province", provinceStr);
        params.put("city",cityStr);
        params.put("area",areaStr);
        params.put("homeAddress", adress);
        params.put("isDefault", cb_moren.isChecked()?"1":"0");
        // The screen closes only in onSuccess, after the tip and the broadcast.
        HttpUtil.Post(Adress.getAddAddress, params, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                LzyResponse<String> data = response.body();
                // The server's data string is shown as the tip text.
                UiCommon.INSTANCE.showTip(data.data);
                // The broadcast goes out before finish so that any registered receiver can reload
                // its address list.
                Intent intent=new Intent(ADDADRESS);
                sendBroadcast(intent);
                finish();
            }
        });
    }


    /**
     * Sends the same parameters as getAddAddress plus "id" taken from bean, but to the update
     * endpoint.
     */
    public void getUpdateAddress(String name,String phone,String adress) {
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId()+"");
        params.put("realName", name);
        params.put("mobile",phone);
        params.put("province", provinceStr);
        params.put("city",cityStr);
        params.put("area",areaStr);
        params.put("homeAddress", adress);
        params.put("isDefault", cb_moren.isChecked()?"1":"0");
        HttpUtil.Post(Adress.getUpdateAddress, params, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                LzyResponse<String> data = response.body();
                UiCommon.INSTANCE.showTip(data.data);
                Intent intent=new Intent(ADDADRESS);
                sendBroadcast(intent);
                finish();
            }
        });
    }


    /**
     * Supplies the layout that must contain every id bound in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

}
