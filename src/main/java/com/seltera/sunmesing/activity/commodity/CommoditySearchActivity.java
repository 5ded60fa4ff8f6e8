/*
 * Searches branches by name. initData takes an ExperienceBean parcelled under "bean" in the Intent
 * extras, keeps its main and detail lists, and then attaches the keyboard search listener by
 * calling onViewClicked with the search box. Pressing the search key hides the keyboard, stores
 * the trimmed text in keyWords and calls createTask. createTask filters the main list by branch
 * name and installs a new ExperienceTwoAdapter over the matches together with the full detail
 * list. Without the "bean" extra both lists stay empty, and every search shows the placeholder.
 */
package com.seltera.sunmesing.activity.commodity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ExperienceTwoAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.bean.ExperienceBean;

import java.util.ArrayList;
import java.util.List;

public class CommoditySearchActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_default)
    LinearLayout llSearch;

    ExperienceTwoAdapter adapter;//适配器

    /**
     * listData holds every main entry, while listDatas holds the current matches and is cleared
     * and refilled on each search.
     */
    List<ExperienceBean.MainDataBean> listData;
    List<ExperienceBean.MainDataBean> listDatas;
    ArrayList<ExperienceBean.DetailDataBean> listDetailData;
    /**
     * This value is passed unchanged to ExperienceTwoAdapter on every search.
     */
    private int type = 4;
    private String keyWords;
    private ExperienceBean ticketListBean;

    @Override
    protected void initData() {
        listData = new ArrayList<>();
        listDetailData = new ArrayList<>();
        listDatas = new ArrayList<>();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("bean")) {
            ticketListBean = bundle.getParcelable("bean");
            listData = ticketListBean.getMainData();
            listDetailData = ticketListBean.getDetailData();
        }
        //创建线性布局
        LinearLayoutManager recy = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        //该方法设置布局管理器,也可以用来重置已经设置的布局管理器
        recyclerView.setLayoutManager(recy);
        onViewClicked(etSearch);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_search;
    }

    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.et_search://搜索
                // The search-key listener is first attached from initData, so the search key works
                // before any click. Each further click attaches a
                // new listener in place of the old one.
                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        //当actionId为键盘的搜索键
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            //找到InputMethodManager对象
                            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            //隐藏软键盘
                            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            keyWords = etSearch.getText().toString().trim();
                            createTask();//按关键字筛选
                            // Returning true consumes the search action; any other action returns
                            // false and is left to the default editor handling.
                            return true;
                        }
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * Runs on each search key press. It rebuilds the matches, switches between the list and the
     * placeholder, and installs a new ExperienceTwoAdapter built from listDatas and the unfiltered
     * listDetailData.
     */
    private void createTask() {
        // Clearing first means results from an earlier search never carry over into this one.
        listDatas.clear();
        for (int i = 0; i < listData.size(); i++) {
            // The branch name is tested with a case-sensitive substring match: the keyword "park"
            // matches "Central park" but not "Central Park".
            if (listData.get(i).getBranchName().contains(keyWords)) {
                listDatas.add(listData.get(i));
            }
        }
        if (listDatas.size() <= 0) {
            //加载暂无数据
            recyclerView.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        }
        //创建adapter对象
        adapter = new ExperienceTwoAdapter(mActivity, listDatas, listDetailData, type);
        //为RecyclerView设置适配器
        recyclerView.setAdapter(adapter);
    }
}
