/*
 * Shows a searchable, paged product list and returns the product the user taps to the calling
 * activity. createTask builds a fresh adapter and starts a DoSearchTask. That task fetches one
 * page using the current keyword, PageIndex and PageSize, then replaces or appends rows depending
 * on type. onRefresh reloads page one, onLoadMore asks for the next page only when the last page
 * was full, and the search button resets paging before rebuilding everything. The background task
 * reads the shared paging fields when it runs, so they must be set before each task is started.
 */
package com.seltera.sunmesing.activity.hudong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/*
    产品搜索
 */
public class GoodsActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.listView)
    XListView listView;
    @Bind(R.id.tv_sousuo)
    TextView tv_sousuo;

    /**
     * Rebuilt on every createTask call; DoSearchTask also reads it to replace or append rows and
     * to compute Totle.
     */
    private CommonAdapter<MedicalBeautyFragmentBean.DataBean> adapter;
    private String keyWords = "";//关键词
    private int PageIndex = 1;//页数
    private int PageSize = 10;//条数
    /**
     * True when the last page came back full, for example 10 of 10, meaning another page may
     * exist; onLoadMore only fetches when it is set.
     */
    private boolean isEnd = false;//是否可以翻页
    private int type = 1;//1 下拉刷新；2 上拉加载更多
    private int Totle = 0;//总条数
    /**
     * Holds the tapped product that is passed back as the result extra; each createTask call
     * recreates it empty.
     */
    private ArrayList<MedicalBeautyFragmentBean.DataBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initData() {
        // The first load runs with an empty keyword, page 1 and size 10.
        createTask();
    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo, R.id.et_search})
    public void onViewClicked(View view) {
        // A click on et_search is also routed here, but it matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_sousuo://关键字搜索
                // Paging restarts at page 1, so a new keyword does not continue the previous
                // search's page count.
                PageIndex = 1;
                PageSize = 10;
                keyWords = etSearch.getText().toString().trim();
                createTask();
                break;
        }
    }

    //搜索
    private void createTask() {
        list = new ArrayList<>();
        list.clear();

        // The task is started before the adapter below is created; its result handler uses
        // whichever adapter the field holds when it runs.
        new GoodsActivity.DoSearchTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adapter = new CommonAdapter<MedicalBeautyFragmentBean.DataBean>(mActivity, R.layout.item_renqi_two) {
            @Override
            public void convert(ViewHolder holder, MedicalBeautyFragmentBean.DataBean bean) {
                // The bean's image path is appended to a fixed host to form the full URL.
                String imgUrl = "http://api.shop.example" + bean.getImgMainUrl();
                GlideUtil.getInstance().loadImageViewFillet(mActivity, imgUrl, (ImageView) holder.getView(R.id.ren_img));
                TextView tv_money_two = (TextView) holder.getView(R.id.tv_money_two);
                tv_money_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线效果
                holder.setText(R.id.tv_title, bean.getName());
                holder.setText(R.id.tv_money, "￥" + bean.getPriceSale() + "起");
                holder.setText(R.id.tv_money_two, "￥" + bean.getOnlinePrice());
                holder.setText(R.id.tv_num, "销售：" + bean.getShowSales());
                // An empty string is written when there is no supplier name, so this field is set
                // on every bind.
                if (!TextUtils.isEmpty(bean.getSupplierName()))
                    holder.setText(R.id.tv_address, bean.getSupplierName());
                else
                    holder.setText(R.id.tv_address, "");
            }
        };
        adapter.clearList();
        listView.setAdapter(adapter);
        // Load-more stays off until a page with a full PageSize of items arrives; pull-to-refresh
        // is available at once.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setXListViewListener(this);
        listView.setVerticalScrollBarEnabled(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list has a header row, so position i maps to adapter item i - 1; the tapped
                // product is appended to list and returned to the caller as the "bean" extra with
                // RESULT_OK.
                list.add(adapter.getItem(i - 1));
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("bean",list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /***
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // type 1 makes the result replace the adapter's rows instead of appending. The keyword is
        // kept, so a refresh repeats the current search.
        type = 1;
        PageIndex = 1;
        PageSize = 10;
        new GoodsActivity.DoSearchTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /***
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        type = 2;
        // When the last page was short, no request is made and PageIndex stays the same; for
        // example, after 7 of 10 items, pulling up does nothing.
        if (isEnd) {
            PageIndex++;
            new GoodsActivity.DoSearchTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * 拉取商品列表
     */
    private class DoSearchTask extends LoadingDialog<String, ResultModel> {

        public DoSearchTask(Activity context, int loadMsg, int failMsg) {
            super(context, loadMsg, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Keyword, page number and page size are sent as strings, with "100" and two empty
            // arguments passed as they stand. The outer fields are read when this runs, not when
            // the task is created.
            return GetApi.getAppMedicalBeautyLists(keyWords, "100", "", "",
                    PageIndex + "", PageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only errcode 1 counts as success; any other code shows the generic error tip and
            // leaves the adapter unchanged.
            if (result.getErrcode() == 1) {
                MedicalBeautyFragmentBean data = (MedicalBeautyFragmentBean) result.getData();
                //如果这次返回的条目数小于pageSize，代表没有下页数据了
                List<MedicalBeautyFragmentBean.DataBean> bean = data.getData();
                // With PageSize 10, a page of 10 items sets isEnd true and a page of 3 sets it
                // false.
                if (bean.size() < PageSize) {
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                // Computed before the adapter is changed, so it counts the rows already shown plus
                // the new page.
                Totle = adapter.getCount() + bean.size();//总条数
                // Each branch stops its own loading indicator; a type other than 1 or 2 leaves the
                // adapter untouched.
                if (type == 1) {
                    listView.stopRefresh();
                    adapter.clearList();
                    adapter.setDate(bean);
                } else if (type == 2) {
                    listView.stopLoadMore();
                    adapter.addList(bean);
                }
                // The footer and pull-up loading follow isEnd, so after a short page the user can
                // no longer request more.
                if (isEnd) {
                    listView.showFooterView();
                    listView.setPullLoadEnable(true);
                } else {
                    listView.hideFooterView();
                    listView.setPullLoadEnable(false);
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }
}
