/*
 * Shows a screen with a banner carousel, paged grids of category tiles, three filter labels and
 * one of two lists: a ticket list or a paged goods list. initData wires pull-to-refresh and
 * load-more, starts the banner, category and ticket-code requests, and registers a receiver for
 * the "dingwei" broadcast, which onDestroy unregisters. The isKaQuan flag decides whether refresh
 * and load-more call getKaQuanList or getYmList. The filter fields city, goodsTag, catalogCode and
 * paremeter, together with pageIndex, make up the query. Tapping a filter label opens a popup,
 * whose choice comes back through onItemClick; that sets the filter, switches lists when needed
 * and reloads from page one.
 */
package com.seltera.sunmesing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.FenLeiThreeAdapter;
import com.seltera.sunmesing.adapter.MyGridViewAdapter;
import com.seltera.sunmesing.adapter.MyViewPagerAdapter;
import com.seltera.sunmesing.adapter.TickeChildAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.MedicalBeautyTableBean;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AppBannerBean;
import com.seltera.sunmesing.okgo.bean.BusinessCodeBean;
import com.seltera.sunmesing.okgo.bean.FenLeiYMBean;
import com.seltera.sunmesing.okgo.bean.KaQuanCodeBean;
import com.seltera.sunmesing.okgo.bean.ProjectsBean;
import com.seltera.sunmesing.okgo.bean.TickeBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.GlideImageLoader;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.FenleiViewPager;
import com.seltera.sunmesing.widget.MyRecyclerView;
import com.seltera.sunmesing.widget.Mygrid;
import com.seltera.sunmesing.widget.StickyScrollView;
import com.seltera.sunmesing.widget.popupwindow.IntePopup2Window;
import com.seltera.sunmesing.widget.popupwindow.IntePopupWindow;
import com.seltera.sunmesing.widget.popupwindow.ProjectPopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the listener of all three filter popups, so every popup choice arrives in
 * onItemClick.
 */
