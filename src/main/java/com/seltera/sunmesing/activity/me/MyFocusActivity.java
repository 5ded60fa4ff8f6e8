/*
 * Shows the follow list as a pull-to-refresh list loaded from GetApi.getFollowList. initData runs
 * on every onResume: it sets the title, starts a DoTask fetch and installs the refresh and
 * load-more listeners. It also builds an adapter whose rows open a chat and whose avatars open a
 * user page. DoTask reads the shared pageindex and pagesize fields in the background. It then
 * fills the adapter, shows the empty-state layout, or shows the server's error message. Both row
 * actions first check SharedPreferencesUtils for a stored login and send the user to the login
 * screen when it is empty.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.FollowListBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class MyFocusActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.listView)
    ListView xListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Assigned in initData; DoTask fills it with each successful non-empty result.
     */
    private CommonAdapter<FollowListBean.DataBean> adapter;
    private int pageindex = 1;
    /**
     * Starts at 10, resets to 10 on refresh and doubles on each load-more. pageindex is never
     * advanced, so every request asks for page 1.
     */
    private int pagesize = 10;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * Fetched in initData and read by the row listeners at tap time, so the login check reflects
     * the state when tapped, not when the row was drawn.
     */
    private SharedPreferencesUtils sp;

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("关注");
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new CommonAdapter<FollowListBean.DataBean>(mActivity, R.layout.item_focus) {
            @Override
            public void convert(ViewHolder holder, final FollowListBean.DataBean item) {
                // The user image path is appended to the server host prefix; a failed load falls
                // back to img_user_photo.
                String path = "http://api.demo-shop.example" + item.getUserImgUrl();
                Glide.with(mActivity).load(path).transform(new GlideRoundTransform(mActivity, 3)).error(R.drawable.img_user_photo)
                        .into((CircleImageView) holder.getView(R.id.civ_img));
                // A null or empty real name falls back to the R.string.dm text.
                if (!TextUtils.isEmpty(item.getUserRealName())) {
                    holder.setText(R.id.tv_name, item.getUserRealName());
                } else {
                    holder.setText(R.id.tv_name, mActivity.getString(R.string.dm));
                }
                // Only the text before the first space of the create date is shown; a value with
                // no space is shown whole.
                holder.setText(R.id.tv_time, item.getCreateDate().split(" ")[0]);

                // Listeners are set inside convert, so each reused row view is rebound to its
                // current item through the final item captured here.
                holder.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row checks sp.getUSER(), while the avatar below checks
                        // sp.getUserId(). In each case an empty value counts as not logged in.
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            Bundle bundle = new Bundle();
                            // The row passes the user id under MyApplication.TARGET_ID to the
                            // chat; the avatar below uses a plain "userId" key for the user's page.
                            bundle.putString(MyApplication.TARGET_ID, String.valueOf(item.getUserId()));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
                        } else {
                            UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                            // Without a login, shows a tip and then opens the login screen with no extras.
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });

                holder.getView(R.id.civ_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With an empty user id, it shows the login tip and opens the login
                        // screen, the same as the row does.
                        if (!TextUtils.isEmpty(sp.getUserId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", String.valueOf(item.getUserId()));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                        } else {
                            UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });
            }
        };
        xListview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms regardless of the fetch. Paging then restarts at
                // page 1 with 10 rows.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                pagesize = 10;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Doubles the size (10 to 20 to 40), so page 1 is requested again with more rows.
                pagesize = pagesize + pagesize;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        //指定为Material风格Header
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //指定为小球脉冲Footer
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_focus;
    }


    /**
     * A fresh instance is made for each fetch. It hands the loading and failure message ids to
     * LoadingDialog together with false.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int messageResource, int mErrorMsgId) {
            super(activity, messageResource, mErrorMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // pageindex and pagesize are read when the task runs, so a refresh or load-more before
            // it starts changes what it asks for.
            return GetApi.getFollowList(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel rm) {
            // Errcode 1 means success. Otherwise the server's errmsg is shown as the tip, unlike
            // the collection screen's fixed error text.
            if (rm.getErrcode() == 1) {
                List<FollowListBean.DataBean> list = ((FollowListBean) rm.getData()).getData();
                // A non-empty list shows the refresh layout and hides llDefault; an empty list
                // does the reverse.
                if (list.size() > 0) {
                    adapter.setDate(list);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(rm.getErrmsg());
            }
        }
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only img_back is bound to this method, and it finishes the activity.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on each resume and recreates the adapter and listeners. It fetches again
        // with the current pageindex and pagesize, which are not reset here.
        initData();
    }
}
