/*
 * Builds a shop home screen with an auto-rotating image banner, a paged grid of category tags, up
 * to three promotion images and a two-column product list with pull-to-refresh and load-more.
 * initData sets up the views and starts four independent requests; each callback stores its result
 * in a field and shows or fills its own section. The product list shares pageindex with the
 * refresh and load-more listeners: setData replaces the adapter contents when it is 1 and appends
 * otherwise. Refresh also retries the banner, tag and promotion requests whose lists are still
 * empty.
 */
package com.seltera.sunmesing.activity.shopping.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.seltera.sunmesing.adapter.CommodityAdapter;
import com.seltera.sunmesing.adapter.MyViewPagerAdapter;
import com.seltera.sunmesing.adapter.ScShopeTagAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AppBannerBean;
import com.seltera.sunmesing.okgo.bean.CommodityBean;
import com.seltera.sunmesing.okgo.bean.ShoppingTagsBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.GlideImageLoader;
import com.seltera.sunmesing.utils.MyActivityUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;
import com.seltera.sunmesing.widget.FenleiViewPager;
import com.seltera.sunmesing.widget.Mygrid;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScHomeFragment extends BaseFragment {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.banner)
    Banner banner;
    /**
     * Banner items. The banner click handler indexes this list by banner position, so it must stay
     * the list last passed to loadData.
     */
    private List<AppBannerBean> dataBeen;
    @Bind(R.id.group)
    LinearLayout group;
    @Bind(R.id.viewpager)
    FenleiViewPager viewpager;
    /**
     * One indicator dot per tag page, rebuilt in initFenleis.
     */
    private ImageView[] ivPoints;
    private List<View> viewPagerList;
    private MyViewPagerAdapter viewPagerAdapter;

    private CommodityAdapter scHotAdapter;
    private ArrayList<CommodityBean> scHotBeans;
    /**
     * Current product page. 1 means the first page, which setData treats as a replace rather than
     * an append.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Number of tag grid pages, computed in initFenleis and read by the page-change listener.
     */
    private int totalPage;
    /**
     * When false, initFenleis builds the grid pages but no indicator dots.
     */
    private boolean isfenleiRefuresh = true;
    /**
     * Tags per grid page. It matches setNumColumns(5), so each page holds one row of five tags.
     */
    private int mPageSize = 5;
    private List<ShoppingTagsBean> listData;
    @Bind(R.id.fenlei_layout)
    LinearLayout fenlei_layout;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;

    /**
     * Promotion items. Indices 0, 1 and 2 feed imgOne, imgTwo and imgThree, both for images and
     * for clicks.
     */
    private List<AppBannerBean> anliBinList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_home;
    }

    @Override
    public void initData() {

        txtTitle.setText("服装好店");
        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.sousuo);

        // The banner advances every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The lists are created before any request starts, so callbacks and the refresh listener
        // can call size() and clear() on them.
        dataBeen = new ArrayList<>();
        listData = new ArrayList<>();
        scHotBeans = new ArrayList<>();
        anliBinList = new ArrayList<>();

        // The four requests run independently and may complete in any order. Each callback only
        // touches its own section.
        getHomeData();
        getFenLei();
        getGoodsList();
        getBiaoQian();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This reset must come before getGoodsList2 so that setData treats the response as a
                // fresh first page and clears the adapter.
                pageindex = 1;

                getGoodsList2();
                // dataBeen is replaced only by a non-empty response, so an empty list here means
                // no banner has loaded yet.
                if (dataBeen.size() <= 0){
                    getHomeData();
                }
                if (listData.size() <= 0){
                    getFenLei();
                }
                if (anliBinList.size() <= 0){
                    getBiaoQian();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The increment comes before the request so that setData sees a page other than 1
                // and appends. For example, after the first page a load-more asks for page 2.
                pageindex++;
                getGoodsList2();

            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

        // The adapter holds this same list object, so initFenleis refills it in place and then
        // notifies the adapter.
        viewPagerList = new ArrayList<>();
        viewPagerAdapter = new MyViewPagerAdapter(viewPagerList);
        viewpager.setAdapter(viewPagerAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position comes from the banner, which was started from the same dataBeen list,
                // so the indices line up.
                String linkType = dataBeen.get(position).getLinkType();
                String linkUrl = dataBeen.get(position).getLinkUrl();
                MyActivityUtils.getIntance().jumpTo(mActivity, linkType, linkUrl);
            }
        });
        // Vertical scrolling is disabled on the layout manager, and nested scrolling is turned off
        // below, so the grid lays out all its items and leaves scrolling to the surrounding
        // layout.
        StaggeredGridLayoutManager hotGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyHot.setHasFixedSize(true);
        recyHot.setLayoutManager(hotGridLayoutManager);
        scHotAdapter = new CommodityAdapter(getActivity(), scHotBeans);
        recyHot.setAdapter(scHotAdapter);
        recyHot.setNestedScrollingEnabled(false);
        scHotAdapter.setOnItemClickLister(new CommodityAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<CommodityBean> items, int position) {

                Bundle bundle = new Bundle();
                // The id is passed as text through string concatenation.
                bundle.putString("id",items.get(position).getId()+"");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY, bundle);
            }
        });
    }

    /**
     * Loads the banner items. Only a non-null, non-empty response replaces dataBeen, shows the
     * banner container and starts the banner.
     */
    public void getHomeData() {
        Map<String, String> map = new HashMap<>();
        map.put("typeId", "4");
        HttpUtil.Get(Adress.getAppBanner, map, new JsonCallback<LzyResponse<List<AppBannerBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<AppBannerBean>>> response) {
                List<AppBannerBean> data = response.body().data;
                if (data != null && data.size() > 0){
                    dataBeen = data;
                    // View fields are checked for null because a callback can arrive after unbind
                    // has cleared them.
                    if (includeBanner != null){
                        includeBanner.setVisibility(View.VISIBLE);
                    }
                    loadData(dataBeen);
                }
            }
        });
    }

    /**
     * 加载图片数据
     *
     * @param dataBeen
     */
    private void loadData(List<AppBannerBean> dataBeen) {
        if (dataBeen == null || dataBeen.size() <= 0) {
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < dataBeen.size(); i++) {
            // An image URL that starts with "http" (which includes "https") is used as-is. Any
            // other URL gets a fixed host prefix, so "/a.png" becomes that host followed by
            // "/a.png".
            images.add(dataBeen.get(i).getImageUrl().startsWith("http") ? dataBeen.get(i).getImageUrl() : "http://api.storefront.example" + dataBeen.get(i).getImageUrl());
            // The banner titles are the items' link URLs, in the same order as the images.
            titles.add(dataBeen.get(i).getLinkUrl());
        }
        // start() runs after images, titles and loader are set, so the banner begins with the full
        // data.
        banner.setImages(images).setBannerTitles(titles).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * Loads the category tags and always rebuilds the grid pages, even when the response holds no
     * tags.
     */
    private void getFenLei() {
        HttpUtil.Get(Adress.getShoppingTags, null, new JsonCallback<LzyResponse<List<ShoppingTagsBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ShoppingTagsBean>>> response) {
                if (fenlei_layout != null){
                    fenlei_layout.setVisibility(View.VISIBLE);
                }
                // The old list is cleared before the response list replaces it. If the response
                // data is null, the cleared list is kept.
                listData.clear();
                if (response.body().data != null){
                    listData = response.body().data;
                }
                initFenleis();
            }
        });
    }

    public void initFenleis() {
        // Pages are rounded up. For example, 12 tags with mPageSize 5 give ceil(2.4) = 3 pages,
        // and 0 tags give 0 pages.
        totalPage = (int) Math.ceil(listData.size() * 1.0 / mPageSize);
        // Clearing the pages and dots first lets repeated calls rebuild without duplicates.
        viewPagerList.clear();
        group.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            // The cast requires the root of item_gridview to be a Mygrid.
            Mygrid gridView2 = (Mygrid) View.inflate(mActivity, R.layout.item_gridview, null);
            gridView2.setNumColumns(5);
            // Each page's adapter gets the whole tag list together with its page index i and the
            // page size.
            gridView2.setAdapter(new ScShopeTagAdapter(mActivity, listData, i, mPageSize,viewpager));
            gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The cast assumes the page's adapter returns ShoppingTagsBean items from
                    // getItem.
                    Object object = gridView2.getItemAtPosition(position);
                    Bundle bundle = new Bundle();
                    ShoppingTagsBean bean = (ShoppingTagsBean) object;
                    // String concatenation turns a null code or tag name into the text "null".
                    bundle.putString("catalogCode", bean.getCode() + "");
                    bundle.putString("name", bean.getTagName() + "");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_LIST_ACTIVITY, bundle);
                }
            });
            viewPagerList.add(gridView2);
        }
        viewPagerAdapter.notifyDataSetChanged();
        // No dots are added for zero or one page; group was already emptied above, so any old dots
        // are gone.
        if (totalPage <= 1) {
            return;
        } else {
            if (!isfenleiRefuresh) {
                return;
            }
            // The first dot starts focused, matching the first page the pager shows.
            ivPoints = new ImageView[totalPage];

            for (int i = 0; i < totalPage; i++) {
                ivPoints[i] = new ImageView(mActivity);
                if (i == 0) {
                    ivPoints[i].setImageResource(R.drawable.page_focuese);
                } else {
                    ivPoints[i].setImageResource(R.drawable.page_unfocused);
                }
                ivPoints[i].setPadding(8, 8, 8, 8);
                group.addView(ivPoints[i]);
            }

            // Each rebuild replaces the listener. It loops up to totalPage, which equals
            // ivPoints.length when the dots were last built.
            viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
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
    }

    /**
     * First-page product load, called once from initData while pageindex is still 1.
     */
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        // getGoodsList and getGoodsList2 send the same query. getGoodsList uses a DialogCallback tied to
        // mActivity, used for the first load; getGoodsList2 uses a plain JsonCallback, used for refresh
        // and load-more.
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        map.put("shopCode", "");
        map.put("sort", "1");
        map.put("keyWords", "");
        map.put("catalogCode","");
        // DialogCallback is built with mActivity.
        HttpUtil.Get(Adress.getShopGoodsList, map, new DialogCallback<LzyResponse<List<CommodityBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CommodityBean>>> response) {
                List<CommodityBean> data = response.body().data;
                setData(data);
            }
        });
    }

    /**
     * Used by refresh and load-more. It sends whatever pageindex the listener has just set.
     */
    private void getGoodsList2() {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageindex + "");
        map.put("pageSize", pagesize + "");
        map.put("shopCode", "");
        map.put("sort", "1");
        map.put("keyWords", "");
        map.put("catalogCode","");
        HttpUtil.Get(Adress.getShopGoodsList, map, new JsonCallback<LzyResponse<List<CommodityBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<CommodityBean>>> response) {
                List<CommodityBean> data = response.body().data;
                setData(data);
            }
        });
    }

    /**
     * Applies one page of products. The parameter shadows the listData field, which is why the
     * field is reached through this.
     */
    private void setData(List<CommodityBean> listData) {

        // this.listData is the tag list and is never null after initData, so layout_two is shown
        // whenever it is still bound.
        if (this.listData != null && layout_two != null){

            layout_two.setVisibility(View.VISIBLE);
        }
        // A null response is treated as empty, so the code below still stops the refresh or
        // load-more indicator.
        if (listData == null){
            listData = new ArrayList<>();
        }
        // Visibility changes only on the first page. An empty first page hides the list; an empty
        // later page leaves it as it is.
        if (pageindex==1){
            if (listData.size()>0){

                if (recyHot != null){
                    recyHot.setVisibility(View.VISIBLE);
                }

            }else {

                if (recyHot != null){
                    recyHot.setVisibility(View.GONE);
                }
            }
        }

        // On page 1 the adapter contents are replaced. On later pages the items are appended. An
        // empty response leaves the adapter unchanged.
        if (listData.size() > 0) {
            if (pageindex != 1) {
                scHotAdapter.addItems(listData);
            } else {
                scHotAdapter.clear();
                scHotAdapter.setDate(listData);
                scHotAdapter.notifyDataSetChanged();
            }
        }
        // The indicator that is stopped depends on pageindex: page 1 ends a refresh and any other
        // page ends a load-more.
        if (pageindex==1)
        {
            if (refreshLayout != null){
                refreshLayout.finishRefresh();
            }
        }else {
            if (refreshLayout != null){
                refreshLayout.finishLoadmore();
            }
        }

    }

    /**
     * Handles the five clickable views the binder wires here, telling them apart by view id.
     */
    @OnClick({R.id.img_back, R.id.img_right, R.id.img_one, R.id.img_two, R.id.img_three})
    public void onViewClicked(View view) {
        // The bundle is filled only for the search case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.img_right:

                // The search screen receives the type "commodity".
                bundle.putString("type", "commodity");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_SEARCH_ACTIVITY, bundle);
                break;
            case R.id.img_one:
                if (anliBinList == null){
                    return;
                }
                // Only the list itself is checked for null here. For img_two and img_three the
                // list size is checked as well.
                if (anliBinList.get(0).getLinkUrl() == null){

                    return;
                }
                String linkType4 = anliBinList.get(0).getLinkType();
                String linkUrl5 = anliBinList.get(0).getLinkUrl();
                MyActivityUtils.getIntance().jumpTo(mActivity, linkType4, linkUrl5);
                break;
            case R.id.img_two:
                if (anliBinList == null){
                    return;
                }
                // The size check guards get(1), so a list with fewer than two items ignores the
                // click.
                if (anliBinList.size() < 2 || anliBinList.get(1).getLinkUrl() == null){

                    return;
                }
                String linkType5 = anliBinList.get(1).getLinkType();
                String linkUrl6 = anliBinList.get(1).getLinkUrl();
                MyActivityUtils.getIntance().jumpTo(mActivity, linkType5, linkUrl6);
                break;
            case R.id.img_three:
                if (anliBinList == null){
                    return;
                }
                // The same guard with index 2 needs at least three items.
                if (anliBinList.size() < 3 || anliBinList.get(2).getLinkUrl() == null){

                    return;
                }
                String linkType6 = anliBinList.get(2).getLinkType();
                String linkUrl7 = anliBinList.get(2).getLinkUrl();
                MyActivityUtils.getIntance().jumpTo(mActivity, linkType6, linkUrl7);
                break;
        }

    }

    /*<---------------X活动----------------->*/

    @Bind(R.id.img_one)
    ImageView imgOne;
    @Bind(R.id.img_two)
    ImageView imgTwo;
    @Bind(R.id.img_three)
    ImageView imgThree;
    @Bind(R.id.layout_two)
    LinearLayout layout_two;
    @Bind(R.id.include_banner)
    LinearLayout includeBanner;
    @Bind(R.id.layout_xhuodong)
    LinearLayout layout_xhuodong;


    /**
     * Loads the promotion items through the same banner endpoint as getHomeData, with a different
     * typeId.
     */
    private void getBiaoQian() {
        Map<String, String> map = new HashMap<>();
        map.put("typeId", "5");
        HttpUtil.Get(Adress.getAppBanner, map, new JsonCallback<LzyResponse<List<AppBannerBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<AppBannerBean>>> response) {
                // The list is cleared first, so a null response leaves it empty and a later
                // refresh requests it again.
                anliBinList.clear();
                List<AppBannerBean> data = response.body().data;

                if (data == null){
                    return;
                }

                anliBinList = data;
                // The section is shown and images are loaded only when at least one item came
                // back.
                if (anliBinList.size() > 0){

                    if (layout_xhuodong != null){
                        layout_xhuodong.setVisibility(View.VISIBLE);
                    }
                    getImg(anliBinList);
                }
            }
        });
    }

    /**
     * Loads up to three rounded images in list order. Image views beyond the list size keep
     * whatever they showed before.
     */
    private void getImg(List<AppBannerBean> anliBinList){

        if (anliBinList == null){
            return;
        }

        if (anliBinList.size() > 0){
            ScGlideUtil.getInstance().loadImageViewFillet(mActivity, anliBinList.get(0).getImageUrl(), imgOne);
        }
        if (anliBinList.size() > 1){
            ScGlideUtil.getInstance().loadImageViewFillet(mActivity, anliBinList.get(1).getImageUrl(), imgTwo);
        }
        if (anliBinList.size() > 2){
            ScGlideUtil.getInstance().loadImageViewFillet(mActivity, anliBinList.get(2).getImageUrl(), imgThree);
        }


    }

}
