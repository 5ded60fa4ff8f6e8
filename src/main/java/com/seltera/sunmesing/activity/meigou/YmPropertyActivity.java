/*
 * Lists a product's properties as name and value rows. initData takes the parcelable list passed
 * under "properties", setData hands it to a list adapter, and the confirm text closes the screen.
 */
package com.seltera.sunmesing.activity.meigou;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class YmPropertyActivity extends BaseActivity {

    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.listView)
    ListView listView;


    private ArrayList<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean> propertiesBeanArrayList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ym_property;
    }

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // Without this extra no adapter is set and the list stays empty; the confirm text
            // still closes the screen.
            if (bundle.containsKey("properties")) {
                propertiesBeanArrayList = bundle.getParcelableArrayList("properties");
                setData(propertiesBeanArrayList);
            }
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setData(List<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean> list) {
        // Each row inflates activity_ym_property_detail, and convert fills its two text views from
        // one property.
        CommonAdapter<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean>  commonAdapter = new CommonAdapter<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean>(mActivity, R.layout.activity_ym_property_detail) {
            @Override
            public void convert(ViewHolder holder, MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean o) {
                holder.setText(R.id.tv_name,o.getPropertyName());
                holder.setText(R.id.tv_content,o.getPropertyValue());
            }
        };
        // The adapter gets its data before it is attached to the list view, so the first layout
        // already has the rows.
        commonAdapter.setDate(list);
        listView.setAdapter(commonAdapter);
    }
}
