/*
 * Shows a shop header above a paged list of its goods. initData takes the shop id either from the
 * int extra "id" or from the string extra "linkUrl" parsed to an int. For each extra present it
 * starts DoHeadPortraitTask, which fills the header, and DoTask, which loads one page of goods,
 * then builds the list adapter. Pull-to-refresh and load-more reset or advance pageindex and rerun
 * DoTask, with type telling the result handler whether to replace or append. Both tasks read the
 * shared id and paging fields when they run.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BusinessDetailsBean;
import com.seltera.sunmesing.beans.BusinessHeadPortraitBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.XListView;

import java.util.List;

/**
 * 商户详情
 */
public class BusinessDetailsActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.XListview)
    XListView Mylistview;

    /**
     * Holds the goods rows; refresh results replace its contents and load-more results are
     * appended.
     */
    private CommonAdapter<BusinessDetailsBean.DataBean> adapter;
    private String shopCode = "";
    /**
     * Column code sent unchanged with every goods request.
     */
    private String ColumnCode = "102";
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Set true when a page comes back full (size >= pagesize) and false when it comes back short;
     * true shows the footer and enables load-more.
     */
    private boolean isEnd = false;
    private int Totle = 0;
    private int id;
    /**
     * 1 means the next DoTask result replaces the list (refresh); 2 means it is appended (load
     * more).
     */
    int type = 1;
    private String linkUrl;
    private int linkType;

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColor("#FF9594").init();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("id")) {
            id = bundle.getInt("id");
        }
        //接收店铺id
        if (bundle.containsKey("id")) {
            new DoHeadPortraitTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            createAdapter();
        }
        /**
         * 推荐商品
         * 接收商品详情店铺id
         * */
        if (bundle.containsKey("linkUrl")) {
            linkUrl = bundle.getString("linkUrl");
            // linkUrl must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException; e.g. "15" gives id 15.
            id = Integer.parseInt(linkUrl);
        }
        // When linkUrl is present both tasks and the adapter are started with the parsed id.
        if (!TextUtils.isEmpty(linkUrl)) {

            new DoHeadPortraitTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            createAdapter();
        }
        // Load-more starts disabled and is only switched on by DoTask once a full page arrives;
        // pull-to-refresh stays enabled.
        Mylistview.setPullLoadEnable(false);
        Mylistview.setPullRefreshEnable(true);
        Mylistview.setXListViewListener(this);
        Mylistview.setVerticalScrollBarEnabled(false);
    }

    //商户头像
    private class DoHeadPortraitTask extends LoadingDialog<String, ResultModel> {

        public DoHeadPortraitTask(Activity context, int messageResId, int cancelMsgId) {
            super(context, messageResId, cancelMsgId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Sends the shop id as a string; params are not used.
            return GetApi.getAppBusinessHeadPortrait(id + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On errcode 1 the header is filled from the portrait bean; any other code only shows
            // the error tip and leaves the header unfilled.
            if (result.getErrcode() == 1) {//查询数据返回
                BusinessHeadPortraitBean portraitBean = (BusinessHeadPortraitBean) result.getData();
                BusinessHeadPortraitBean.DataBean data = portraitBean.getData();
                tvName.setText(data.getShopShortName());
                tvJob.setText(data.getShopTagsName());
                String headUrl = "http://api.shopdemo.example" + data.getShopLogo();
                Glide.with(mActivity).load(headUrl).transform(new GlideRoundTransform(mActivity, 3)).into(ivImg);
                ratingbar.setStar((float) data.getShopRate());
                tvScore.setText(UiCommon.INSTANCE.doubleFormat0(data.getShopRate()));
                tvComment.setText(data.getCommentCount() + "人评论");
            } else {//查询失败
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity context, int messageResId, int cancelMsgId) {
            super(context, messageResId, cancelMsgId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Empty strings go in the first and third slots; the rest carry the column code, the
            // shop id and the current page index and size as strings, e.g. page 2 of size 10 sends
            // "2" and "10".
            return GetApi.getAppBusinessDetials("", ColumnCode, "", id + "", pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {//查询数据返回
                BusinessDetailsBean businessDetailsBean = (BusinessDetailsBean) result.getData();
                List<BusinessDetailsBean.DataBean> detailsList = businessDetailsBean.getData();
                // Example: with pagesize 10, a page of 7 rows gives isEnd false and switches
                // load-more off, while exactly 10 rows gives isEnd true and keeps it on.
                if (detailsList.size() < pagesize) {
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                // Adds the new rows to those already in the adapter, e.g. 10 shown and 10 arrived
                // gives 20; on refresh the count is taken before the list is cleared.
                Totle = adapter.getCount() + detailsList.size();
                // Each branch stops the matching spinner on the list before it changes the data.
                if (type == 1) {
                    Mylistview.stopRefresh();
                    adapter.clearList();
                    // clearList empties the adapter before setDate installs this first page.
                    adapter.setDate(detailsList);
                } else if (type == 2) {
                    Mylistview.stopLoadMore();
                    adapter.addList(detailsList);
                }
                if (isEnd) {
                    Mylistview.showFooterView();
                    Mylistview.setPullLoadEnable(true);
                } else {
                    Mylistview.hideFooterView();
                    Mylistview.setPullLoadEnable(false);
                }
            } else {//查询失败
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    private void createAdapter() {

        adapter = new CommonAdapter<BusinessDetailsBean.DataBean>(mActivity, R.layout.ym_item3) {
            @Override
            public void convert(ViewHolder holder, BusinessDetailsBean.DataBean businessDetailsBean) {
                // Goods image paths are relative and get the same host prefix as the shop logo.
                String url = "http://api.shopdemo.example" + businessDetailsBean.getImgMainUrl();
                Glide.with(mActivity).load(url).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_title, businessDetailsBean.getName());
                holder.setText(R.id.tv_name, businessDetailsBean.getServiceName());
                holder.setText(R.id.tv_price, UiCommon.INSTANCE.doubleFormat0(businessDetailsBean.getPriceSale()));
                holder.setText(R.id.tv_oldPrice, UiCommon.INSTANCE.doubleFormat0(businessDetailsBean.getPrice()));
                TextView textView = holder.getView(R.id.tv_oldPrice);
                // setFlags makes the old price appear crossed out beside the sale price, and it
                // replaces the paint's other flags with this single one.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            }
        };
        //设置点击事件
        Mylistview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The list reports the first adapter row at position 1, so one is subtracted
                // before getItem; a tap at position 1 opens item 0.
                position = position - 1;
                Bundle bundle = new Bundle();
                // The goods id is passed as a string under the key "Id" with a capital I, unlike
                // the int "id" this screen receives.
                bundle.putString("Id", "" + adapter.getItem(position).getId());
                Log.i("cl", "id==== " + adapter.getItem(position).getId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
            }
        });
        Mylistview.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with size 10 and marks the result to replace the list.
        type = 1;
        pageindex = 1;
        pagesize = 10;
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onLoadMore() {
        type = 2;
        // The page only advances when the last result was a full page; otherwise type is set to 2
        // but no request is made.
        if (isEnd) {
            pageindex = pageindex + 1;
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }


    @OnClick({R.id.iv_back, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_img:
                Bundle bundle = new Bundle();
                // The shop id is forwarded as an int under "id", the key that
                // BusinessDetails2Activity reads.
                bundle.putInt("id", id);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_BUSINESS_DETAILS2, bundle);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_business_details;
    }
}
