/*
 * Runs a keyword search of goods against a paged remote list and returns the item the user taps to
 * the calling activity. Submitting from the search field stores the keywords, resets paging and
 * starts DoSearchTask, which fetches a page on a background worker. Its result handler then either
 * replaces the adapter's rows (refresh) or appends them (load more), and switches the load-more
 * footer on or off from the page size. PageIndex, PageSize, type, isEnd and keyWords are fields
 * shared between the UI callbacks and the task, so each trigger must set them before starting a
 * task.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseActivity implements XListView.IXListViewListener {


    /**
     * Holds the chosen item that is sent back under the "bean" extra; createTask replaces it with
     * a new list on every search.
     */
    private ArrayList<MedicalBeautyFragmentBean.DataBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initData() {
        // Attach the keyboard search action up front so it works before the field is tapped.
        onViewClicked(etSearch);
    }

    private String keyWords;

    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                // The listener is installed again on each click of the field, replacing the
                // previous one, so only one search listener is active at a time.
                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only this action id starts a search; any other returns false so the
                        // EditText keeps its default handling.
                        if (actionId == 3) {
                            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // These keywords are read by every later DoSearchTask, including
                            // refresh and load-more, until the next search replaces them.
                            keyWords = etSearch.getText().toString().trim();
                            createTask();
                            return true;
                        }
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * PageIndex is one-based; type 1 means the result replaces the rows and type 2 means it is
     * appended; isEnd is true when the last page came back full.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    private boolean isEnd = false;
    private CommonAdapter<MedicalBeautyFragmentBean.DataBean> adapter;
    private int type = 1;
    private int Totle = 0;

    /**
     * The task starts before the adapter below is built, while doStuffWithResult reads adapter, so
     * it relies on that handler running after this method returns.
     */
    private void createTask() {
        list = new ArrayList<>();
        list.clear();
        type = 1;
        PageIndex = 1;
        new DoSearchTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new CommonAdapter<MedicalBeautyFragmentBean.DataBean>(mActivity, R.layout.ym_item3) {
            @Override
            public void convert(final ViewHolder holder, MedicalBeautyFragmentBean.DataBean bean) {
                String imgUrl = "http://api.shop.example" + bean.getImgMainUrl();
                Glide.with(mActivity).load(imgUrl).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_title, bean.getName());
                holder.setText(R.id.tv_name, bean.getCatalogName());
                holder.setText(R.id.tv_price, bean.getPrice() + "");
                holder.setText(R.id.tv_oldPrice, bean.getPriceSale() + "");
                TextView view = (TextView) holder.getView(R.id.tv_oldPrice);
                view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            }
        };
        adapter.clearList();
        listView.setAdapter(adapter);
        // Load-more starts off; doStuffWithResult turns it on only after a full page arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setXListViewListener(this);
        listView.setVerticalScrollBarEnabled(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is appended to the fresh list from createTask, so the result
                // carries one item per search.
                list.add(adapter.getItem(position - 1));

                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("bean", list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page one in replace mode and keeps the current keywords.
        type = 1;
        PageIndex = 1;
        PageSize = 10;
        new DoSearchTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onLoadMore() {
        // type is set to append even when no request follows; a fetch only happens when the
        // previous page was full.
        type = 2;
        if (isEnd) {
            PageIndex++;
            new DoSearchTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    private class DoSearchTask extends LoadingDialog<String, ResultModel> {
        public DoSearchTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Paging values go as strings, e.g. the second page of ten sends "2" and "10".
            return GetApi.getAppMedicalBeautyLists(keyWords, "100", "", "", PageIndex + "", PageSize + "");

        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                MedicalBeautyFragmentBean bean = (MedicalBeautyFragmentBean) result.getData();
                List<MedicalBeautyFragmentBean.DataBean> data = bean.getData();
                // With PageSize 10, a page of 7 sets isEnd false, so the footer hides and
                // pull-to-load is disabled; a page of 10 sets it true and keeps both on.
                if (data.size() < PageSize) {
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                // Counts rows before this page is merged plus the new rows, e.g. 10 shown and 10
                // fetched gives 20.
                Totle = adapter.getCount() + data.size();
                if (type == 1) {  //处理下拉刷新
                    listView.stopRefresh();
                    adapter.clearList();
                    adapter.setDate(data);
                } else if (type == 2) {
                    //处理更多的数据
                    listView.stopLoadMore();
                    adapter.addList(data);
                }
                if (isEnd) {
                    listView.showFooterView();
                    listView.setPullLoadEnable(true);
                } else {
                    listView.hideFooterView();
                    listView.setPullLoadEnable(false);
                }
            } else {
                // On any other errcode only a tip is shown; the rows stay as they were and the
                // refresh or load-more indicator is not stopped here.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.listView)
    XListView listView;
}
