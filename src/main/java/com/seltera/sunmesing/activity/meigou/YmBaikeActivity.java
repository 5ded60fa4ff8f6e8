/*
 * Lets the user browse a two-level catalogue fetched for column code 100, then either open an
 * entry's detail page or pick entries to return to the caller. DoTask loads the catalogue off the
 * main thread and splits it into top-level rows for the left ListView and selectable entries. It
 * then shows the entries under the first row in a YmbaikeFragment, and tapping a row rebuilds that
 * fragment for the row. The fragment reports picks back through getResult. In pick mode getResult
 * toggles names in pathList, which are redrawn as chips in goodsViewgroup, and the right button
 * returns the selection through setResult.
 */
package com.seltera.sunmesing.activity.meigou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.BrandListAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.CaseProjectBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.fragment.YmbaikeFragment;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.GoodsViewGroup2;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class YmBaikeActivity extends BaseActivity implements YmbaikeFragment.CallBack {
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
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.goods_viewgroup)
    GoodsViewGroup2 goodsViewgroup;
    @Bind(R.id.listView)
    ListView listView;
    private BrandListAdapter adapter;
    /**
     * Column code passed as a string to GetApi.getCatelogByColumnCode.
     */
    private int code = 100;
    /**
     * The full catalogue as loaded; the right button returns it under the bean extra.
     */
    private ArrayList<CaseProjectBean.DataBean> beanList;
    /**
     * nameBeanList holds entries without a parentCode for the left list, list holds entries with
     * propertyCode 1, and rightBeanList holds the subset of list shown in the fragment for the
     * selected row.
     */
    ArrayList<CaseProjectBean.DataBean> nameBeanList, rightBeanList, list;
    private YmbaikeFragment myFragment;
    /**
     * Names the user has picked, shown as chips and returned to the caller; only set when the
     * starting extras contain pathList.
     */
    public ArrayList<String> pathList;
    /**
     * 1 selects browse mode with detail pages; any other value, including the default 0 when the
     * extras carry pathList, selects pick mode.
     */
    private int homeKey;

    /**
     * Tapping a chip calls getResult with a name already in pathList, which removes it and redraws
     * the chips, and then tells the fragment to drop the same name.
     */
    GoodsViewGroup2.OnGroupItemClickListener2 listener = new GoodsViewGroup2.OnGroupItemClickListener2() {
        @Override
        public void onGroupItemClick2(int position, String name, String pinyin) {
            getResult(pinyin);
            myFragment.delView(pathList, pinyin);
        }
    };

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Because of the else-if, homeKey is read only when there is no pathList, so a caller that
        // passes a selection always gets pick mode.
        if (bundle != null) {
            if (bundle.containsKey("pathList")) {
                pathList = bundle.getStringArrayList("pathList");
                goodsViewgroup.addItemViews(getItems(), 1);
            } else if (bundle.containsKey("key")) {
                homeKey = bundle.getInt("key");
            }
        }
        nameBeanList = new ArrayList<CaseProjectBean.DataBean>();
        rightBeanList = new ArrayList<CaseProjectBean.DataBean>();
        list = new ArrayList<>();
        imgBack.setVisibility(View.VISIBLE);
        if (homeKey == 1) {
            txtTitle.setText("医美百科");
            txtRight.setVisibility(View.GONE);
            goodsViewgroup.setVisibility(View.GONE);
        } else {
            txtTitle.setText("所做项目");
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setText("完成");
            txtRight.setTextSize(16);
            txtRight.setTextColor(Color.parseColor("#433D52"));
        }
        // The catalogue loads in the background; the adapter is created right after with the
        // still-empty nameBeanList and is filled by setmData when the task finishes.
        DoTask task = new DoTask(mActivity, R.string.loading, R.string.load_fail);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new BrandListAdapter(mActivity, nameBeanList);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
                adapter.getPosition(arg2);
                adapter.notifyDataSetChanged();
                CaseProjectBean.DataBean bean = (CaseProjectBean.DataBean) adapter.getItem(arg2);
                String path = bean.getCatalogPath();
                rightBeanList.clear();
                // Substring match: every entry in list whose catalogPath contains the tapped row's
                // path goes to the right side.
                for (int i = 0; i < list.size(); i++) {
                    CaseProjectBean.DataBean b = list.get(i);
                    if (b.getCatalogPath().contains(path)) {
                        rightBeanList.add(b);
                    }
                }
                // Same steps as createrFragment, with the rebuilt rightBeanList; commit only
                // schedules the replace, so setChecked reaches the fragment before it is attached.
                myFragment = new YmbaikeFragment();
                myFragment.setCallBack(YmBaikeActivity.this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, myFragment);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("rightBeanList", rightBeanList);
                myFragment.setArguments(bundle);
                transaction.commit();
                myFragment.setChecked(pathList);
            }
        });
        goodsViewgroup.setGroupClickListener2(listener);
        etSearch.getText().toString().trim();

    }

    @Override
    public void getResult(String name) {
        // Called from the chip listener and from the fragment. In pick mode, pathList [A, B] with
        // name B gives [A], and the chips are rebuilt. In browse mode, every rightBeanList entry
        // with that name opens a detail screen with its id and name.
        if (homeKey != 1) {
            if (pathList.contains(name)) {
                pathList.remove(name);
            } else {
                pathList.add(name);
            }
            goodsViewgroup.addItemViews(getItems(), 1);
            goodsViewgroup.setGroupClickListener2(listener);
        } else {
            for (int i = 0; i < rightBeanList.size(); i++) {
                if (rightBeanList.get(i).getName().equals(name)) {
                    int id = rightBeanList.get(i).getId();
                    String value=rightBeanList.get(i).getName();
                    Bundle bundle = new Bundle();
                    bundle.putInt("key",id);
                    bundle.putString("value",value);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YMBAIKE_DETAIL_ACTIVITY,bundle);
                }
            }
        }
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity arg0, int arg1, int arg2) {
            super(arg0, arg1, arg2, false);
        }

        @Override
        public ResultModel doInBackground(String... arg0) {
            ResultModel resultModel = null;
            resultModel = GetApi.getCatelogByColumnCode(code + "");
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // errcode 1 is treated as success; any other value shows errmsg and leaves the lists
            // empty.
            int errcode = resultModel.getErrcode();
            if (errcode == 1) {
                CaseProjectBean project = (CaseProjectBean) resultModel.getData();
                beanList = (ArrayList<CaseProjectBean.DataBean>) project.getData();
                for (int i = 0; i < beanList.size(); i++) {
                    CaseProjectBean.DataBean bean = beanList.get(i);
                    // The two tests are independent, so one entry can land in both nameBeanList
                    // and list.
                    if (TextUtils.isEmpty(bean.getParentCode())) {
                        nameBeanList.add(bean);
                    }
                    if (bean.getPropertyCode() == 1) {
                        list.add(bean);
                    }
                }
                // Preselects the first top-level row so the fragment has content before any tap.
                if (nameBeanList.size() > 0) {
                    String path = nameBeanList.get(0).getCatalogPath();
                    rightBeanList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        CaseProjectBean.DataBean b = list.get(i);
                        if (b.getCatalogPath().contains(path)) {
                            rightBeanList.add(b);
                        }
                    }
                }
                adapter.setmData(nameBeanList);
                createrFragment();
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Builds a fresh fragment from the current rightBeanList on each call, replacing whatever
     * fragment_container held.
     */
    private void createrFragment() {
        myFragment = new YmbaikeFragment();
        myFragment.setCallBack(YmBaikeActivity.this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, myFragment);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("rightBeanList", rightBeanList);
        myFragment.setArguments(bundle);
        transaction.commit();
        myFragment.setChecked(pathList);
    }



    /**
     * Chip ids are the list positions as strings; for example, pathList [A, B] gives items (0, A)
     * and (1, B).
     */
    private List<GoodsViewGroupItem> getItems() {
        List<GoodsViewGroupItem> itemList = new ArrayList<GoodsViewGroupItem>();
        for (int i = 0; i < pathList.size(); i++) {
            itemList.add(new GoodsViewGroupItem(i + "", pathList.get(i)));
        }
        goodsViewgroup.setGroupClickListener2(listener);
        return itemList;
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // Up to three picks are returned; with four or more a tip is shown and the screen
                // stays open.
                if (pathList.size() > 3) {
                    UiCommon.INSTANCE.showTip("您选多了项目哦!");
                } else {
                    Intent details = new Intent();
                    details.putParcelableArrayListExtra("bean",beanList);
                    details.putStringArrayListExtra("pathList",pathList);
                    setResult(RESULT_OK, details);
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_project;
    }
}
