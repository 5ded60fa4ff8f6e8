/*
 * Shows a shop's goods categories as a list beside a grid of the selected category's children, and
 * loads both from the same endpoint. initData reads the shop code from the arguments and calls
 * getAllCategoriesData. Its reply fills the list and installs the list click handler, and when the
 * reply is non-empty it requests the children of the first category. Tapping a list row asks for
 * that row's children, which replace the grid; tapping a grid cell opens the goods list for that
 * child. Both requests share the shop code and the current category id.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Bind;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ShopFenLeiAdapter;
import com.seltera.sunmesing.adapter.ShopFenLeiChildAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShopFenLeiBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFenLeiFragment extends BaseFragment {


    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.gridview)
    GridView gridview;
    private ShopFenLeiAdapter scFenLeiAdapter;
    private List<ShopFenLeiBean> listBean;
    private ShopFenLeiChildAdapter scFenLeiChildAdapter;
    /**
     * Id of the category whose children the grid currently shows; it is set from the first row on
     * load and from each tapped row.
     */
    private String code;
    private String shopCode;


    public ShopFenLeiFragment() {
    }

    /**
     * The shop code is also kept in the arguments, so a fragment recreated through the no-argument
     * constructor reads it back in initData.
     */
    public ShopFenLeiFragment(String shopCode) {
        this.shopCode = shopCode;
        Bundle args = new Bundle();
        args.putString("shopCode", shopCode);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_fen_lei;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            shopCode = getArguments().getString("shopCode", shopCode);
        }
        listBean = new ArrayList<>();
        getAllCategoriesData();

    }

    /**
     * @Title: getAllCategoriesData
     * @Description: 获取所有分类的全部数据
     */
    public void getAllCategoriesData() {
        Map<String, String> map = new HashMap<>();
        map.put("ShopCode", shopCode);
        // The same endpoint serves both levels: "0" here fetches the list, while
        // getAllCategoriesChild passes a category id.
        map.put("CatelogCode", "0");


        HttpUtil.Get(Adress.getShopCode, map, new DialogCallback<LzyResponse<List<ShopFenLeiBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<ShopFenLeiBean>>> response) {
                // The reply replaces the field, which the list click handler later indexes into,
                // so the rows and the handler stay in step.
                listBean = response.body().data;
                scFenLeiAdapter = new ShopFenLeiAdapter(mActivity, listBean);
                listView.setAdapter(scFenLeiAdapter);
                adapter();
                if (listBean != null && listBean.size() > 0) {
                    // The first category is selected by default so the grid is not empty on entry;
                    // an empty or null reply leaves the grid untouched.
                    code = listBean.get(0).getId() + "";
                    getAllCategoriesChild(code);
                }
            }

        });
    }


    /**
     * @Title: getAllCategoriesChild
     * @Description: 获取指定分类下的子分类数据
     */
    public void getAllCategoriesChild(String CatelogCode) {
        Map<String, String> map = new HashMap<>();
        map.put("ShopCode", shopCode);
        map.put("CatelogCode", CatelogCode);


        HttpUtil.Get(Adress.getShopCode, map, new DialogCallback<LzyResponse<List<ShopFenLeiBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<ShopFenLeiBean>>> response) {
                // The grid click handler captures this local list, not the field, so each grid tap
                // maps to the reply that built the grid.
                List<ShopFenLeiBean> listBean = response.body().data;
                scFenLeiChildAdapter = new ShopFenLeiChildAdapter(mActivity, listBean);
                gridview.setAdapter(scFenLeiChildAdapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopCatalogId", listBean.get(i).getId() + "");
                        bundle.putString("shopCode", shopCode);
                        // The goods list receives the child catalog
                        // id and the shop code.
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_LIST_ACTIVITY, bundle);
                    }
                });

            }

        });
    }

    private void adapter() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Hands the tapped index to the adapter and redraws the rows before the child
                // request, so the selection shows at once.
                scFenLeiAdapter.getPosition(i);
                scFenLeiAdapter.notifyDataSetChanged();
                code = listBean.get(i).getId() + "";
                getAllCategoriesChild(code);
            }
        });
    }
}
