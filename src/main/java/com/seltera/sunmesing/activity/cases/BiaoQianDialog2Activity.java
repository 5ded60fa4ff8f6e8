/*
 * A single-choice tag picker. It fetches tags from the server, keeps only those whose TypeCode is
 * "2", and shows their names in a GoodsViewGroup. initData starts the request. On success, the
 * kept beans go into listData and their names into pathList at the same indexes, so an item's
 * position maps straight back to its bean. Tapping an item stores its name and code in xList and
 * xListId. btn_buy returns both as extras with RESULT_OK, while tv_null and iv_close just close
 * the screen.
 */
package com.seltera.sunmesing.activity.cases;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.MedicalBeautyTableBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.widget.GoodsViewGroup;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 病例标签（单选）
 */

public class BiaoQianDialog2Activity extends BaseActivity {
    @Bind(R.id.goods_viewgroup)
    GoodsViewGroup goodsViewgroup;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.btn_buy)
    TextView btn_buy;
    @Bind(R.id.iv_close)
    TextView iv_close;
    /**
     * Holds tag names in the same order as listData; getItems relies on this so that each item's
     * position equals its listData index.
     */
    ArrayList<String> pathList = new ArrayList<>();
    private List<MedicalBeautyTableBean.DataBean> listData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_biao_qian_dialog2;

    }

    @Override
    protected void initData() {
        listData = new ArrayList<>();
        getFenLei();
    }

    /**
     * Each item's key is its index as a string; for example, the third name gets the key "2".
     */
    private List<GoodsViewGroupItem> getItems() {
        List<GoodsViewGroupItem> items = new ArrayList<GoodsViewGroupItem>();
        for (int i = 0; i < pathList.size(); i++)
            items.add(new GoodsViewGroupItem("" + i, pathList.get(i)));
        return items;
    }

    private void getFenLei() {
        Map<String, String> map = new HashMap<>();
        map.put("TypeCode", "");
        HttpUtil.Get(Adress.tabType, map, new JsonCallback<LzyResponse<List<MedicalBeautyTableBean.DataBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<MedicalBeautyTableBean.DataBean>>> response) {
                // The list comes straight from the response body. Each bean must have a non-null
                // TypeCode, because equals is called on it.
                List<MedicalBeautyTableBean.DataBean> data = response.body().data;
                for (int i = 0; i < data.size(); i++) {
                    MedicalBeautyTableBean.DataBean dataBean = data.get(i);
                    if (dataBean.getTypeCode().equals("2")) {
                        listData.add(dataBean);
                    }
                }
                // This loop runs after filtering, so pathList index i always names listData index
                // i.
                for (int i = 0; i < listData.size(); i++) {
                    MedicalBeautyTableBean.DataBean data1 = listData.get(i);
                    pathList.add(data1.getTagName());
                }
                goodsViewgroup.addItemViews(getItems());
                goodsViewgroup.setXz(false);
                goodsViewgroup.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
                    @Override
                    public void onGroupItemClick(int itemPos, String s, String value) {
                        Log.i("cl", "key= " + s + "    value=" + value + "    itemPos=" + itemPos);
                        xList = value;
                        // The code is looked up by itemPos in listData, which works because items
                        // were built from pathList in the same order. Each tap overwrites the
                        // earlier choice, so the last tapped item wins.
                        xListId = listData.get(itemPos).getCode();
                    }
                });

            }
        });
    }

    /**
     * Both stay null until an item is tapped; if btn_buy is pressed before that, the result
     * carries null extras.
     */
    public String xList, xListId;

    @OnClick({R.id.tv_null, R.id.btn_buy, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_null:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            // Returns the current selection to the caller under "xList" and "xListId", then closes
            // the screen.
            case R.id.btn_buy:
                Intent intent = new Intent();
                intent.putExtra("xList", xList);
                intent.putExtra("xListId", xListId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
