/*
 * Shows one product's detail page. initData reads the product id, type and optional activity id
 * from the intent extras and starts getDateTask, whose result reaches setData to fill the banner,
 * prices, hospital block, rich-text web view, collection state and sale window; setData may then
 * start doTask, which loads the hospital's items into the list. Scrolling fades the title bar in
 * across the banner's height. onViewClicked routes the bound buttons; most actions need a
 * logged-in user from SharedPreferencesUtils, and several read data and bean, which only the
 * detail load sets. Sharing, collecting and chat run as LoadingDialog tasks.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.utils.img.GlideUtils;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.MyListView;
import com.seltera.sunmesing.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own banner adapter: setBannerData passes this to the banner, so fillBannerItem draws
 * each page from imgList.
 */
public class YmDetailActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    /**
     * Product id from the "Id" extra; while it stays empty no detail request is made. It is also
     * the product id in the share link and the share task.
     */
    private String id = "";
    /**
     * Stays empty unless the "activityId" extra is a non-zero int. When set, it switches the sales
     * count, enables the sale-window block in setData and goes into the detail, cart, buy and
     * share requests.
     */
    private String activityId = "";
    /**
     * Stays "0" for a guest and is replaced with the stored user id only when a user record
     * exists; it is sent with the detail request.
     */
    private String userId = "0";
    /**
     * Defaults to 0 when the extra is absent; collection sends "1" for type 1 and "3" for every
     * other value.
     */
    private int type;
    /**
     * Set only in getDateTask.doStuffWithResult after a successful load. Until then the cart and
     * buy clicks read null here.
     */
    private MedicalBeautyFragmentDetailsBean data;
    /**
     * The inner data of the loaded response, set together with data. The share click and the
     * tv_collection click skip their work while it is null.
     */
    private MedicalBeautyFragmentDetailsBean.DataBean bean;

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

    @Bind(R.id.img_right)
    ImageView imgRight;

    @Bind(R.id.ll_red_package)
    LinearLayout llRedPackage;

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
     * Rebuilt on each setData call. It holds only non-empty image paths once the banner branch has
     * filtered it.
     */
    private ArrayList<String> imgList;
    /**
     * Zero until the banner's first layout. onScrollChanged divides by it only in the 0 < y <=
     * imageHeight branch, which cannot be entered while it is 0.
     */
    private int imageHeight;
    /**
     * Copied from the hospital in setData and read by doTask when it runs, so it must be set
     * before that task starts.
     */
    private String hospitalCode;
    /**
     * Set by setData from the bean's property list. onViewClicked treats null as an empty list.
     */
    private ArrayList<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean> goodsProperties;
    private SharedPreferencesUtils sp;
    /**
     * Empty means no start time limits buying; setData fills it only for an activity product that
     * has a due time.
     */
    private String startTime = "";

    /**
     * Needs the bound views to exist already, since it touches mBanner before anything else.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        mBanner.setTransitionEffect(TransitionEffect.Accordion);

        // A non-empty stored user record is the login test used throughout this class.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = sp.getUserId();
        }

        // Assumes the intent carries extras; getExtras returns null when it has none.
        Bundle extras = mActivity.getIntent().getExtras();

        if (extras.containsKey("Id")) {
            id = extras.getString("Id");
        }

        if (extras.containsKey("type")) {
            type = extras.getInt("type");
        }

        //活动ID
        if (extras.containsKey("activityId")) {
            // An id of 0 is treated as no activity and leaves activityId empty; the raw value is
            // logged either way.
            int activityId1 = extras.getInt("activityId");
            if (activityId1 != 0) {
                activityId = String.valueOf(activityId1);
            }
            Log.i("cl", "YmDetailsActivity----->activityId= " + activityId1);
        }

        // Without an id the page keeps its empty layout and no detail request starts.
        if (!TextUtils.isEmpty(id)) {
            Log.i("cl", "YmDetailsActivity----->Id= " + id);
            new getDateTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Title styling and scroll tracking are set up whether or not a load started.
        initListeners();
    }

    private void initListeners() {
        txtTitle.setText(R.string.details);
        imgRight.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        // Alpha 0 makes the title background and text fully transparent, matching the y <= 0 state
        // of onScrollChanged.
        txtTitle.setBackgroundColor(Color.argb((int) 0, 0xE3, 0x1D, 0x1A));
        txtTitle.setTextColor(Color.argb((int) 0, 0xE3, 0x1D, 0x1A));
        tvLine.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));

        // The banner's height is only known after layout, so scrolling is hooked up inside this
        // one-shot layout callback.
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the height is read and the scroll listener attached a single
                // time, not on every later layout.
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mBanner.getHeight();
                scrollView.setScrollViewListener(YmDetailActivity.this);
            }
        });
    }

    /**
     * Maps the scroll offset to title-bar opacity over the banner's height. With imageHeight 600
     * and y 150, scale is 0.25 and alpha 63.75 is cast to 63, so the background is white and the
     * line grey, both at alpha 63. At y 600 alpha reaches 255, which matches the last branch, so
     * nothing jumps when scrolling past the banner's bottom.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            txtTitle.setBackgroundColor(Color.argb((int) 0, 0xE3, 0x1D, 0x1A));
            txtTitle.setTextColor(Color.argb((int) 0, 0xE3, 0x1D, 0x1A));
            tvLine.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            txtTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            // The subtractions give rgb 67, 61, 82, the same text colour as the fully scrolled
            // branch, so only alpha changes as the bar fades in.
            txtTitle.setTextColor(Color.argb((int) alpha, 253 - 186, 164 - 103, 147 - 65));
            tvLine.setBackgroundColor(Color.argb((int) alpha, 244, 244, 244));
        } else {
            txtTitle.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            txtTitle.setTextColor(Color.argb((int) 255, 67, 61, 82));
            tvLine.setBackgroundColor(Color.argb((int) 255, 244, 244, 244));
        }
    }

    /**
     * Taps on banner pages do nothing.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    /**
     * Position indexes imgList directly, so the banner shows as many items as imgList holds, with
     * the empty entries already removed.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        GlideUtils.loadBig(mActivity, imgList.get(position), itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ym_detail;
    }

    /**
     * Dispatches on the clicked view's id. The annotation list and the binder's listeners cover
     * the same eleven ids, and any other id falls through with no action. On the guarded branches,
     * logged-out users get the login tip and showActivity(2).
     */
    @OnClick({R.id.img_back, R.id.img_right, R.id.tv_car, R.id.tv_buy, R.id.iv_qr_code, R.id.ll_properties, R.id.img_shop_car, R.id.tv_phone, R.id.tv_collection, R.id.tv_collection2, R.id.tv_consultation})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Without loaded detail data there is nothing to share, so the tap is ignored.
                if (bean == null) {
                    break;
                }
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    //分享
                    String token = MyApplication.loginInfo.getData().getId();
                    String keyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
                    // The link carries the product id field plus the logged-in user's id and
                    // invite code.
                    String Url = "http://activity.shop.example/goods-detail.html?id=" + id + "&userId=" + MyApplication.loginInfo.getData().getId() + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                    String shareType = "1";
                    //商品id
                    String goodeId = id;
                    //商品名称
                    String goodsName = data.getData().getName();
                    //商品价格
                    String goodsPrice = UiCommon.INSTANCE.doubleFormat0(data.getData().getOnlinePrice());
                    String Owner = data.getData().getCreateBy();
                    String ownerPhone = data.getData().getCreateUserCode();
                    String name = MyApplication.loginInfo.getData().getRealname();
                    // This local id shadows the field from here on. goodeId and Url above already
                    // read the product id, and this one, the user's id, is passed last.
                    String id = MyApplication.loginInfo.getData().getId();
                    // doShareTask reads these twelve strings by position, so their order must
                    // match GetApi.postShare's parameters.
                    new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token, keyCode, "项目详情", Url, shareType, goodeId, goodsName, goodsPrice, Owner, ownerPhone, name, id);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.img_shop_car:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(18, null);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            // Cart and buy open destination 19 with the same extras except key, which is 1 for
            // cart and 2 for buy.
            case R.id.tv_car://加入购物车
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    bundle.putInt("type", type);
                    bundle.putInt("key", 1);
                    bundle.putString("activityId", activityId);
                    UiCommon.INSTANCE.showActivity(19, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_buy://立即购买
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    if (!TextUtils.isEmpty(startTime)) {
                        String nowTime = DayUtils.getNowTime();
                        long timeDifference2 = DayUtils.getTimeDifference2(startTime, nowTime);
                        // Purchase proceeds only when DayUtils reports a positive difference
                        // between startTime and now; zero or negative shows the not-started tip.
                        if (timeDifference2 > 0) {
                            bundle.putParcelable("data", data);
                            bundle.putInt("type", type);
                            bundle.putInt("key", 2);
                            bundle.putString("activityId", activityId);
                            UiCommon.INSTANCE.showActivity(19, bundle);
                        } else {
                            UiCommon.INSTANCE.showTip("活动还未开始");
                        }
                    } else {
                        // With no start time recorded, buying goes ahead with the same extras as
                        // the timed branch.
                        bundle.putParcelable("data", data);
                        bundle.putInt("type", type);
                        bundle.putInt("key", 2);
                        bundle.putString("activityId", activityId);
                        UiCommon.INSTANCE.showActivity(19, bundle);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_consultation://咨询医生

                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // The chat task takes no parameters; it fetches a target id from the server
                    // and opens the chat destination on success.
                    new DoChatTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_phone://联系客服
                // Goes through the permission check in Call before any dialing.
                Call("13000000000");
                break;
            case R.id.tv_collection://收藏
                if (bean == null) {
                    break;
                }
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    String GoodId = String.valueOf(bean.getId());
                    // Any type other than 1, including the default 0, is sent as collection type
                    // "3".
                    String GoodType = type == 1 ? "1" : "3";
                    String Title = bean.getName();
                    String SubTitle = bean.getGoodsAlias();
                    String ImagePath = bean.getImgMainUrl();
                    String Price = bean.getCreateDate();
                    String AppId = "";
                    // DoCollection passes these eight strings by position to
                    // GetApi.PostCollection. The same request serves collecting and uncollecting,
                    // and the server's reply decides which button shows.
                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, GoodId, GoodType, AppId, Title, SubTitle, ImagePath, Price, "");
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }

                break;
            // Sends the same request as tv_collection; this view is shown instead of it once the
            // product is collected.
            case R.id.tv_collection2:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    String GoodId = String.valueOf(bean.getId());
                    String GoodType = type == 1 ? "1" : "3";
                    String Title = bean.getName();
                    String SubTitle = bean.getGoodsAlias();
                    String ImagePath = bean.getImgMainUrl();
                    String Price = bean.getCreateDate();
                    String AppId = "";
                    new DoCollection(this, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, GoodId, GoodType, AppId, Title, SubTitle, ImagePath, Price, "");
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.iv_qr_code:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    bundle = new Bundle();
                    // The whole response goes under key "bean", unlike cart and buy, which use
                    // "data".
                    bundle.putParcelable("bean", data);
                    UiCommon.INSTANCE.showActivity(78, bundle);

                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.ll_properties:
                // Shows the tip when goodsProperties is null or empty.
                if (goodsProperties != null && goodsProperties.size() > 0) {
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("properties", goodsProperties);
                    UiCommon.INSTANCE.showActivity(82, bundle);
                } else {
                    UiCommon.INSTANCE.showTip("暂无小档案信息~");
                }
                break;
        }
    }

    /**
     * Fetches a chat target id and, on errcode 1, opens destination 74 with it under
     * MyApplication.TARGET_ID; any other code shows the server message.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {

        public DoChatTask(Activity c, int Msg, int fail) {
            super(c, Msg, fail, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 is the success code for every task in this class; getData is then cast to
            // the bean type the task expects.
            if (result.getErrcode() == 1) {
                BaseBean model = (BaseBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, model.getData());
                UiCommon.INSTANCE.showActivity(74, bundle);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    //分享
    private class doShareTask extends LoadingDialog<String, ResultModel> {

        public doShareTask(Activity c, int Msg, int fail) {
            super(c, Msg, fail, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Forwards the twelve strings in the order onViewClicked built them.
            return GetApi.postShare(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                ShareBean model = (ShareBean) result.getData();
                ShareBean.DataBean data = model.getData();
                String shareId = data.getId();
                // The local data shadows the activity field. Name, category and image come from
                // bean via YmDetailActivity.this, and the server's share id is handed to
                // ShareActivity.share along with the activity id.
                new ShareActivity().share((YmDetailActivity) mActivity, YmDetailActivity.this.id, YmDetailActivity.this.bean.getName(), YmDetailActivity.this.bean.getCatalogName(), "http://api.shop.example" + bean.getImgMainUrl(), "", shareId, activityId);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    private class DoCollection extends LoadingDialog<String, ResultModel> {

        public DoCollection(Activity c, int Msg, int fail) {
            super(c, Msg, fail, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostCollection(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                // When the reply text equals the fixed success text, tvCollection hides and
                // tvCollection2 shows; any other text reverses that, so the exact server wording
                // controls the toggle.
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

    /**
     * Request code matched in onRequestPermissionsResult; only this one code is handled there.
     */
    private static final int CALL_REQUESTCODE = 0;

    /**
     * An empty grantResults counts as refusal and shows the failure toast. On grant, the fixed
     * support number is dialed, not the argument last passed to Call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CALL_REQUESTCODE:
                // 如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功，可以打电话
                    CallPhone("13000000000");
                } else {
                    //申请失败
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Has three outcomes. If the permission is held, Phone is dialed at once. After a prior
     * refusal with rationale, this app's settings page opens and nothing is dialed. Otherwise the
     * system prompt is shown and dialing waits for onRequestPermissionsResult.
     */
    public void Call(String Phone) {
        if (ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 若未授权，则判断之前是否已经申请过，并被拒绝了；
            // 如果是，则提示用户并跳转到设置界面；
            // 否则请求授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.CALL_PHONE)) {

                Toast.makeText(mActivity, "请授权！", Toast.LENGTH_LONG).show();
                // 帮跳转到该应用的设置界面，让用户手动授权
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI targets this app's own details page in system settings.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUESTCODE);
            }
        } else {
            CallPhone(Phone);
        }
    }

    /**
     * 拨打电话（直接拨打）
     *
     * @param phoneNum 电话号码
     */
    private void CallPhone(String phoneNum) {
        // ACTION_CALL dials without further confirmation, which is why Call checks CALL_PHONE
        // first; an empty number only shows a toast.
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(mActivity, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Builds a fresh adapter on each call and replaces the list's adapter, so a repeated load
     * discards the earlier rows.
     */
    public void setHospitalData(List<MedicalBeautyFragmentBean.DataBean> list) {
        CommonAdapter<MedicalBeautyFragmentBean.DataBean> adapter = new CommonAdapter<MedicalBeautyFragmentBean.DataBean>(mActivity, R.layout.ym_item3) {
            @Override
            public void convert(ViewHolder holder, MedicalBeautyFragmentBean.DataBean item) {
                // Image paths from the server get the API host prefixed here.
                String imgUrl = "http://api.shop.example" + item.getImgMainUrl();
                Glide.with(mActivity).load(imgUrl)
                        .into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_title, item.getName());
                holder.setText(R.id.tv_name, item.getCatalogName());
                holder.setText(R.id.tv_price, "￥" + UiCommon.INSTANCE.doubleFormat0(item.getOnlinePrice()));
                holder.setText(R.id.tv_oldPrice, "￥" + UiCommon.INSTANCE.doubleFormat0(item.getPriceSale()));
                ((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                // Each row's listener captures its own item and opens destination 15 with that
                // row's id and type 1.
                holder.getView(R.id.ll_Item3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", "" + item.getId());
                        bundle.putInt("type", 1);
                        Log.i("cl", "TabFragment--->Id= " + item.getId());
                        UiCommon.INSTANCE.showActivity(15, bundle);
                    }
                });
            }
        };
        // setDate hands the adapter the list before it is attached to the view.
        adapter.setDate(list);
        listView.setAdapter(adapter);
    }

    /**
     * Applied once per successful detail load. Besides filling views, it sets imgList,
     * hospitalCode, goodsProperties and startTime, and it may start doTask for the hospital's
     * items.
     */
    private void setData(MedicalBeautyFragmentDetailsBean.DataBean bean) {
        rlLayou.setVisibility(View.VISIBLE);
        // Always five entries, main image first. Empty entries are added as well, and the banner
        // branch drops them.
        imgList = new ArrayList<>();
        imgList.add(bean.getImgMainUrl());
        imgList.add(bean.getImgAssUrl1());
        imgList.add(bean.getImgAssUrl2());
        imgList.add(bean.getImgAssUrl3());
        imgList.add(bean.getImgAssUrl4());

        // The second slot, the first additional image, decides the mode: if it is non-empty the
        // banner is used, and if it is empty only the main image shows in IvBanner. For example,
        // main, a1, "", a3, null becomes main, a1, a3 after the filter, giving three banner pages.
        if (!TextUtils.isEmpty(imgList.get(1))) {
            // removeAll drops every "" and every null, not just the first match.
            imgList.removeAll(Arrays.asList("", null));
            setBannerData(mBanner, imgList);
        } else {
            IvBanner.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
            String imgUrl = "http://api.shop.example" + bean.getImgMainUrl();
            Glide.with(mActivity).load(imgUrl).into(IvBanner);
        }

        tvName.setText(bean.getName());
        tvSubtitle.setText(bean.getGoodsAlias());
        // When the two prices differ, the text is the formatted sale price, a dash and the raw
        // price; otherwise it is the raw price alone.
        if (bean.getPrice() != bean.getPriceSale()) {
            tvPrice.setText(UiCommon.INSTANCE.doubleFormat0(bean.getPriceSale()) + "-" + bean.getPrice());
        } else {
            tvPrice.setText("" + bean.getPrice());
        }
        tvProject.setText("项目：" + bean.getCatalogName());
        // Activity products show the sold count, others the appointment count.
        if (!TextUtils.isEmpty(activityId)) {
            tvSale.setText("预定" + bean.getSales() + "人");
        } else {
            tvSale.setText("预定" + bean.getAppointmentCount() + "人");
        }
        // The listener captures this bean, so its code is what goes to the red-package
        // destination.
        llRedPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("GoodsCode", bean.getCode());
                    UiCommon.INSTANCE.showActivity(39, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
            }
        });
        MedicalBeautyFragmentDetailsBean.DataBean.HospitalBean hospital = bean.getHospital();
        // Without a hospital, the hospital block keeps its layout default and no related list
        // loads.
        if (hospital != null) {
            llHospital.setVisibility(View.VISIBLE);
            String imgUrl = "http://api.shop.example" + hospital.getImgUrl();
            Glide.with(mActivity).load(imgUrl)
                    .error(R.drawable.icon_default)
                    .transform(new GlideRoundTransform(mActivity, 3))
                    .into(ivHospitalImg);
            tvHospitalName.setText(hospital.getSupplierName());
            tvHospitalAdd.setText(hospital.getCity() + hospital.getAddress());
            hospitalCode = hospital.getCode();
            // hospitalCode is assigned before the task starts, because doTask reads it when it
            // runs.
            if (!TextUtils.isEmpty(hospitalCode)) {
                new doTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        tvProjectName.setText(bean.getCatalogName());

        List<MedicalBeautyFragmentDetailsBean.DataBean.GoodsUnitsBean> goodsUnits = bean.getGoodsUnits();
        // Only the first unit's down payment is used. For example, onlinePrice 1000 and
        // downPayment 200 give deposit 200 and surplus 800, both formatted through doubleFormat0.
        if (goodsUnits != null && goodsUnits.size() > 0) {
            double downPayment = goodsUnits.get(0).getDownPayment();
            double onlinePrice = bean.getOnlinePrice();
            double v = onlinePrice - downPayment;
            tvDeposit.setText(UiCommon.INSTANCE.doubleFormat0(downPayment));
            tvSurplus.setText(UiCommon.INSTANCE.doubleFormat0(v));
        }

        tvUseRules.setText(bean.getUseRules());

        String richText = bean.getRichText();
        if (!TextUtils.isEmpty(richText)) {
            llDetails.setVisibility(View.VISIBLE);
            // Reverses four HTML entities so the web view renders markup, for example "&lt;p&gt;"
            // becomes "<p>"; other entities are left as they are.
            richText = richText.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&quot;", "\"");
        }
        Log.i("cl", "doStuffWithResult: " + richText);
        // The body is wrapped by getHtmlData, which adds the viewport and image-width rules before
        // loading.
        webView.loadDataWithBaseURL(null, getHtmlData(richText), "text/html", "UTF-8", null);

        // getIsCollected 1 shows the collected button; any other value shows the uncollected one.
        if (bean.getIsCollected() == 1) {
            tvCollection2.setVisibility(View.VISIBLE);
            tvCollection.setVisibility(View.GONE);
        } else {
            tvCollection.setVisibility(View.VISIBLE);
            tvCollection2.setVisibility(View.GONE);
        }

        // The cast requires the bean's list to be an ArrayList. A null list is stored as null,
        // which the ll_properties branch treats as empty.
        goodsProperties = (ArrayList<MedicalBeautyFragmentDetailsBean.DataBean.GoodsPropertiesBean>) bean.getGoodsProperties();

        // The sale window appears only for activity products with a due time; startTime from the
        // same bean then gates buying.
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
     * Requests the items for hospitalCode with the fixed arguments "1" and "10" and passes the
     * list to setHospitalData. A failure shows the generic load-fail tip, not the server message.
     */
    private class doTask extends LoadingDialog<Integer, ResultModel> {
        public doTask(Context context, int message, int toast) {
            super(context, message, toast, false);
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            return GetApi.getHospitalCode(hospitalCode, "1", "10");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                MedicalBeautyFragmentBean model = (MedicalBeautyFragmentBean) result.getData();
                List<MedicalBeautyFragmentBean.DataBean> list = model.getData();
                setHospitalData(list);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.load_fail));
            }
        }
    }

    /**
     * Registers this activity as the adapter before setting data, so fillBannerItem can serve the
     * pages.
     */
    private void setBannerData(BGABanner banner, ArrayList<String> list) {
        banner.setAdapter(this);
        banner.setData(list, null);
    }

    /**
     * Wraps the body with a viewport meta tag and a style that caps images at the screen width, so
     * wide images scale down instead of scrolling sideways.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * The only path that sets data and bean; it runs once from initData when an id exists.
     */
    class getDateTask extends LoadingDialog<Integer, ResultModel> {

        public getDateTask(Context context, int message, int toast) {
            super(context, message, toast, false);
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            // Sends the fixed "false" flag, activityId, the product id and userId; activityId is
            // empty for non-activity products.
            return GetApi.getAppMedicalBeautyDetails("false", activityId, id, userId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Any code other than 1 shows the server message, and data and bean keep their
            // previous values.
            if (result.getErrcode() == 1) {
                data = (MedicalBeautyFragmentDetailsBean) result.getData();
                bean = data.getData();
                // A success response with no inner bean sets data but leaves the screen unfilled.
                if (bean != null) {
                    setData(bean);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Shows each message's obj as a tip; because of the cast, obj must be a String or null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msgContent = (String) msg.obj;
            UiCommon.INSTANCE.showTip(msgContent);
        }
    };

}
