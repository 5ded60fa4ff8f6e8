/*
 * A multi-choice tag picker. It fetches tags, keeps those whose TypeCode is "2", shows their names
 * in a GoodsViewGroup2, and pre-checks any names passed in under the extra "xList". Each tap
 * toggles a name in xList. On btn_buy, each selected name is matched to its bean in listData to
 * collect codes into xListId. Both lists then go back with RESULT_OK, while tv_null and iv_close
 * close the screen without a result.
 */
package com.seltera.sunmesing.activity.cases;

import android.content.Intent;
import android.os.Bundle;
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
import com.seltera.sunmesing.widget.GoodsViewGroup2;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 病例标签
 */
public class BiaoQianDialogActivity extends BaseActivity {
    @Bind(R.id.goods_viewgroup)
    GoodsViewGroup2 goodsViewgroup;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.btn_buy)
    TextView btn_buy;
    @Bind(R.id.iv_close)
    TextView iv_close;
    /**
     * Holds tag names in listData order; getItems turns each one into an item keyed by its index.
     */
    ArrayList<String> pathList = new ArrayList<>();
    private List<MedicalBeautyTableBean.DataBean> listData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_biao_qian_dialog;


    }

    @Override
    protected void initData() {
        // listData is reset here, but the request is asynchronous, so listData and pathList are
        // filled only once onSuccess runs.
        listData = new ArrayList<>();
        getFenLei();

    }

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
                List<MedicalBeautyTableBean.DataBean> data = response.body().data;
                for (int i = 0; i < data.size(); i++) {
                    MedicalBeautyTableBean.DataBean dataBean = data.get(i);
                    // The bean's TypeCode must be non-null here, because equals is called on it.
                    if (dataBean.getTypeCode().equals("2")) {
                        listData.add(dataBean);
                    }
                }
                for (int i = 0; i < listData.size(); i++) {
                    MedicalBeautyTableBean.DataBean data1 = listData.get(i);
                    pathList.add(data1.getTagName());
                }
                goodsViewgroup.addItemViews(getItems(), 0);
                // The preselection is read after addItemViews, so the items that the caller's
                // names refer to exist before chooseItemChecked is called.
                Bundle extras = getIntent().getExtras();
                if (extras != null && extras.containsKey("xList")) {
                    // The caller's list replaces the default empty list, so later toggles start
                    // from the preselected names.
                    xList = extras.getStringArrayList("xList");
                    if (xList != null) {
                        goodsViewgroup.chooseItemChecked(xList);
                    }
                }
                goodsViewgroup.setGroupClickListener(new GoodsViewGroup2.OnGroupItemClickListener() {
                    @Override
                    public void onGroupItemClick(int itemPos, String s, String value) {
                        Log.i("cl", "key= " + s + "    value=" + value + "    itemPos=" + itemPos);
                        // Toggles by name: a tapped name is removed if it is already selected and
                        // appended otherwise. For example, with [A] selected, tapping B gives [A,
                        // B], and tapping A again then gives [B].
                        if (xList.contains(value)) {
                            xList.remove(value);
                        } else {
                            xList.add(value);
                        }

                    }
                });

            }
        });
    }

    /**
     * Holds the selected tag names in tap order; it starts empty unless the caller passed a list.
     */
    public ArrayList<String> xList = new ArrayList<>();
    /**
     * Filled only when btn_buy is pressed, with one code for each selected name found in listData.
     */
    public ArrayList<String> xListId = new ArrayList<>();


    @OnClick({R.id.tv_null, R.id.btn_buy, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_null:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_buy:
                // For each selected name, this takes the code of the first listData bean with that
                // tag name and then stops searching. A name with no match adds nothing, so xListId
                // can end up shorter than xList. For example, selection [B, A] over beans A=10 and
                // B=20 yields [20, 10], in selection order.
                for (int i = 0; i < xList.size(); i++) {
                    for (int j = 0; j < listData.size(); j++) {
                        if (xList.get(i).equals(listData.get(j).getTagName())) {
                            xListId.add(listData.get(j).getCode());
                            break;
                        }
                    }
                }
                Intent intent = new Intent();
                // The result's "xList" key is the same extra this screen reads its preselection
                // from, so a caller can pass the list straight back in next time.
                intent.putStringArrayListExtra("xList", xList);
                intent.putStringArrayListExtra("xListId", xListId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
