/*
 * Shows a shop sales statistics list that can be filtered by goods, by the IsIndirect type and by
 * one date, and paged with pull-to-refresh and load-more. The filters live in goodsId, IsIndirect
 * and benefitDate, and each filter change resets pageIndex to 1 before getJiLu sends them with the
 * page to the server. getJiLu's callback replaces the adapter's data on page 1 or appends on later
 * pages, and switches between the list and the empty layout. The goods popup entries are fetched
 * while beanList is still empty and then reused, while the type entries are built locally by
 * getType.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seltera.sunmesing.adapter.SalesStatisticsAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.BaseDataDicBean;
import com.seltera.sunmesing.okgo.bean.SalesStatisticsBean;
import com.seltera.sunmesing.okgo.bean.TypePopupBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.widget.popupwindow.DataDicPopupWindow;
import com.seltera.sunmesing.widget.popupwindow.TypePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 店家销量统计页面
public class SalesStatisticsActivity extends BaseActivity implements ShaiXuanClickListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.mElistview)
    ExpandableListView mElistview;
    @Bind(R.id.project_text)
    TextView projectText;
    @Bind(R.id.leibie_text)
    TextView leibieText;
    @Bind(R.id.Intelligence_text)
    TextView IntelligenceText;
    @Bind(R.id.layout_shaixuan)
    RelativeLayout layout_shaixuan;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;//默认布局

    private DataDicPopupWindow projectPopupWindow;//项目
    private TypePopupWindow typePopupWindow;//类型

    private String goodsId = "0";
    /**
     * "0" is also the id of the first entry built in getType, so IsIndirect starts out matching
     * that entry.
     */
    private String IsIndirect = "0";
    /**
     * Set to today in initData before the first request, so the first query already carries a
     * date.
     */
    private String benefitDate = "";//时间
    /**
     * 1-based page number that getJiLu reads both when building the request and again in its
     * callbacks, where page 1 means replace and any other page means append.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private List<BaseDataDicBean> beanList;
    private List<SalesStatisticsBean> listBean;
    private List<TypePopupBean> typePopupBeanList = new ArrayList<>();

    SalesStatisticsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_statistics;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("店家销量统计");

        // Both lists must exist before initAdapter and before any click reads beanList.size() in
        // onViewClicked.
        listBean = new ArrayList<>();
        beanList = new ArrayList<>();
        initAdapter();
        Calendar now = Calendar.getInstance();
        int year1 = now.get(Calendar.YEAR);
        int month1 = now.get(Calendar.MONTH) + 1;
        int day1 = now.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1; no zero padding is added, so the seventh day
        // of March is sent and shown as year-3-7.
        benefitDate = year1 + "-" + month1 + "-" + day1;
        IntelligenceText.setText(year1 + "-" + month1 + "-" + day1);
        getJiLu();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // Pull-to-refresh restarts at page 1, so the response replaces the list rather
                // than appending to it.
                pageIndex = 1;
                getJiLu();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载
                // The page is advanced before the request. A failed load rolls it back, so the
                // next load-more asks for the same page again.
                pageIndex++;
                getJiLu();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(Color.parseColor("#3F51B5")));//设置 Footer 为 球脉冲 样式

        //指定ExpandableListView右边的箭头位置
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        // Puts the group expand arrow between 50 and 10 pixels from the right, measured from the
        // display width, so it lines up with the right edge only when the list spans the full
        // width.
        mElistview.setIndicatorBounds(width - 50, width - 10);
        // Fills the type popup entries, so leibie can show them without any request.
        getType();
    }

    private void initAdapter() {
        mAdapter = new SalesStatisticsAdapter(mActivity, listBean);
        mElistview.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int type, String name, String id) {
        // Both popups report here through setListener(this); case 3 updates the goods filter shown
        // on projectText, case 4 the IsIndirect filter shown on leibieText, and any other type is
        // ignored.
        switch (type) {
            case 3:
                projectText.setText(name);
                shaiXuan();
                // The filter field must be updated before getJiLu, which reads it when building
                // the request parameters.
                goodsId = id;
                pageIndex = 1;
                getJiLu();
                break;
            case 4:
                leibieText.setText(name);
                shaiXuan();
                IsIndirect = id;
                pageIndex = 1;
                getJiLu();
                break;
        }
    }

    /**
     * Closes whichever popup exists and resets every dropdown arrow; dismissing a showing popup
     * also runs its dismiss listener, which clears the arrows again.
     */
    private void shaiXuan() {
        if (projectPopupWindow != null) {
            projectPopupWindow.dismiss();
        }
        if (typePopupWindow != null) {
            typePopupWindow.dismiss();
        }
        clearDrawable();
        pageIndex = 1;
    }

    private void getCatelog(final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", "");
        // Asks for the first 100 dictionary entries under business code "0038" with no keyword, so
        // the goods popup lists at most 100 items.
        params.put("businessCode", "0038");
        params.put("pageIndex", "1");
        params.put("pageSize", "100");
        HttpUtil.Get(Adress.getBaseDataDic, params, new DialogCallback<LzyResponse<List<BaseDataDicBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<BaseDataDicBean>>> response) {
                // The result replaces beanList, which onViewClicked reuses on later taps as long
                // as it is not empty.
                beanList = response.body().data;
                // Only type 2 opens the popup; onViewClicked is the only caller and it passes 2.
                if (type == 2) {
                    project(beanList);
                }
            }
        });

    }

    /**
     * 获取类型
     */
    private void getType() {
        // Three fixed entries with ids "0", "1" and "2"; the id passed back to onItemClick in case
        // 4 becomes IsIndirect.
        TypePopupBean typePopupBean = new TypePopupBean();
        typePopupBean.setId("0");
        typePopupBean.setName("全部");
        TypePopupBean typePopupBean1 = new TypePopupBean();
        typePopupBean1.setId("1");
        typePopupBean1.setName("直推");
        TypePopupBean typePopupBean2 = new TypePopupBean();
        typePopupBean2.setId("2");
        typePopupBean2.setName("间推");
        typePopupBeanList.add(typePopupBean);
        typePopupBeanList.add(typePopupBean1);
        typePopupBeanList.add(typePopupBean2);
    }

    /**
     * 项目弹框
     */
    private void project(List<BaseDataDicBean> listBean) {
        // Resets every arrow before marking projectText, so only the open dropdown shows the
        // selected arrow.
        clearDrawable();
        setDrawable(projectText);
        // A new popup is built on each open and replaces the reference shaiXuan uses to dismiss
        // it; it drops down directly below the filter bar with no offset.
        projectPopupWindow = new DataDicPopupWindow(mActivity, listBean);
        projectPopupWindow.showAsDropDown(layout_shaixuan, 0, 0);

        projectPopupWindow.setListener(this);
        // Restores the unselected arrow however the popup closes, including dismissals that do not
        // go through shaiXuan.
        projectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDrawable();
            }
        });
    }

    /**
     * 类型弹框
     */
    private void leibie(List<TypePopupBean> listBean) {
        clearDrawable();
        setDrawable(leibieText);
        typePopupWindow = new TypePopupWindow(mActivity, listBean);
        typePopupWindow.showAsDropDown(layout_shaixuan, 0, 0);
        typePopupWindow.setListener(this);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDrawable();
            }
        });
    }

    /**
     * 下拉设置
     */
    private void setDrawable(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.mipmap.drop_down_selected_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so without setting them to
        // its minimum size the arrow would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 下拉恢复
     */
    private void clearDrawable() {
        // One drawable instance is shared by all three text views, all with the same bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.drop_down_unselected_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        projectText.setCompoundDrawables(null, null, drawable, null);
        IntelligenceText.setCompoundDrawables(null, null, drawable, null);
        leibieText.setCompoundDrawables(null, null, drawable, null);
    }

    //获取销量统计记录
    private void getJiLu() {
        // Parameters come from the current filter fields and page, so callers set those fields
        // first.
        Map<String, String> params = new HashMap<>();
        params.put("GoodsId", goodsId);
        params.put("BenefitDate", benefitDate);
        params.put("IsIndirect", IsIndirect);
        params.put("PageIndex", pageIndex + "");
        params.put("PageSize", pageSize + "");

        HttpUtil.Get(Adress.getServiceShopRefCount, params, new DialogCallback<LzyResponse<List<SalesStatisticsBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<SalesStatisticsBean>>> response) {
                // This local list shadows the field of the same name and holds only the page just
                // received.
                List<SalesStatisticsBean> listBean = response.body().data;
                if (listBean.size() > 0) {
                    // Later pages are appended: with pageSize 10, after the first 10 rows a
                    // load-more asks for page 2 and its rows go after them; page 1 clears the
                    // adapter and sets the new data instead.
                    if (pageIndex != 1) {
                        mAdapter.addItems(listBean);
                        refreshLayout.finishLoadmore();
                    } else {
                        mAdapter.clear();
                        mAdapter.setDate(listBean);
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                }

                // The empty-layout choice is made only on page 1: an empty first page hides the
                // list and shows ll_default without clearing the adapter, while an empty later
                // page changes nothing on screen.
                if (pageIndex == 1) {
                    if (listBean.size() > 0) {
                        // The binder's unbind sets these fields to null, so a response arriving
                        // afterwards finds them null.
                        if (mElistview != null) {
                            mElistview.setVisibility(View.VISIBLE);
                        }
                        if (ll_default != null) {
                            ll_default.setVisibility(View.GONE);
                        }
                    } else {
                        if (mElistview != null) {
                            mElistview.setVisibility(View.GONE);
                        }
                        if (ll_default != null) {
                            ll_default.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Stops the animation that matches the request kind; for a nonempty page 1
                // finishRefresh already ran above, and this call also covers the empty case.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<SalesStatisticsBean>>> response) {
                super.onError(response);
                // A failed first page keeps the current rows on screen and only stops the refresh
                // animation.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageIndex--;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.project_text, R.id.leibie_text, R.id.Intelligence_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.project_text:
                // An empty cache triggers a fetch whose success opens the popup; a nonempty cache
                // opens it at once.
                if (beanList.size() <= 0) {
                    getCatelog(2);
                } else {
                    project(beanList);
                }
                break;
            case R.id.leibie_text:
                leibie(typePopupBeanList);
                break;
            case R.id.Intelligence_text://时间筛选
                // Theme id 0 makes the dialog use the activity's default dialog theme.
                showDatePickerDialog(mActivity, 0, IntelligenceText);
                break;
        }
    }

    public void showDatePickerDialog(Activity activity, int themeResId, final TextView tv) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so the +1 keeps this string in
                // the same unpadded year-month-day form as the one built in initData.
                tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                // Reset to page 1 before the request so the response replaces the list.
                pageIndex = 1;
                benefitDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                getJiLu();
            }
        }, now
                .get(Calendar.YEAR), now.get(Calendar.MONTH), now
                .get(Calendar.DAY_OF_MONTH)).show();
    }
}