public class YmFragment extends BaseFragment implements ShaiXuanClickListener {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.viewpager)
    FenleiViewPager viewpager;
    @Bind(R.id.group)
    LinearLayout group;
    @Bind(R.id.fenlei_layout)
    LinearLayout fenlei_layout;
    /**
     * Read only in initFenleis. While it is true, page dots are rebuilt whenever there is more
     * than one category page.
     */
    private boolean isfenleiRefuresh = true;

    @Bind(R.id.city_text)
    TextView cityText;
    @Bind(R.id.project_text)
    TextView projectText;
    @Bind(R.id.Intelligence_text)
    TextView IntelligenceText;
    @Bind(R.id.layout_shaixuan)
    RelativeLayout layout_shaixuan;
    @Bind(R.id.scrollView)
    StickyScrollView scrollView;
    @Bind(R.id.home_listView_two)
    MyRecyclerView home_listView_two;
    @Bind(R.id.home_listView_one)
    MyRecyclerView home_listView_one;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.layout_one)
    RelativeLayout layout_one;
    @Bind(R.id.layout_two)
    RelativeLayout layout_two;
    @Bind(R.id.include_banner)
    LinearLayout includeBanner;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.img_dianpu)
    ImageView img_dianpu;
    /**
     * beanList, businessCodeBeanList and kaQuanList cache the options of the three popups.
     * onViewClicked fetches one only while it is empty.
     */
    private List<ProjectsBean> beanList;
    private List<BusinessCodeBean> businessCodeBeanList;
    private List<KaQuanCodeBean> kaQuanList;
    private List<FenLeiYMBean> listBean;
    /**
     * Backing list handed to TickeChildAdapter, just as listBean is handed to FenLeiThreeAdapter.
     */
    private List<TickeBean.ChildrenBean> kaquanBean;
    /**
     * Banner entries looked up by click position. getTeHui replaces the whole list when a
     * non-empty result arrives.
     */
    private List<AppBannerBean> listLunBo;


    private ProjectPopupWindow projectPopupWindow;
    private IntePopupWindow intePopupWindow;
    private IntePopup2Window intePopupWindow2;
    private FenLeiThreeAdapter fenLeiAdapter;
    private TickeChildAdapter tickeChildAdapter;

    /**
     * The four filter values all start empty and are sent exactly as they are held. city comes
     * from preferences, goodsTag from popup type 2, catalogCode from type 3, and paremeter from
     * type 5 or from the first ticket code.
     */
    private String city = "";
    private String goodsTag = "";
    private String catalogCode = "";
    private String paremeter = "";
    /**
     * One-based page number shared by getYmList; load-more raises it, and refresh or a new filter
     * puts it back to 1.
     */
    int pageIndex = 1;
    /**
     * Page size sent as PageSize to the goods request. It is separate from mPageSize, which sets
     * how many tiles make one category page.
     */
    int pageSize = 10;
    /**
     * True shows the ticket list and false the goods list. It starts true, onItemClick type 2 sets
     * it false and type 5 sets it back to true.
     */
    private Boolean isKaQuan = true;

    @Override
    public int getLayoutId() {
        // The pan mode is set on the host activity's window, so it affects the whole activity and
        // not only this fragment.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.ym_fragment;
    }

    @Override
    public void initData() {

        // 设置轮播时间
        banner.setDelayTime(3000);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page one. getYmList then replaces the adapter contents
                // instead of appending.
                pageIndex = 1;
                // Refresh reloads whichever list is showing, and always reloads the banner and the
                // categories too.
                if (isKaQuan) {
                    getKaQuanList();
                } else {
                    getYmList();
                }
                getTeHui();
                getFenLei();
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page. getKaQuanList sends no page number and replaces its
                // list, so on the ticket list load-more fetches the same data again.
                pageIndex++;
                if (isKaQuan) {
                    getKaQuanList();
                } else {
                    getYmList();
                }
            }
        });

        //设置 Header 为 Material风格
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        // The lists are created here, not where they are declared, so they are null until initData
        // runs.
        listLunBo = new ArrayList<>();
        beanList = new ArrayList<>();
        businessCodeBeanList = new ArrayList<>();
        kaQuanList = new ArrayList<>();
        listBean = new ArrayList<>();
        kaquanBean = new ArrayList<>();
        listData = new ArrayList<>();

        // initFenleis later clears and refills this same list object and then notifies the
        // adapter.
        viewPagerList = new ArrayList<>();
        viewPagerAdapter = new MyViewPagerAdapter(viewPagerList);
        viewpager.setAdapter(viewPagerAdapter);
        // Prefixing an empty string turns whatever the preference returns into text.
        city = "" + SharedPreferencesUtils.get(getActivity(), null, "city2", "");

        getTeHui();
        getFenLei();
        // Argument 1 makes the reply adopt the first ticket code as the filter and load the ticket
        // list, instead of opening the popup.
        getKaQuan(1);

        // Vertical scrolling is turned off on this list, leaving scrolling to the enclosing
        // StickyScrollView.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };

        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };

        manager.setSmoothScrollbarEnabled(true);
        home_listView_two.setLayoutManager(manager2);
        // listBean is only the starting data. Later pages reach the adapter through clear, setDate
        // and addItems.
        fenLeiAdapter = new FenLeiThreeAdapter(mActivity, listBean);
        home_listView_two.setAdapter(fenLeiAdapter);

        fenLeiAdapter.setOnItemClickLister(new FenLeiThreeAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<FenLeiYMBean> listBeans, int position) {
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a string whatever its type. activityId goes in as
                // an int.
                bundle.putString("Id", listBeans.get(position).getId() + "");
                bundle.putInt("activityId", listBeans.get(position).getActivityId());
                bundle.putInt("type", 1);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
            }
        });

        /**
         * 轮播图跳转监听
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A link that is null or the literal text "null" counts as no link, so the tap
                // does nothing.
                if (listLunBo.get(position).getLinkUrl() == null || listLunBo.get(position).getLinkUrl().equals("null")) {
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("linkUrl", listLunBo.get(position).getLinkUrl());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                }
            }
        });

        LinearLayoutManager manager3 = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };

        manager.setSmoothScrollbarEnabled(true);
        home_listView_one.setLayoutManager(manager3);
        tickeChildAdapter = new TickeChildAdapter(mActivity, kaquanBean);
        home_listView_one.setAdapter(tickeChildAdapter);

        // Paired with the unregisterReceiver call in onDestroy, which uses the same activity.
        IntentFilter dingweifilter = new IntentFilter("dingwei");
        getActivity().registerReceiver(dingweiBroadcastReceiver, dingweifilter);

    }

    /**
     * On each broadcast, re-reads city2 from preferences, shows it and reloads the goods list from
     * page one, even while isKaQuan is true.
     */
    private BroadcastReceiver dingweiBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cityName = "" + SharedPreferencesUtils.get(getActivity(), null, "city2", "");
            city = cityName;
            // cityText is null once the views are unbound, so the label is set only while they are
            // bound.
            if (cityText != null) {
                cityText.setText(cityName);
            }
            pageIndex = 1;
            getYmList();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(dingweiBroadcastReceiver);
    }

    //分类东西
    @Override
    public void onItemClick(int type, String no, String id) {
        switch (type) {
            case 2:
                projectText.setText(no);
                goodsTag = id;
                isKaQuan = false;

                // Container visibility follows isKaQuan, so only the container that matches the
                // list in use is visible.
                layout_one.setVisibility(View.GONE);
                layout_two.setVisibility(View.VISIBLE);
                shaiXuan();
                break;
            case 3:
                IntelligenceText.setText(no);
                catalogCode = id;
                shaiXuan();
                break;
            case 5:
                cityText.setText(no);
                paremeter = id;
                isKaQuan = true;

                layout_one.setVisibility(View.VISIBLE);
                layout_two.setVisibility(View.GONE);

                shaiXuan();
                break;
        }
    }

    /**
     * Closes any open popup, resets the label styles and reloads from page one. The goods adapter
     * is emptied on every call, even when the ticket list is the one being reloaded.
     */
    private void shaiXuan() {
        dismiss();
        clearDrawable();

        pageIndex = 1;
        // Emptied before the request goes out, so old goods do not stay visible while the new
        // filter loads.
        fenLeiAdapter.clear();
        fenLeiAdapter.notifyDataSetChanged();
        if (isKaQuan) {
            getKaQuanList();
        } else {
            getYmList();
        }
    }

    private void getTeHui() {
        Map<String, String> map = new HashMap<>();
        map.put("typeId", "2");
        HttpUtil.Get(Adress.getAppBanner, map, new DialogCallback<LzyResponse<List<AppBannerBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<AppBannerBean>>> response) {
                List<AppBannerBean> bean = response.body().data;
                // A non-empty list takes the place of the field, so later clicks index the latest
                // data. An empty or null result leaves the field and the banner's images as they were.
                if (bean != null && bean.size() > 0) {
                    listLunBo.clear();
                    listLunBo = bean;
                }
                // Called with the raw result. loadData itself ignores a null or empty list, which
                // leaves the banner showing its current images.
                loadData(bean);
            }
        });
    }

    /**
     * Builds matching image and title lists, one entry per banner item, so click position i lines
     * up with listLunBo index i.
     */
    private void loadData(List<AppBannerBean> bean) {
        if (bean != null && bean.size() > 0) {
            ArrayList<String> title = new ArrayList<>();
            ArrayList<String> img = new ArrayList<>();
            for (int i = 0; i < bean.size(); i++) {
                // Each image path is joined to the fixed host string placed in front of it.
                img.add("http://api.shop.example" + bean.get(i).getImageUrl());
                // The titles hold the link URLs, not display text.
                title.add(bean.get(i).getLinkUrl());
            }
            //设置要显示的数据
            banner.setImages(img)
                    .setBannerTitles(title)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }
    }

    /**
     * listData holds the category tiles, and viewPagerList holds one grid per page of tiles.
     */
    private List<MedicalBeautyTableBean.DataBean> listData;
    private List<View> viewPagerList;
    private MyViewPagerAdapter viewPagerAdapter;
    private int totalPage;  //我们的数据总共可以显示多少页
    private int mPageSize = 10;//每页显示的最大的数量
    private ImageView[] ivPoints;  //小圆点图片的集合

    private void getFenLei() {

        Map<String, String> map = new HashMap<>();
        map.put("TypeCode", "");
        HttpUtil.Get(Adress.tabType, map, new JsonCallback<LzyResponse<List<MedicalBeautyTableBean.DataBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<MedicalBeautyTableBean.DataBean>>> response) {
                // The category area becomes visible on any successful reply, even an empty one.
                fenlei_layout.setVisibility(View.VISIBLE);
                List<MedicalBeautyTableBean.DataBean> data = response.body().data;
                // Cleared first so a refresh does not duplicate tiles. With a null or empty reply
                // initFenleis is not called, so the existing grids stay as they are.
                listData.clear();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        MedicalBeautyTableBean.DataBean dataBean = data.get(i);

                        // Only tiles whose TypeCode is "2" are kept.
                        if (dataBean.getTypeCode().equals("2")) {
                            listData.add(dataBean);
                        }
                    }

                    // With exactly 12 tiles and pages of 10, four blank tiles are inserted at 11
                    // through 14. For example, tiles t0..t11 become t0..t10, four blanks, then
                    // t11, giving 16 entries and ceil(16/10) = 2 pages.
                    if (listData.size() == 12 && mPageSize == 10) {
                        MedicalBeautyTableBean.DataBean bean = new MedicalBeautyTableBean.DataBean();
                        bean.setTagName("");
                        listData.add(11, bean);

                        MedicalBeautyTableBean.DataBean bean2 = new MedicalBeautyTableBean.DataBean();
                        bean2.setTagName("");
                        listData.add(12, bean2);
                        MedicalBeautyTableBean.DataBean bean3 = new MedicalBeautyTableBean.DataBean();
                        bean3.setTagName("");
                        listData.add(13, bean3);
                        MedicalBeautyTableBean.DataBean bean4 = new MedicalBeautyTableBean.DataBean();
                        bean4.setTagName("");
                        listData.add(14, bean4);
                    }

                    initFenleis();//初始化分类
                }
            }
        });
    }

    /**
     * 初始化分类
     */
    public void initFenleis() {
        //总共有多少页分类

        totalPage = (int) Math.ceil(listData.size() * 1.0 / mPageSize);
        // Both are cleared before rebuilding, so a refresh replaces the pages and dots instead of
        // adding to them.
        viewPagerList.clear();
        group.removeAllViews();
        //每个换页都有一个GridView来展示
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflater出来的item
            final Mygrid gridView = (Mygrid) View.inflate(mActivity, R.layout.item_gridview, null);
            // Applies only when listData holds exactly 12 entries at this point. Page 1 then gets
            // one column and every other page gets five.
            if (listData.size() == 12) {
                if (i == 1) {
                    gridView.setNumColumns(1);
                } else {
                    gridView.setNumColumns(5);
                }
            }
            // Each grid receives the whole tile list along with its own page index, the page size
            // and the pager.
            gridView.setAdapter(new MyGridViewAdapter(mActivity, listData, i, mPageSize, viewpager));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // gridView is final so this listener can read the tapped item from the grid it
                    // belongs to.
                    MedicalBeautyTableBean.DataBean dataBean = (MedicalBeautyTableBean.DataBean) gridView.getItemAtPosition(position);
                    // Blank padding tiles have an empty tag name, so tapping one does nothing.
                    if (!dataBean.getTagName().equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", dataBean.getTagName());
                        bundle.putString("id", dataBean.getCode());
                        UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_FEN_LEI_ACTIVITY, bundle, 1003);
                    }
                }
            });
            viewPagerList.add(gridView);
        }
        //更新数据适配器
        viewPagerAdapter.notifyDataSetChanged();

        //如果只有1页时图标不显示
        if (totalPage <= 1) {
            return;
        } else {
            if (!isfenleiRefuresh) {
                return;
            }
        }
        // ivPoints is sized to this build's page count, and the page listener below loops up to
        // totalPage, so the two must stay in step.
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < totalPage; i++) {
            //循环生成小的ImageView摆在小圆点的位置
            ivPoints[i] = new ImageView(mActivity);
            if (i == 0) {
                ivPoints[i].setImageResource(R.drawable.page_focuese);
            } else {
                ivPoints[i].setImageResource(R.drawable.page_unfocused);
            }
            // setPadding takes pixels, not dp.
            ivPoints[i].setPadding(8, 8, 8, 8);
            group.addView(ivPoints[i]);
        }
        //更换图片切换的小圆点
        viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Only the dot of the selected page gets the focused image.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.drawable.page_focuese);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.page_unfocused);
                    }
                }
            }
        });
    }

    /**
     * Loads one page of goods using the current filters. Page one replaces the list and decides
     * between showing the list or the empty view. Later pages append items and leave visibility
     * alone. It then ends the matching refresh or load-more animation.
     */
    public void getYmList() {
        Map<String, String> map = new HashMap<>();
        map.put("City", city);
        map.put("GoodsTag", goodsTag);
        // Numbers are sent as text; for example, pageIndex 3 becomes "3".
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", pageSize + "");
        // catalogCode is sent here under Order, and getKaQuanList sends the same value under
        // order.
        map.put("Order", catalogCode);
        HttpUtil.Get(Adress.getAppBaseGoodsAll, map, new DialogCallback<LzyResponse<List<FenLeiYMBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<FenLeiYMBean>>> response) {
                List<FenLeiYMBean> bean = response.body().data;
                if (bean == null) {
                    bean = new ArrayList<>();
                }
                // An empty later page leaves the current list as it is. A null data field counts
                // as empty.
                if (bean.size() > 0) {
                    // pageIndex is read when the reply arrives, not when the request was sent, so
                    // a refresh started in between changes which branch runs.
                    if (pageIndex != 1) {
                        fenLeiAdapter.addItems(bean);
                    } else {
                        fenLeiAdapter.clear();
                        fenLeiAdapter.setDate(bean);
                        fenLeiAdapter.notifyDataSetChanged();
                    }
                }

                // Only page one decides the empty view. For example, an empty page 3 keeps the
                // current list and only stops the load-more footer.
                if (pageIndex == 1) {
                    if (bean.size() > 0) {
                        if (ll_default != null) {
                            ll_default.setVisibility(View.GONE);
                        }
                        if (home_listView_two != null) {
                            home_listView_two.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ll_default != null) {
                            ll_default.setVisibility(View.VISIBLE);
                        }
                        if (home_listView_two != null) {
                            home_listView_two.setVisibility(View.GONE);
                        }
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }

            }
        });
    }

    /**
     * Loads the whole ticket list for paremeter and the sort code, and each reply replaces the
     * adapter's contents.
     */
    public void getKaQuanList() {
        Map<String, String> map = new HashMap<>();
        map.put("paremeter", paremeter);
        map.put("order", catalogCode);
        HttpUtil.Get(Adress.getTickets, map, new DialogCallback<LzyResponse<List<TickeBean.ChildrenBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<TickeBean.ChildrenBean>>> response) {
                List<TickeBean.ChildrenBean> bean = response.body().data;
                // An empty result hides the list and shows ll_default, while the adapter keeps its
                // earlier items.
                if (bean.size() > 0) {

                    tickeChildAdapter.clear();
                    tickeChildAdapter.setDate(bean);
                    tickeChildAdapter.notifyDataSetChanged();
                    if (ll_default != null) {
                        ll_default.setVisibility(View.GONE);
                    }
                    if (home_listView_one != null) {
                        home_listView_one.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ll_default != null) {
                        ll_default.setVisibility(View.VISIBLE);
                    }
                    if (home_listView_one != null) {
                        home_listView_one.setVisibility(View.GONE);
                    }
                }
                // Both animations are finished because this one request serves both refresh and
                // load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Fetches the project options. Type 2 opens the popup once they arrive; any other type only
     * stores them.
     */
    private void getCatelog(int type) {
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
     * Unlike the other requests, this reply is the list itself rather than one wrapped in
     * LzyResponse.
     */
    private void getBusinessCode(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("businessCode", "0027");
        HttpUtil.Get(Adress.getByBusinessCoder, map, new DialogCallback<List<BusinessCodeBean>>(mActivity) {
            @Override
            public void onSuccess(Response<List<BusinessCodeBean>> response) {
                businessCodeBeanList = response.body();
                if (type == 2) {
                    inte(businessCodeBeanList);
                }
            }
        });
    }

    /**
     * Fetches the ticket codes, and a null result becomes an empty list so onViewClicked can test
     * its size. Type 2 opens the popup. Otherwise the first code becomes the filter, its name is
     * shown and the tickets are loaded.
     */
    private void getKaQuan(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("businessCode", "0039");
        HttpUtil.Get(Adress.getTickeCode, map, new DialogCallback<LzyResponse<List<KaQuanCodeBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<KaQuanCodeBean>>> response) {
                kaQuanList = response.body().data;
                if (kaQuanList == null) {
                    kaQuanList = new ArrayList<>();
                }
                if (type == 2) {
                    inteKaQuan(kaQuanList);
                } else {
                    if (kaQuanList != null && kaQuanList.size() > 0) {
                        cityText.setText(kaQuanList.get(0).getDataName());
                        paremeter = kaQuanList.get(0).getDataCode();
                        getKaQuanList();

                    }
                }
            }
        });
    }

    /**
     * Marks projectText as active, shows a new popup under the filter bar and resets the label
     * styles when it closes. The field keeps the latest popup so dismiss can close it.
     */
    private void project(List<ProjectsBean> beanList) {
        clearDrawable();
        setDrawable(projectText);
        projectPopupWindow = new ProjectPopupWindow(getActivity(), beanList);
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
     * Works like project, but also dims home_listView_two to half alpha until the popup closes.
     */
    private void inte(List<BusinessCodeBean> businessCodeBeanList) {
        clearDrawable();
        setDrawable(IntelligenceText);
        backgroundAlpha(0.5f);
        intePopupWindow = new IntePopupWindow(getActivity(), businessCodeBeanList);
        intePopupWindow.showAsDropDown(layout_shaixuan, 0, 0);
        intePopupWindow.setListener(this);
        intePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDrawable();
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Same flow as inte, using the ticket-code popup and marking cityText as active.
     */
    private void inteKaQuan(List<KaQuanCodeBean> beanList) {
        clearDrawable();
        setDrawable(cityText);
        backgroundAlpha(0.5f);
        intePopupWindow2 = new IntePopup2Window(getActivity(), beanList);
        intePopupWindow2.showAsDropDown(layout_shaixuan, 0, 0);
        intePopupWindow2.setListener(this);
        intePopupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDrawable();
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Each filter label either opens its popup from the cached list or, when the cache is empty,
     * fetches it with type 2 so the reply opens the popup.
     */
    @OnClick({R.id.Intelligence_text, R.id.city_text, R.id.project_text, R.id.et_search, R.id.img_dianpu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_text:

                // After a fetch that returned null or no codes, the codes are fetched again.
                if (kaQuanList.size() <= 0) {
                    getKaQuan(2);
                } else {
                    inteKaQuan(kaQuanList);
                }
                break;
            //分类
            case R.id.project_text:
                if (beanList.size() <= 0) {
                    getCatelog(2);
                } else {
                    project(beanList);
                }

                break;
            //智能排序
            case R.id.Intelligence_text:
                if (businessCodeBeanList.size() <= 0) {
                    getBusinessCode(2);
                } else {
                    inte(businessCodeBeanList);
                }

                break;
            case R.id.et_search:
                /**
                 * 美购页
                 * 搜索点击
                 */
                UserBehaviorUtils userBehaviorUtils = new UserBehaviorUtils();
                // Records the search tap before opening the search screen.
                userBehaviorUtils.getAddUserAction(mActivity, "点击", "APP美购页", "", "搜索点击", "次", "", "");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_SEARCH_ACTIVITY, null);
                break;
            case R.id.img_dianpu:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_LIST_ACTIVITY, null);
                break;
        }
    }

    /**
     * Resets all three labels to the unselected arrow and grey_04, then scrolls so the filter bar
     * sits at the top. The scroll is posted, so layout_shaixuan.getTop() is read when the posted
     * task runs, not now.
     */
    private void clearDrawable() {
        // One drawable is shared by all three labels. Its bounds must be set first because
        // setCompoundDrawables uses the bounds as given.
        Drawable nav_up2 = getResources().getDrawable(R.mipmap.drop_down_unselected_icon);
        nav_up2.setBounds(0, 0, nav_up2.getMinimumWidth(), nav_up2.getMinimumHeight());
        cityText.setCompoundDrawables(null, null, nav_up2, null);
        projectText.setCompoundDrawables(null, null, nav_up2, null);
        IntelligenceText.setCompoundDrawables(null, null, nav_up2, null);

        cityText.setTextColor(getResources().getColor(R.color.grey_04));
        projectText.setTextColor(getResources().getColor(R.color.grey_04));
        IntelligenceText.setTextColor(getResources().getColor(R.color.grey_04));
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, layout_shaixuan.getTop());
            }
        });
    }

    /**
     * 添加popubwindow透明背景
     */
    public void backgroundAlpha(float alpha) {
        // Only the goods list is dimmed, not the ticket list or the window.
        home_listView_two.setAlpha(alpha);
        //0.0-1.0
    }

    /**
     * Marks one label as active with the selected arrow and grey_02. Callers clear all labels
     * first, so only this one looks active.
     */
    private void setDrawable(TextView textView) {
        Drawable nav_up = getResources().getDrawable(R.mipmap.drop_down_selected_icon);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_up, null);
        textView.setTextColor(getResources().getColor(R.color.grey_02));
    }

    /*
     * 销毁
     * */
    public void dismiss() {
        if (intePopupWindow2 != null) {
            intePopupWindow2.dismiss();
        }
        if (projectPopupWindow != null) {
            projectPopupWindow.dismiss();
        }
        if (intePopupWindow != null) {
            intePopupWindow.dismiss();
        }

    }

    /**
     * Only passes the change on to the base class, so hiding or showing the fragment triggers no
     * reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


}
