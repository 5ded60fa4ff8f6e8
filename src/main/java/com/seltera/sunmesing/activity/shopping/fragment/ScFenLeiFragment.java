/*
 * Runs a two-level category browser. initData requests the top-level categories; the reply fills
 * listView, installs its item listener and loads the children of the first entry into the grid.
 * Tapping a top-level row passes that position to the list adapter and reloads the grid for that
 * row's code. Tapping a grid cell opens the shopping list screen with the child's code and name.
 * code holds the top-level code whose children were last requested.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ScFenLeiAdapter;
import com.seltera.sunmesing.adapter.ScFenLeiChildAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AllCategoriesBean;
import com.seltera.sunmesing.okgo.bean.AllCategoriesChildBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScFenLeiFragment extends BaseFragment {


    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.gridview)
    GridView gridview;

    private ScFenLeiAdapter scFenLeiAdapter;
    /**
     * Replaced by the reply data, which the list click handler indexes by position.
     */
    private List<AllCategoriesBean> listBean;
    private ScFenLeiChildAdapter scFenLeiChildAdapter;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_fen_lei;
    }

    @Override
    public void initData() {
        txtTitle.setText("全部分类");
        imgBack.setVisibility(View.VISIBLE);

        listBean = new ArrayList<>();
        // Only the top-level request starts here; the child request is chained from its reply.
        getAllCategoriesData();
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            mActivity.finish();
        }
    }


    public void getAllCategoriesData() {

        Map<String, String> map = new HashMap<>();
        map.put("code", "1466");

        // Only onSuccess is overridden, so a failure gets just DialogCallback's own handling and
        // the grid stays unfilled.
        HttpUtil.Get(Adress.getAllCategories, map, new DialogCallback<LzyResponse<List<AllCategoriesBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<AllCategoriesBean>>> response) {

                // The data may be null. It goes to the adapter as it is, and the check below
                // guards only the follow-up child request.
                listBean = response.body().data;

                scFenLeiAdapter = new ScFenLeiAdapter(mActivity, listBean);
                listView.setAdapter(scFenLeiAdapter);
                adapter();

                if (listBean != null && listBean.size() > 0) {
                    // The first category is preselected, so its children fill the grid on first
                    // load.
                    code = listBean.get(0).getCode();

                    getAllCategoriesChild(code);
                }


            }
        });

    }


    public void getAllCategoriesChild(String code) {

        Map<String, String> map = new HashMap<>();
        map.put("code", code);

        // Each reply builds a new grid adapter and a new click listener that captures this reply's
        // list, so a cell position always indexes the children currently shown.
        HttpUtil.Get(Adress.getAllCategorieChild, map, new DialogCallback<LzyResponse<List<AllCategoriesChildBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<AllCategoriesChildBean>>> response) {

                List<AllCategoriesChildBean> listChildBean = response.body().data;

                scFenLeiChildAdapter = new ScFenLeiChildAdapter(mActivity, listChildBean);
                gridview.setAdapter(scFenLeiChildAdapter);


                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();

                        // Concatenating with "" turns a null code or name into the text "null"
                        // instead of a null extra.
                        bundle.putString("catalogCode", listChildBean.get(position).getCode() + "");
                        bundle.putString("name", listChildBean.get(position).getName() + "");
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_LIST_ACTIVITY, bundle);

                    }
                });
            }
        });

    }

    /**
     * Sets the top-level row listener once per successful category reply.
     */
    private void adapter() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Hands the tapped position to the adapter, then redraws the list.
                scFenLeiAdapter.getPosition(position);
                scFenLeiAdapter.notifyDataSetChanged();
                // listBean is the same list given to scFenLeiAdapter, so the tapped position picks
                // the matching category's code.
                code = listBean.get(position).getCode();
                getAllCategoriesChild(code);

            }
        });
    }


}
