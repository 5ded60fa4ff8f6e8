/*
 * Shows a list of users with their order counts in a pull-to-refresh list, where each row can
 * place a call or open that user's orders. initData starts a background DoTask to fetch the list,
 * builds the row adapter, and wires the list and refresh layout. Pulling down and loading more
 * both launch a new DoTask that fetches the same full list. DoTask's result handler either fills
 * the shared adapter or shows an error tip.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.OrdersListByUserBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class TeamUserFragment extends BaseFragment {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by row rendering, the item click handler and DoTask, which replaces its data when a
     * fetch returns rows.
     */
    private CommonAdapter<OrdersListByUserBean.DataBean> adapterUser;


    @Override
    public void initData() {
        super.initData();

        //加载服务器数据
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adapterUser = new CommonAdapter<OrdersListByUserBean.DataBean>(mActivity, R.layout.levelone) {
            @Override
            public void convert(ViewHolder viewHolder, final OrdersListByUserBean.DataBean item) {
                // The item's image path is appended to a fixed host, and if Glide cannot load it
                // the img_user_photo drawable is shown instead.
                String imgUrl = "http://api.appserver.example" + item.getImgUrl();
                ((RequestBuilder) Glide.with(mActivity).load(imgUrl).error(R.drawable.img_user_photo))
                        .into((ImageView) viewHolder.getView(R.id.iv_img));
                // getName and getWxName are joined with no separator between them.
                viewHolder.setText(R.id.tv_name, item.getName() + item.getWxName());
                TextView tvSuperior = viewHolder.getView(R.id.tv_superior);
                // The inviter line and the call button are hidden when their value is empty, so a
                // recycled row never shows a previous item's inviter or call button.
                if (!TextUtils.isEmpty(item.getInviter())) {
                    tvSuperior.setVisibility(View.VISIBLE);
                    tvSuperior.setText("邀请人：" + item.getInviter());
                } else {
                    tvSuperior.setVisibility(View.GONE);
                }
                ImageView tvCall = viewHolder.getView(R.id.tv_call);
                if (!TextUtils.isEmpty(item.getMobile())) {
                    tvCall.setVisibility(View.VISIBLE);
                    tvCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PhoneUtils().callPhone(mActivity, item.getMobile());
                        }
                    });
                } else {
                    tvCall.setVisibility(View.GONE);
                }
                TextView tvOrder = viewHolder.getView(R.id.tv_order);
                tvOrder.setVisibility(View.VISIBLE);
                // Shows getOrderPay, then getOrderCount, so 3 and 5 display as 3/5.
                tvOrder.setText(item.getOrderPay() + "/" + item.getOrderCount());
            }
        };
        listview.setAdapter(adapterUser);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                // The tapped row's name and userId are passed as the title and user id to the
                // activity at ACTIVITY_IDX_MY_ORDER.
                extras.putString("title", adapterUser.getItem(position).getName());
                extras.putString("userId", adapterUser.getItem(position).getUserId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER, extras);
            }
        });

        //SmartRefreshLayout
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the header animation after two seconds whatever the
                // fetch does, so the spinner is not tied to DoTask finishing.
                refreshLayout.finishRefresh(2000);
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                // Loading more refetches the same whole list rather than a next page, since DoTask
                // takes no page argument.
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        // Material header for pull-down and a scaling ball-pulse footer in #3F51B5 for load-more.
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(Color.parseColor("#3F51B5")));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_user;
    }


    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity context, int messageId, int errorMessageId) {
            super(context, messageId, errorMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... voids) {
            // Runs off the UI thread; the varargs are ignored, so every run fetches the full list.
            return GetApi.getOrdersListByUser();
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 marks a successful call; any other value shows the server's errmsg
            // as a tip.
            if (resultModel.getErrcode() == 1) {//表示回调成功
                OrdersListByUserBean temp = (OrdersListByUserBean) resultModel.getData();
                // Even on success the payload carries its own status flag, and when it is false
                // its errorMessage is shown and the list is left as is.
                if (temp.isStatus()) {
                    List<OrdersListByUserBean.DataBean> list = temp.getData();
                    // An empty list does not clear the adapter, so rows from an earlier fetch stay
                    // on screen.
                    if (list.size() > 0) {
                        adapterUser.setDate(list);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(temp.getErrorMessage());
                }
            } else {//请求失败原因
                {
                    UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
                }
            }

        }
    }

}
