/*
 * Shows one posted diary entry: it loads the entry's detail by id and fills in the author, title,
 * counts, before and after images and an optional goods card, then loads its comments in a sort
 * order the user can flip. initData reads the id from the launching Intent, starts the detail
 * request, sets up the comment list and registers a receiver that reloads the detail; onDestroy
 * unregisters it. Each successful detail response goes through serData, which also starts the
 * comment request when the detail is not null. Taps reach onViewClicked; most actions first check
 * the stored USER value and open login when it is empty. The fields bean and count carry the
 * latest detail and the like count between the click handlers and the request callbacks.
 */
package com.seltera.sunmesing.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.adapter.ReleasePingAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.DiaryBean;
import com.seltera.sunmesing.okgo.bean.ReleaseDetailBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 晒图详情
 */
public class MyReleaseDetailActivity extends BaseActivity {

    /**
     * Filled from the ids in activity_my_release_detail by the view binder, which assigns them
     * directly, so none of them may be private.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.civ_img)
    ImageView civImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.release_title)
    TextView releaseTitle;
    @Bind(R.id.layout_goods)
    RelativeLayout layoutGoods;
    @Bind(R.id.child_img)
    ImageView childImg;
    @Bind(R.id.child_title)
    TextView childTitle;
    @Bind(R.id.child_content)
    TextView childContent;
    @Bind(R.id.child_money)
    TextView childMoney;
    @Bind(R.id.child_oldmoney)
    TextView childOldmoney;
    @Bind(R.id.pinglun_tv)
    TextView pinglunTv;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.tv_pinglun)
    RelativeLayout tv_pinglun;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.ll_viewpager)
    LinearLayout llViewpager;
    @Bind(R.id.img_zan)
    ImageView img_zan;
    @Bind(R.id.img_qian)
    ImageView imgQian;
    @Bind(R.id.img_hou)
    ImageView imgHou;
    @Bind(R.id.tv_paixu)
    TextView tv_paixu;
    @Bind(R.id.tv_shuqian)
    TextView tv_shuqian;
    @Bind(R.id.tv_shuhou)
    TextView tv_shuhou;
    @Bind(R.id.layout_shuhou)
    RelativeLayout layout_shuhou;

    /**
     * Replaced by a new instance each time the sort order is flipped.
     */
    ReleasePingAdapter adapter;
    SharedPreferencesUtils sp;
    /**
     * Null until the first detail response arrives; click handlers that need it return early while
     * it is null.
     */
    ReleaseDetailBean bean;

