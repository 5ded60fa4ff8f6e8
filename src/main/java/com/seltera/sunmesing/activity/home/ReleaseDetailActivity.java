/*
 * Shows one entry loaded by the id passed in the intent extras: author, title, before and after
 * images, an optional linked goods item, like and comment counts, and a sortable list of diary
 * items. initData reads the login state and the id, requests the entry and sets up the list.
 * serData handles the entry's reply: it fills the views, requests the diary list and, when a user
 * is logged in, the follow state. Every click arrives in onViewClicked, which opens another screen
 * through UiCommon, starts a request (follow, like, share, chat), or flips the diary sort and
 * reloads. The fields id, bean, uid, count and isPaiXu hold the state shared between these steps.
 */
package com.seltera.sunmesing.activity.home;

import android.app.Activity;
import android.graphics.Paint;
import android.os.AsyncTask;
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
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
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
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseDetailActivity extends BaseActivity {


    /**
     * Entry id from the intent's "id" extra; it stays null when the extra is absent and is then
     * sent as-is in the detail and diary requests.
     */
    String id;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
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
    @Bind(R.id.child_bq)
    TextView childBq;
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
    @Bind(R.id.tv_zixun)
    TextView tv_zixun;
    @Bind(R.id.tv_shuqian)
    TextView tv_shuqian;
    @Bind(R.id.tv_shuhou)
    TextView tv_shuhou;
    @Bind(R.id.layout_shuhou)
    RelativeLayout layout_shuhou;
    /**
     * Replaced with a new instance on each sort toggle; the getDiarys callback fills whichever
     * adapter is current when its reply is handled.
     */
    ReleasePingAdapter adapter;
    List<DiaryBean> listBeans;
    /**
     * Last entry received; it is null until the detail reply arrives, which is why the click
     * handlers check it first.
     */
    ReleaseDetailBean bean;
    /**
     * Sent as CommentType in the comment screen's bundle; nothing here changes it.
     */
    String CommentType="1";
    /**
     * Like count shown in tvZan; it is seeded from getPraiseCount and then changed by one for each
     * like reply.
     */
    private int count = 0;
    /**
     * Diary sort flag: true sends sort "1" and false sends "2"; each tv_paixu click flips it.
     */
    private boolean isPaiXu = true;
    SharedPreferencesUtils sp;
    /**
     * Current user's id, set only when a stored user exists at initData; it is sent as userId in
     * the share request.
     */
    String userId;
    /**
     * Entry author's id as text; it stays empty unless serData ran while a user was logged in, and
     * tvFollow clicks do nothing while it is empty.
     */
    private String uid="";

    /**
     * Runs the setup in a fixed order: toolbar, login state and id first, then the detail request,
     * then the list.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);

        txtTitle.setText("美丽心得");
        // Alpha runs from 0 to 255, so 100 gives these backgrounds about 39% opacity.
        tv_shuqian.getBackground().setAlpha(100);
        tv_shuhou.getBackground().setAlpha(100);
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // userId is read only when a stored user string exists; otherwise it stays null.
        if (!TextUtils.isEmpty(sp.getUSER())){
            userId = sp.getUserId();
        }
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                id = bundle.getString("id");
            }

        }


        // The detail request goes out before listBeans and adapter are created, and its reply
        // leads through serData to getDiarys, whose callback calls adapter.clear, so adapter must
        // be set by the time that reply is handled.
        getReleaseDetail();
        listBeans = new ArrayList<>();
        // Returning false stops the list from scrolling vertically on its own.
        final LinearLayoutManager manager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ReleasePingAdapter(mActivity, listBeans);
        recyclerView.setAdapter(adapter);

    }

    public void getReleaseDetail() {
        Map<String, String> map = new HashMap<>();
        // Only the entry id is sent, and a null id goes into the map unchanged.
        map.put("id", id);

        HttpUtil.Get(Adress.getReleaseDetails, map, new DialogCallback<LzyResponse<ReleaseDetailBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ReleaseDetailBean>> response) {
                // The entry is stored in the field before serData runs so the click handlers see
                // it; null data leaves bean null and serData returns at once.
                bean = response.body().data;
                serData(bean);
            }
        });
    }

    /**
     * Fills the views from the loaded entry. Nothing is filled and the diary list is not
     * requested when bean is null.
     */
    private void serData(ReleaseDetailBean bean) {
        if (bean == null) {
            return;
        }
        // The diary list is requested with the current sort flag before any view is filled.
        if (bean != null) {
            getDiarys(isPaiXu);
        }
        // When a user is logged in, uid becomes the author id and the follow state is fetched;
        // otherwise the label shows "+关注" and uid keeps its old value.
        if (!TextUtils.isEmpty(sp.getUSER())){
            uid = ""+bean.getCreateUserId();
            getCheckFollow(uid);
        }else {
            tvFollow.setText("+关注");
        }
        // Image paths from the entry are appended to one fixed host prefix, which every image on
        // this screen uses.
        GlideUtil.getInstance().loadRoundView(mActivity, "http://api.beauty-app.example" + bean.getUserImgUrl(), civImg);
        tvName.setText(bean.getRealname());
        tvTime.setText(bean.getCreateOn());
        releaseTitle.setText(bean.getTitle());
        pinglunTv.setText("评论(" + bean.getCommentCount() + ")");
        // count starts from the entry's praise count so that later like replies can add or
        // subtract one.
        count= bean.getPraiseCount();
        tvZan.setText("(" + bean.getPraiseCount() + ")");


        if (bean.isPraise()) {
            img_zan.setBackgroundResource(R.drawable.givelike_sel);
        }else {
            img_zan.setBackgroundResource(R.drawable.likeicon_pic);
        }
        if (!TextUtils.isEmpty(bean.getImgUrl())){

            // imgUrl may hold several paths separated by commas, and only the first is shown; for
            // "a.jpg,b.jpg" the list is [a.jpg, b.jpg] and imgQian loads the prefix plus a.jpg.
            String imgUrl = bean.getImgUrl();
            List<String> list = new ArrayList<>();
            if (imgUrl.contains(",")){
                list = Arrays.asList(imgUrl.split(","));
            }else {
                list.add(imgUrl);
            }


            GlideUtil.getInstance().loadImageViewFillet(mActivity,"http://api.beauty-app.example"+list.get(0),imgQian);
        }else {
            GlideUtil.getInstance().loadImageViewFillet(mActivity,"http://api.beauty-app.example",imgQian);
        }
        // The after image is appended whole, without splitting on commas, and its whole layout is
        // hidden when there is none.
        if (!TextUtils.isEmpty(bean.getAfterImgUrl())){
            layout_shuhou.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadImageViewFillet(mActivity,"http://api.beauty-app.example"+bean.getAfterImgUrl(),imgHou);
        }else {
            layout_shuhou.setVisibility(View.GONE);
        }

        // The goods block shows only when goodsId is set; a set goodsId with a null or empty goods
        // list leaves the block visible but unfilled and ends serData here.
        if (TextUtils.isEmpty(bean.getGoodsId())){
            layoutGoods.setVisibility(View.GONE);
        }else {
            layoutGoods.setVisibility(View.VISIBLE);
            if (bean.getGoodsInfo() == null || bean.getGoodsInfo().isEmpty()) {
                return;
            }

            // Only the first goods entry is shown.
            ReleaseDetailBean.GoodsInfoBean info = bean.getGoodsInfo().get(0);
            childBq.setText(bean.getRealname()+"购买的商品");
            GlideUtil.getInstance().loadImageViewFillet(mActivity,"http://api.beauty-app.example" +info.getImgMainUrl(),childImg);
            childTitle.setText(info.getGoodsName());
            childContent.setText(info.getGoodsSubTitle());
            childMoney.setText(""+info.getSalePrice());
            childOldmoney.setText(""+info.getOldPrice());
            // setFlags replaces the text paint's flags with strike-through alone, which crosses
            // out the old price.
            childOldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }


    }
    /**
     * Asks whether the current user follows followUserId; the reply's data is compared with the
     * exact text "true", and any other value shows "+关注".
     */
    public void getCheckFollow(String followUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", followUserId);
        HttpUtil.Get(Adress.getCheckFollow, map, new DialogCallback<BaseBean>(mActivity) {
            @Override
            public void onSuccess(Response<BaseBean> response) {

                if (response.body().getData().equals("true")) {
                    tvFollow.setText("已关注");
                } else {
                    tvFollow.setText("+关注");
                }
            }
        });

    }
    /**
     * Posts a follow request from the logged-in user (fansId) to followUserId. The reply's status
     * flag alone picks the label: true shows "已关注" with the gzcg tip, and false shows "+关注" with
     * the "取消成功" tip.
     */
    public void getfollowAdd( String followUserId){
        Map<String, String> map = new HashMap<>();

        map.put("userId", followUserId);
        map.put("fansId",MyApplication.loginInfo.getData().getId());
        HttpUtil.Post(Adress.getfollowAdd, map, new DialogCallback<Base2Bean>(mActivity) {
            @Override
            public void onSuccess(Response<Base2Bean> response) {
                if (response.body().isStatus()){
                    tvFollow.setText("已关注");
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.gzcg));
                }else {
                    tvFollow.setText("+关注");
                    UiCommon.INSTANCE.showTip("取消成功");
                }
            }
        });

    }

    /**
     * One handler for all eleven clickable views, chosen by the clicked view's id. Actions that
     * need a user check the stored user string first; without one they show the please_login tip
     * and open the login screen.
     */
    @OnClick({R.id.img_back, R.id.img_right, R.id.civ_img, R.id.layout_goods, R.id.tv_follow, R.id.img_zan,R.id.img_qian,
            R.id.img_hou,R.id.tv_zixun,R.id.tv_paixu,R.id.tv_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_zixun:
                //在线咨询
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Starts the chat lookup on AsyncTask's shared thread pool with no parameters;
                    // DoChatTask then opens the chat or shows the error.
                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

                break;
            case R.id.img_right:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    getShard();
                }else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.civ_img:
                // Before the entry arrives a tap does nothing; once it has arrived, the author's
                // id opens the profile screen.
                if (bean==null){

                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", ""+bean.getCreateUserId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);

                }
                break;
            case R.id.layout_goods:
                if (bean == null){
                    return;
                }

               try {
                   // Type 1 opens the project page with the goods entry's own id. Any other type opens
                   // the ticket page with the entry's goodsId. A missing or empty goods list throws, and
                   // the empty catch swallows it.
                   if (bean.getGoodsInfo().get(0).getType() == 1) {
                       Bundle bundle = new Bundle();
                       bundle.putString("Id", String.valueOf(bean.getGoodsInfo().get(0).getGoodsId()));
                       bundle.putInt("type", 1);
                       UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS,bundle);
                   } else {
                       Bundle bundle = new Bundle();
                       bundle.putString("Id", String.valueOf(bean.getGoodsId()));
                       UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS,bundle);

                   }
               }catch (Exception e){}


                break;
            case R.id.tv_follow:
                // uid is empty until serData has run while a user is logged in, so a tap before
                // that is ignored.
                if (uid.equals("")) return;
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    getfollowAdd(uid);
                }else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

                break;
            // Liking goes to getZan, which checks for a loaded entry and a login itself.
            case R.id.img_zan:
                //点赞操作

                getZan(bean);
                break;
            case R.id.img_qian:
                // The before images open in the photo viewer at index 0; for "a.jpg,b.jpg" the
                // viewer gets two paths under listUrl.
                if (bean==null||TextUtils.isEmpty(bean.getImgUrl())) return;
                String imgUrl = bean.getImgUrl();
                String[] listUrl = imgUrl.split(",");
                if (listUrl.length>0){
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("listUrl",listUrl);
                    bundle.putInt("key",0);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW,bundle);
                }

                break;
            case R.id.img_hou:

                // Unlike the displayed after image, the clicked one is split on commas, so several
                // after paths can be browsed.
                if (bean==null||TextUtils.isEmpty(bean.getAfterImgUrl())) return;
                String afterImgUrl = bean.getAfterImgUrl();
                String[] hou = afterImgUrl.split(",");
                if (hou.length>0){
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("listUrl",hou);
                    bundle.putInt("key",0);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW,bundle);
                }


                break;
            case R.id.tv_paixu:

                // 排序
                isPaiXu = !isPaiXu;
                // The flag is flipped before the reload so getDiarys sends the new sort (true
                // becomes false, and sort "2" is requested), and a fresh adapter over listBeans is
                // set first.
                adapter = new ReleasePingAdapter(mActivity, listBeans);
                recyclerView.setAdapter(adapter);
                getDiarys(isPaiXu);

                break;
            case R.id.tv_pinglun:
                // themeId comes from the intent id, so a null id becomes the text "null"; the
                // comment screen also gets CommentType.
                if (bean == null) return;
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle pingLunbundle = new Bundle();
                    pingLunbundle.putString("themeId", id + "");
                    pingLunbundle.putString("CommentType", CommentType);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RELEASE_DIALOG_ACTIVITY, pingLunbundle);
                }else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }


                break;
        }
    }

    /**
     * Posts a like for the entry on behalf of the logged-in user, with tableType 12. It needs both
     * a stored user and MyApplication.loginInfo, and a missing one sends the user to login.
     */
    public void getZan(ReleaseDetailBean bean) {
        if (bean == null) return;
        if (TextUtils.isEmpty(sp.getUSER()) || MyApplication.loginInfo == null) {
            UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
            return;
        }
        // String concatenation turns a null field into the text "null" in these values.
        String toUserId = "" + bean.getCreateUserId();
        String fromUserId = MyApplication.loginInfo.getData().getId();
        String themeId = "" + bean.getId();
        String themeDescription = "" + bean.getTitle();
        String themeImage = "" + bean.getImgUrl();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("fromUserId", fromUserId);
        map.put("themeId", themeId);

        map.put("themeDescription", themeDescription);

        map.put("themeImage", themeImage);
        map.put("tableType", "12");
        HttpUtil.Post(Adress.getZan, map, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // The reply text picks the direction: exactly "点赞成功" adds one to count and shows
                // the liked icon, and anything else subtracts one. From 5, a like gives 6, and a
                // following non-matching reply brings it back to 5.
                if (response.body().data.equals("点赞成功")) {
                    UiCommon.INSTANCE.showTip("点赞成功");
                    count++;
                    img_zan.setBackgroundResource(R.drawable.givelike_sel);
                    tvZan.setText("(" + count + ")");

                } else {
                    UiCommon.INSTANCE.showTip("取消成功");
                    count--;
                    img_zan.setBackgroundResource(R.drawable.likeicon_pic);
                    tvZan.setText("(" + count + ")");

                }

            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                // Only defers to DialogCallback's own error handling; count and the icon stay as
                // they were.
                super.onError(response);
            }
        });
    }

    /**
     * The parameter shadows the field, and callers pass the field. A non-empty reply replaces the
     * adapter's rows and shows the list area; an empty one hides llViewpager and leaves the old
     * rows in the adapter.
     */
    public void getDiarys(boolean isPaiXu) {
        String sort = isPaiXu?"1":"2";
        Map<String, String> map = new HashMap<>();
        map.put("diaryId", id);
        map.put("sort", sort);
        HttpUtil.Get(Adress.getDiary, map, new DialogCallback<LzyResponse<List<DiaryBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<DiaryBean>>> response) {
                List<DiaryBean> data = response.body().data;
                if (data.size() > 0) {

                    llViewpager.setVisibility(View.VISIBLE);
                    adapter.clear();
                    adapter.setDate(data);
                    adapter.notifyDataSetChanged();
                } else {
                    llViewpager.setVisibility(View.GONE);
                }

            }
        });

    }


    @Override
    public int getLayoutId() {
        // The binder looks up ids in this layout, so every @Bind id must exist in it.
        return R.layout.activity_release_detail;
    }



    /**
     * 描述: 在线咨询
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {

        /**
         * The false argument is passed straight to LoadingDialog; the two ids are the
         * R.string.loading and R.string.load_fail resources the caller supplies.
         */
        public DoChatTask(Activity activity, int loadingMsgId, int failMsgId) {
            super(activity, loadingMsgId, failMsgId, false);
        }

        /**
         * 描述:参数列表与类定义时第一参数类型一致
         * 方法:直接调用接口方法
         * 返回:对象数据与类定义第二参数一致
         */
        @Override
        public ResultModel doInBackground(String... params) {
            // Ignores params, which are empty here, and hands GetApi.getChatList's result
            // unchanged to doStuffWithResult.
            return GetApi.getChatList();
        }

        /**
         * 描述: 异步线程结果，主线程要做的事情
         * 参数:doInBackground执行返回的数据
         */
        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 means success. Its data is then a BaseBean whose string payload becomes
            // the chat target id passed to the chat.
            if (result.getErrcode() == 1) {

                BaseBean baseBean = (BaseBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID,baseBean.getData());

                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
            } else {
                // Any other errcode shows the server's errmsg and opens nothing.
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }
    /**
     * Builds a share record for the current user and, on reply, opens the share flow with this
     * entry's id and the new record's id. It reads MyApplication.loginInfo directly, so the
     * caller's login check has to hold. Six fields (shareModule, the refer fields and shareUrl)
     * are sent as empty strings.
     */
    public void getShard() {
        String ser = MyApplication.loginInfo.getData().getUserOnlyCode();
        String createBy = MyApplication.loginInfo.getData().getRealname();
        String createUserId = MyApplication.loginInfo.getData().getId();
        String modifiedBy = MyApplication.loginInfo.getData().getRealname();
        String modifiedUserId = MyApplication.loginInfo.getData().getId();
        Map<String, String> map = new HashMap<>();
        // userId comes from initData and is null if no user was stored when the screen opened.
        map.put("userId", userId);
        map.put("shareModule", "");
        map.put("referType", "");
        map.put("referId", "");
        map.put("shareUrl", "");
        map.put("referName", "");
        map.put("referPrice", "");

        map.put("invitedCode", ser);
        map.put("createBy", createBy);
        map.put("createUserId", createUserId);
        map.put("modifiedBy", modifiedBy);
        map.put("modifiedUserId", modifiedUserId);


        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // This local id shadows the field: the entry id is read through
                // ReleaseDetailActivity.this.id, and the reply id goes in as the sixth argument.
                String id = response.body().data.getId();
                // ShareActivity is created with new only to call its share method, with mActivity
                // as the context.
                ShareActivity shareActivity = new ShareActivity();
                shareActivity.share(mActivity, ReleaseDetailActivity.this.id+"", "", "", "", "", id,"");
            }
        });

    }
}
