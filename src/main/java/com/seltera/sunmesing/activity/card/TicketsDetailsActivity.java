/*
 * Shows one ticket. It reads an id and an optional type from the launching intent, fetches the
 * ticket from the server, and fills price, discount, images, rich-text description, limits and
 * collection state from the returned bean. The bean is kept in a field and reused by the click
 * handler for the cart, collecting, sharing, picking a hospital and ordering. Group-buy tickets
 * switch the bottom bar and start a countdown to the group end time. Two scale animations flip
 * between the front and back card images on tap, and onResume/onPause report the time spent on the
 * page.
 */
package com.seltera.sunmesing.activity.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.TicketsDetailsBean;
import com.seltera.sunmesing.listener.HospitalLinstener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.HospitalListBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.bean.UserDetailsBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.timeview.CountdownView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketsDetailsActivity extends BaseActivity implements CountdownView.OnCountdownEndListener {
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.iv_imgA)
    ImageView ivImgA;
    @Bind(R.id.iv_imgB)
    ImageView ivImgB;
    @Bind(R.id.rl_img)
    RelativeLayout rlImg;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.tv_collection2)
    TextView tvCollectionSuccess;
    @Bind(R.id.tv_consultation)
    TextView tvConsultation;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_xianzhi)
    TextView tv_xianzhi;
    @Bind(R.id.tv_cishu)
    TextView tv_cishu;
    @Bind(R.id.tuanggou_layout)
    LinearLayout tuanggou_layout;
    @Bind(R.id.layout_buy)
    RelativeLayout layout_buy;
    @Bind(R.id.layout_tuangou)
    RelativeLayout layout_tuangou;
    @Bind(R.id.tv_groupHospitalName)
    TextView tv_groupHospitalName;
    @Bind(R.id.tv_tuangouHospitalName)
    TextView tv_tuangouHospitalName;
    @Bind(R.id.layout_tg_xz)
    RelativeLayout layout_tg_xz;
    @Bind(R.id.tv_hospital)
    TextView tv_hospital;
    /**
     * Counts down the time left for a group-buy ticket; started only in setTickData's group-buy
     * branch.
     */
    @Bind(R.id.layout_time)
    CountdownView layout_time;
    @Bind(R.id.layout_djs)
    LinearLayout layout_djs;
    @Bind(R.id.ticket_name)
    TextView ticket_name;
    @Bind(R.id.gouwuche_layout)
    LinearLayout gouwuche_layout;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;

    /**
     * The hospital chosen in the picker opened by getOrderCounts. It is null until the user picks
     * one, and getTz passes it to the order screen even when null.
     */
    HospitalListBean hospitalListBean;

    /**
     * Relative path of the front picture, set in setTickData. The host is prepended to it both for
     * loading the front image and for the share link.
     */
    private String shareUrl;
    //定义两个动画
    private ScaleAnimation sa1 = new ScaleAnimation(1.0f,0,1.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
    /**
     * sa1 squeezes the width from full to zero around the centre, and sa2 grows it back from zero.
     * Played one after the other, they look like a card turning over.
     */
    private ScaleAnimation sa2 = new ScaleAnimation(0,1.0f,1.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);

    /**
     * Page entry and exit times from onResume and onPause, sent together as one dwell-time record.
     */
    private String oneTime, twoTime;
    /**
     * Stays "0" when no user id is stored; only getShards sends it.
     */
    private String userId = "0";
    private SharedPreferencesUtils sp;
    private String id = "";
    /**
     * The intent's "type". The value "1" turns the buy button into a share button, and getTz later
     * tells the two cases apart by that button's text.
     */
    private String type;
    /**
     * The ticket loaded by getTicketDetail. It is null until that request succeeds, and the
     * handlers that read it expect it to be set.
     */
    TicketsDetailsBean.DataBean bean;
    /**
     * Copies of bean fields, filled in getTicketDetail and sent as the eight collection arguments.
     * They are null before the ticket loads.
     */
    private String themeUserId, themeContent, themeTitle, themeId, themeType, themeImage, createDate, modifiedDate;

    @Override
    protected void initData() {
        // userId keeps "0" unless a non-empty id is stored.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUserId())) {
            userId = sp.getUserId();

        }

        imgShopCar.setVisibility(View.VISIBLE);

        txtTitle.setText(R.string.TickDetails);
        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("Id")) {
            id = extras.getString("Id");
            LogUtils.i("cl", "id: " + extras.getString("Id"));
        }
        if (extras.containsKey("type")) {
            type = extras.getString("type");
            if (type.equals("1")) {
                tvBuy.setText("立即分享");
            } else {
                tvBuy.setText("立即购买");

            }
            LogUtils.i("cl", "type: " + extras.getString("type"));

        } else {
            tvBuy.setText("立即购买");

        }

        // With no id no request is made, so bean stays null and the page keeps its layout
        // defaults.
        if (!TextUtils.isEmpty(id)) {

            getTicketDetail();
        }
        // init sets the flip listener and shows the front image. It must run before rlImg can be
        // tapped, because the image swap happens in that listener.
        init();
        // A tap starts only the shrinking half on whichever image is visible. The listener set in
        // init then swaps the images and grows the other one.
        rlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivImgA.getVisibility()==View.VISIBLE){

                    ivImgA.startAnimation(sa1);
                }else{

                    ivImgB.startAnimation(sa1);
                }

            }
        });
        //设置浏览页面
        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings =  webView.getSettings();
        //将网页自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // This later call leaves JavaScript disabled, overriding the enable above, so the
        // description HTML is rendered without scripts.
        webSettings.setJavaScriptEnabled(false);


    }

    //浏览开始时间
    @Override
    protected void onResume() {
        super.onResume();
        // Records the entry time. A resume after a pause overwrites it, so each record covers one
        // visible stretch.
        oneTime = DayUtils.getNowTime();

    }

    //浏览结束时间
    @Override
    protected void onPause() {
        super.onPause();
        twoTime = DayUtils.getNowTime();
        UserBehaviorUtils userBehaviorUtils = new UserBehaviorUtils();

        // Sends one record per pause with the ticket id, both times and the unit "秒". If no id was
        // given, the empty string is sent.
        userBehaviorUtils.getAddUserAction(mActivity, "停留时间", "卡券详情页",
                id, "", "秒", oneTime, twoTime);

    }

    @OnClick({R.id.img_back, R.id.img_right, R.id.tv_buy, R.id.tv_car, R.id.tv_collection,
            R.id.tv_consultation, R.id.tv_collection2, R.id.layout_tuangou, R.id.layout_buy,
            R.id.tv_phone, R.id.layout_tg_xz, R.id.img_shop_car})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch, through the listeners set by the view
        // binder.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Every action that needs an account shows the login tip and opens the login screen when
                // no user is stored.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    getShard();

                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;

            case R.id.tv_car:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Adding to the cart needs both an id and a loaded bean; otherwise the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(id) && bean != null) {
                        getaddCard(bean);
                    }

                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

                break;

            case R.id.tv_collection:

                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Both collection buttons send the same eight theme values. The "one"/"two"
                    // tag only decides which button is shown afterwards.
                    new TicketsDetailsActivity.DoCollection(TicketsDetailsActivity.this,
                            R.string.loading, R.string.load_fail,"one")
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId, themeType, themeUserId,
                                    themeTitle, themeContent, themeImage, createDate, modifiedDate);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

                break;
            case R.id.tv_collection2:

                if (!TextUtils.isEmpty(sp.getUSER())) {
                    new TicketsDetailsActivity.DoCollection(TicketsDetailsActivity.this,
                            R.string.loading, R.string.load_fail,"two")
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId, themeType, themeUserId,
                                    themeTitle, themeContent, themeImage, createDate, modifiedDate);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

                break;
            case R.id.tv_consultation:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Fetches a chat target in the background; DoChatTask opens the chat screen
                    // when the fetch succeeds.
                    new DoChatTask(TicketsDetailsActivity.this,
                            R.string.loading, R.string.load_fail)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));

                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.img_shop_car:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_CAR, null);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

                break;
            case R.id.tv_buy:
            // Both buy areas go to getTz, which checks login itself and decides between sharing
            // and ordering.
            case R.id.layout_buy:

                getTz();
                break;

            case R.id.layout_tuangou:

                // With no hospital chosen, the tap opens the picker, and picking one (type "one")
                // continues to getTz. Once a hospital is chosen, the tap goes straight to getTz.
                // bean.getId() needs the ticket to be loaded first.
                if (hospitalListBean==null){
                    getOrderCounts(""+bean.getId(),"one");
                }else{
                    getTz();

                }
                break;
            case R.id.layout_tg_xz:
                // Type "two" only opens the picker and stores the choice, without going on to the
                // order screen.
                getOrderCounts(""+bean.getId(),"two");

                break;
            case R.id.tv_phone:
                PhoneUtils phoneUtils = new PhoneUtils();
                // Passes an empty number; what happens next is decided inside PhoneUtils.
                phoneUtils.callPhone(mActivity, "");
                break;
        }
    }

    public void getTicketDetail() {

        // The only request parameter is the ticket id taken from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String url = Adress.ticketDetail;
        HttpUtil.Get(url,map, new DialogCallback<LzyResponse<TicketsDetailsBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<TicketsDetailsBean.DataBean>> response) {

                // When data is null, the else branch hides the scroll view, image and layout
                // instead of showing an empty ticket.
                bean = response.body().data;
                if (bean!=null){
                    llHeadLayout.setVisibility(View.VISIBLE);
                    String richText = bean.getRichText();
                    if (!TextUtils.isEmpty(richText)){

                        // The order of these calls matters. Every '&' is stripped first, and only
                        // then are the leftover entity names rewritten. For example "&lt;p&gt;"
                        // becomes "lt;pgt;" and then "<p>". If '&' were removed later, the entity
                        // names would not match.
                        String replace = richText.replaceAll("&", "").replaceAll("nbsp;", " ")
                                .replaceAll("quot;", "\"").replaceAll("lt;", "<")
                                .replaceAll("gt;", ">").replaceAll("gt;", ">");

                        // With a null base URL, relative links in the description have no base.
                        // getHtmlData wraps the body so that images fit the width.
                        webView.loadDataWithBaseURL(null,getHtmlData(replace), "text/html", "utf-8", null);
                    }

                    if (!bean.equals("")) {

                        setTickData(bean);
                    }
                    // Only the value 1 counts as collected; any other value shows the collect
                    // button.
                    if (bean.getIsCollected()==1){
                        //已收藏
                        tvCollection.setVisibility(View.GONE);
                        tvCollectionSuccess.setVisibility(View.VISIBLE);
                    }else{
                        //未收藏
                        tvCollection.setVisibility(View.VISIBLE);
                        tvCollectionSuccess.setVisibility(View.GONE);
                    }
                    themeId = String.valueOf(bean.getId());
                    // "2" is the theme type sent with collection requests from this screen;
                    // getaddCard sends the same "2" as its item type.
                    themeType = "2";
                    themeUserId = bean.getCreateUserId();
                    themeTitle = bean.getTickName();
                    themeContent = bean.getTickName();
                    themeImage =   bean.getFrontPicUrl();
                    createDate =   bean.getCreateOn();
                    modifiedDate = bean.getModifiedOn();
                    if (!TextUtils.isEmpty(bean.getRemark())){
                        tv_content.setText(bean.getRemark());

                    }
                    if (!TextUtils.isEmpty(bean.getTips())){
                        tvTishi.setText(bean.getTips());

                    }
                    //限制
                    if (!bean.isUserLimit()){
                        // When isUserLimit is false, the ticket is shown as holder-only ("仅限本人");
                        // when it is true, it is shown as not limited.
                        tv_xianzhi.setText("仅限本人");
                    }else{
                        tv_xianzhi.setText("不限");

                    }
                    //次数
                    if (bean.getUseCount()==0){
                        // A use count of 0 is shown as unlimited; a count of 3, for example, shows
                        // "3次".
                        tv_cishu.setText("无限次数");

                    }else{
                        tv_cishu.setText(""+bean.getUseCount()+"次");

                    }
                }else{
                    scrollView.setVisibility(View.GONE);
                    ivImg.setVisibility(View.GONE);
                    llLayout.setVisibility(View.GONE);
                }


            }
        });
    }

    public void setTickData(final TicketsDetailsBean.DataBean bean) {
        // The picture paths in the bean are relative. The host is prepended here for loading and
        // again in getShards for the share link.
        shareUrl = bean.getFrontPicUrl();
        String s = "http://api.shop.example"+bean.getBackPicUrl();
        Glide.with(mActivity).load("http://api.shop.example"+shareUrl).into(ivImgA);
        Glide.with(mActivity).load(s).into(ivImgB);
        tvPrice.setText(UiCommon.INSTANCE.doubleFormat(bean.getPrice()));
        tvOldPrice.setText(UiCommon.INSTANCE.doubleFormat(bean.getOldPrice()));
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ticket_name.setText(""+bean.getTickName());
        // Price divided by old price, times ten, is the "折" discount figure. For example, 80 and
        // 100 give 8.0, which is formatted by doubleFormat1 and followed by "折". A figure of
        // exactly 10 shows "无折扣". Anything else lands in "免费价", including a price above the old
        // price and 0/0 (NaN, where both comparisons are false).
        if (bean.getPrice()/bean.getOldPrice()*10<10) {
            tvDiscount.setText(UiCommon.INSTANCE.doubleFormat1((bean.getPrice() / bean.getOldPrice()) * 10) + "折");
        }else if ((bean.getPrice() / bean.getOldPrice()) * 10==10){
            tvDiscount.setText("无折扣");

        }else{
            tvDiscount.setText("免费价");
        }
        // The value of getSaleMode is shown as the number of people who bought.
        tvSale.setText("已售" + bean.getSaleMode() + "人");
        bean.getGroupHospitalCode();
        String groupHospitalName = bean.getGroupHospitalName();
        // When getIsGroupon() is 1, the cart bar, buy button and sales count are hidden and the
        // group-buy bar, hospital name and countdown are shown. Any other value does the reverse.
        if (bean.getIsGroupon()==1){
            tuanggou_layout.setVisibility(View.VISIBLE);
            gouwuche_layout.setVisibility(View.GONE);

            layout_tg_xz.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
            tv_groupHospitalName.setText(groupHospitalName);
            layout_djs.setVisibility(View.VISIBLE);
            tvSale.setVisibility(View.GONE);
            // These read the field bean, not the parameter; they are the same object when called
            // from getTicketDetail.
            String groupStartDate = this.bean.getGroupStartDate();
            String groupEndDate = this.bean.getGroupEndDate();

            // Only the end stamp feeds the countdown.
            String start = DayUtils.dateToStamp(groupStartDate);
            String end = DayUtils.dateToStamp(groupEndDate);
            // The countdown length is the group end stamp minus the current time, with the end
            // stamp parsed as a long. Long.valueOf throws NumberFormatException if the stamp is not
            // numeric. The count is measured from now to the end.
            long longTime = Long.valueOf(end)-System.currentTimeMillis();
            layout_time.start(longTime);
        }else{
            tuanggou_layout.setVisibility(View.GONE);
            gouwuche_layout.setVisibility(View.VISIBLE);

            layout_tg_xz.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            layout_djs.setVisibility(View.GONE);
            tvSale.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        // The end callback only logs the view's tag when one is set; nothing on screen changes.
        Object tag = cv.getTag();
        if (tag != null) {
            LogUtils.i("wg", "tag = " + tag.toString());
        }
    }


    //获取html代码（内部实现是在原有的基础上手动拼装HTML代码）
    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag and the img rule make the description fit the screen width,
        // scaling images down to at most the page width.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    //初始化数据以及设置监听
    private void init() {
        // Each half of the flip takes 500 ms, so a full turn takes about one second.
        sa1.setDuration(500);
        sa2.setDuration(500);
        showImageA();
        //设置动画监听
        sa1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // When sa1 ends, the image that just shrank is still the visible one. Its
                // animation is cleared, the other image is made visible and grows with sa2. sa2
                // has no listener, so the flip stops after one turn.
                if (ivImgA.getVisibility()== View.VISIBLE){
                    ivImgA.setAnimation(null);
                    showImageB();
                    ivImgB.startAnimation(sa2);
                }else{
                    ivImgB.setAnimation(null);
                    showImageA();
                    ivImgA.startAnimation(sa2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Exactly one of the two images is visible at a time; the flip code relies on this to know
     * which side is showing.
     */
    private void showImageA(){
        ivImgA.setVisibility(View.VISIBLE);
        ivImgB.setVisibility(View.INVISIBLE);
    }

    private void showImageB(){
        ivImgA.setVisibility(View.INVISIBLE);
        ivImgB.setVisibility(View.VISIBLE);
    }

    public void getaddCard(TicketsDetailsBean.DataBean bean) {

        Map<String, String> map = new HashMap<>();
        // Requires MyApplication.loginInfo to be set; onViewClicked calls this only when a user is
        // stored.
        map.put("userId", MyApplication.loginInfo.getData().getId());
        map.put("type", "2");
        map.put("goodsId", ""+bean.getId());
        // goodsUnitId is sent empty, and each tap adds a count of one at the current price.
        map.put("goodsUnitId", "");
        map.put("price", ""+bean.getPrice());
        map.put("count", "1");
        String url = Adress.getAddCard;
        HttpUtil.Post(url, map, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip(getString(R.string.car_success));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tickets_details;
    }

    private class DoChatTask extends LoadingDialog<String, ResultModel> {

        /**
         * The final false is passed to LoadingDialog unchanged; its meaning is defined there.
         */
        public DoChatTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // An errcode of 1 is success. The chat target id is the BaseBean's data string, passed
            // under MyApplication.TARGET_ID.
            if (model.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) model.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, baseBean.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    private class DoCollection extends LoadingDialog<String, ResultModel> {
        String type;
        public DoCollection(Activity activity, int loadingRes, int failRes,String type) {
            super(activity, loadingRes, failRes, false);
            this.type = type;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The order of params must match the arguments passed in onViewClicked: id, type, user
            // id, title, content, image, then the create and modified dates.
            return GetApi.PostCollection(params[0], params[1], params[2], params[3],
                    params[4], params[5], params[6], params[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            if (model.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) model.getData();
                // The two branches differ only in the tip text: the error message when data is
                // empty, otherwise the data string. The visibility swap is the same in both.
                if (TextUtils.isEmpty(baseBean.getData())) {
                    UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
                    if (type.equals("one")){
                        tvCollection.setVisibility(View.GONE);
                        tvCollectionSuccess.setVisibility(View.VISIBLE);
                    }else{
                        tvCollection.setVisibility(View.VISIBLE);
                        tvCollectionSuccess.setVisibility(View.GONE);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(baseBean.getData());
                    if (type.equals("one")){
                        tvCollection.setVisibility(View.GONE);
                        tvCollectionSuccess.setVisibility(View.VISIBLE);
                    }else{
                        tvCollection.setVisibility(View.VISIBLE);
                        tvCollectionSuccess.setVisibility(View.GONE);
                    }
                }
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }


    //获取医院列表
    public void getOrderCounts(String Id,final String type){
        // The response is read as a list of hospitals for the given goods id.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId",Id);
        String url = Adress.getOrderCounts;
        HttpUtil.Get(url, map, new DialogCallback<LzyResponse<List<HospitalListBean>>>(TicketsDetailsActivity.this) {
            @Override
            public void onSuccess(Response<LzyResponse<List<HospitalListBean>>> response) {
                           List<HospitalListBean> data = response.body().data;
                if (data!=null){
                    // The chosen hospital arrives through onCancel. It fills both name views and
                    // is kept for the order screen.
                    UiCommon.INSTANCE.showHospital(mActivity, data, new HospitalLinstener() {
                        @Override
                        public void onCancel(HospitalListBean bean) {

                            tv_tuangouHospitalName.setText(bean.getSubSupplierName());
                            tv_hospital.setText(bean.getSupplierName());
                            hospitalListBean = bean;
                            if (type.equals("one")) {
                                getTz();
                            }

                        }
                    });
                }else{
                    // A null list shows a tip and leaves any earlier choice in place.
                    UiCommon.INSTANCE.showTip("未获取到医院信息");
                }


            }
        });


    }

    //分享前获取用户详情
    class DoCodeTask extends LoadingDialog<Integer, UserDetailsBean> {
        public DoCodeTask(Context context, int loadingRes, int failRes) {
            super(context, loadingRes, failRes, false);
        }

        @Override
        public UserDetailsBean doInBackground(Integer... params) {

            // The user id is read from shared preferences under "id", with "" as the default.
            return GetApi.getUserDetails("" + SharedPreferencesUtils.get(MyApplication.getInstance(), null, "id", ""));
        }

        @Override
        public void doStuffWithResult(UserDetailsBean model) {
            // The branch code becomes the Inviter of the share. On any other errcode nothing is
            // shown.
            if (model.getErrcode() == 1) {
                String code = model.getBranchCode();

                TicketsDetailsActivity.this.getShards(code);

            }

        }
    }

    public void getShard() {
        // Sharing needs the ticket to be loaded, because getShards reads bean; before that the tap
        // is ignored.
        if (bean == null) {
            return;
        }

        new DoCodeTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask
                .THREAD_POOL_EXECUTOR);

    }

    //分享
    public void getShards(final String Inviter) {

        // All creator and modifier fields come from MyApplication.loginInfo, so this must run only
        // while a user is logged in.
        String invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String createBy = MyApplication.loginInfo.getData().getRealname();
        String createUserId = MyApplication.loginInfo.getData().getId();
        String modifiedBy = MyApplication.loginInfo.getData().getRealname();
        String modifiedUserId = MyApplication.loginInfo.getData().getId();
        Map<String, String> map = new HashMap<>();

        map.put("userId", userId);
        map.put("shareModule", "服务商分享");
        // The refer fields and shareUrl are sent empty; the ticket details are passed to
        // ShareActivity.share instead.
        map.put("referType", "");
        map.put("referId", "");
        map.put("shareUrl", "");
        map.put("referName", "");
        map.put("referPrice", "");
        map.put("invitedCode", invitedCode);
        map.put("createBy", createBy);
        map.put("createUserId", createUserId);
        map.put("modifiedBy", modifiedBy);
        map.put("modifiedUserId", modifiedUserId);


        String url = Adress.shard;
        HttpUtil.Post(url, map, new DialogCallback<LzyResponse<ShareBeans>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {

                // Hands ShareActivity.share the server's share record id along with the ticket id,
                // the ticket name twice as title and text, the full front picture link, "kaquan"
                // and the inviter code.
                String id = response.body().data.getId();
                ShareActivity shareActivity = new ShareActivity();
                String  Url =  "http://api.shop.example"+shareUrl;
                shareActivity.share(TicketsDetailsActivity.this, ""+bean.getId(), bean.getTickName(),
                        bean.getTickName(), Url,"kaquan",id,Inviter);
            }
        });

    }

    private void getTz(){
        if (!TextUtils.isEmpty(sp.getUSER())) {
            // The button label, set in initData from the "type" extra, decides between sharing and
            // ordering.
            if (tvBuy.getText().toString().trim().equals("立即分享")) {
                TicketsDetailsActivity.this.getShard();
            } else {
                // The order screen receives the bean, the chosen hospital (null when none was
                // picked) and type 2.
                if (!TextUtils.isEmpty(id)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("bean2", bean);
                    bundle2.putParcelable("tuangouBean", hospitalListBean);
                    bundle2.putInt("type",2);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER, bundle2);
                }
            }
        } else {
            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
        }
}
}
