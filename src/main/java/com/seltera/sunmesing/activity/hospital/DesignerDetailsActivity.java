/*
 * Shows one designer's profile, fetched by the designerId passed in the intent extras, above two
 * tabs: a paged case list and a rich-text web page. initData reads the login user and the id,
 * starts the detail and first-page case requests, and wires the list, its adapter and the refresh
 * layout. Refresh and load-more move the shared pageindex, and setData uses pageindex to decide
 * between replacing and appending items. The detail response fills bean and the share fields,
 * which the share and appointment buttons need. onResume and onPause bracket each visit with
 * timestamps for a dwell-time record.
 */
package com.seltera.sunmesing.activity.hospital;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.adapter.HomeXiHuanAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.DesignerDetailBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.FitHeightTextView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesignerDetailsActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.civ_img)
    CircleImageView civ_img;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_major)
    TextView tv_major;
    @Bind(R.id.iv_country)
    ImageView iv_country;
    @Bind(R.id.tv_zw)
    TextView tv_zw;
    @Bind(R.id.tv_sc)
    TextView tv_sc;
    @Bind(R.id.tv_yuyue)
    FitHeightTextView tv_yuyue;
    @Bind(R.id.tv_anli)
    FitHeightTextView tv_anli;
    @Bind(R.id.layout_phone)
    LinearLayout layout_phone;
    @Bind(R.id.layout_zaixian)
    LinearLayout layout_zaixian;
    @Bind(R.id.layout_yuyue)
    LinearLayout layout_yuyue;
    @Bind(R.id.lay_one)
    RelativeLayout lay_one;
    @Bind(R.id.lay_two)
    RelativeLayout lay_two;
    @Bind(R.id.tv_one)
    TextView tv_one;
    @Bind(R.id.tv_two)
    TextView tv_two;
    @Bind(R.id.view_one)
    View view_one;
    @Bind(R.id.view_two)
    View view_two;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.re_bq)
    RelativeLayout re_bq;

    /**
     * One-based page number. Refresh resets it to 1, load-more increments it, and setData treats 1
     * as replace and anything else as append.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Stays empty when the intent carries no designerId extra. It is sent as-is to both the detail
     * and the case-list requests and to the dwell-time record.
     */
    private String designerId = "";
    /**
     * True while the case-list tab is shown. Refresh and load-more only fetch cases while it is
     * true.
     */
    private boolean isAnLi = true;
    /**
     * The same list instance is handed to the adapter, so it backs what the RecyclerView shows.
     */
    private ArrayList<InteractCaseBean.DataBean> homeXiHuanBeanList;
    private HomeXiHuanAdapter homeXiHuanAdapter;
    /**
     * Null until getDetail succeeds. The share and appointment handlers return early while it is
     * null.
     */
    private DesignerDetailBean bean;

    /**
     * Filled from the detail response. shareUrl holds the image path relative to the server, and
     * getShard prefixes the host to it.
     */
    private String shareUrl, shareTitle, shareContent;
    /**
     * Designer id from the detail response, passed as text to the share call.
     */
    int id;
    /**
     * Filled only when a user is stored in preferences; otherwise it stays empty and is sent empty
     * in the share record.
     */
    private String userId = "";
    private SharedPreferencesUtils sp;

    //用户停留时间
    private String oneTime, twoTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_designer_details;
    }

    /**
     * Requests are started before the adapter and listeners are set up. Their callbacks use
     * homeXiHuanAdapter and refreshLayout once the responses arrive.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = sp.getUserId();
        }

        txtTitle.setText("设计师详情");
        imgBack.setVisibility(View.VISIBLE);
        img_right.setVisibility(View.VISIBLE);

        // A missing bundle or key leaves designerId at its empty default rather than failing.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("designerId")) {
                designerId = bundle.getString("designerId");
            }
        }

        // Created before getCaseList and before the adapter, so both share one non-null list.
        homeXiHuanBeanList = new ArrayList<>();
        getDetail();
        // The first page uses DialogCallback, which shows a dialog. Later pages use getCaseList2 with
        // a plain JsonCallback so refresh and paging show no dialog.
        getCaseList();

        // The list never scrolls vertically by itself. Together with disabling nested scrolling
        // below, it scrolls only as part of its parent layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        xihuan_listView.setLayoutManager(layoutManager);
        homeXiHuanAdapter = new HomeXiHuanAdapter(mActivity, homeXiHuanBeanList);
        xihuan_listView.setAdapter(homeXiHuanAdapter);
        xihuan_listView.setNestedScrollingEnabled(false); //禁止recyclerview嵌套滑动
        // Opens the case detail screen with the tapped item passed as a Parcelable under "bean".
        homeXiHuanAdapter.setOnItemClickLister(new HomeXiHuanAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<InteractCaseBean.DataBean> homeXiHuanBeans, int i) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", homeXiHuanBeans.get(i));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL_ACTIVITY, bundle);
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before fetching so setData replaces the list instead of appending. In the
                // web tab there is nothing to reload, so the spinner is stopped at once.
                pageindex = 1;
                if (isAnLi) {
                    getCaseList2();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        //上拉加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request. For example, after two load-mores from a fresh
                // list, pageindex is 3 and the request asks for PageIndex=3 with PageSize=10.
                // setData then appends that page.
                pageindex++;
                if (isAnLi) {
                    getCaseList2();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        // Load-more footer with a scaling ball animation in the given color; the header uses the
        // material-style spinner.
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visit; onPause pairs it with twoTime, so each resume-pause cycle sends one
        // dwell record.
        oneTime = DayUtils.getNowTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        twoTime = DayUtils.getNowTime();
        // The unit argument is passed alongside the two timestamps, and the designerId identifies
        // which profile the dwell time belongs to.
        new UserBehaviorUtils().getAddUserAction(mActivity, "停留时间", "设计师详情页面", designerId, "", "秒", oneTime, twoTime);
    }

    @OnClick({R.id.img_back, R.id.lay_one, R.id.lay_two, R.id.img_right, R.id.layout_phone,
            R.id.layout_zaixian, R.id.layout_yuyue})
    public void onViewClicked(View view) {
        // Every bound click arrives here, and the case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Sharing needs the detail fields, so nothing happens until the detail response
                // has arrived.
                if (bean == null) return;
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    getShard();
                } else {
                    toLogin();
                }
                break;
            case R.id.lay_one:
                // clear greys out both tab labels and hides both indicators, and then only the
                // chosen tab is highlighted.
                clear();
                tv_one.setTextColor(getResources().getColor(R.color.read_03));
                view_one.setVisibility(View.VISIBLE);
                xihuan_listView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                isAnLi = true;
                // Load-more is enabled only on the case-list tab, because the web tab has no
                // pages.
                refreshLayout.setEnableLoadmore(true);
                break;
            case R.id.lay_two:
                clear();
                tv_two.setTextColor(getResources().getColor(R.color.read_03));
                view_two.setVisibility(View.VISIBLE);
                xihuan_listView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                isAnLi = false;
                refreshLayout.setEnableLoadmore(false);
                break;
            case R.id.layout_phone:
                PhoneUtils phoneUtils = new PhoneUtils();
                phoneUtils.callPhone(mActivity, "");
                break;
            case R.id.layout_zaixian:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Runs on the thread pool executor, so this task does not wait behind other
                    // tasks queued on AsyncTask's default serial executor.
                    new DoChatTask(mActivity, R.string.loading,
                            R.string.load_fail)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    toLogin();
                }
                break;
            case R.id.layout_yuyue:
                // The order screen receives the whole detail bean, so it must not open before
                // getDetail has filled it.
                if (bean == null) return;
                Bundle bundle = new Bundle();
                bundle.putParcelable("sjsbean", bean);
                bundle.putInt("type", 7);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER, bundle);
                break;

        }

    }


    //获取设计师详情数据
    public void getDetail() {
        // The only parameter is the designer id; an empty id is sent as an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("id", designerId);

        HttpUtil.Get(Adress.getServiceManById, map, new JsonCallback<LzyResponse<DesignerDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<DesignerDetailBean>> response) {
                DesignerDetailBean datas = response.body().data;
                bean = datas;
                // The image path in the response is relative, so a fixed host is prefixed before
                // Glide loads it into the avatar with rounded corners.
                String imgUrl = "http://api.shop.example" + datas.getImgUrl();
                Glide.with(mActivity)
                        .load(imgUrl)
                        .transform(new GlideRoundTransform(mActivity, 3)).into(civ_img);
                tv_name.setText(datas.getServiceName());
                String jobTitle = datas.getJobTitle();

                //判断标签是否存在 不存在隐藏布局
                if (!TextUtils.isEmpty(jobTitle)) {
                    re_bq.setVisibility(View.VISIBLE);
                    tv_major.setText(jobTitle);
                } else {
                    re_bq.setVisibility(View.GONE);
                }

                String country = datas.getCountry();
                // "01" shows the China flag and "02" the Taiwan flag; any other value, including
                // an empty string, falls through to the Korea flag.
                if (country.equals("01")) {
                    iv_country.setBackgroundResource(R.drawable.icon_flag_china);
                } else if (country.equals("02")) {
                    iv_country.setBackgroundResource(R.drawable.icon_flag_taiwan);
                } else {
                    iv_country.setBackgroundResource(R.drawable.icon_flag_korea);
                }
                if (!TextUtils.isEmpty(datas.getJobs())) {
                    // Commas become line breaks, so "a,b" is shown as two lines in tv_zw. Skill
                    // codes below are joined by spaces instead.
                    String replace = datas.getJobs().replace(",", "\n");
                    tv_zw.setText(replace);
                }
                if (!TextUtils.isEmpty(datas.getSkillCode())) {
                    String replace = datas.getSkillCode().replace(",", " ");
                    tv_sc.setText(replace);

                }
                // Concatenating with "" turns the count into text, because TextView.setText with
                // an int looks up a string resource id.
                tv_yuyue.setText(datas.getAppointmentCount() + "");
                tv_anli.setText(datas.getCaseCount() + "");

                String richText = datas.getRichText();
                if (!TextUtils.isEmpty(richText)) {
                    // A null base URL means relative links in the rich text are not resolved
                    // against any server. The body is wrapped by getHtmlData first.
                    webView.loadDataWithBaseURL(null, getHtmlData(richText), "text/html", "UTF-8", null);
                }

                // These values feed getShard, and sharing reads them only after bean is non-null.
                id = datas.getId();
                shareTitle = datas.getServiceName();
                shareUrl = datas.getImgUrl();
                shareContent = datas.getJobs();

            }
        });
    }

    /**
     * Wraps the body in a page whose viewport matches the device width without zooming, and whose
     * images are capped at full width so wide images scale down to fit.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    //获取设计师案例数据
    public void getCaseList() {
        // First-page request, built from the current pageindex, which is 1 when called from
        // initData.
        Map<String, String> map = new HashMap<String, String>();
        map.put("PageIndex", pageindex + "");
        map.put("PageSize", pagesize + "");
        map.put("GoodsTagCode", "");
        map.put("designerId", designerId);

        HttpUtil.Get(Adress.Case, map, new DialogCallback<LzyResponse<List<InteractCaseBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<InteractCaseBean.DataBean>>> response) {
                List<InteractCaseBean.DataBean> datas = response.body().data;
                setData(datas);
            }
        });
    }

    //刷新或加载更多时获取案例数据
    public void getCaseList2() {
        // Same parameters and endpoint as getCaseList, with the current pageindex set by refresh
        // or load-more.
        Map<String, String> map = new HashMap<String, String>();
        map.put("PageIndex", pageindex + "");
        map.put("PageSize", pagesize + "");
        map.put("GoodsTagCode", "");
        map.put("designerId", designerId);

        HttpUtil.Get(Adress.Case, map, new JsonCallback<LzyResponse<List<InteractCaseBean.DataBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<InteractCaseBean.DataBean>>> response) {
                List<InteractCaseBean.DataBean> datas = response.body().data;
                setData(datas);
            }
        });
    }

    /**
     * An empty page leaves the adapter untouched but still stops the matching spinner. A non-empty
     * first page clears the adapter, sets the new items and notifies it. Later pages are appended
     * through addItems.
     */
    private void setData(List<InteractCaseBean.DataBean> datas) {

        if (datas.size() > 0) {
            if (pageindex != 1) {
                homeXiHuanAdapter.addItems(datas);
            } else {
                homeXiHuanAdapter.clear();
                homeXiHuanAdapter.setDate(datas);
                homeXiHuanAdapter.notifyDataSetChanged();
            }
        }
        // Which spinner to stop follows pageindex, so page 1 ends a refresh and any later page
        // ends a load-more. The null checks guard against the binder having already cleared the
        // field.
        if (pageindex == 1) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadmore();
        }
    }

    /*
        登记分享记录后发起分享
         */
    public void getShard() {
        // Reached only after the click handler has seen a stored user, and it reads the creator
        // and modifier fields from the logged-in user's data.
        final String outerId = MyApplication.loginInfo.getData().getUserOnlyCode();
        final String createBy = MyApplication.loginInfo.getData().getRealname();
        final String createUserId = MyApplication.loginInfo.getData().getId();
        final String modifiedByName = MyApplication.loginInfo.getData().getRealname();
        final String modifiedUserId = MyApplication.loginInfo.getData().getId();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);//用户id
        map.put("shareModule", "设计师详情");//分享的模块
        map.put("referType", "2");//关联内容类型
        map.put("referId", "");//关联内容id
        map.put("shareUrl", "");  //分享url
        map.put("referName", "");//关联内容名称
        map.put("referPrice", ""); //关联内容价格
        map.put("invitedCode", outerId);//用户外部编号
        map.put("createBy", createBy);//创建人
        map.put("createUserId", createUserId);//创建人id
        map.put("modifiedBy", modifiedByName);//修改人
        map.put("modifiedUserId", modifiedUserId);//修改人id


        // Posts the share record first, and starts the share only with the record id returned by
        // the server.
        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // This local id shadows the field, so the designer's id is read through
                // DesignerDetailsActivity.this.id below.
                String id = response.body().data.getId();
                ShareActivity shareActivity = new ShareActivity();
                String shareCont = "http://api.shop.example" + shareUrl;
                shareActivity.share(mActivity, DesignerDetailsActivity.this.id + "", shareTitle, shareContent, shareCont, "designer", id, "");
            }
        });
    }

    //跳转登录
    private void toLogin() {
        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
    }


    /**
     * Resets both tabs to the unselected colour with no indicator, so exactly one tab ends up
     * highlighted after each tab click.
     */
    private void clear() {
        tv_one.setTextColor(getResources().getColor(R.color.cb3));
        tv_two.setTextColor(getResources().getColor(R.color.cb3));

        view_one.setVisibility(View.GONE);
        view_two.setVisibility(View.GONE);
    }

    /**
     * Fetches the chat target in the background through LoadingDialog, with the given loading and
     * failure string resources.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {
        public DoChatTask(Activity context, int strResLoading, int strResLoadFail) {
            super(context, strResLoading, strResLoadFail, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Runs off the main thread. The result is handed to doStuffWithResult.
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An error code of 1 counts as success. The data is cast to BaseBean, and its data
            // value is passed to the chat screen as the target id. Any other code shows the
            // server's error message instead.
            if (result.getErrcode() == 1) {
                BaseBean ts = (BaseBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, ts.getData()); //目标id
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
