/*
 * Shows a list of live rooms. initData starts a loading task on the thread pool, then builds the
 * list adapter and attaches it to xListview. When the task's result arrives, doStuffWithResult
 * hands the rooms to that adapter, so the adapter field must be set by then. Each row shows a
 * cover image, a status badge chosen from the room's category, text fields and, when there are
 * goods, a nested grid of their images.
 */
package com.seltera.sunmesing.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.InteractLiveBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.MyGridView;

import java.util.List;

public class LiveFragment extends BaseFragment {
    @Bind(R.id.xListview)
    ListView xListview;
    /**
     * Created in initData and filled by DoTask.doStuffWithResult.
     */
    private CommonAdapter<InteractLiveBean.DataBean> adapter;

    @Override
    public void initData() {
        // Runs the task on AsyncTask's shared thread pool. The empty array passes no arguments,
        // and doInBackground does not read them.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        adapter = new CommonAdapter<InteractLiveBean.DataBean>(mActivity, R.layout.item_live) {
            @Override
            public void convert(ViewHolder holder, InteractLiveBean.DataBean bean) {
                // The bean's image path is appended to a fixed host prefix, and a failed load
                // shows icon_default.
                String uri = "http://api.liveshop.example" + bean.getImage();
                ((RequestBuilder) Glide.with(mActivity)
                        .load(uri)
                        .error(R.drawable.icon_default))
                        .into((ImageView) holder.getView(R.id.iv_img));
                // Category 0 shows the preheat badge and 1 the broadcasting badge; any other value
                // shows the playback badge.
                if (bean.getLiveCategory() == 0) {
                    ((ImageView) holder.getView(R.id.iv_sign_img)).setImageResource(R.drawable.livelist_icon_preheat);
                    holder.setText(R.id.tv_sign_name, "预热");
                } else if (bean.getLiveCategory() == 1) {
                    ((ImageView) holder.getView(R.id.iv_sign_img)).setImageResource(R.drawable.livelist_icon_broadcasting);
                    holder.setText(R.id.tv_sign_name, "直播中");
                } else {
                    ((ImageView) holder.getView(R.id.iv_sign_img)).setImageResource(R.drawable.livelist_icon_playback);
                    holder.setText(R.id.tv_sign_name, "回放");
                }
                holder.setText(R.id.tv_title, bean.getRoomTitle());
                // tv_content is filled from the room title too, the same text as tv_title.
                holder.setText(R.id.tv_content, bean.getRoomTitle());
                holder.setText(R.id.tv_name, bean.getUserName());
                holder.setText(R.id.tv_spectator, bean.getShareCount() + "人");
                List<InteractLiveBean.DataBean.GoodsListBean> imglist = bean.getGoodsList();
                MyGridView ll_img = (MyGridView) holder.getView(R.id.ll_img);
                // A non-empty goods list shows the grid with its own adapter, built for this row
                // each time it is converted. An empty list hides the grid, so a reused row does
                // not keep an earlier room's images.
                if (imglist.size() >= 1) {
                    ll_img.setVisibility(View.VISIBLE);
                    CommonAdapter<InteractLiveBean.DataBean.GoodsListBean> mAdapter = new CommonAdapter<InteractLiveBean.DataBean.GoodsListBean>(mActivity, R.layout.item_hot_gridview) {
                        @Override
                        public void convert(ViewHolder holder, InteractLiveBean.DataBean.GoodsListBean bean) {

                            String url = "http://api.liveshop.example" + bean.getImgMainUrl();
                            ImageView img = (ImageView) holder.getView(R.id.iv_img);
                            ImageView img3 = (ImageView) holder.getView(R.id.iv_img3);
                            // Each cell hides iv_img and loads the goods image into iv_img3, with
                            // logo as the error image.
                            img.setVisibility(View.GONE);
                            img3.setVisibility(View.VISIBLE);
                            ((RequestBuilder) Glide.with(mActivity).load(url).error(R.drawable.logo)).into(img3);
                        }
                    };
                    ll_img.setAdapter(mAdapter);
                    mAdapter.setDate(imglist);
                } else {
                    ll_img.setVisibility(View.GONE);
                }
            }
        };
        xListview.setAdapter(adapter);
        xListview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        xListview.setVerticalScrollBarEnabled(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * Loads the live list in the background through GetApi. The two string ids are the loading and
     * failure messages handed to LoadingDialog, along with false.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity context, int showMessage, int ErrorMessage) {
            super(context, showMessage, ErrorMessage, false);
        }

        @Override
        public ResultModel doInBackground(String... args0) {
            return GetApi.getInteractLiveLists("", "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 marks success, and its data is an InteractLiveBean holding the room list.
            // Any other code shows the generic error tip and leaves the list unchanged.
            if (result.getErrcode() == 1) {
                InteractLiveBean data = (InteractLiveBean) result.getData();
                List<InteractLiveBean.DataBean> list = data.getData();
                adapter.setDate(list);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }
}