    /**
     * Handed to each adapter created; the shown code never adds entries to it itself.
     */
    List<DiaryBean> listBeans;
    /**
     * Never reassigned here, so the comment screen always receives "1".
     */
    String CommentType = "1";
    /**
     * Stays null when the Intent has no "id" extra, and is then put into each request map as a
     * null value.
     */
    String id;
    /**
     * Set only when a user is stored; getShard sends it as the sharing user.
     */
    String userId;
    /**
     * Local like count: taken from each detail response, then moved by one on each like or unlike
     * reply.
     */
    private int count = 0;
    /**
     * true sends sort "1" and false sends sort "2" in getDiarys; starts at "1".
     */
    private boolean isPaiXu = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release_detail;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        txtTitle.setText("日志详情");
        // An alpha of 100 out of 255 makes the two labels' backgrounds about 39% opaque.
        tv_shuqian.getBackground().setAlpha(100);
        tv_shuhou.getBackground().setAlpha(100);
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = sp.getUserId();
        }
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
        // The request is asynchronous, so its callback, which reaches the adapter through
        // getDiarys, runs after the adapter below exists.
        getReleaseDetail();

        listBeans = new ArrayList<DiaryBean>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            // Disables the list's own vertical scrolling, so it lays its rows out without
            // scrolling them itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReleasePingAdapter(mActivity, listBeans);
        recyclerView.setAdapter(adapter);
        // The receiver field is set when the activity is constructed, so it exists here; onDestroy
        // removes this same registration.
        IntentFilter intentFilter = new IntentFilter(EditDiaryActivity.FABU);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    //发布成功后刷新详情
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloading the detail also reloads the comments, since serData calls getDiarys.
            getReleaseDetail();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * GET with the entry id; onSuccess stores the detail in bean before serData, so later taps see
     * the new data.
     */
    public void getReleaseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtil.Get(Adress.getReleaseDetails, map, new DialogCallback<LzyResponse<ReleaseDetailBean>>(mActivity){
            @Override
            public void onSuccess(Response<LzyResponse<ReleaseDetailBean>> response) {
                bean = response.body().data;
                serData(bean);
            }
        });
    }

    /**
     * A null detail returns at once and leaves all views as they were, comments included.
     */
    private void serData(ReleaseDetailBean bean) {
        if (bean == null) {
            return;
        }
        getDiarys(isPaiXu);
        // Image paths in the detail are relative and are joined to the same host prefix used for
        // every image on this screen.
        GlideUtil.getInstance().loadRoundView(mActivity, "http://api.shop.example" + bean.getUserImgUrl(), civImg);
        tvName.setText(bean.getRealname());
        tvTime.setText(bean.getCreateOn());
        releaseTitle.setText(bean.getTitle());
        // For a comment count of 12 this shows "评论(12)".
        pinglunTv.setText("评论(" + bean.getCommentCount() + ")");
        count = bean.getPraiseCount();
        tvZan.setText("(" + count + ")");
        if (bean.isPraise()) {
            img_zan.setBackgroundResource(R.drawable.givelike_sel);
        } else {
            img_zan.setBackgroundResource(R.drawable.likeicon_pic);
        }
        // The before images arrive as one comma-separated string and only the first is shown:
        // "a.jpg,b.jpg" loads the host prefix plus "a.jpg".
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            String imgUrl = bean.getImgUrl();
            List<String>listUrl2=new ArrayList<>();
            if (imgUrl.contains(",")) {
                listUrl2 = Arrays.asList(imgUrl.split(","));
            } else {
                listUrl2.add(imgUrl);
            }
            GlideUtil.getInstance().loadImageViewFillet(mActivity, "http://api.shop.example" + listUrl2.get(0), imgQian);
        } else {
            // With no before image, the host prefix alone is passed as the image address.
            GlideUtil.getInstance().loadImageViewFillet(mActivity, "http://api.shop.example", imgQian);
        }
        // The after image string is appended whole, not split like the before images, and its
        // section is hidden when it is empty.
        if (!TextUtils.isEmpty(bean.getAfterImgUrl())){
            layout_shuhou.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadImageViewFillet(mActivity, "http://api.shop.example" + bean.getAfterImgUrl(), imgHou);
        }else {
            layout_shuhou.setVisibility(View.GONE);
        }
        // The card is shown whenever goodsId is set, but filled only when goodsInfo has an entry;
        // otherwise it keeps whatever it showed before.
        if (TextUtils.isEmpty(bean.getGoodsId())) {
            layoutGoods.setVisibility(View.GONE);
        } else {
            layoutGoods.setVisibility(View.VISIBLE);
            if (bean.getGoodsInfo() != null && !bean.getGoodsInfo().isEmpty()) {
                ReleaseDetailBean.GoodsInfoBean goodsBean = bean.getGoodsInfo().get(0);
                GlideUtil.getInstance().loadImageViewFillet(mActivity, "http://api.shop.example" + goodsBean.getImgMainUrl(), childImg);
                childTitle.setText(goodsBean.getGoodsName());
                childContent.setText(goodsBean.getGoodsSubTitle());
                // Appending "" turns the prices into text for setText.
                childMoney.setText(goodsBean.getSalePrice()+"");
                childOldmoney.setText(goodsBean.getOldPrice()+"");
                childOldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * One handler for all ten clickable views, chosen by view id; the return statements in the
     * cases below exit the whole method, not just the switch.
     */
    @OnClick({R.id.img_back, R.id.img_right, R.id.civ_img, R.id.layout_goods, R.id.tv_pinglun, R.id.tv_follow,
            R.id.img_zan, R.id.img_qian,R.id.img_hou,R.id.tv_paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Sharing needs a stored user because getShard reads the login data.
                if (TextUtils.isEmpty(sp.getUSER())) {
                    toLogin();
                } else {
                    //分享
                    getShard();
                }
                break;
            case R.id.civ_img://进入用户主页
                if (bean == null) {
                    return;
                }
                if (TextUtils.isEmpty(sp.getUSER())) {
                    toLogin();
                } else {
                    Bundle bundle = new Bundle();
                    // The author id goes out as a string under "userId".
                    bundle.putString("userId", "" + bean.getCreateUserId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                }
                break;
            case R.id.layout_goods://跳转商品界面
                if (bean == null) {
                    return;
                }
                try {
                    // A goods entry of type 1 opens the project page with the entry's own goods id. Any
                    // other type opens the ticket page with the detail's goodsId. Any exception here,
                    // such as an empty goods list, is swallowed, and the tap does nothing.
                    if (bean.getGoodsInfo().get(0).getType() == 1){
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", String.valueOf(bean.getGoodsInfo().get(0).getGoodsId()));
                        bundle.putInt("type",1);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", String.valueOf(bean.getGoodsId()));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
                    }
                }catch (Exception e){

                }


                break;
            case R.id.tv_pinglun://评论
                if (bean == null) {
                    return;
                }
                if (TextUtils.isEmpty(sp.getUSER())) {
                    toLogin();
                } else {
                    Bundle bun = new Bundle();
                    // themeId is the entry id from the Intent, so "" + null gives "null" when the
                    // extra was missing.
                    bun.putString("themeId", "" + id);
                    bun.putString("CommentType", CommentType);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RELEASE_DIALOG_ACTIVITY, bun);
                }
                break;
            case R.id.tv_follow:
                if (TextUtils.isEmpty(sp.getUSER())) {
                    toLogin();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + id);
                    // Opens the diary editor for this entry with type "2".
                    bundle.putString("type", "2");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_EDIT_DIARY_ACTIVITY, bundle);
                }
                break;
            case R.id.img_zan:
                if (bean == null) {
                    return;
                }
                getZan(bean);
                break;
            case R.id.img_qian:
                if(bean==null){
                    return;
                }
                if(!TextUtils.isEmpty(bean.getImgUrl())){
                    // Splitting "a.jpg,b.jpg" gives two entries and the viewer starts at index 0;
                    // a string holding only commas splits to an empty array, which the length
                    // check skips.
                    String[] listUrl =bean.getImgUrl().split(",");
                    if (listUrl.length>0) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putStringArray("listUrl", listUrl);
                        bundle1.putInt("key", 0);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle1);
                    }
                }
                break;
            case R.id.img_hou:
                if(bean==null){
                    return;
                }
                if(!TextUtils.isEmpty(bean.getAfterImgUrl())){
                    // The after images are split the same way here, though only the first is shown
                    // on screen.
                    String[] listUrl =bean.getAfterImgUrl().split(",");
                    if (listUrl.length>0) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putStringArray("listUrl", listUrl);
                        bundle1.putInt("key", 0);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle1);
                    }
                }

                break;
            case R.id.tv_paixu:
                // A new adapter replaces the old one before the request, so the list shows the
                // contents of listBeans until the response fills it in the new sort order.
                isPaiXu = !isPaiXu;
                adapter = new ReleasePingAdapter(mActivity, listBeans);
                recyclerView.setAdapter(adapter);
                getDiarys(isPaiXu);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the please-login tip, then opens the login screen.
     */
    private void toLogin() {
        UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
    }


    //点赞
    public void getZan(final ReleaseDetailBean bean) {
        // loginInfo is checked as well because fromUserId is read from it below.
        if (TextUtils.isEmpty(sp.getUSER()) || MyApplication.loginInfo == null) {
            toLogin();
            return;
        }
        String toUserId = "" + bean.getCreateUserId();//接收赞的用户id
        String fromUserId = MyApplication.loginInfo.getData().getId();//赞的用户id
        // String concatenation turns a null value into the text "null": a null title is sent as
        // "null".
        String themeId = "" + bean.getId();//被点赞的id
        String themeDescription = "" + bean.getTitle();//赞的描述描述每条信息title
        String themeImage = "" + bean.getImgUrl();

        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("fromUserId", fromUserId);
        map.put("themeId", themeId);
        map.put("themeDescription", themeDescription);
        map.put("themeImage", themeImage);
        // tableType is always "12" for likes from this screen.
        map.put("tableType", "12");

        HttpUtil.Post(Adress.getZan, map, new DialogCallback<LzyResponse<String>>(mActivity){
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // The server toggles the like and its reply text decides the direction; any reply
                // other than "点赞成功" counts as an unlike. With count 5, a like shows "(6)" and an
                // unlike "(4)".
                if (response.body().data.equals("点赞成功")) {
                    UiCommon.INSTANCE.showTip("点赞成功");
                    count = count + 1;
                    img_zan.setBackgroundResource(R.drawable.givelike_sel);
                    tvZan.setText("(" + count + ")");
                } else {
                    UiCommon.INSTANCE.showTip("取消成功");
                    count = count - 1;
                    img_zan.setBackgroundResource(R.drawable.likeicon_pic);
                    tvZan.setText("(" + count + ")");
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Sends the entry id and sort "1" or "2" and replaces the adapter's rows with the reply.
     */
    public void getDiarys(boolean flag) {
        String flag2 = "1";
        if (flag) {
            flag2 = "1";
        } else {
            flag2 = "2";
        }
        Map<String, String> map = new HashMap<>();
        map.put("diaryId", id);
        map.put("sort", flag2);
        HttpUtil.Get(Adress.getDiary, map, new DialogCallback<LzyResponse<List<DiaryBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<DiaryBean>>> simpleResponse) {
                List<DiaryBean> beans = simpleResponse.body().data;
                // An empty reply hides the comment section and leaves the adapter's old rows in
                // place.
                if (beans.size() > 0) {
                    llViewpager.setVisibility(View.VISIBLE);
                    // Clearing before setDate stops rows from an earlier load or sort from staying
                    // in the list.
                    adapter.clear();
                    adapter.setDate(beans);
                    adapter.notifyDataSetChanged();
                } else {
                    llViewpager.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads MyApplication.loginInfo directly; the only shown caller runs it after the stored USER
     * check.
     */
    public void getShard() {
        String guideCode = MyApplication.loginInfo.getData().getUserOnlyCode();//邀请码:invitedCode
        String createBy = MyApplication.loginInfo.getData().getRealname();//操作人名称：createBy
        String createUserId = MyApplication.loginInfo.getData().getId();//操作人Id:createUserId
        String modifiedBy = MyApplication.loginInfo.getData().getRealname();//操作人名称：modifiedBy
        String modifiedUserId = MyApplication.loginInfo.getData().getId();//操作人Id:modifiedUserId

        Map<String, String> map = new HashMap<>();
        // The refer and share fields go out empty; only the user and login values are filled.
        map.put("userId", userId);
        map.put("shareModule", "");
        map.put("referType", "");
        map.put("referId", "");
        map.put("shareUrl", "");
        map.put("referName", "");
        map.put("referPrice", "");
        map.put("invitedCode", guideCode);
        map.put("createBy", createBy);
        map.put("createUserId", createUserId);
        map.put("modifiedBy", modifiedBy);
        map.put("modifiedUserId", modifiedUserId);

        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // The share id from the server is passed with this entry's id to
                // ShareActivity.share, which is created with new rather than started as an
                // activity.
                String shareId = response.body().data.getId();
                ShareActivity sharePopWindow = new ShareActivity();
                sharePopWindow.share(mActivity, "" + id, "", "", "", "", shareId, "");
            }
        });
    }
}
