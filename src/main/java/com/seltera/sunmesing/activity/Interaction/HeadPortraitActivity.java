/*
 * Shows one user's profile header and that user's diary posts in a two-column staggered grid, with
 * pull-to-refresh and load-more. initData reads the profile's userId from the intent extras, then
 * starts two requests. getOtherUserInfo fills the avatar, name and follow label. getDiary loads
 * one page of posts. pageIndex is shared state: the refresh listener resets it, the load-more
 * listener advances it, and getDiary's callbacks read it to choose between replacing and
 * appending. The back, follow and chat clicks all arrive in onViewClicked. The follow request runs
 * in the background through DoFollowAdd.
 */
package com.seltera.sunmesing.activity.Interaction;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ReleaseTwoAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.MineDataBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MyDiaryBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadPortraitActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    @Bind(R.id.iv_img_head)
    ImageView ivImgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.tl_letter)
    RelativeLayout tl_letter;
    @Bind(R.id.sixin_layout)
    LinearLayout sixinLayout;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    @Bind(R.id.kong_img)
    ImageView kong_img;
    @Bind(R.id.kong_tv)
    TextView kong_tv;
    private ReleaseTwoAdapter adapter;

    /**
     * The page number is 1-based. A value of 1 means the response replaces the grid contents; any
     * higher value means it is appended.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds the list passed to the adapter at setup. getDiary later reassigns it to the most
     * recent non-empty page only, not to the accumulated items.
     */
    List<MyDiaryBean> listData;
    private SharedPreferencesUtils sp;
    /**
     * This is the viewer's own id from preferences. It stays null when nothing is stored and is
     * sent with userId when the profile is fetched.
     */
    private String fansId;
    private String userId;//发布日志的用户id

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_portrait;
    }

    @Override
    public void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("");
        kong_img.setImageResource(R.drawable.dayicon_norecord);
        kong_tv.setText("还没有发布日志...");

        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUserId())) {
            fansId = sp.getUserId();
        }
        listData = new ArrayList<>();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // Both requests run only when the intent carries userId; without it userId stays null
            // and the check below treats the profile as another user's.
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId");
                getOtherUserInfo();
                // getDiary is called before refreshLayout() below has created the adapter that its
                // success callback uses.
                getDiary();
            }
        }
        refreshLayout();
        // The private-message bar is hidden only when the shown profile belongs to the stored
        // user. A null userId leaves it visible.
        if (userId != null && userId.equals(sp.getUserId())) {
            sixinLayout.setVisibility(View.GONE);
        } else {
            sixinLayout.setVisibility(View.VISIBLE);
        }
    }

    private MineDataBean.DataBean dataBean;

    private void refreshLayout() {
        //刷新
        refreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(final RefreshLayout refreshLayout) {
                        // The spinner is closed after a 2000 ms delay whether or not the request
                        // has returned. A successful first page also calls finishRefresh itself.
                        refreshLayout.finishRefresh(2000);
                        pageIndex = 1;
                        getDiary();
                    }
                });
        //加载更多
        refreshLayout.setOnLoadmoreListener(
                new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(final RefreshLayout refreshLayout) {
                        refreshLayout.finishLoadmore(2000);
                        // The page number goes up before the request is sent; a failed page
                        // rolls it back, an empty one still leaves it one higher.
                        pageIndex++;
                        getDiary();
                    }
                });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        // Two vertical columns. Vertical scrolling is refused here and nested scrolling is
        // disabled below, so the grid does not scroll on its own and is moved by an enclosing
        // scroll container.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            //禁止RecyclerView滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xihuan_listView.setHasFixedSize(true);
        xihuan_listView.setLayoutManager(layoutManager);
        adapter = new ReleaseTwoAdapter(mActivity, listData);
        xihuan_listView.setAdapter(adapter);
        xihuan_listView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickLister(new ReleaseTwoAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<MyDiaryBean> listData, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the post id as a string under the key "id".
                bundle.putString("id", listData.get(position).getId() + "");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RELEASE_DETAIL_ACTIVITY, bundle);
            }
        });
    }

    /**
     * 获取个人详情
     */

    public void getOtherUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("fansId", fansId);
        HttpUtil.Get(Adress.getOtherUserInfo, params, new DialogCallback<MineDataBean>(mActivity) {
            @Override
            public void onSuccess(Response<MineDataBean> response) {
                MineDataBean mData = response.body();
                dataBean = mData.getData();
                // If data is null, the header keeps whatever the layout shows by default.
                if (dataBean != null) {
                    HeadPortraitActivity.this.setData(dataBean);
                }
            }
        });
    }

    private void setData(final MineDataBean.DataBean data) {
        // The photo value is a path appended to a fixed host prefix. The click handler passes the
        // unprefixed path to imgOnClick.
        GlideUtil.instance.loadRoundView(mActivity, "http://api.example" + data.getPhoto(), ivImgHead);
        ivImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiCommon.INSTANCE.imgOnClick(ivImgHead, data.getPhoto(), 0);
            }
        });
        if (!TextUtils.isEmpty(data.getName())) {
            tvName.setText(data.getName());
        } else {
            tvName.setText(getString(R.string.dz));
        }
        // Only the value 1 counts as followed. Any other value shows the plain follow label.
        if (data.getIsFllowed() == 1) {//已关注
            tvFocus.setText(getString(R.string.ygz));
        } else {//未关注
            tvFocus.setText(getString(R.string.gz));
        }
    }

    /**
     * Requests the page given by pageIndex with pageSize items for userId. For example, pageIndex
     * 1 returning 10 items clears the adapter, sets those 10, shows the grid and hides the
     * placeholder. pageIndex 3 returning 0 items changes nothing in the grid and only ends the
     * load-more animation.
     */
    public void getDiary() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        HttpUtil.Get(Adress.getMyBeautyDiary, params, new DialogCallback<LzyResponse<List<MyDiaryBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<MyDiaryBean>>> response) {
                LzyResponse<List<MyDiaryBean>> videoInfoList = response.body();
                List<MyDiaryBean> newData = videoInfoList.data;
                if (newData.size() > 0) {
                    // Non-empty pages only. An empty response leaves both the adapter and listData
                    // unchanged.
                    listData = newData;
                    if (pageIndex != 1) {
                        adapter.addItems(newData);
                    } else {
                        adapter.clear();
                        adapter.setDate(newData);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Only the first page decides between the grid and the placeholder. An empty first
                // page swaps in the "no diary yet" image and text set in initData.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    if (newData.size() <= 0) {
                        xihuan_listView.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    } else {
                        xihuan_listView.setVisibility(View.VISIBLE);
                        llDefault.setVisibility(View.GONE);
                    }
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<MyDiaryBean>>> response) {
                // On failure the page number is rolled back to the last page requested, but never
                // below 1. For example, a failed load of page 4 sets it back to 3, so the next
                // load-more asks for 4 again.
                super.onError(response);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.rl_focus, R.id.tl_letter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_focus:
                // Following needs a stored user id; without one the user is sent to the login
                // screen with a login prompt.
                if (TextUtils.isEmpty(sp.getUserId())) {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                } else {
                    // This blocks following oneself. A null userId skips the check and the request
                    // is sent with a null target.
                    if (userId != null && userId.equals(sp.getUserId())) {
                        UiCommon.INSTANCE.showTip("您不能关注自己~");
                        return;
                    }
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of waiting in the serial queue. The arguments are passed in order: first the
                    // profile's userId, then the logged-in id taken from MyApplication.loginInfo
                    // rather than from preferences.
                    new DoFollowAdd(
                            mActivity, R.string.loading, R.string.load_fail)
                            .executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR,
                                    userId, MyApplication.loginInfo.getData().getId());
                }
                break;
            case R.id.tl_letter:
                //聊天
                if (TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                } else {
                    if (userId != null && userId.equals(sp.getUserId())) {
                        UiCommon.INSTANCE.showTip("您不能和自己聊天~");
                        return;
                    }
                    // Chat opens only after the profile request has filled dataBean. The target id
                    // comes from the profile response, not from the intent extra.
                    if (dataBean != null) {
                        Bundle bundle5 = new Bundle();
                        bundle5.putString(MyApplication.TARGET_ID, dataBean.getId() + "");
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle5);
                    }
                }
                break;
        }
    }


    /**
     * 添加或删除关注
     */
    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {

        public DoFollowAdd(Activity context, int loadingMsgRes, int failMsgRes) {
            super(context, loadingMsgRes, failMsgRes, false);
        }

        /**
         * params[0] is the followed user and params[1] is the follower, in the order given to
         * executeOnExecutor.
         */
        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel resultModel = GetApi.getFollowAdd(params[0], params[1]);
            return resultModel;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 means the request succeeded, and the payload is then cast to
            // Base2Bean. A status of true sets the label to followed. A status of false resets it
            // to follow and shows the server's message. Any other errcode shows only errmsg and
            // leaves the label as it was.
            if (result.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) result.getData();
                if (bean.isStatus()) {
                    tvFocus.setText(getString(R.string.ygz));
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                } else {
                    tvFocus.setText(getString(R.string.gz));
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
