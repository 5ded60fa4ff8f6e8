/*
 * Shows the details of one ticket or coupon and lets a logged-in user act on it. initData reads
 * the ticket "Id" from the intent and the stored user id, starts DoTask to fetch the details in
 * the background, and builds the two list adapters that DoTask's result later fills. That result
 * drives everything else: it fills the prices and images, hides empty sections, sets the collected
 * state, and stores the theme fields that DoCollection later sends. Tapping the picture flips
 * between its front and back faces using two chained scale animations. The bottom bar checks login
 * through sp and then starts the share, collect, chat, add-to-cart or buy flows; the phone button
 * first goes through the runtime CALL_PHONE permission.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.beans.TicketsDetailsBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.MyListView;

import java.util.List;

/**
 * 卡券详情
 */
public class TicketsDetailsActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife from the layout returned by getLayoutId; they stay null until
     * binding has run, and initData relies on them being bound.
     */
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
    @Bind(R.id.listview1)
    MyListView listview1;
    @Bind(R.id.listview2)
    MyListView listview2;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.tv_collection_success)
    TextView tvCollectionSuccess;
    @Bind(R.id.tv_consultation)
    TextView tvConsultation;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.relative1)
    RelativeLayout relative1;
    @Bind(R.id.relative2)
    RelativeLayout relative2;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Sent to the details API with id; it stays "0" when no user id is stored.
     */
    private String userId = "0";
    /**
     * Stays empty when the intent carries no "Id", and in that case no details are fetched.
     */
    private String id = "";
    /**
     * Row adapter for listview1, built in initData before DoTask finishes so that
     * doStuffWithResult can call setDate on it.
     */
    private CommonAdapter<TicketsDetailsBean.DataBean.ProjectsBean> adapter1;
    /**
     * Row adapter for listview2; the item click listener also reads its beans by position.
     */
    private CommonAdapter<TicketsDetailsBean.DataBean.HospitalsBean> adapter2;

    /**
     * Assigned in initData and read by onViewClicked for every login check.
     */
    private SharedPreferencesUtils sp;

    /**
     * First half of the flip: it shrinks the X scale from 1 to 0 around the view's horizontal
     * centre and leaves Y unchanged, so the face appears to turn edge-on.
     */
    private ScaleAnimation sa1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Second half of the flip: it grows the X scale from 0 back to 1 on the face that has just
     * been shown.
     */
    private ScaleAnimation sa2 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Set in setTickData; shareUrl holds the relative front-picture path without the host prefix.
     */
    private String shareName;
    private String shareUrl;
    /**
     * Null until DoTask succeeds; doShareTask, tv_car and tv_buy all read it.
     */
    private TicketsDetailsBean data;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise the
     * call-permission answer.
     */
    private static final int CALL_REQUESTCODE = 100; //权限请求码

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // Only a non-empty stored id replaces the "0" default.
        if (!TextUtils.isEmpty(sp.getUserId())){
            userId = sp.getUserId();
        }
        // The share button is hidden here, so the img_right branch of onViewClicked runs only if
        // the button is shown again somewhere.
        txtTitle.setText(R.string.TickDetails);
        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // Without the key, id stays empty and the fetch and both adapters are skipped.
        if (bundle.containsKey("Id")) {
            id = bundle.getString("Id");
            Log.i("cl", "id: " + bundle.getString("Id"));
        }
        if (!TextUtils.isEmpty(id)) {
            // The task runs on the thread pool, and its result handler uses adapter1 and adapter2,
            // which are created on the next two lines.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            createTickHospitalData();
            createTickProjectData();
        }
        // init runs even when no id was given, so the flip still works on empty image views.
        init();

        // A tap only starts the shrink on whichever face is visible; sa1's listener in init swaps
        // the faces and plays sa2.
        rlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivImgA.getVisibility() == View.VISIBLE) {
                    ivImgA.startAnimation(sa1);
                } else {
                    ivImgB.startAnimation(sa1);
                }
            }
        });
    }

    /**
     * Fills the header from the fetched bean: it loads both faces, sets the current and
     * struck-through old price, and derives a discount label from price divided by oldPrice, times
     * ten.
     */
    public void setTickData(TicketsDetailsBean data) {
        TicketsDetailsBean.DataBean bean = data.getData();
        shareUrl = bean.getFrontPicUrl();
        shareName = bean.getTickName();
        // The picture paths come back relative, so both are prefixed with the server host before
        // Glide loads them.
        String backPic = "http://api.shop.example" + bean.getBackPicUrl();
        String frontPic = "http://api.shop.example" + bean.getFrontPicUrl();
        Glide.with(mActivity).load(frontPic).into(ivImgA);
        Glide.with(mActivity).load(backPic).into(ivImgB);
        tvPrice.setText(UiCommon.INSTANCE.doubleFormat0(bean.getPrice()));
        tvOldPrice.setText(UiCommon.INSTANCE.doubleFormat0(bean.getOldPrice()));
        // setFlags replaces the paint's whole flag set, so only strike-through remains set on this
        // text.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //字体中间加横线
        // Example: price 80 and oldPrice 100 give 80 / 100 * 10 = 8.0, which is below 10, so the
        // label is doubleFormat1(8.0) followed by "折". A ratio of exactly 10 means no discount,
        // and anything above 10 falls to the "免费价" label.
        if ((bean.getPrice() / bean.getOldPrice() * 10) < 10) {
            tvDiscount.setText(UiCommon.INSTANCE.doubleFormat1(bean.getPrice() / bean.getOldPrice() * 10) + "折");
        } else if ((bean.getPrice() / bean.getOldPrice() * 10) == 10) {
            tvDiscount.setText("无折扣");
        } else {
            tvDiscount.setText("免费价");
        }

        // The value shown as the sold count comes from getSaleMode.
        tvSale.setText("已售" + bean.getSaleMode() + "人");

    }

    /**
     * 项目列表
     */
    public void createTickHospitalData() {
        // Despite the method name, this builds the ProjectsBean adapter for listview1; each row
        // shows image, alias, name and both prices, and tapping it opens screen 15 with the
        // project Id and type 1.
        adapter1 = new CommonAdapter<TicketsDetailsBean.DataBean.ProjectsBean>(mActivity, R.layout.listview_ym_item) {

            @Override
            public void convert(ViewHolder holder, final TicketsDetailsBean.DataBean.ProjectsBean item) {
                String imgUrl = "http://api.shop.example" + item.getImgMainUrl();
                // Shows icon_default when the image fails to load.
                Glide.with(mActivity).load(imgUrl).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_title, item.getGoodsAlias());
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(item.getName());
                // Colour and size are set on every bind, so recycled rows always look the same.
                tv_name.setTextColor(Color.parseColor("#333333"));
                tv_name.setTextSize(14);
                holder.setText(R.id.tv_price, UiCommon.INSTANCE.doubleFormat0(item.getOnlinePrice()));
                holder.setText(R.id.tv_oldPrice, UiCommon.INSTANCE.doubleFormat0(item.getPriceSale()));
                TextView oldPrice = holder.getView(R.id.tv_oldPrice);
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //字体中间加横线
                LinearLayout ll_item = holder.getView(R.id.ll_item);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is turned into a String because the target screen reads "Id" as a
                        // String extra.
                        bundle.putString("Id", item.getId() + "");
                        bundle.putInt("type", 1);
                        Log.i("cl", "id= " + item.getId());
                        UiCommon.INSTANCE.showActivity(15, bundle);
                    }
                });
            }
        };
        // Keeps listview1 from taking focus inside the scroll view.
        listview1.setFocusable(false);
        listview1.setAdapter(adapter1);
    }

    /**
     * 机构列表
     */
    public void createTickProjectData() {
        // Despite the method name, this builds the HospitalsBean adapter for listview2; every bind
        // sets each sub-view's visibility explicitly, so a recycled row never keeps a state left
        // over from earlier.
        adapter2 = new CommonAdapter<TicketsDetailsBean.DataBean.HospitalsBean>(mActivity, R.layout.listview_item_more) {

            @Override
            public void convert(ViewHolder holder, final TicketsDetailsBean.DataBean.HospitalsBean item) {
                LinearLayout llMore = holder.getView(R.id.ll_more);
                llMore.setVisibility(View.VISIBLE);
                ImageView imgUrl1 = holder.getView(R.id.lv_more_imgurl1);
                imgUrl1.setVisibility(View.VISIBLE);
                String img = "http://api.shop.example" + item.getImgUrl();
                // Loads the picture with rounded corners of radius 3 via GlideRoundTransform.
                Glide.with(mActivity).load(img).transform(new GlideRoundTransform(mActivity, 3)).into(imgUrl1);

                TextView lv_more_supplierName = holder.getView(R.id.lv_more_supplierName);
                lv_more_supplierName.setVisibility(View.VISIBLE);
                lv_more_supplierName.setTextSize(14);
                holder.setText(R.id.lv_more_supplierName, item.getSupplierName());
                TextView lv_more_address = holder.getView(R.id.lv_more_address);
                lv_more_address.setVisibility(View.VISIBLE);
                lv_more_address.setTextSize(12);
                lv_more_address.setTextColor(0x66666666);
                holder.setText(R.id.lv_more_address, item.getAddress());
                TextView lv_more_overAllMark = holder.getView(R.id.lv_more_overAllMark);
                lv_more_overAllMark.setVisibility(View.VISIBLE);
                holder.setText(R.id.lv_more_overAllMark, String.valueOf(item.getOverAllMark()));
                TextView commentCount = holder.getView(R.id.lv_more_commentCount);
                commentCount.setVisibility(View.VISIBLE);
                holder.setText(R.id.lv_more_commentCount, String.valueOf(item.getCommentCount()) + "人评论");
                RatingBar ratingBar = holder.getView(R.id.ratingbar);
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setStarCount(5);
                // The star bar has five stars, and the overall mark is cast to float to fill it.
                ratingBar.setStar((float) item.getOverAllMark());
                ImageView imgInto = holder.getView(R.id.lv_more_into);
                imgInto.setVisibility(View.VISIBLE);
                ImageView iv_line = holder.getView(R.id.iv_line);
                iv_line.setVisibility(View.VISIBLE);
                LinearLayout lv_more_time = holder.getView(R.id.lv_more_time);
                // The time row is always hidden in this list.
                lv_more_time.setVisibility(View.GONE);

            }
        };
        // The listener's id parameter shadows the activity's id field; the bundle uses the bean's
        // own id, looked up through adapter2 at the clicked position.
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens screen 10 with the hospitalId.
                bundle.putString("hospitalId", adapter2.getItem(position).getId() + "");
                Log.i("cl", "hospitalId= " + adapter2.getItem(position).getId());
                UiCommon.INSTANCE.showActivity(10, bundle);
            }
        });
        listview2.setFocusable(false);
        // The list does not take focus, same as listview1.
        listview2.setAdapter(adapter2);
    }

    /**
     * Filled by DoTask on success and passed in this order as DoCollection's eight params; they
     * stay null if the details never loaded.
     */
    private String themeId, themeType, themeUserId, themeTitle, themeContent, themeImage, createDate, modifiedDate;

    /**
     * Fetches the ticket details off the main thread and applies them to the screen; an errcode
     * other than 1 changes nothing here.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Reads the id and userId fields when it runs, so both must be set before execution,
            // as initData does.
            return GetApi.getAppTickDetailsData(id, userId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                data = (TicketsDetailsBean) result.getData();
                // A missing inner data object hides the scroll area, the image and the bottom
                // layout, leaving an empty screen.
                if (data.getData() != null) {
                    llHeadLayout.setVisibility(View.VISIBLE);
                    List<TicketsDetailsBean.DataBean.ProjectsBean> list = data.getData().getProjects();
                    List<TicketsDetailsBean.DataBean.HospitalsBean> list2 = data.getData().getHospitals();
                    if (!data.equals("")) {
                        setTickData(data);
                    }
                    // A null or empty list hides its whole section (relative1 for projects,
                    // relative2 for hospitals) instead of showing an empty list.
                    if ((list != null && list.size() > 0)) {
                        adapter1.setDate(list);
                    } else {
                        relative1.setVisibility(View.GONE);
                    }
                    if ((list2 != null && list2.size() > 0)) {
                        adapter2.setDate(list2);
                    } else {
                        relative2.setVisibility(View.GONE);
                    }
                    // An isCollected value of 1 shows the collected label in place of the collect
                    // button.
                    if (data.getData().getIsCollected() == 1) {
                        tvCollection.setVisibility(View.GONE);
                        tvCollectionSuccess.setVisibility(View.VISIBLE);
                    } else {
                        tvCollection.setVisibility(View.VISIBLE);
                        tvCollectionSuccess.setVisibility(View.GONE);
                    }
                    themeId = String.valueOf(data.getData().getId());
                    // The collection request always uses type "2" for tickets.
                    themeType = "2";
                    themeUserId = data.getData().getCreateUserId();
                    themeTitle = data.getData().getTickName();
                    themeContent = data.getData().getTickName();
                    themeImage = data.getData().getFrontPicUrl();
                    createDate = data.getData().getCreateOn();
                    modifiedDate = data.getData().getModifiedOn();
                } else {
                    scrollView.setVisibility(View.GONE);
                    ivImg.setVisibility(View.GONE);
                    llLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 分享
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {

        public doShareTask(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The twelve params are passed in the order that onViewClicked supplies them for
            // img_right.
            return GetApi.postShare(params[0], params[1], params[2], params[3], params[4]
                    , params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                ShareBean shareBean = (ShareBean) result.getData();
                // This local id is the share record id returned by the server; the ticket id is
                // reached through TicketsDetailsActivity.this.id.
                String id = shareBean.getData().getId();
                ShareActivity share = new ShareActivity();
                // Type 1 is labelled "折扣券" and type 2 "现金券"; every other value falls back to "门票".
                // All three calls differ only in that label.
                if (data.getData().getTicketsType() == 1) {
                    share.share(((TicketsDetailsActivity) mActivity), TicketsDetailsActivity.this.id, "折扣券",
                            data.getData().getTickName(), "http://api.shop.example" + data.getData().getFrontPicUrl(), "ticket", id, "");
                } else if (data.getData().getTicketsType() == 2) {
                    share.share(((TicketsDetailsActivity) mActivity), TicketsDetailsActivity.this.id, "现金券",
                            data.getData().getTickName(), "http://api.shop.example" + data.getData().getFrontPicUrl(), "ticket", id, "");
                } else {
                    share.share(((TicketsDetailsActivity) mActivity), TicketsDetailsActivity.this.id, "门票",
                            data.getData().getTickName(), "http://api.shop.example" + data.getData().getFrontPicUrl(), "ticket", id, "");
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_right, R.id.img_shop_car, R.id.tv_phone,
            R.id.tv_collection, R.id.tv_collection_success, R.id.tv_consultation,
            R.id.tv_car, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Every action except back, phone and the collected label needs a non-empty sp.getUSER();
        // without it the user sees please_login and is sent to screen 2.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                if(!TextUtils.isEmpty(sp.getUSER())){
                    //分享
                    String userId = MyApplication.loginInfo.getData().getId();
                    String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
                    String shareTitle = "卡券详情";
                    String content = "";
                    String shareType = "3";
                    String shareId = this.id;
                    String shareName = data.getData().getTickName();
                    // The value passed in the shareImg position is the formatted price string.
                    String shareImg = UiCommon.INSTANCE.doubleFormat0(data.getData().getPrice());
                    String modifiedUser = data.getData().getCreateBy();
                    String modifiedUserId = data.getData().getCreateUserId();
                    String createBy = MyApplication.loginInfo.getData().getRealname();
                    String createUserId = MyApplication.loginInfo.getData().getId();
                    // This reads data without a null check, so it assumes DoTask has already
                    // succeeded.
                    new doShareTask(mActivity, R.string.loading, R.string.load_fail)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, userOnlyCode, shareTitle,
                                    content, shareType, shareId, shareName, shareImg, modifiedUser,
                                    modifiedUserId, createBy, createUserId);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.img_shop_car:
                if(!TextUtils.isEmpty(sp.getUSER())){
                    UiCommon.INSTANCE.showActivity(18, null);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_phone:
                // Goes through Call, which may have to ask for permission before dialling.
                Call("13800000000");
                break;
            case R.id.tv_collection:
                if(!TextUtils.isEmpty(sp.getUSER())){
                    // Sends the theme fields captured by DoTask; tapping before the details load
                    // sends nulls.
                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themeId, themeType, themeUserId, themeTitle, themeContent, themeImage, createDate, modifiedDate);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_collection_success:
                // Already collected, so it only shows a tip and sends no request.
                UiCommon.INSTANCE.showTip("已加入收藏");
                break;
            case R.id.tv_consultation:
                if(!TextUtils.isEmpty(sp.getUSER())){
                    new DoChatTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_car:
                if(!TextUtils.isEmpty(sp.getUSER())){
                    // Does nothing unless the details have loaded. The args "2", the ticket id,
                    // null, null and "1" go to PostAddShopCar in that order.
                    if (!TextUtils.isEmpty(id) && data != null && data.getData() != null) {
                        new AddShopCarTask(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "2", data.getData().getId() + "", null, null, "1");
                        // The activity finishes right away, while the task is still running;
                        // AddShopCarTask also calls finish on success.
                        finish();
                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_buy:
                if(!TextUtils.isEmpty(sp.getUSER())){
                    if (!TextUtils.isEmpty(id)) {
                        Bundle bundle = new Bundle();
                        // Hands the whole details bean to screen 60 as the "bean2" parcelable with
                        // type 2.
                        bundle.putParcelable("bean2", data);
                        bundle.putInt("type", 2);
                        UiCommon.INSTANCE.showActivity(60, bundle);
                    }
                    // Runs even when id is empty, so the screen always closes after a logged-in
                    // buy tap.
                    finish();
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
        }
    }

    /**
     * Posts the five cart params; on success it shows car_success and finishes, otherwise it shows
     * the server's errmsg.
     */
    private class AddShopCarTask extends LoadingDialog<String, ResultModel> {


        public AddShopCarTask(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostAddShopCar(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                UiCommon.INSTANCE.showTip(getString(R.string.car_success));
                finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 收藏
     */
    private class DoCollection extends LoadingDialog<String, ResultModel> {

        public DoCollection(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostCollection(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                // Both branches switch the bar to the collected label; they differ only in the
                // tip, which is errorMessage when data is empty and the data text otherwise.
                if (TextUtils.isEmpty(bean.getData())) {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                    tvCollection.setVisibility(View.GONE);
                    tvCollectionSuccess.setVisibility(View.VISIBLE);
                } else {
                    UiCommon.INSTANCE.showTip(bean.getData());
                    tvCollection.setVisibility(View.GONE);
                    tvCollectionSuccess.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 拨打电话
     */
    public void Call(String phone) {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(mActivity, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //申请授权。
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUESTCODE);
            }
        } else {
            CallPhone(phone);
        }
    }

    /**
     * ACTION_CALL starts the call directly instead of opening the dialler, which is why CALL_PHONE
     * must be granted first; an empty number only shows a toast.
     */
    private void CallPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * 授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only CALL_REQUESTCODE is handled. An empty grantResults, as when the request is
        // cancelled, counts as a refusal.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_REQUESTCODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Dials the fixed number again, since the number passed to Call is not kept.
                CallPhone("13800000000");
            } else {
                //用户拒绝了。
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 聊天
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {

        public DoChatTask(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                String targetId = bean.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, targetId);
                UiCommon.INSTANCE.showActivity(74, bundle);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Sets up the flip. Each half lasts 500 ms, so a full flip takes about one second, and face A
     * is shown first.
     */
    private void init() {
        sa1.setDuration(500);
        sa2.setDuration(500);
        showImageA();
        // Only sa1 has a listener. When the shrink ends, the face that was visible has its
        // animation cleared, the other face is made visible, and sa2 grows it, so the next tap
        // flips it back.
        sa1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ivImgA.getVisibility() == View.VISIBLE) {
                    ivImgA.setAnimation(null);
                    showImageB();
                    ivImgB.startAnimation(sa2);
                } else {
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
     * INVISIBLE rather than GONE keeps the hidden face's layout space, so both faces keep the same
     * place inside rlImg.
     */
    private void showImageA() {
        ivImgA.setVisibility(View.VISIBLE);
        ivImgB.setVisibility(View.INVISIBLE);
    }

    private void showImageB() {
        ivImgA.setVisibility(View.INVISIBLE);
        ivImgB.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        // The layout whose views the @Bind fields refer to.
        return R.layout.activity_tickets_details;
    }

}
