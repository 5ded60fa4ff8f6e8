/*
 * Shows the detail screen for one goods item, along with the buy, cart, collect, share, chat and
 * properties actions on it. initData reads the goods id and options from the launching intent,
 * requests the full details and the cart count, then sets up the title bar. When the details
 * arrive, setData fills the banner, prices, hospital, deposit, rich text and sale panel, and
 * starts a request for the hospital's other goods. The loaded bean, startTime and goodsProperties
 * are shared state that the click handler reads later, so several actions do nothing until the
 * details have loaded. Background tasks built on LoadingDialog make remote calls and apply their
 * results to the views.
 */
package com.seltera.sunmesing.activity.meigou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.utils.img.GlideUtils;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.MyListView;
import com.seltera.sunmesing.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class YmDetailActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    @Bind(R.id.rl_layou)
    RelativeLayout rlLayou;
    @Bind(R.id.bgaBanner)
    BGABanner mBanner;
    @Bind(R.id.iv_bgaBanner)
    ImageView IvBanner;
    @Bind(R.id.ll_seckill)
    LinearLayout llSeckill;
    @Bind(R.id.tv_seckill)
    TextView tvSeckill;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.iv_hospital_img)
    ImageView ivHospitalImg;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_hospital_add)
    TextView tvHospitalAdd;
    @Bind(R.id.iv_doctor_img)
    CircleImageView ivDoctorImg;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_name2)
    TextView tvDoctorName2;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_doctor_pingfen)
    TextView tvDoctorPingfen;
    @Bind(R.id.tv_doctor_yuding)
    TextView tvDoctorYuding;
    @Bind(R.id.tv_doctor_add)
    TextView tvDoctorAdd;
    @Bind(R.id.tv_project_name)
    TextView tvProjectName;
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.tv_use_rules)
    TextView tvUseRules;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    @Bind(R.id.ll_details)
    LinearLayout llDetails;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.v_statusbasr)
    View v_statusbasr;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.ll_Hospital)
    LinearLayout llHospital;
    @Bind(R.id.ll_doctor)
    LinearLayout llDoctor;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.tv_collection2)
    TextView tvCollection2;
    @Bind(R.id.tv_consultation)
    TextView tvConsultation;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.iv_qr_code)
    ImageView ivRrCode;
    @Bind(R.id.ll_project)
    LinearLayout llProject;
    @Bind(R.id.ll_properties)
    LinearLayout llProperties;
    @Bind(R.id.listView)
    MyListView listView;

    /**
     * Banner height in pixels, measured once after layout. Scroll offsets from 0 up to this value
     * map onto the title bar's alpha.
     */
    private int imageHeight;//图片高度
    private String hospitalCode;
    /**
     * Goods id from the intent. When it is empty, no detail request is made.
     */
    private String id = "";
    /**
     * The activity number as text. It stays empty when none was passed or the number was 0. A
     * non-empty value turns on the sale panel and the sold-out check.
     */
    private String activityId = "";
    /**
     * Goods type from the intent. A value of 1 selects collection type "1" and anything else
     * selects "3". The value is also forwarded to the cart picker and order screens.
     */
    private int type;
    /**
     * Stays "0" unless a user is stored in preferences.
     */
    private String userId = "0";
    /**
     * Details from the last getDetal response. It is null until then, and the click branches that
     * need it return early while it is null.
     */
    private MedicalBeautyFragmentDetailsBean.DataBean bean;
    /**
     * Set only for an activity item that has a due time. While it is empty, buying takes the
     * normal path with no start-time check.
     */
    private String startTime = "";
    /**
     * Optional stock id from the intent. It stays empty when the key is absent.
     */
    private String idStock = "";
    private SharedPreferencesUtils sp;
    /**
     * Properties from the details, passed whole to the properties screen. When the list is null or
     * empty, a tip is shown instead.
     */
    private ArrayList<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean> goodsProperties;
    @Bind(R.id.cart_count)
    TextView cart_count;
    /**
     * Non-empty image URLs in banner order. fillBannerItem reads from this list by position, so
     * setData fills it before attaching the banner adapter.
     */
    private ArrayList<String> imgList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ym_detail;
    }


    /**
     * Reads the intent, starts the detail and cart-count requests, then sets up the title bar. The
     * fading effect only begins once the banner has been laid out.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        mBanner.setTransitionEffect(TransitionEffect.Accordion);
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = sp.getUserId();
        }

        // Assumes the intent carries an extras bundle. Each key is optional, and its field keeps
        // its default when the key is absent.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras.containsKey("Id")) {
            id = extras.getString("Id");
        }

        if (extras.containsKey("type")) {
            type = extras.getInt("type");
        }

        // Passed as an int, and 0 counts as no activity, so activityId stays empty. For example, 5
        // becomes "5".
        if (extras.containsKey("activityId")) {
            int activityNo = extras.getInt("activityId");
            if (activityNo != 0) {
                activityId = String.valueOf(activityNo);
            }
            LogUtils.i("cl", "YmDetailsActivity----->activityId= " + activityNo);
        }

        if (extras.containsKey("idStock")) {
            idStock = extras.getString("idStock");
        }

        // Without a goods id, no details load and bean stays null.
        if (!TextUtils.isEmpty(id)) {
            LogUtils.i("cl", "YmDetailsActivity----->Id= " + id);
            getDetal();
        }
        // Runs even without a goods id. It returns on its own when no user is stored.
        getCardCount();
        initListeners();

    }

    /**
     * Handles every click the binder routes here by switching on the view id. Most branches that
     * act for a user first check for a stored user. Without one, they show a login tip and open
     * the login screen.
     */
    @OnClick({R.id.tv_buy, R.id.tv_car, R.id.tv_collection, R.id.tv_collection2,
            R.id.tv_consultation, R.id.img_right, R.id.img_back, R.id.img_shop_car, R.id.iv_qr_code, R.id.ll_properties, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy://购物
                // The button's text carries the state that getDetal set. Only the shop label
                // allows buying; any other text, such as the sold-out label, just shows a tip.
                if (tvBuy.getText().toString().trim().equals(mActivity.getString(R.string.shop))) {
                    // Login is judged by a non-empty stored user, the same check every protected
                    // action below uses. Without login, a tip is shown and the login screen opens.
                    if (!TextUtils.isEmpty(sp.getUSER())) {
                        if (bean == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();

                        //非秒杀活动
                        if (TextUtils.isEmpty(startTime)) {
                            // With more than one unit, a picker dialog opens with key 2
                            // (add-to-cart uses key 1) so the user can choose a unit. With one
                            // unit, the order screen opens directly for that unit with quantity
                            // "1". The unit list must hold at least one entry at this point.
                            if (bean.getGoodsUnits().size() > 1) {
                                bundle.putParcelable("data", bean);
                                bundle.putInt("type", type);
                                bundle.putInt("key", 2);
                                bundle.putString("activityId", activityId);
                                bundle.putString("goodsId", id);
                                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_CAR_DIALOG, bundle);
                            } else {
                                Bundle bun = new Bundle();
                                bun.putParcelable("bean13", bean);
                                bun.putInt("type", type);
                                bun.putString("content", bean.getGoodsUnits().get(0).getUnitName());
                                bun.putString("num", "1");
                                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER, bun);
                                // Only this direct-order path records a user-behaviour click; the
                                // activity path below does not.
                                new UserBehaviorUtils().getAddUserAction(mActivity, "点击", "商品详情页", id, "商品点击购买", "次", "", "");
                            }
                            // Returning here means the start-time check below runs only when
                            // startTime has been set.
                            return;
                        }
                        //秒杀活动
                        String nowTime = DayUtils.getNowTime();
                        // Buying is allowed only when DayUtils reports a positive difference
                        // between startTime and the current time. Otherwise a tip says the
                        // activity has not started.
                        if (DayUtils.getTimeDifference2(startTime, nowTime) > 0) {
                            if (bean.getGoodsUnits().size() > 1) {
                                bundle.putParcelable("data", bean);
                                bundle.putInt("type", type);
                                bundle.putInt("key", 2);
                                bundle.putString("activityId", activityId);
                                bundle.putString("goodsId", id);
                                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_CAR_DIALOG, bundle);
                            } else {
                                Bundle bun = new Bundle();
                                bun.putParcelable("bean13", bean);
                                bun.putInt("type", type);
                                bun.putString("content", bean.getGoodsUnits().get(0).getUnitName());
                                bun.putString("num", "1");
                                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER, bun);
                            }
                        } else {
                            UiCommon.INSTANCE.showTip("活动还未开始");
                        }

                    } else {
                        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                } else {
                    UiCommon.INSTANCE.showTip("活动已售罄");
                }
                break;
            case R.id.tv_car://加入购物车
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    if (bean == null) {
                        return;
                    }
                    // More than one unit opens the same picker, but with key 1. A single unit is
                    // posted straight to the cart by getaddCard.
                    if (bean.getGoodsUnits().size() > 1) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", bean);
                        bundle.putInt("type", type);
                        bundle.putInt("key", 1);
                        bundle.putString("activityId", activityId);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_CAR_DIALOG, bundle);
                    } else {
                        getaddCard(bean);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.ll_properties:
                if (goodsProperties != null && goodsProperties.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("properties", goodsProperties);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_PROPERTIES_ACTIVITY, bundle);
                } else {
                    UiCommon.INSTANCE.showTip("暂无小档案信息~");
                }
                break;
            case R.id.tv_collection://收藏
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    if (bean == null) {
                        return;
                    }
                    String orderId = "";
                    // The same request serves both collect and cancel. The server's reply decides
                    // which button DoCollection shows afterwards.
                    String goodsId = String.valueOf(bean.getId());
                    String goodsType;
                    if (type == 1) {
                        goodsType = "1";
                    } else {
                        goodsType = "3";
                    }
                    String goodsName = bean.getName();
                    String goodsAlias = bean.getGoodsAlias();
                    String imgMainUrl = bean.getImgMainUrl();
                    String createDate = bean.getCreateDate();
                    String contentText = "";
                    // Eight strings in the order PostCollection reads them: goodsId, goodsType,
                    // orderId, name, alias, main image, create date, content. orderId and content
                    // are sent empty.
                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            goodsId, goodsType, orderId, goodsName, goodsAlias, imgMainUrl, createDate, contentText);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_collection2://取消收藏
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    if (bean == null) {
                        return;
                    }
                    String orderId = "";
                    String goodsId = String.valueOf(bean.getId());
                    String goodsType;
                    if (type == 1) {
                        goodsType = "1";
                    } else {
                        goodsType = "3";
                    }
                    String goodsName = bean.getName();
                    String goodsAlias = bean.getGoodsAlias();
                    String imgMainUrl = bean.getImgMainUrl();
                    String createDate = bean.getCreateDate();
                    String contentText = "";
                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            goodsId, goodsType, orderId, goodsName, goodsAlias, imgMainUrl, createDate, contentText);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_consultation://咨询
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // No goods data is sent. DoChatTask asks for a chat target and opens the chat
                    // screen with it.
                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_phone:
                // Calls PhoneUtils with an empty number, and this branch has no login check.
                new PhoneUtils().callPhone(mActivity, "");
                break;
            case R.id.img_right:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    if (bean == null) {
                        return;
                    }
                    // These locals shadow the fields userId and type, so the share request uses
                    // these values, not the fields.
                    String userId = MyApplication.loginInfo.getData().getId();
                    String Code = MyApplication.loginInfo.getData().getUserOnlyCode();
                    // The share link carries the goods id, the user id and the user's unique code
                    // as query parameters.
                    String s = "http://activity.mall.example/goods-detail.html?id=" + id + "&userId=" + MyApplication.loginInfo.getData().getId() + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                    String goodsName = String.valueOf(bean.getName());
                    String type = "1";
                    String goodsId = id;
                    String goodsPrice = UiCommon.INSTANCE.doubleFormat(bean.getOnlinePrice());
                    String hospitalBeanCode = bean.getCreateBy();
                    String hospitalUserOnlyCode = bean.getCreateUserCode();
                    String realName = MyApplication.loginInfo.getData().getRealname();
                    String shopUserId = MyApplication.loginInfo.getData().getId();
                    // Twelve strings whose order must match doShareTask's use of args[0] through
                    // args[11]. The third one is a fixed title text.
                    new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, Code, "项目详情", s, type, goodsId, goodsName, goodsPrice, hospitalBeanCode, hospitalUserOnlyCode, realName, shopUserId);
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
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_qr_code:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", bean);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_QR_CODE_ACTIVITY, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of a visit. onPause pairs it with twoTime to report how long the screen
        // was shown.
        oneTime = DayUtils.getNowTime();
    }

    /**
     * Both times come from DayUtils.getNowTime. Each pause sends one stay-time record covering the
     * span since the last resume.
     */
    private String oneTime;
    private String twoTime;

    @Override
    protected void onPause() {
        super.onPause();
        twoTime = DayUtils.getNowTime();
        new UserBehaviorUtils().getAddUserAction(mActivity, "停留时间", "商品详情页", id, "", "秒", oneTime, twoTime);
    }

    /**
     * Shows both title icons and makes the title, its background, the divider and the status-bar
     * strip fully transparent (alpha 0), which matches a scroll offset of zero. It then schedules
     * the scroll listener.
     */
    private void initListeners() {
        txtTitle.setText(R.string.details);
        imgRight.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setBackgroundColor(Color.argb(0, 0xE3, 0x1D, 0x1A));
        txtTitle.setTextColor(Color.argb(0, 0xE3, 0x1D, 0x1A));
        tvLine.setBackgroundColor(Color.argb(0, 0, 0, 0));
        v_statusbasr.setBackgroundColor(Color.argb(0, 0xE3, 0x1D, 0x1A));
        // Waits for the first layout so the banner has a real height. Attaching the scroll
        // listener earlier would divide scroll offsets by an imageHeight of 0.
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the measurement and setup happen once
                // rather than on every later layout pass.
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mBanner.getHeight();
                scrollView.setScrollViewListener(YmDetailActivity.this);
            }
        });
    }

    /**
     * Fades the title bar in over the height of the banner. At y <= 0 everything is transparent.
     * Between 0 and imageHeight, alpha is y / imageHeight * 255 with the opaque palette. Beyond
     * imageHeight, alpha is 255. Example: imageHeight 600 and y 150 give 150 / 600 * 255 = 63.75,
     * which is cast to 63.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        float alpha;
        if (y <= 0) {
            txtTitle.setBackgroundColor(Color.argb(0, 0xE3, 0x1D, 0x1A));
            txtTitle.setTextColor(Color.argb(0, 0xE3, 0x1D, 0x1A));
            tvLine.setBackgroundColor(Color.argb(0, 0, 0, 0));
            v_statusbasr.setBackgroundColor(Color.argb(0, 0xE3, 0x1D, 0x1A));
        } else if (y > 0 && y <= imageHeight) {
            // Casting to float before dividing keeps the fraction. Integer division would give 0
            // for every y below imageHeight.
            alpha = (float) y / imageHeight * 255;
            txtTitle.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
            txtTitle.setTextColor(Color.argb((int) alpha, 0x43, 0x3d, 0x52));
            tvLine.setBackgroundColor(Color.argb((int) alpha, 0xf4, 0xf4, 0xf4));
            v_statusbasr.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
        } else {
            txtTitle.setBackgroundColor(Color.argb(255, 0xff, 0xff, 0xff));
            txtTitle.setTextColor(Color.argb(255, 0x43, 0x3d, 0x52));
            tvLine.setBackgroundColor(Color.argb(255, 0xf4, 0xf4, 0xf4));
            v_statusbasr.setBackgroundColor(Color.argb(255, 0xff, 0xff, 0xff));
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Indexes imgList by position rather than using model. Both hold the same URL because
        // setBannerData passes imgList as the banner's data.
        GlideUtils.loadBig(mActivity, imgList.get(position), itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
    }

    /**
     * 获取购物车数量
     */
    public void getCardCount() {
        // Requires a stored user because the request sends the logged-in user's id.
        if (TextUtils.isEmpty(sp.getUSER())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.loginInfo.getData().getId());
        HttpUtil.Get(Adress.getCartCount, map, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                String size = response.body().data;
                // Badge rules: an empty value or "0" hides the badge, and any other value shows
                // it. The text is capped at "9" when the value parses above 9. For example, "12"
                // shows "9" and "3" shows "3". A non-number fails the parse and is shown as
                // received.
                if (!size.equals("")) {
                    if (size.equals("0")) {
                        cart_count.setVisibility(View.GONE);
                    } else {
                        cart_count.setVisibility(View.VISIBLE);

                    }
                    try {
                        if (Integer.parseInt(size) > 9) {
                            cart_count.setText("9");
                        } else {
                            cart_count.setText(size);
                        }
                    } catch (Exception e) {
                        cart_count.setText(size);
                    }

                } else {
                    cart_count.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加入购物车
     */
    public void getaddCard(final MedicalBeautyFragmentDetailsBean.DataBean bean) {

        // Sends only the first unit, with its down payment as the price and a count of 1. The
        // click handler uses this path only when the goods have a single unit.
        Map map = new HashMap<>();
        map.put("userId", MyApplication.loginInfo.getData().getId());
        map.put("type", type);
        map.put("goodsId", bean.getId() + "");
        map.put("goodsUnitId", bean.getGoodsUnits().get(0).getId() + "");
        map.put("price", bean.getGoodsUnits().get(0).getDownPayment() + "");
        map.put("count", 1 + "");
        HttpUtil.Post(Adress.getAddCard, map, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip(getString(R.string.car_success));
                // Refreshes the badge so the new item is counted.
                getCardCount();
            }
        });
    }

    /**
     * 咨询
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {
        public DoChatTask(Activity activity, int loadMsgId, int failMsgId) {
            super(activity, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            // Runs off the main thread. An errcode of 1 means success here, as it does in every
            // task in this class.
            ResultModel result = GetApi.getChatList();
            return result;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On success, the returned data string is passed as the chat target id to the chat.
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, bean.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    //医院商品
    public void setHospitalData(List<MedicalBeautyFragmentBean.DataBean> dataBeans) {
        // Builds a new adapter on each call and replaces the list's adapter, so the list shows
        // only the latest results.
        CommonAdapter<MedicalBeautyFragmentBean.DataBean> commonAdapter = new CommonAdapter<MedicalBeautyFragmentBean.DataBean>(mActivity, R.layout.item_renqi_two) {

            @Override
            public void convert(ViewHolder helper, final MedicalBeautyFragmentBean.DataBean item) {
                // The item's main image path is appended to the API host before loading.
                String url = "http://api.mall.example" + item.getImgMainUrl();
                Glide.with(mActivity).load(url).into((ImageView) helper.getView(R.id.ren_img));
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_address, item.getCatalogName());
                // The sale price is shown with a trailing from-price marker. The online price is
                // struck through further down, so the row shows a starting price against an old
                // price.
                helper.setText(R.id.tv_money, "￥" + UiCommon.INSTANCE.doubleFormat(item.getPriceSale()) + "起");
                helper.setText(R.id.tv_money_two, "￥" + UiCommon.INSTANCE.doubleFormat(item.getOnlinePrice()));
                // When a supplier name is present, it replaces the catalog name set just above in
                // the same text view.
                if (!TextUtils.isEmpty(item.getSupplierName())) {
                    helper.setText(R.id.tv_address, item.getSupplierName());
                }
                if (!TextUtils.isEmpty(item.getShowSales())) {
                    helper.setText(R.id.tv_num, "销售：" + item.getShowSales());
                } else {
                    helper.setText(R.id.tv_num, "销售：0");
                }
                TextView tvMoneyTwo = (TextView) helper.getView(R.id.tv_money_two);
                tvMoneyTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // A tapped row opens another detail screen with type 1 and no activityId,
                        // so that item loads as a normal goods item.
                        bundle.putString("Id", item.getId() + "");
                        bundle.putInt("type", 1);
                        LogUtils.i("cl", "TabFragment--->Id= " + item.getId());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
                    }
                });
            }
        };
        commonAdapter.setDate(dataBeans);
        listView.setAdapter(commonAdapter);
    }

    /**
     * 项目详情
     */
    public void getDetal() {
        // Requests the full goods info. IsActivity is always sent as "false", and ActivityId may
        // be empty.
        Map<String, String> map = new HashMap<>();
        map.put("IsActivity", "false");
        map.put("ActivityId", activityId);
        map.put("GoodsId", id);
        HttpUtil.Get(Adress.getGoodsFullInfo, map, new DialogCallback<LzyResponse<MedicalBeautyFragmentDetailsBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<MedicalBeautyFragmentDetailsBean.DataBean>> response) {
                // The field is assigned before setData so the click handlers can use it. A null
                // body skips setData but still updates the buy button.
                bean = response.body().data;
                if (bean != null) {
                    setData(bean);
                }
                // Without an activity, the button always offers buying. For an activity item,
                // equal sales and limits mark it as sold out: the label changes, and onViewClicked
                // reads that label to refuse buying. Example: sales 50 and limits 50 show the
                // sold-out label.
                if (TextUtils.isEmpty(activityId)) {
                    tvBuy.setBackgroundResource(R.drawable.shape_black);
                    tvBuy.setText(mActivity.getString(R.string.shop));
                } else {
                    if (bean != null && bean.getSales() == bean.getLimits()) {
                        tvBuy.setText(mActivity.getString(R.string.SoldOut));
                        tvBuy.setBackgroundResource(R.drawable.shape_gar);
                    } else {
                        tvBuy.setBackgroundResource(R.drawable.shape_black);
                        tvBuy.setText(mActivity.getString(R.string.shop));
                    }
                }
            }
        });
    }

    /**
     * Fills the views from one details bean. It also sets goodsProperties, and sometimes
     * startTime, which the click handler reads later. It starts the hospital goods task when a
     * hospital code is present.
     */
    private void setData(MedicalBeautyFragmentDetailsBean.DataBean bean) {
        rlLayou.setVisibility(View.VISIBLE);
        // Collects the main image and up to four extra images, skipping null or empty URLs, so the
        // list holds between 0 and 5 entries.
        imgList = new ArrayList<>();
        if (bean.getImgMainUrl() != null && !bean.getImgMainUrl().equals("")) {
            imgList.add(bean.getImgMainUrl());
        }
        if (bean.getImgAssUrl1() != null && !bean.getImgAssUrl1().equals("")) {
            imgList.add(bean.getImgAssUrl1());
        }
        if (bean.getImgAssUrl2() != null && !bean.getImgAssUrl2().equals("")) {
            imgList.add(bean.getImgAssUrl2());
        }
        if (bean.getImgAssUrl3() != null && !bean.getImgAssUrl3().equals("")) {
            imgList.add(bean.getImgAssUrl3());
        }

        if (bean.getImgAssUrl4() != null && !bean.getImgAssUrl4().equals("")) {
            imgList.add(bean.getImgAssUrl4());
        }

        // Two or more images use the swiping banner. With one image or none, the banner is hidden
        // and IvBanner shows the main image alone, with the API host prefixed.
        if (imgList.size() > 1) {
            setBannerData(mBanner, imgList);
        } else {
            IvBanner.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
            String img = "http://api.mall.example" + bean.getImgMainUrl();
            GlideUtil.getInstance().loadImageViewCenterCrop(mActivity, img, IvBanner);
        }

        tvName.setText(bean.getName());
        tvSubtitle.setText(bean.getGoodsAlias());
        // Unequal prices show a range: the formatted sale price, a dash, then the raw price as
        // Java prints a double. For example, sale 99 and price 199 give the formatted 99 followed
        // by "-199.0".
        if (bean.getPrice() != bean.getPriceSale()) {
            tvPrice.setText(UiCommon.INSTANCE.doubleFormat(bean.getPriceSale()) + "-" + bean.getPrice());
        } else {
            tvPrice.setText(bean.getPrice() + "");
        }

        tvProject.setText("项目：" + bean.getCatalogName());
        if (idStock.equals("")) {
            tvSale.setText("预定" + bean.getShowSales() + "人");
        } else {
            tvSale.setText("预定" + bean.getShowSales() + "人");
        }
        // Only when hospital data is present are its image, name and address filled and its code
        // stored.
        MedicalBeautyFragmentDetailsBean.DataBean.HospitalBean hospital = bean.getHospital();
        if (hospital != null) {
            llHospital.setVisibility(View.GONE);
            String s = "http://api.mall.example" + hospital.getImgUrl();
            Glide.with(mActivity).load(s).error(R.drawable.icon_default).transform(new GlideRoundTransform(mActivity, 3)).into(ivHospitalImg);
            tvHospitalName.setText(hospital.getSupplierName());
            tvHospitalAdd.setText(hospital.getCity() + hospital.getAddress());
            hospitalCode = hospital.getCode();
            // hospitalCode is set before the task starts, and doTask reads that field in the
            // background.
            if (!TextUtils.isEmpty(hospitalCode)) {
                new doTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }


        tvProjectName.setText(bean.getCatalogName());
        List<MedicalBeautyFragmentDetailsBean.DataBean.GoodsUnitsBean> goodsUnits = bean.getGoodsUnits();
        // The first unit supplies the deposit and the remaining amount. Example: online price 1000
        // and down payment 200 show 200 as the deposit and 800 as the surplus, each formatted by
        // doubleFormat.
        if (goodsUnits != null && goodsUnits.size() > 0) {
            double downPayment = goodsUnits.get(0).getDownPayment();
            double v = goodsUnits.get(0).getOnlinePrice();
            double surplus = v - downPayment;
            tvDeposit.setText("\u00a5" + UiCommon.INSTANCE.doubleFormat(downPayment));
            tvSurplus.setText("\u00a5" + UiCommon.INSTANCE.doubleFormat(surplus));
        }


        tvUseRules.setText(bean.getUseRules());
        // An empty tip leaves whatever text the view already had.
        if (!TextUtils.isEmpty(bean.getTips())) {
            tvTishi.setText(bean.getTips());
        }


        String richText = bean.getRichText();
        // The details section is shown only for non-empty rich text. The text arrives with these
        // four HTML entities escaped, and turning them back into characters lets the WebView
        // render the tags.
        if (!TextUtils.isEmpty(richText)) {
            llDetails.setVisibility(View.VISIBLE);
            richText = richText.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&nbsp;", " ")
                    .replace("&quot;", "\"");
        }
        LogUtils.i("cl", "doStuffWithResult: " + richText);
        // Wraps the text in a page and loads it with no base URL, as text/html in UTF-8.
        webView.loadDataWithBaseURL(null, getHtmlData(richText), "text/html", "UTF-8", null);

        // A value of 1 means the user has already collected the item, so the cancel button shows
        // instead of the collect button.
        if (bean.getIsCollected() == 1) {
            tvCollection2.setVisibility(View.VISIBLE);
            tvCollection.setVisibility(View.GONE);
        } else {
            tvCollection.setVisibility(View.VISIBLE);
            tvCollection2.setVisibility(View.GONE);
        }

        // The cast requires the returned list to be an ArrayList or null; any other List type
        // throws ClassCastException.
        goodsProperties = (ArrayList<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean>) bean.getGoodsProperties();
        // The sale panel (sold count out of the limit, plus end time) appears only for an activity
        // item with a due time. Only then is startTime set, which turns on the start-time check
        // when buying.
        if (!TextUtils.isEmpty(activityId)) {
            String dueTime = bean.getDueTime();
            if (!TextUtils.isEmpty(dueTime)) {
                llSeckill.setVisibility(View.VISIBLE);
                tvSeckill.setText("已售" + bean.getSales() + "/" + bean.getLimits());
                tvTime.setText("结束时间:" + dueTime);
                startTime = bean.getStartTime();
            } else {
                llSeckill.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The activity itself is the adapter, so fillBannerItem draws each page. No captions are
     * passed.
     */
    private void setBannerData(BGABanner mBanner, ArrayList<String> imgList) {
        mBanner.setAdapter(this);
        mBanner.setData(imgList, null);
    }

    /**
     * 获取商品详情内容
     */
    private String getHtmlData(String richText) {
        // The viewport meta fits the page to the device width with zoom disabled. The style caps
        // images at the page width so large pictures do not overflow sideways.
        String header = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>";
        String footer = "</body></html>";
        return header + richText + footer;
    }

    /**
     * 关联医院商品
     */
    private class doTask extends LoadingDialog<Integer, ResultModel> {
        public doTask(Context context, int loadMsgId, int failMsgId) {
            super(context, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel doInBackground(Integer... args) {
            // Reads hospitalCode, which setData sets just before starting this task. The other two
            // arguments are passed as "1" and "10".
            ResultModel result = GetApi.getHospitalCode(hospitalCode, "1", "10");
            return result;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // On success, the data is a bean whose inner list becomes the related goods list.
                MedicalBeautyFragmentBean danYuan = (MedicalBeautyFragmentBean) result.getData();
                List<MedicalBeautyFragmentBean.DataBean> dataBeans = danYuan.getData();
                setHospitalData(dataBeans);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.load_fail));
            }
        }
    }

    /**
     * 项目分享
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {
        public doShareTask(Activity activity, int loadMsgId, int failMsgId) {
            super(activity, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            // Arguments map to postShare by position, so the order built in onViewClicked must not
            // change.
            ResultModel result = GetApi.postShare(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]
                    , args[8], args[9], args[10], args[11]);
            return result;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                ShareBean bean = (ShareBean) result.getData();
                // This local id is the share record id returned by the server. The goods id is
                // taken from YmDetailActivity.this.id, which the local shadows.
                String id = bean.getData().getId();
                // The share text comes from the activity's bean, so the details must be loaded.
                // The click branch checks for this before starting the task.
                new ShareActivity().share((YmDetailActivity) mActivity, YmDetailActivity.this.id,
                        YmDetailActivity.this.bean.getName(), YmDetailActivity.this.bean.getCatalogName(),
                        "http://api.mall.example" + YmDetailActivity.this.bean.getImgMainUrl(), "", id, activityId);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Collects or cancels a collection. The same remote call handles both, and the reply text
     * decides the resulting button state.
     */
    private class DoCollection extends LoadingDialog<String, ResultModel> {

        public DoCollection(Activity activity, int loadMsgId, int failMsgId) {
            super(activity, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            ResultModel result = GetApi.PostCollection(args[0], args[1], args[2], args[3], args[4],
                    args[5], args[6], args[7]);
            return result;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                // Only the exact collect-success text shows the cancel button. Any other reply
                // text shows the collect button again. In both cases the text is shown as a tip.
                if (bean.getData().equals("收藏成功")) {
                    UiCommon.INSTANCE.showTip(bean.getData());
                    tvCollection.setVisibility(View.GONE);
                    tvCollection2.setVisibility(View.VISIBLE);
                } else {
                    UiCommon.INSTANCE.showTip(bean.getData());
                    tvCollection.setVisibility(View.VISIBLE);
                    tvCollection2.setVisibility(View.GONE);
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
