package com.seltera.sunmesing.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ShiAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.db.AreaDB;
import com.seltera.sunmesing.utils.BdLocationUtil;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择城市：顶部是定位到的城市，下面是地区库里的全部城市（按省份顺序）。
 * 选中后存入 "city2"、广播 "dingwei"，并以 "city_name" 交回打开者（HomeFragment 的 CITY_CODE）。
 */
public class LocationActivity extends BaseActivity {

    private TextView tvLocation;
    private List<Area> cityList;
    /**
     * 定位成功后的城市；为空时点击顶部不做选择。
     */
    private String locationCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        ListView listView = (ListView) findViewById(R.id.listView);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("选择城市");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 省份按库里的顺序，每个省下挂它的城市（type 2）
        cityList = new ArrayList<>();
        // The instance is not kept; after it is built, only the static getters below are used.
        new AreaDB(mActivity);
        List<Area> provinces = AreaDB.getProvinces();
        Map<String, List<Area>> allCities = AreaDB.getAllCities();
        // If either lookup returns null, the list stays empty but the located city can still be
        // chosen.
        if (provinces != null && allCities != null) {
            for (Area province : provinces) {
                // Cities are grouped by province code. A province with no entry adds nothing.
                List<Area> cities = allCities.get(province.getCode());
                if (cities != null) {
                    cityList.addAll(cities);
                }
            }
        }
        listView.setAdapter(new ShiAdapter(mActivity, cityList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index cityList, the same list given to the adapter.
                chooseCity(cityList.get(position).getName());
            }
        });

        tvLocation.setText("定位中...");
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(locationCity)) {
                    chooseCity(locationCity);
                }
            }
        });
        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
            @Override
            public void myLocation(BDLocation bdLocation) {
                // 只有网络定位成功才算定位到城市
                if (bdLocation != null && bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        && !TextUtils.isEmpty(bdLocation.getCity())) {
                    // locationCity is set only here, so tapping the top row does nothing until a
                    // network fix arrives.
                    locationCity = bdLocation.getCity();
                    tvLocation.setText(locationCity);
                } else {
                    tvLocation.setText("定位失败");
                }
            }
        });
    }

    /**
     * 保存选中的城市并通知首页，再把它交回打开者。
     */
    private void chooseCity(String city) {
        SharedPreferencesUtils.put(mActivity, "city2", "" + city);
        // The city is stored before the broadcast, so receivers of "dingwei" can already read
        // "city2".
        sendBroadcast(new Intent("dingwei"));
        Intent intent = new Intent();
        intent.putExtra("city_name", city);
        // The result is set before finish(), which is required for the opener to receive it.
        setResult(RESULT_OK, intent);
        finish();
    }
}
