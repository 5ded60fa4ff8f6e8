/*
 * Shows one results page per search category in a tab strip and lets the user filter the pages by
 * city, project and sort order. initData reads the starting category, keyword and tab from the
 * intent, then getLeiMu fetches the categories and builds the tabs. Searches, filter picks and tab
 * switches do not call the pages directly. They push filter values into SearchTableFragment's
 * static setters and send a SOUSUO broadcast carrying the trimmed search text. Non-empty searches
 * are saved to a local history through insertDB.
 */
package com.seltera.sunmesing.activity.meigou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.db.greendao.SouSuoDBManager;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.BusinessCodeBean;
import com.seltera.sunmesing.okgo.bean.ProjectsBean;
import com.seltera.sunmesing.okgo.bean.ProvinceAndCityBean;
import com.seltera.sunmesing.okgo.bean.SearchLeiXingBean;
import com.seltera.sunmesing.okgo.bean.SouSuoBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.MyGongJV;
import com.seltera.sunmesing.widget.NoScrollViewPager;
import com.seltera.sunmesing.widget.popupwindow.CityPopupWindow;
import com.seltera.sunmesing.widget.popupwindow.IntePopupWindow;
import com.seltera.sunmesing.widget.popupwindow.ProjectPopupWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements ShaiXuanClickListener {
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_sousuo)
    TextView tv_sousuo;
    @Bind(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.city_text)
    TextView cityText;
    @Bind(R.id.project_text)
    TextView projectText;
    @Bind(R.id.Intelligence_text)
    TextView IntelligenceText;
    @Bind(R.id.layout_shaixuan)
    LinearLayout layout_shaixuan;
    @Bind(R.id.nation)
    LinearLayout nation;

    private List<String> Tabs;
    private List<Fragment> tabFragments;

    private CityPopupWindow cityPopupWindow;
    private ProjectPopupWindow projectPopupWindow;
    private IntePopupWindow intePopupWindow;
    /**
     * Categories from the last getLeiMu response, in the same order as the tabs, so a tab's index
     * maps straight to its entry.
     */
    private List<SearchLeiXingBean> listData;
    /**
     * The filter option lists start empty, and an empty list is what makes the first tap on a
     * filter fetch its data.
     */
    private List<ProjectsBean> beanList;
    private List<BusinessCodeBean> businessCodeBeanList;
    private List<ProvinceAndCityBean> provinceAndCityBeans;

    /**
     * Copy of the category names, rebuilt by getTabLayout on each category response.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Broadcast action sent on every search or filter change; its "type" extra holds the trimmed
     * search text, which may be empty.
     */
    public static String SOUSUO = "SOUSUO";

    /**
     * Category currently shown; stored with each history entry and replaced on every tab click.
     */
    private String businessCode;
    private String keyword;
    /**
     * Category code compared with businessCode: a match hides the nation row and makes the sort
     * filter request "0036" instead of "0027".
     */
    private static String type = "0035";
    /**
     * Index of the tab to select once the tabs are built.
     */
    private int position=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }


    /**
     * Runs with the views already bound. The three filter lists start empty, so the first tap on a
     * filter fetches its data. getLeiMu works asynchronously, so the tabs appear only after its
     * response.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both extras must be present, otherwise businessCode stays null. A null or empty
            // businessCode is filled in from the first category once
            // the tab list arrives.
            if (bundle.containsKey("businessCode") && bundle.containsKey("keyword")) {
                businessCode = bundle.getString("businessCode");
                if (!businessCode.equals("")) {
                    if (businessCode.equals(type)) {
                        nation.setVisibility(View.GONE);
                    } else {
                        nation.setVisibility(View.VISIBLE);
                    }
                }
                keyword = bundle.getString("keyword");
                // getInt returns 0 when the key is missing, which selects the first tab.
                position = bundle.getInt("position");
                // A non-empty keyword pre-fills the field, so the pages built later in getLeiMu
                // receive it as their initial search.
                if (!keyword.equals("")) {
                    etSearch.setText(keyword);
                }
                LogUtils.d("SerchActivity   "+businessCode+"------"+keyword);

            }
        }
        beanList = new ArrayList<ProjectsBean>();
        businessCodeBeanList = new ArrayList<>();
        provinceAndCityBeans = new ArrayList<ProvinceAndCityBean>();
        getLeiMu();
        // Attach the keyboard search action up front so it works before the field is tapped.
        onViewClicked(etSearch);
    }


    /**
     * Single click handler for the six bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.et_search, R.id.tv_sousuo, R.id.city_text, R.id.project_text, R.id.Intelligence_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The editor-action listener is attached here; initData also runs this case, so the
            // keyboard search key works before the first tap.
            case R.id.et_search:
                //设置软键盘搜索
                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Returning true consumes the search action; any other action returns
                        // false so the editor handles it as usual.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                            // The keyboard is hidden before the broadcast so the results are not
                            // covered.
                            InputMethodManager manager = ((InputMethodManager) etSearch.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE));
                            manager.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // The broadcast goes out even for empty text, so clearing the field
                            // and searching resets the pages; only non-empty text is recorded in
                            // history.
                            Intent intent = new Intent(SOUSUO);
                            intent.putExtra("type", etSearch.getText().toString().trim());
                            sendBroadcast(intent);
                            if (!etSearch.getText().toString().trim().equals("")) {
                                SouSuoBean souSuoBean = new SouSuoBean();
                                souSuoBean.setName(etSearch.getText().toString().trim());
                                souSuoBean.setCode(businessCode);
                                insertDB(souSuoBean);
                            }
                            return true;
                        }
                        return false;
                    }
                });
                break;
            // Same search path as the keyboard action, used by the on-screen search button.
            case R.id.tv_sousuo:
                MyGongJV.closeSoftKeyboard(mActivity);
                Intent intent = new Intent(SOUSUO);
                intent.putExtra("type", etSearch.getText().toString().trim());
                sendBroadcast(intent);
                if (!etSearch.getText().toString().trim().equals("")) {
                    SouSuoBean souSuoBean = new SouSuoBean();
                    souSuoBean.setName(etSearch.getText().toString().trim());
                    souSuoBean.setCode(businessCode);
                    insertDB(souSuoBean);
                }
                break;
            case R.id.city_text:
                // With no cities loaded yet, the first tap fetches them in mode 2, which opens the
                // popup once the data arrives; the early return avoids opening an empty popup now.
                if (provinceAndCityBeans.size() <= 0) {
                    getProvinceAndCity(2);
                    return;
                }
                city(provinceAndCityBeans);
                break;
            // Project options load the same way: fetched on the first tap, then shown from the
            // cached list.
            case R.id.project_text:
                if (beanList.size() <= 0) {
                    getCatelog(2);
                    return;
                }
                project(beanList);
                break;
            case R.id.Intelligence_text:
                // Sort options are fetched again on every tap, with the request code chosen by
                // whether the current category equals type.
                if (type.equals(businessCode)) {
                    getBusinessCode("0036");
                } else {
                    getBusinessCode("0027");
                }
                break;
        }
    }

    /**
     * Dims only the view pager behind a popup, not the whole window: 0.5 while the sort popup is
     * open and 1 after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        mViewPager.setAlpha(bgAlpha);
    }

    /**
     * Fetches the categories and builds one SearchTableFragment per category, passing each page
     * its name, its bean and the current field text. For example, when no category came from the
     * intent and the first category's code equals type, the nation row is hidden from the start.
     */
    public void getLeiMu() {
        HttpUtil.Get(Adress.getSearchBoxColumn, null, new DialogCallback<LzyResponse<List<SearchLeiXingBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<SearchLeiXingBean>>> response) {
                listData = response.body().data;
                getTabLayout(listData);
                if (listData != null && listData.size() > 0&&(businessCode == null || businessCode.equals(""))) {
                    businessCode = listData.get(0).getBusinessCode();
                    if (businessCode.equals(type)) {
                        nation.setVisibility(View.GONE);
                    } else {
                        nation.setVisibility(View.VISIBLE);
                    }
                }

                Tabs = new ArrayList<>();
                tabFragments = new ArrayList<>();
                // Tabs and tabFragments are filled in listData order, so index i refers to the
                // same category in all three lists.
                for (int i = 0; i < listData.size(); i++) {
                    Tabs.add(listData.get(i).getBusinessName());
                }

                for (int j = 0; j < Tabs.size(); j++) {

                    tabFragments.add(SearchTableFragment.newInstance(Tabs.get(j), listData.get(j), etSearch.getText().toString()));
                }


                mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), tabFragments, Tabs));
                // setupWithViewPager takes the tab titles from the adapter, which is why Tabs is
                // also passed to ContentPagerAdapter.
                tabLayout.setupWithViewPager(mViewPager);
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#433D52"));
                tabLayout.setSelectedTabIndicatorHeight(5);
                tabLayout.setMinimumWidth(35);
                tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                // position comes from the intent and has to be a valid tab index at this point.
                tabLayout.getTabAt(position).select();
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    //获得每一个tab
                    XTabLayout.Tab tab = tabLayout.getTabAt(i);
                    // A null tab or tab view ends the loop, so later tabs get no reset listener.
                    if (tab == null) {
                        return;
                    }

                    //通过反射获取 Tab 内部的 View
                    Class<?> tabClass = tab.getClass();
                    try {
                        // The tab's internal view is read by reflection; if the field is missing,
                        // the exception is printed and that tab gets no listener.
                        Field tabView = tabClass.getDeclaredField("mView");
                        tabView.setAccessible(true);
                        final View view = (View) tabView.get(tab);
                        if (view == null) {
                            return;
                        }

                        //将 Tab 的下标设置为 View 的 tag
                        view.setTag(i);
                        // The index is kept in the view's tag because the loop variable is not
                        // effectively final and cannot be read inside the listener.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int i = (int) (view.getTag());
                                // A tab click switches the category and clears every filter: the
                                // static city, goods-tag and catalog values are emptied and the
                                // three filter labels go back to their default text.
                                businessCode = listData.get(i).getBusinessCode();
                                if (businessCode.equals(type)) {
                                    nation.setVisibility(View.GONE);
                                } else {
                                    nation.setVisibility(View.VISIBLE);
                                }
                                SearchTableFragment.setSearch(etSearch.getText().toString().trim());
                                SearchTableFragment.setCity("");
                                SearchTableFragment.setGoodsTag("");
                                SearchTableFragment.setCatalogCode("");
                                cityText.setText("全部城市");
                                projectText.setText("全部项目");
                                IntelligenceText.setText("智能排序");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The list is cleared first so that a repeated response does not append duplicate names.
     */
    private void getTabLayout(List<SearchLeiXingBean> listTable) {
        mDataList.clear();
        for (int i = 0; i < listTable.size(); i++) {
            mDataList.add(listTable.get(i).getBusinessName());
        }
    }

    /**
     * The type parameter hides the static field of the same name; 2 opens the city popup once
     * loaded, while any other value only caches the list.
     */
    public void getProvinceAndCity(int type) {
        HttpUtil.Get(Adress.getProvinceAndCity, null, new DialogCallback<LzyResponse<List<ProvinceAndCityBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ProvinceAndCityBean>>> response) {
                provinceAndCityBeans = response.body().data;
                if (type == 2) {
                    city(provinceAndCityBeans);
                }

            }
        });
    }


    /**
     * Loads the project options for the fixed column code "100"; type works as in
     * getProvinceAndCity.
     */
    private void getCatelog(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("code", "100");
        HttpUtil.Get(Adress.getCatelogByColumnCode, map, new DialogCallback<LzyResponse<List<ProjectsBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ProjectsBean>>> response) {
                beanList = response.body().data;
                if (type == 2) {
                    project(beanList);
                }
            }

        });
    }

    /**
     * Unlike the other requests, this response body is a bare list rather than one wrapped in
     * LzyResponse. A new popup is built on each call, anchored under the filter bar, with this
     * activity as its item listener.
     */
    private void getBusinessCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("businessCode", code);
        HttpUtil.Get(Adress.getByBusinessCoder, map, new DialogCallback<List<BusinessCodeBean>>(mActivity) {
            @Override
            public void onSuccess(Response<List<BusinessCodeBean>> response) {
                businessCodeBeanList = response.body();
                clearDrawable();
                setDrawable(IntelligenceText);
                intePopupWindow = new IntePopupWindow(mActivity, businessCodeBeanList);
                intePopupWindow.showAsDropDown(layout_shaixuan, 0, 0);
                intePopupWindow.setListener(SearchActivity.this);
                backgroundAlpha(0.5f);
                // Closing the popup restores the arrow icons and the pager's full opacity.
                intePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        clearDrawable();
                        backgroundAlpha(1f);
                    }
                });
            }
        });
    }


    /**
     * Highlights only the city label, then shows a new popup under the filter bar; closing it
     * resets the arrows, and no dimming is applied, unlike the sort popup.
     */
    private void city(List<ProvinceAndCityBean> beans) {
        clearDrawable();
        setDrawable(cityText);
        cityPopupWindow = new CityPopupWindow(this, beans);
        cityPopupWindow.showAsDropDown(layout_shaixuan, 0, 0);
        cityPopupWindow.setListener(this);
        cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDrawable();
            }
        });
    }

    /**
     * Works like city, for the project options.
     */
    private void project(List<ProjectsBean> beanList) {
        clearDrawable();
        setDrawable(projectText);
        projectPopupWindow = new ProjectPopupWindow(this, beanList);
        projectPopupWindow.showAsDropDown(layout_shaixuan, 0, 0);
        projectPopupWindow.setListener(this);
        projectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDrawable();
            }
        });
    }

    /**
     * Callback from the three popups: type 1 is a city, 2 a project and 3 a sort option. name
     * becomes the label text, and useCode goes into the matching static filter on
     * SearchTableFragment before shaiXuan broadcasts the refresh.
     */
    @Override
    public void onItemClick(int type, String name, String useCode) {
        switch (type) {
            case 1:
                cityText.setText(name);
                SearchTableFragment.setCity(useCode);
                shaiXuan();
                break;
            case 2:
                projectText.setText(name);
                SearchTableFragment.setGoodsTag(useCode);
                shaiXuan();
                break;
            case 3:
                IntelligenceText.setText(name);
                SearchTableFragment.setCatalogCode(useCode);
                shaiXuan();
                break;
        }
    }

    /**
     * Closes any open popup, resets the arrows and broadcasts the current search text; the filter
     * values reach the pages only through the static setters called just before.
     */
    private void shaiXuan() {
        dismiss();
        clearDrawable();
        Intent intent = new Intent(SOUSUO);
        intent.putExtra("type", etSearch.getText().toString().trim());
        sendBroadcast(intent);
    }

    /**
     * setCompoundDrawables draws with the drawable's bounds, so the bounds are set to its minimum
     * size first, otherwise the icon would not show.
     */
    private void setDrawable(TextView textView) {
        Drawable dra = getResources().getDrawable(R.mipmap.drop_down_selected_icon);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        textView.setCompoundDrawables(null, null, dra, null);
        textView.setTextColor(getResources().getColor(R.color.grey_02));
    }

    /**
     * A popup stays null until its filter has been opened once, hence the null checks.
     */
    public void dismiss() {
        if (cityPopupWindow != null) {
            cityPopupWindow.dismiss();
        }
        if (projectPopupWindow != null) {
            projectPopupWindow.dismiss();
        }
        if (intePopupWindow != null) {
            intePopupWindow.dismiss();
        }
    }

    /**
     * Resets all three filter labels to the unselected arrow and colour, sharing one drawable
     * instance across them.
     */
    private void clearDrawable() {
        Drawable dra = getResources().getDrawable(R.mipmap.drop_down_unselected_icon);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        cityText.setCompoundDrawables(null, null, dra, null);
        projectText.setCompoundDrawables(null, null, dra, null);
        IntelligenceText.setCompoundDrawables(null, null, dra, null);
        cityText.setTextColor(getResources().getColor(R.color.grey_04));
        projectText.setTextColor(getResources().getColor(R.color.grey_04));
        IntelligenceText.setTextColor(getResources().getColor(R.color.grey_04));
    }

    /**
     * Keeps one history entry per search text by deleting an existing entry with the same name and
     * re-adding the new one with the current time. For example, searching "abc" twice leaves a
     * single "abc" record stamped with the second search's time. A null name is looked up as an
     * empty string.
     */
    public void insertDB(SouSuoBean souSuoBean) {
        SouSuoBean storeBean = SouSuoDBManager.getInstance().getHistoryStore(souSuoBean.getName() == null ? "" : souSuoBean.getName());
        souSuoBean.setLookTime(System.currentTimeMillis());
        if (storeBean != null) {
            SouSuoDBManager.getInstance().delectHistoryStore(storeBean.getName());
            SouSuoDBManager.getInstance().addHistoryStore(souSuoBean);
        } else {
            SouSuoDBManager.getInstance().addHistoryStore(souSuoBean);
        }

    }

}
