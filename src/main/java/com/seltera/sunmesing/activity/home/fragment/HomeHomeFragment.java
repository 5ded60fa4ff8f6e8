/*
 * Drives the home tab: two image carousels, a notice bar, a category grid that swipes between two
 * pages, and a tabbed, paged list of items. initData configures the views and fires independent
 * GET requests. Their callbacks fill shared lists (dataBeen, listLunBo, listData, listDatas,
 * mDataList) and the views built from them. The item list is paged through pageindex, pagesize and
 * GoodsTagCode: pull-to-refresh and tab taps reset it to page 1, load-more moves to the next page,
 * and setData chooses between replacing, appending and showing the empty placeholder. A "dingwei"
 * broadcast, registered in initData and removed in onDestroy, reloads the top carousel after the
 * stored city changes.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.seltera.sunmesing.adapter.ExamplePagerAdapter;
import com.seltera.sunmesing.adapter.FenLeisAdapter;
import com.seltera.sunmesing.adapter.ReleaseAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.HoemBannerBean;
import com.seltera.sunmesing.beans.MedicalBeautyTableBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AppBannerBean;
import com.seltera.sunmesing.okgo.bean.AppMessageBean;
import com.seltera.sunmesing.okgo.bean.HomeBaseTagsBean;
import com.seltera.sunmesing.okgo.bean.ReleaseBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.GlideImageLoader;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.MyActivityUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeHomeFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;

    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.banner_two)
    Banner banner_two;
    @Bind(R.id.include_banner)
    LinearLayout includeBanner;
    @Bind(R.id.layout_xhuodong)
    LinearLayout layout_xhuodong;
    @Bind(R.id.layout_xinde)
    LinearLayout layout_xinde;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.fenlei_recy)
    RecyclerView fenlei_recy;
    @Bind(R.id.view_one)
    ImageView view_one;
    @Bind(R.id.view_two)
    ImageView view_two;
    @Bind(R.id.layout_two)
    LinearLayout layout_two;
    @Bind(R.id.rel_gonggao)
    RelativeLayout relGonggao;
    @Bind(R.id.mess_content)
    TextView messContent;

    private ReleaseAdapter releaseAdapter;
    private ArrayList<ReleaseBean> homeXiHuanBeanList;
    private SharedPreferencesUtils sp;
    /**
     * Page number sent to the server, starting at 1. setData treats 1 as "replace" and anything
     * above as "append", so every path that starts a fresh list must reset it to 1 before
     * requesting.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private ExamplePagerAdapter mExamplePagerAdapter;
    /**
     * Sent as goodsTagCode. It stays empty until getFenLei picks the first remaining tag, and tab
     * taps change it.
     */
    private String GoodsTagCode = "";
    /**
     * Tab titles, parallel to listDatas by index: getTabLayout appends one title per entry, so a
     * tap on tab i reads listDatas.get(i).
     */
    private List<String> mDataList = new ArrayList<>();
    private String city = "";
    private List<HomeBaseTagsBean> listData;
    private List<MedicalBeautyTableBean.DataBean> listDatas;
    private List<HoemBannerBean> dataBeen;
    private List<AppBannerBean> listLunBo;
    private FenLeisAdapter fenLeisAdapter;
    /**
     * Category-grid touch points: mPosX/mPosY come from ACTION_DOWN, and mCurPosX/mCurPosY from
     * the latest ACTION_MOVE.
     */
    float mCurPosX, mCurPosY, mPosX, mPosY;
    /**
     * Last notice returned by getGongGao. It is null until one arrives, and onViewClicked ignores
     * taps while it is null.
     */
    private AppMessageBean appMessageBean;

    // 定位广播：城市变化后重新加载轮播
    private BroadcastReceiver dingweiBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads the stored city (default empty) before reloading, because getHomeData sends
            // the field's current value.
            city = "" + SharedPreferencesUtils.get(getActivity(), null, "city2", "");
            getHomeData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_home;
    }

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        city = "" + SharedPreferencesUtils.get(getActivity(), null, "city2", "");

