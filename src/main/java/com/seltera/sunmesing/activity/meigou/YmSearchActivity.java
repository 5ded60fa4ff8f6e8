/*
 * getLeiMu loads the category list from the server and builds the tabs. For the first category it
 * also shows the hot keywords and the history saved under that category's code. Switching tabs, by
 * swipe or by tapping a title, updates businessCode and position and rebuilds both keyword groups.
 * getJiLu reads history from the local search database into jiLuList, which is then filtered by
 * category code. A search from the button saves the typed keyword, and onResume repeats the whole
 * load.
 */
package com.seltera.sunmesing.activity.meigou;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ExamplePagerAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.db.greendao.SouSuoDBManager;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.SearchLeiXingBean;
import com.seltera.sunmesing.okgo.bean.SouSuoBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.MyGongJV;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.GoodsViewGroup;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Search screen with category tabs, hot keywords and per-category search history; every search
 * opens the search screen with the category code, keyword and tab position.
 */
public class YmSearchActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_sousuo)
    TextView tv_sousuo;
    @Bind(R.id.magic_indicator3)
    MagicIndicator magic_indicator3;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.goods_viewgroup)
    GoodsViewGroup goodsViewgroup;
    @Bind(R.id.lishi_viewgroup)
    GoodsViewGroup lishiViewgroup;
    @Bind(R.id.delete_img)
    ImageView deleteImg;


    /**
     * Tab titles, one per category, in the same order as listData, so a tab index also indexes
     * listData.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Categories from the last server response. The page listener and the title click handlers
     * index into it by position.
     */
    private List<SearchLeiXingBean> listData;
    private ExamplePagerAdapter mExamplePagerAdapter;


    /**
     * Hot keyword names of the selected category, rebuilt by setData.
     */
    ArrayList<String> pathList = new ArrayList<>();
    private String businessCode = "";//大类的dataCode
    private int position = 0;//选择大类的位置
    /**
     * Runs when a swipe or setCurrentItem changes the page. It keeps businessCode and position in
     * step with the visible tab and refreshes both keyword groups.
     */
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int index) {
            businessCode = listData.get(index).getBusinessCode();
            position = index;
            setData(listData.get(index).getDataName());
            setDataLishi(businessCode);
        }
    };
    /**
     * Every saved history record across all categories, replaced each time getJiLu's query calls
     * back.
     */
    private List<SouSuoBean> jiLuList = new ArrayList<>();//插入的历史记录数据
    /**
     * Names from jiLuList whose code matches the category passed to getItemsLiShi.
     */
    ArrayList<String> jiLuStr = new ArrayList<>();//插入的数据


    @Override
    public int getLayoutId() {
        return R.layout.activity_ym_search;
    }


    @Override
    protected void initData() {
        listData = new ArrayList<>();
        // getJiLu replaces jiLuList only when its query calls back. The first tab's history group
        // is built from whatever jiLuList holds when the categories arrive.
        getJiLu();
        getLeiMu();
    }

    private void setData(List<SearchLeiXingBean.DataNameBean> list) {
        pathList.clear();
        // Copies each keyword's display name into pathList, which getItems turns into group items.
        for (int i = 0; i < list.size(); i++) {
            SearchLeiXingBean.DataNameBean dataNameBean = list.get(i);
            pathList.add(dataNameBean.getDataName());
        }
        goodsViewgroup.addItemViews(getItems());

        goodsViewgroup.setXz(false);
        goodsViewgroup.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int itemPos, String id, String name) {
                Log.i("cl", "key= " + id + "    value=" + name + "    itemPos=" + itemPos);
                Bundle bundle = new Bundle();
                bundle.putString("businessCode", businessCode);//大类code
                bundle.putString("keyword", name);//搜索内容
                bundle.putInt("position", position);//大类下标
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SEARCH_ACTIVITY, bundle);

            }
        });
    }

    private List<GoodsViewGroupItem> getItems() {
        List<GoodsViewGroupItem> items = new ArrayList<GoodsViewGroupItem>();
        for (int i = 0; i < pathList.size(); i++) {
            // Item ids are the list index as text, e.g. the third keyword gets id "2". Taps pass
            // on the name, not the id.
            GoodsViewGroupItem item = new GoodsViewGroupItem(i + "", pathList.get(i));
            items.add(item);
        }
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void setDataLishi(String businessCode1) {
        // Rebuilds the history group for the given category code from jiLuList. The tap handler
        // sends the current businessCode and position, not the code passed here.
        lishiViewgroup.addItemViews(getItemsLiShi(businessCode1));
        lishiViewgroup.setXz(false);
        lishiViewgroup.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int itemPos, String id, String name) {
                Log.i("cl", "key= " + id + "    value=" + name + "    itemPos=" + itemPos);
                Bundle bundle = new Bundle();
                bundle.putString("businessCode", businessCode);//大类code
                bundle.putString("keyword", name);//搜索内容
                bundle.putInt("position", position);//大类下什么位置
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SEARCH_ACTIVITY, bundle);
            }
        });
    }

    private List<GoodsViewGroupItem> getItemsLiShi(String businessCode1) {
        // Filters jiLuList by exact code match. For example, records (A, x), (B, y) and (A, z)
        // with code A give items with ids "0" and "1" and the names x and z.
        jiLuStr.clear();
        for (int i = 0; i < jiLuList.size(); i++) {
            if (jiLuList.get(i).getCode().equals(businessCode1)) {
                jiLuStr.add(jiLuList.get(i).getName());
            }
        }

        List<GoodsViewGroupItem> items = new ArrayList<GoodsViewGroupItem>();
        for (int i = 0; i < jiLuStr.size(); i++) {
            GoodsViewGroupItem item = new GoodsViewGroupItem(i + "", jiLuStr.get(i));
            items.add(item);
        }
        return items;
    }

    private void getTabLayout(List<SearchLeiXingBean> list) {
        // The titles are rebuilt from scratch, so repeated loads from onResume do not stack old
        // titles.
        mDataList.clear();
        for (int i = 0; i < list.size(); i++) {
            SearchLeiXingBean recommend = list.get(i);
            String title = recommend.getBusinessName();
            mDataList.add(title);
        }
        initMagicIndicator3();
        // With at least one category, the first tab's keywords and history are shown, and
        // businessCode and position point at that tab.
        if (list != null && !list.isEmpty()) {
            setData(list.get(0).getDataName());
            setDataLishi(list.get(0).getBusinessCode());
            businessCode = list.get(0).getBusinessCode();
            position = 0;
        }
    }

    private void initMagicIndicator3() {
        mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
        mViewPager.setAdapter(mExamplePagerAdapter);
        // Removing the listener before adding it keeps exactly one registration when this method
        // runs again on a later load.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        MagicIndicator magicIndicator = mActivity.findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's color moves between gray and black as its page is selected or left.
                SimplePagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.GRAY);
                clipPagerTitleView.setSelectedColor(Color.BLACK);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the page that is already current does not fire onPageSelected,
                        // so this handler updates the category state and groups itself. For a
                        // different page, the listener then repeats the same update.
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                            businessCode = listData.get(index).getBusinessCode();
                            position = index;
                            setData(listData.get(index).getDataName());
                            setDataLishi(businessCode);
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swipes move the underline and the title colors.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo, R.id.et_search, R.id.delete_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                break;
            case R.id.tv_sousuo:
                MyGongJV.closeSoftKeyboard(mActivity);
                Bundle bundle = new Bundle();
                bundle.putString("businessCode", businessCode);//大类code
                // The keyword is trimmed, e.g. " mask " is sent as "mask".
                bundle.putString("keyword", etSearch.getText().toString().trim());//搜索内容
                bundle.putInt("position", position);//大类下什么位置
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SEARCH_ACTIVITY, bundle);
                // The search screen opens even for a blank keyword, but only non-blank keywords are saved
                // to history.
                if (!etSearch.getText().toString().trim().equals("")) {
                    SouSuoBean souSuoBean = new SouSuoBean();
                    souSuoBean.setName(etSearch.getText().toString().trim());
                    souSuoBean.setCode(businessCode);
                    // The record is saved under the current category code, so it appears in
                    // history only for that tab.
                    insertDB(souSuoBean);
                }
                break;
            case R.id.delete_img:
                SouSuoDBManager.getInstance().clearAll();//清空数据
                // After clearing, the history is read again and the group is rebuilt with an empty
                // code, which matches only records saved with an empty code.
                getJiLu();
                setDataLishi("");
                break;
        }
    }


    public void getLeiMu() {
        HttpUtil.Get(Adress.getSearchBoxColumn, null, new DialogCallback<LzyResponse<List<SearchLeiXingBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<SearchLeiXingBean>>> response) {
                // Replaces the categories with the server's list. The tabs, the page listener and
                // the title clicks all index into this new list.
                listData = response.body().data;
                getTabLayout(listData);
            }
        });
    }

    private void getJiLu() {
        SouSuoDBManager.getInstance().getAllHistoryStore(new SouSuoDBManager.onDBSelectCallBack() {
            @Override
            public void onSuress(List<SouSuoBean> beans) {
                // The database result replaces the list as a whole; an error leaves the previous
                // history in place.
                jiLuList = beans;
                LogUtils.d("aaaaaaaaaaaaaaaaaa    " + jiLuList.toString());
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 插入历史数据库
     */
    public void insertDB(SouSuoBean historyStore) {
        // Duplicates are looked up by keyword name alone, and an empty name is looked up as the
        // empty string.
        SouSuoBean store = SouSuoDBManager.getInstance().getHistoryStore(TextUtils.isEmpty(historyStore.getName()) ?
                "" : historyStore.getName());

        // The current time is stamped before either branch, so a repeated keyword is stored again
        // with a newer look time.
        historyStore.setLookTime(System.currentTimeMillis());
        if (store != null) {
            //重复
            SouSuoDBManager.getInstance().delectHistoryStore(store.getName());
            SouSuoDBManager.getInstance().addHistoryStore(historyStore);
        } else {
            //不重复
            SouSuoDBManager.getInstance().addHistoryStore(historyStore);
        }
    }

}
