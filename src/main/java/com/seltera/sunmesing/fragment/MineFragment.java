/*
 * Shows the account page of the current user and routes its taps to other screens. initData,
 * onResume and pull to refresh all call setData, which reads the stored user string: empty means
 * logged out, so it shows the loin_wei block and zeroes the counters; otherwise it shows loin_yi,
 * fills name, avatar and level from preferences and MyApplication.loginInfo, and starts getMoney,
 * DoUserInfoTask, getInfo, getMarketingUserId and, until a stored flag is set, IM registration.
 * Their callbacks arrive later and overwrite the same views. onViewClicked dispatches by view id
 * and, for most entries, sends a logged-out user to toLogin.
 */
package com.seltera.sunmesing.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MainAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ModelMainItem;
import com.seltera.sunmesing.okgo.bean.MoneyBeam;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.JsonManager;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的 主页面
 */
public class MineFragment extends BaseFragment {
    /**
     * Filled by ButterKnife in onCreateView and set to null in onDestroyView, so they are valid
     * only between those two calls and must stay non-private for the binder.
     */
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.loin_yi)
    RelativeLayout loin_yi;
    @Bind(R.id.loin_wei)
    RelativeLayout loin_wei;
    @Bind(R.id.tv_kefu)
    TextView tv_kefu;
    @Bind(R.id.layout_setting)
    LinearLayout layout_setting;
    @Bind(R.id.iv_img)
    ImageView iv_img;
    @Bind(R.id.img_xingbie)
    ImageView img_xingbie;
    @Bind(R.id.username_tv)
    TextView username_tv;
    @Bind(R.id.guanzhu_tv)
    TextView guanzhu_tv;
    @Bind(R.id.fensi_tv)
    TextView fensi_tv;
    @Bind(R.id.yqm_tv)
    TextView yqm_tv;
    @Bind(R.id.ll_yqm)
    LinearLayout ll_yqm;
    @Bind(R.id.dingdan_lay)
    RelativeLayout dingdan_lay;
    @Bind(R.id.dfk_layout)
    LinearLayout dfk_layout;
    @Bind(R.id.yfk_layout)
    LinearLayout yfk_layout;
    @Bind(R.id.ywc_layout)
    LinearLayout ywc_layout;
    @Bind(R.id.yqx_layout)
    LinearLayout yqx_layout;
    @Bind(R.id.sh_layout)
    LinearLayout sh_layout;
    @Bind(R.id.yue_lay)
    LinearLayout yue_lay;
    @Bind(R.id.jifen_lay)
    LinearLayout jifen_lay;
    @Bind(R.id.jijin_lay)
    LinearLayout jijin_lay;
    @Bind(R.id.yue_tv)
    TextView yue_tv;
    @Bind(R.id.jifen_tv)
    TextView jifen_tv;
    @Bind(R.id.kaquan_tv)
    TextView kaquan_tv;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_focus)
    LinearLayout llFocus;
    @Bind(R.id.ll_fensi)
    LinearLayout ll_fensi;
    @Bind(R.id.shenfenImg)
    ImageView shenfenImg;
    @Bind(R.id.shenfen_tv)
    TextView shenfen_tv;
    @Bind(R.id.tv_marketing)
    TextView tvMarketing;
    /**
     * Grid span used by initDatas: the 12 menu entries at 4 per row fill exactly 3 rows.
     */
    private int mColumnCount = 4;
    /**
     * Menu entries built once in initDatas and handed to MainAdapter; each carries a title, an
     * icon resource and an index from 1 to 12.
     */
    private List<ModelMainItem> mData;
    /**
     * Set at the start of initData; setData, initDatas and every login check in onViewClicked read
     * it, so it must be assigned before any of them runs.
     */
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.minfo_fragment;
    }

    /**
     * Order matters here: sp must exist before setData and before initDatas passes it to the
     * adapter. The refresh listener is attached after the first load, and load-more is switched
     * off, so only pull to refresh is active.
     */
    @Override
    public void initData() {

        sp = SharedPreferencesUtils.getInstance(mActivity);
        setData();
        initDatas();

        // A pull reruns all of setData; the spinner is stopped in setData's logged-out branch or
        // in getInfo's success callback, not when setData returns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setData();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        refreshLayout.setEnableLoadmore(false);

    }


    /**
     * Rebuilds the page from local state and starts the network refreshes. It runs on initData, on
     * every onResume and on each pull, so each call starts a new set of requests.
     */
    private void setData() {

        // An empty or null stored user string counts as logged out.
        if (TextUtils.isEmpty(sp.getUSER())) {
            // No request is started in this branch, so the spinner has to be stopped here or it
            // would keep spinning.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            loin_wei.setVisibility(View.VISIBLE);
            loin_yi.setVisibility(View.GONE);

            // Clears the AccountInfoBean field that getInfo fills; the local named data in the
            // else branch is a different variable of another type.
            data = null;
            yue_tv.setText("0");
            jifen_tv.setText("0");
            kaquan_tv.setText("0");
            yqm_tv.setText("");
            tvMarketing.setVisibility(View.GONE);

        } else {
            // The balance is fetched separately and written into yue_tv when it arrives; the
            // logged-out branch shows 0 instead.
            getMoney();
            loin_wei.setVisibility(View.GONE);
            loin_yi.setVisibility(View.VISIBLE);
            sp.getUserId();
            // Concatenating with "" turns whatever get returns into a String, so the equals calls
            // below are never made on null.
            String head = "" + SharedPreferencesUtils.get(getActivity(), null, "head", "");
            // The avatar address is a fixed server prefix plus the stored relative path;
            // DoUserInfoTask stores a newer path and reloads the image when the server returns
            // one.
            GlideUtil.getInstance().loadRoundView(mActivity, "http://api.shop.example" + head, iv_img);
            // loginInfo comes from MyApplication, not from preferences, and getData() is used
            // without a check, so it must be set whenever a user string is stored.
            LoginBean.DataBean data = MyApplication.loginInfo.getData();

            String userName = "" + SharedPreferencesUtils.get(getActivity(), null, "userName", "");
            username_tv.setText(userName);
            // Three places decide this visibility: the stored name here, the level name in
            // DoUserInfoTask and the server answer in getMarketingUserId; whichever runs last
            // wins.
            if (userName.equals("服务会员")) {
                tvMarketing.setVisibility(View.VISIBLE);
            } else {
                tvMarketing.setVisibility(View.GONE);
            }

            if (data.getLevelName() != null) {
                shenfen_tv.setText(data.getLevelName());
            }

            // These values are written back by an earlier DoUserInfoTask response, so they are
            // empty until that task has succeeded once.
            String shareCode = "" + SharedPreferencesUtils.get(getActivity(), null, "shareCode", "");
            String refBranchName = "" + SharedPreferencesUtils.get(getActivity(), null, "refBranchName", "");
            String refrealname = "" + SharedPreferencesUtils.get(getActivity(), null, "refrealname", "");

            // When all three values are stored, the share code is shown at once so the field is
            // not blank while the request runs; the user info task is started in both cases to
            // refresh the other fields.
            if (shareCode.equals("") || refBranchName.equals("") || refrealname.equals("")) {
                new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                yqm_tv.setText(shareCode);
                new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            // getInfo fills the follow, points, ticket and fan counters and stops the refresh
            // spinner.
            getInfo(data.getMobile());
            getMarketingUserId();
            // loginIM stores "1" under this key after a successful IM login, so registration and
            // login are skipped on later runs until the key changes.
            if (!("" + SharedPreferencesUtils.get(getActivity(), null, "jiguang", "")).equals("1")) {
                registerIM(data.getId(), MyApplication.IMPASSWORD, data.getRealname());
            }
        }
    }


    /**
     * Builds the fixed 12-entry menu and attaches it to the grid once; setData does not rebuild
     * it, so refreshes and login changes leave the menu list unchanged.
     */
    private void initDatas() {
        mData = new ArrayList<>();
        mData.add(new ModelMainItem("购物车", R.drawable.shoppingcart_pic, 1));
        mData.add(new ModelMainItem("客服中心", R.drawable.customerservice_pics, 2));
        mData.add(new ModelMainItem("我的预约", R.drawable.makeappointment_pic, 3));
        mData.add(new ModelMainItem("用户保障", R.drawable.security_pic, 4));
        mData.add(new ModelMainItem("通讯录", R.drawable.addressbook_pic, 5));
        mData.add(new ModelMainItem("邀请好友", R.drawable.invitefriends_pic, 6));
        mData.add(new ModelMainItem("身份认证", R.drawable.identityauthentication_pic, 7));
        mData.add(new ModelMainItem("我的日志", R.drawable.diary_pic, 8));
        mData.add(new ModelMainItem("我的收藏", R.drawable.collection_pic, 9));
        mData.add(new ModelMainItem("发布日志", R.drawable.release_pic, 10));
        mData.add(new ModelMainItem("联系我们", R.drawable.contactus_pic, 11));
        mData.add(new ModelMainItem("关于我们", R.drawable.aboutus_pic, 12));

        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, mColumnCount));
        MainAdapter adapter = new MainAdapter(mData, mActivity, sp);
        recyclerview.setAdapter(adapter);

    }

    /**
     * Every debounced listener calls this method, and it branches on the id of the tapped view.
     * All branches except loin_wei and ll_yqm check the stored user first and fall back to
     * toLogin.
     */
    @OnClick({R.id.loin_wei, R.id.tv_kefu, R.id.layout_setting, R.id.iv_img, R.id.ll_yqm, R.id.dingdan_lay, R.id.dfk_layout, R.id.yfk_layout, R.id.ywc_layout, R.id.yqx_layout, R.id.sh_layout, R.id.yue_lay, R.id.jifen_lay, R.id.jijin_lay, R.id.ll_focus, R.id.ll_fensi, R.id.tv_marketing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No login check is needed, because setData makes this view visible only while logged
            // out.
            case R.id.loin_wei:
                // The same screen toLogin opens.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                break;
            case R.id.tv_kefu:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // The chat screen needs a target id from the server, so DoChatTask fetches it
                    // first and opens the screen only when the request succeeds.
                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    toLogin();
                }
                break;
            case R.id.layout_setting://设置
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MINE_SETTING, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_img://肖像
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle = new Bundle();
                    // The portrait screen gets the user id from loginInfo, not from preferences.
                    bundle.putString("userId", MyApplication.loginInfo.getData().getId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_yqm://邀请码
                // This branch has no login check, so it copies whatever yqm_tv shows at the
                // moment, including the empty text set while logged out.
                copyText(yqm_tv.getText().toString().trim());
                break;
            case R.id.dingdan_lay://全部订单
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle1 = new Bundle();
                    // The four order entries open the same screen and differ only in orderStatus:
                    // "" here, then "0", "1" and "2" in the three cases below.
                    bundle1.putString("orderStatus", "");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER, bundle1);
                } else {
                    toLogin();
                }
                break;
            case R.id.dfk_layout://待付款
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("orderStatus", "0");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER, bundle2);
                } else {
                    toLogin();
                }
                break;
            case R.id.yfk_layout://已付款
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("orderStatus", "1");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER, bundle3);
                } else {
                    toLogin();
                }
                break;
            case R.id.ywc_layout://已完成
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("orderStatus", "2");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER, bundle4);
                } else {
                    toLogin();
                }
                break;
            // Unlike the three status entries above, this one opens a separate list screen and
            // passes no bundle.
            case R.id.yqx_layout:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DAI_FU_LIST_ACTIVITY, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.sh_layout://售后
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_REFUND_LIST_ACTIVITY, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.yue_lay://余额
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MONEY_ACTIVITY, null);
                    // Logs a usage event after opening the balance screen; the card and marketing
                    // entries make the same call with their own labels.
                    new UserBehaviorUtils().getAddUserAction(mActivity, "次","我的界面","","余额点击","次","","");
                } else {
                    toLogin();
                }
                break;
            case R.id.jifen_lay://积分
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_WEALTH, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.jijin_lay://卡包
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MENPIAO_ACTIVITY, null);
                    new UserBehaviorUtils().getAddUserAction(mActivity, "次","我的界面","","卡券","次","","");
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_focus://关注
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_FOCUS, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_fensi://粉丝
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_NEWS, null);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_marketing://营销
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MARKETING_MANAGEMENT_ACTIVITY, null);
                    new UserBehaviorUtils().getAddUserAction(mActivity, "次","我的界面","","营销管理点击","次","","");
                } else {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Puts the text on the system clipboard as plain text with no label, then shows the success
     * tip in every case, even for an empty string.
     */
    private void copyText(String data) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, data);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

        UiCommon.INSTANCE.showTip("复制成功");
    }

    /**
     * Shows a hint and then opens the login screen.
     */
    private void toLogin() {
        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
    }

    /**
     * After unbind every bound field is null, so callbacks that arrive later must check a field
     * before writing to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow view creation and happen before any bound field is read; the fields
        // stay null until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reloads on each return to the page, so a login or profile change made on a screen opened
     * from here shows without a manual pull.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    /**
     * Fetches the chat target id. An errcode of 1 counts as success: the data is read as a
     * BaseBean and its getData() value is passed under MyApplication.TARGET_ID to the chat screen.
     * Any other errcode shows the server's errmsg.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {

        public DoChatTask(Activity activity, int msgLoading, int msgLoadFail) {
            super(activity, msgLoading, msgLoadFail, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {
                // The cast relies on GetApi.getChatList placing a BaseBean in the result on
                // success.
                BaseBean dataBean = (BaseBean) resultModel.getData();

                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, dataBean.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Fetches the current user's profile by id. On errcode 1 it stores each non-empty field in
     * preferences and updates the matching view, so the next setData can show those values before
     * any request returns. Empty fields keep their earlier stored values.
     */
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {

        public DoUserInfoTask(Activity activity, int msgLoading, int msgLoadFail) {
            super(activity, msgLoading, msgLoadFail, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The id is read from loginInfo when the background work runs, so loginInfo must still
            // be set at that point.
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {
                UserInfoBean userInfoBean = (UserInfoBean) resultModel.getData();
                if (!TextUtils.isEmpty(userInfoBean.getShareCode())) {
                    SharedPreferencesUtils.put(getActivity(), "shareCode", userInfoBean.getShareCode() + "");
                    yqm_tv.setText(userInfoBean.getShareCode());
                }

                if (!TextUtils.isEmpty(userInfoBean.getRefShareCode())) {
                    SharedPreferencesUtils.put(getActivity(), "refShareCode", userInfoBean.getRefShareCode() + "");
                }
                if (!TextUtils.isEmpty(userInfoBean.getRefBranchName())) {
                    SharedPreferencesUtils.put(getActivity(), "refBranchName", userInfoBean.getRefBranchName() + "");
                }
                if (!TextUtils.isEmpty(userInfoBean.getRefRealName())) {
                    SharedPreferencesUtils.put(getActivity(), "refrealname", userInfoBean.getRefRealName() + "");
                }


                // typeCode is written only inside this level-name check. The level name is also
                // copied into loginInfo, which is where setData reads it on its next run.
                if (!TextUtils.isEmpty(userInfoBean.getLevelName())) {
                    SharedPreferencesUtils.put(getActivity(), "typeCode", userInfoBean.getTypeCode() + "");
                    MyApplication.loginInfo.getData().setLevelName(userInfoBean.getLevelName() + "");
                    shenfen_tv.setText(userInfoBean.getLevelName());

                    // getMarketingUserId's callback sets this same visibility, and whichever of
                    // the two runs later decides it.
                    if (userInfoBean.getLevelName().equals("服务会员")) {
                        tvMarketing.setVisibility(View.VISIBLE);
                    } else {
                        tvMarketing.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(userInfoBean.getLevelCode())) {
                    MyApplication.loginInfo.getData().setLevelCode(userInfoBean.getLevelCode() + "");
                }

                if (!TextUtils.isEmpty(userInfoBean.getImgUrl())) {
                    SharedPreferencesUtils.put(getActivity(), "head", userInfoBean.getImgUrl() + "");
                    GlideUtil.getInstance().loadRoundView(mActivity, "http://api.shop.example" + userInfoBean.getImgUrl(), iv_img);
                }

                if (!TextUtils.isEmpty(userInfoBean.getRealname())) {
                    SharedPreferencesUtils.put(getActivity(), "userName", userInfoBean.getRealname() + "");
                    username_tv.setText(userInfoBean.getRealname() + "");
                }
            } else {
                // On failure only a generic error tip is shown; stored values and views stay as
                // they were.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }

        }
    }

    /**
     * 注册到IM，成功或用户已存在时登录
     */
    private void registerIM(final String UserId, final String pwd, final String name) {
        // Status 0 leads to loginIM. Status 898001 or one fixed description string also lead to
        // loginIM. Any other result is only logged, which leaves the stored flag unset, so the
        // next setData tries again.
        JMessageClient.register(UserId, pwd, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    loginIM(UserId, pwd, name);
                    LogUtils.i("jiguanglogin", "注册到IM成功: ");
                } else if (status == 898001 || desc.equals("用户已存在")) {
                    loginIM(UserId, pwd, name);
                } else {
                    LogUtils.i("jiguanglogin", "注册到IM失败: " + status + "   ，" + desc);
                }

            }
        });
    }

    /**
     * On success it sets the push alias to the user id, updates the IM nickname and stores the
     * flag that makes setData skip registration. A failure is only logged, so the next setData
     * retries.
     */
    private void loginIM(final String UserId, final String pwd, final String name) {
        JMessageClient.login(UserId, pwd, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    JPushInterface.setAlias(mActivity,1001,UserId+"");

                    // The nickname is set only when the local profile exists; updateMyInfo is
                    // called in either case and its result is ignored.
                    final UserInfo myInfo = JMessageClient.getMyInfo();
                    if (myInfo != null) {
                        myInfo.setNickname(name);
                    }
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                        }
                    });

                    SharedPreferencesUtils.put(mActivity, "jiguang", "1");
                    LogUtils.i("jiguanglogin", "登录到IM成功: ");
                } else {
                    LogUtils.i("jiguanglogin", "登录到IM失败: " + status + "  ," + desc);
                }

            }
        });
    }


    /**
     * Holds the last account response from getInfo; setData's logged-out branch sets it back to
     * null.
     */
    private AccountInfoBean data;

    /**
     * 获取个人信息和积分金额等等
     */
    public void getInfo(String mobile) {
        // The mobile number from loginInfo is the only query parameter.
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", mobile);
        HttpUtil.Get(Adress.getAccountInfo, map, new JsonCallback<AccountInfoBean>() {
            @Override
            public void onSuccess(Response<AccountInfoBean> response) {
                // The spinner is stopped before the body is examined, so a pull ends as soon as
                // any successful response arrives, even one whose data is null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                data = response.body();
                AccountInfoBean.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    // The four counters are bound and unbound together, so this single null check
                    // covers all of them.
                    if (guanzhu_tv != null) {
                        guanzhu_tv.setText(String.valueOf(dataBean.getFollowCount()));
                        jifen_tv.setText(String.valueOf(dataBean.getPointsBalances()));
                        kaquan_tv.setText(String.valueOf(dataBean.getTicketsCount()));
                        fensi_tv.setText(String.valueOf(dataBean.getFansCount()));
                    }

                    // The response is written to preferences as JSON and then parsed back into
                    // infoBean, so infoBean holds what was stored rather than the response object
                    // itself.
                    String users1 = null;
                    try {
                        users1 = JsonManager.writeEntity2Json(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sp.setACCOUNT(users1);
                    String account = sp.getACCOUNT();
                    try {
                        infoBean = JsonManager.readJson2Entity(account, AccountInfoBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("cl", "doStuffWithResult: " + infoBean.getData().getAccountBalances());
                }
            }
        });
    }

    /**
     * Filled by getInfo from the stored JSON; in this class it is read only by getInfo's log line.
     */
    private AccountInfoBean infoBean = null;

    //是不是  营销 管理
    public void getMarketingUserId() {
        // Posts with no parameters. A data value of exactly "success" shows the marketing entry
        // and any other value hides it; the null check skips the update once the views are
        // unbound.
        HttpUtil.Post(Adress.getMarketingUserId, null, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (tvMarketing == null) {
                    return;
                }
                if (response.body().data.equals("success")) {
                    tvMarketing.setVisibility(View.VISIBLE);
                } else {
                    tvMarketing.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Shows the balance as the sum of the remaining and frozen amounts, computed by CalcUtils.add;
     * with no account object it shows 0. For example, 10.5 remaining and 2 frozen give a sum of
     * 12.5.
     */
    public void getMoney(){
        HttpUtil.Get(Adress.GetAppCashAccount, null, new JsonCallback<LzyResponse<MoneyBeam>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MoneyBeam>> response) {
                // Returns early once onDestroyView has nulled the bound fields.
                if (yue_tv == null) {
                    return;
                }
                MoneyBeam.AppUserAccountBean appUserAccount = response.body().data.getAppUserAccount();
                if (appUserAccount==null){
                    yue_tv.setText("0");
                }else {
                    String yue = "" + CalcUtils.add(appUserAccount.getRemainAmount(), appUserAccount.getFrozenAmount());
                    yue_tv.setText(yue);
                }
            }
        });
    }
}