//        初始化轮播
        banner.setDelayTime(3000);
        // The top carousel advances every 3000 ms and the lower one every 5000 ms, both with
        // centred dots.
        banner.setIndicatorGravity(BannerConfig.CENTER);//显示圆点
        //        初始化轮播
        banner_two.setDelayTime(5000);
        banner_two.setIndicatorGravity(BannerConfig.CENTER);//显示圆点

        // These lists must exist before the requests below start, because the callbacks clear and
        // read them and the refresh listener checks their sizes.
        listData = new ArrayList<>();
        listDatas = new ArrayList<>();
        dataBeen = new ArrayList<>();
        listLunBo = new ArrayList<>();

        // The five requests are independent, and their callbacks may return in any order.
        // getFenLei also starts the first item-list load once the tabs are known.
        getHomeData();

        getFenLei();


        getFenLei2();
        getBiaoQian();
        getGongGao();


//        列表下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and reloads the notice. If the tabs loaded
                // earlier, the current tag's list is refetched without a dialog; if they did not,
                // getFenLei is retried and loads page 1 itself.
                pageindex = 1;
                pagesize = 10;
                getGongGao();

                if (mDataList.size() <= 0) {
                    getFenLei();
                } else {
                    getHomeList2();
                }

                // The carousels and category grid are refetched only when an earlier load left
                // their lists empty, so a refresh does not rebuild content that is already shown.
                if (dataBeen.size() <= 0) {
                    getHomeData();
                }
                if (listLunBo.size() <= 0) {
                    getBiaoQian();
                }
                if (listData.size() <= 0) {
                    getFenLei2();
                }
            }
        });
        //        列表上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more uses getHomeList2, which has no dialog, and keeps the current
                // GoodsTagCode; setData appends when pageindex is above 1.
                pageindex = pageindex + 1;
                getHomeList2();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color
                .parseColor
                        ("#3F51B5")));

        homeXiHuanBeanList = new ArrayList<>();
        // The two-column staggered grid refuses vertical scrolling, and nested scrolling is off
        // too, so the list does not consume vertical drags itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xihuan_listView.setHasFixedSize(true);
        xihuan_listView.setLayoutManager(layoutManager);
        releaseAdapter = new ReleaseAdapter(getActivity(), homeXiHuanBeanList);
        xihuan_listView.setAdapter(releaseAdapter);
        xihuan_listView.setNestedScrollingEnabled(false);
        releaseAdapter.setOnItemClickLister(new ReleaseAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<ReleaseBean> list, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the tapped item's id, passed as a string under
                // "id".
                bundle.putString("id", "" + list.get(position).getId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RELEASE_DETAIL_ACTIVITY, bundle);
            }
        });

        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String linkType = dataBeen.get(position).getLinkType();
                String linkUrl = dataBeen.get(position).getLinkUrl();

                MyActivityUtils.getIntance().jumpTo(mActivity, linkType, linkUrl);
            }
        });
        banner_two.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every slide of the lower carousel opens the same screen; the position is not
                // used.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DOU_YIN_ACTIVITY, null);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(mActivity, 5);
        fenlei_recy.setLayoutManager(manager);
        // listData is non-null here, so the third argument is 10 at this point. The swipe handler
        // later switches between 10 and the full list size.
        fenLeisAdapter = new FenLeisAdapter(getActivity(), listData, (listData != null ? 10 : 0));
        fenlei_recy.setAdapter(fenLeisAdapter);

        // This must run after fenLeisAdapter exists, because the swipe handler replaces it.
        reOnTou();//初始化触摸

        // The receiver is registered on the activity, which is why onDestroy has to unregister it.
        IntentFilter filter = new IntentFilter("dingwei");//创建intentFilter对象
        getActivity().registerReceiver(dingweiBroadcastReceiver, filter);//注册广播接收器
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This assumes initData ran and registered the receiver; otherwise unregisterReceiver
        // throws IllegalArgumentException.
        mActivity.unregisterReceiver(dingweiBroadcastReceiver);//销毁广播接收器
    }

    private void reOnTou() {

        fenlei_recy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Turns horizontal swipes on the category grid into a switch between its two
                // pages, while leaving vertical drags to the parent views.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        //  执行按下操作
                        mPosX = event.getX();
                        mPosY = event.getY();

                        // Keeps parent views from taking the gesture at its start, before its
                        // direction is known.
                        fenlei_recy.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        //  执行移动操作
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();

                        // A move wider than it is tall keeps the parent out; otherwise the parent
                        // may intercept, so vertical drags still scroll or refresh the page. For
                        // example, dx 30 with dy 10 keeps the gesture, while dx 5 with dy 40
                        // releases it.
                        if (Math.abs(mCurPosX - mPosX) > Math.abs(mCurPosY - mPosY)) {
                            fenlei_recy.requestDisallowInterceptTouchEvent(true);
                        } else {
                            fenlei_recy.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        //  执行抬起操作
                        if ((mCurPosX - mPosX) > 0 && Math.abs(mCurPosX - mPosX) > 25) {
                            LogUtils.e("TAGGGGGGGGG", "wang向右");
                            fenLeisAdapter = new FenLeisAdapter(getActivity(), listData, (listData == null ? 0 : 10));
                            fenlei_recy.setAdapter(fenLeisAdapter);
                            view_one.setBackgroundResource(R.drawable.slider_lightblue);
                            view_two.setBackgroundResource(R.drawable.slider_gray);

                        } else if ((mCurPosX - mPosX) < 0 && Math.abs(mCurPosX - mPosX) > 25) {
                            LogUtils.e("TAGGGGGGGGG", "wang向左");
                            fenLeisAdapter = new FenLeisAdapter(getActivity(), listData, (listData == null ? 0 : listData.size()));
                            fenlei_recy.setAdapter(fenLeisAdapter);
                            view_one.setBackgroundResource(R.drawable.slider_gray);
                            view_two.setBackgroundResource(R.drawable.slider_lightblue);
                        }


                    }
                    break;
                    default:
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so item taps still work.
                return false;
            }
        });

    }

    public void getGongGao() {
        // Silent request. It shows the notice bar when the response carries a message and hides it
        // when data is null.
        HttpUtil.Get(Adress.getAppMessage, null, new JsonCallback<LzyResponse<AppMessageBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<AppMessageBean>> response) {
                appMessageBean = response.body().data;
                if (null != appMessageBean) {
                    relGonggao.setVisibility(View.VISIBLE);
                    messContent.setText(appMessageBean.getContent() + "");
                } else {
                    relGonggao.setVisibility(View.GONE);
                }

            }
        });


    }

    private void getBiaoQian() {
        Map<String, String> map = new HashMap<>();
        map.put("typeId", "3");
        // DialogCallback shows a progress dialog over mActivity while the request runs.
        HttpUtil.Get(Adress.getAppBanner, map, new DialogCallback<LzyResponse<List<AppBannerBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<AppBannerBean>>> response) {
                // listLunBo is emptied first and replaced only by non-null data, so after an empty
                // answer the refresh listener sees size 0 and asks again.
                listLunBo.clear();
                List<AppBannerBean> data = response.body().data;
                if (data != null) {
                    listLunBo = data;
                }

                if (data != null && data.size() > 0) {
                    if (null != layout_xhuodong) {
                        layout_xhuodong.setVisibility(View.VISIBLE);
                    }
                }
                // loadDataTwo ignores null or empty data, so in that case the lower carousel keeps
                // its previous slides.
                loadDataTwo(data);
            }
        });
    }

    private void loadDataTwo(List<AppBannerBean> data) {
        if (data != null && data.size() > 0) {
//            下载图片地址
            ArrayList<String> listTitle = new ArrayList<>();
            ArrayList<String> lists = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Image addresses are the server's paths joined to a fixed host prefix, and the
                // titles come from each entry's link value.
                lists.add("http://api.shop.example" + data.get(i).getImageUrl());
                listTitle.add(data.get(i).getLinkUrl());
            }
            banner_two.setImages(lists).setBannerTitles(listTitle).setImageLoader(new GlideImageLoader()).start();
        }
    }


    /**
     * 首页上部分轮播数据
     */
    public void getHomeData() {
        Map<String, String> map = new HashMap<>();
        // Sends the current city field, which the broadcast receiver updates before calling here.
        map.put("city", city);
        HttpUtil.Get(Adress.getAppHomeBanner, map, new JsonCallback<LzyResponse<List<HoemBannerBean>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<HoemBannerBean>>> response) {
                // The list is replaced only when a non-empty one arrives, so the banner click
                // handler reads the list the banner was last built from.
                List<HoemBannerBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    dataBeen = data;
                    if (null != includeBanner) {
                        includeBanner.setVisibility(View.VISIBLE);
                    }
                    loadData(dataBeen);
                }
            }
        });
    }

    private void loadData(List<HoemBannerBean> data) {
        if (data != null && data.size() > 0) {
//            下载图片地址
            ArrayList<String> listTitle = new ArrayList<>();
            ArrayList<String> lists = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                lists.add("http://api.shop.example" + data.get(i).getPictureUrl());
                // Here the titles repeat the picture paths, whereas the lower carousel uses link
                // values.
                listTitle.add(data.get(i).getPictureUrl());
            }
            banner.setImages(lists).setBannerTitles(listTitle).setImageLoader(new GlideImageLoader()).start();
        }
    }

    /**
     * 首页下部分分类数据
     */
    private void getFenLei2() {
        HttpUtil.Get(Adress.getAppHomeBaseTags, null, new JsonCallback<LzyResponse<List<HomeBaseTagsBean>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<HomeBaseTagsBean>>> response) {
                List<HomeBaseTagsBean> data = response.body().data;
                // listData is cleared before the check, so a null or empty answer leaves it empty
                // and a later refresh retries getFenLei2.
                listData.clear();
                if (data != null && data.size() > 0) {
                    // initFenlei then loads the new list into the existing grid adapter.
                    listData = data;
                    initFenlei();
                }
            }
        });

    }

    /**
     * 首页下部分商品分类数据
     */
    private void getFenLei() {
        HttpUtil.Get(Adress.getBaseTags, null, new JsonCallback<LzyResponse<List<MedicalBeautyTableBean.DataBean>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<MedicalBeautyTableBean.DataBean>>> response) {
                List<MedicalBeautyTableBean.DataBean> data = response.body().data;
                // listDatas is rebuilt from scratch, skipping any entry whose tag name equals one
                // fixed string. For example, tags [A, X, B], where X is that string, give tabs A
                // and B and set GoodsTagCode to A's code.
                listDatas.clear();
                if (data != null && data.size() > 0) {

                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).getTagName().equals("私密")) {
                            MedicalBeautyTableBean.DataBean dataBean = data.get(i);
                            listDatas.add(dataBean);
                        }
                    }
                    getTabLayout();
                    GoodsTagCode = listDatas.get(0).getCode() + "";
                    layout_xinde.setVisibility(View.VISIBLE);
                }
                // Runs whether or not any tags arrived, sending whatever GoodsTagCode holds at
                // that moment.
                getHomeList();
            }
        });

    }

    public void initFenlei() {
        // listData is never null after initData, so this shows the grid section whenever the view
        // is bound.
        if (null != listData && null != layout_two) {
            layout_two.setVisibility(View.VISIBLE);
        }
        fenLeisAdapter.clear();
        fenLeisAdapter.setDate(listData);
        fenLeisAdapter.notifyDataSetChanged();
    }


    /***************************
     * 自定义indicator
     ***************************************/

    private void getTabLayout() {
        // Appends without clearing mDataList. Titles stay aligned with listDatas only because the
        // refresh listener calls getFenLei just when mDataList is empty.
        for (int i = 0; i < listDatas.size(); i++) {
            mDataList.add(listDatas.get(i).getTagName());
        }
        initMagicIndicator3();
    }

    private void initMagicIndicator3() {
        mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
        // A null pager, or no view (the main page's pager destroyed this page's view before the
        // answer came), means the indicator is not in the activity, and building it would fail.
        if (mViewPager == null || getView() == null) {
            return;
        }
        mViewPager.setAdapter(mExamplePagerAdapter);
        // The indicator is looked up in the activity rather than in this fragment's view, so it
        // belongs to the activity's layout.
        MagicIndicator magicIndicator = (MagicIndicator) mActivity.findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads mDataList live, matching the pager adapter built from the same list.
                return mDataList.size();
            }

            //            文字添加在这里
            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.app_bj));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                            // A tab tap restarts paging at page 1, switches GoodsTagCode to the
                            // tapped tab's code and reloads with a dialog.
                            pageindex = 1;
                            try {
                                GoodsTagCode = listDatas.get(index).getCode() + "";
                                getHomeList();
                            } catch (Exception s) {
                                UiCommon.INSTANCE.showTip("请不要点击太快哦，会出错的哦!!");
                                LogUtils.d("adssddddddddd" + "   出错   " + s.getStackTrace());
                            }
                            LogUtils.d("adssddddddddd" + "   " + index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title's text width and uses the same app colour as the
                // selected title.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mActivity.getResources().getColor(R.color.app_bj));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 加载业务列表数据
     */
    public void getHomeList() {
        // getHomeList and getHomeList2 send the same query. This one shows a progress dialog and
        // is used for the first load and tab taps; getHomeList2 is silent and is used for refresh
        // and load-more.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        map.put("goodsTagCode", "" + GoodsTagCode);
        HttpUtil.Get(Adress.getHomeList, map, new DialogCallback<LzyResponse<List<ReleaseBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<ReleaseBean>>> response) {
                List<ReleaseBean> data = response.body().data;
                setData(data);
            }
        });

    }

    /**
     * 加载业务列表数据
     */
    public void getHomeList2() {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        map.put("goodsTagCode", "" + GoodsTagCode);
        HttpUtil.Get(Adress.getHomeList, map, new JsonCallback<LzyResponse<List<ReleaseBean>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<ReleaseBean>>> response) {
                List<ReleaseBean> data = response.body().data;
                setData(data);
            }
        });

    }

    private void setData(List<ReleaseBean> data) {
        // Page 1 decides visibility: a non-empty page shows the list and hides the placeholder,
        // and an empty one does the reverse.
        if (pageindex == 1) {
            if (data.size() > 0) {
                if (null != xihuan_listView) {
                    xihuan_listView.setVisibility(View.VISIBLE);
                }
                if (null != ll_default) {
                    ll_default.setVisibility(View.GONE);
                }
            } else {
                if (null != xihuan_listView) {
                    xihuan_listView.setVisibility(View.GONE);
                }
                if (null != ll_default) {
                    ll_default.setVisibility(View.VISIBLE);
                }
            }
        }
        // Non-empty data replaces the adapter contents on page 1 and is appended on later pages;
        // an empty later page leaves the list unchanged. For example, load-more moves pageindex
        // from 1 to 2, and ten more items follow the first ten.
        if (data.size() > 0) {
            if (pageindex != 1) {
                releaseAdapter.addItems(data);
            } else {
                releaseAdapter.clear();
                releaseAdapter.setDate(data);
                releaseAdapter.notifyDataSetChanged();
            }
        }

        // pageindex decides which spinner to stop: 1 means a refresh or first load, and anything
        // above means load-more. The null checks cover callbacks that arrive after the views were
        // unbound.
        if (pageindex == 1) {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (null != refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        }
    }


    @OnClick({R.id.mess_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mess_content:
                // Taps made before a notice has loaded do nothing.
                if (appMessageBean==null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the notice's link in the H5 screen, passed as a string under "linkUrl".
                bundle.putString("linkUrl", "" + appMessageBean.getLinkUrl());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                break;
        }
    }
}
