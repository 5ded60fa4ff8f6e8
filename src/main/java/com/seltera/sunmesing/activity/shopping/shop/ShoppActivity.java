/*
 * Shows one shop's page, made of a header filled from a shop-detail request and two tabbed
 * fragments (home and category) that are swapped inside tab_content. initData reads the user id
 * and the shopCode extra, starts getDetail, then selects tab 0 right away, so the fragments get
 * the code before the header data arrives. Taps flow through onViewClicked, which switches tabs,
 * opens chat or search, or shows the more-actions dialog. Chat and share both check login through
 * sp.getUSER() and fall back to toLogin. The cached bean is shared state, and chat actions do
 * nothing until it has loaded.
 */
package com.seltera.sunmesing.activity.shopping.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.activity.shopping.fragment.ShopFenLeiFragment;
import com.seltera.sunmesing.activity.shopping.fragment.ShopHomeFragment;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.listener.DialogMoreListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ScShopDetailBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppActivity extends BaseActivity {

    @Bind(R.id.tab1)
    RelativeLayout tab1;
    @Bind(R.id.tab2)
    RelativeLayout tab2;
    @Bind(R.id.tab3)
    RelativeLayout tab3;
    @Bind(R.id.ivTab1)
    ImageView ivTab1;
    @Bind(R.id.ivTab2)
    ImageView ivTab2;
    @Bind(R.id.ivTab3)
    ImageView ivTab3;
    @Bind(R.id.tvTab1)
    TextView tvTab1;
    @Bind(R.id.tvTab2)
    TextView tvTab2;
    @Bind(R.id.tvTab3)
    TextView tvTab3;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_haoping)
    FitHeightTextView tvHaoping;
    @Bind(R.id.layout_bj)
    LinearLayout layout_bj;
    /**
     * Each fragment is added once, when it is first created in setTabSelection.
     */
    private List<BaseFragment> baseFragments=new ArrayList<>();
    private ShopHomeFragment scHomeFragment;//商家首页
    private ShopFenLeiFragment scFenLeiFragment; //商家分类

    private String shopCode;
    private SharedPreferencesUtils sp;
    /**
     * Stays "0" for guests; getShard sends it as the userId parameter.
     */
    private String userId="0";//传递给分享的用户id



    /**
     * Null until getDetail succeeds; the chat actions return early while it is null.
     */
    private ScShopDetailBean bean;

    @Override
    protected void initData() {

        sp = SharedPreferencesUtils.getInstance(mActivity);
        // A non-empty stored user value counts as logged in, and only then is the stored id used.
        if (!TextUtils.isEmpty(sp.getUSER())){
            userId=sp.getUserId();
        }

        Bundle extras = mActivity.getIntent().getExtras();
        // Without the extra, shopCode stays null, and the later ""+shopCode concatenations send
        // the text "null".
        if (extras!=null&& extras.containsKey("shopCode")){
            shopCode=extras.getString("shopCode");
        }

        // The request is asynchronous, so the changeTab call below runs before the header is
        // filled.
        getDetail();

        changeTab(0);

    }

    private void getDetail() {
        Map<String,String>params=new HashMap<>();
        params.put("shopCode",""+shopCode);
        HttpUtil.Get(Adress.getShopDetail,params,new DialogCallback<LzyResponse<ScShopDetailBean>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<ScShopDetailBean>> response) {
                bean=response.body().data;
                tvName.setText(bean.getShopName());
                // Rate, new-goods count and sales count are joined into one label with fixed
                // labels and spacing between them.
                tvHaoping.setText("好评  "+bean.getShopRate()+"  新品  "+bean.getNewGoodsCount()+"   销量  "+bean.getSaleCount()+"件");
                // The image becomes the background of layout_bj rather than the content of an
                // ImageView, so a SimpleTarget receives the drawable and sets it.
                SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable bitmap, Transition<? super Drawable> transition) {
                        layout_bj.setBackground(bitmap);

                    }
                };
                // Stays empty when the detail has no image path, and the empty string is still
                // handed to Glide. Values starting with "http" are used as they are; any other
                // value is treated as a path on the fixed API host, so "/img/a.jpg" gets the host
                // prepended.
                String shopBackgroundImg="";
                if (!TextUtils.isEmpty(bean.getShopBackgroundImg())){
                    if (bean.getShopBackgroundImg().startsWith("http")){
                        shopBackgroundImg=bean.getShopBackgroundImg();
                    }else {
                        shopBackgroundImg="http://api.example"+bean.getShopBackgroundImg();
                    }
                }
                // CenterCrop runs before the rounding transform, so the corners are cut from the
                // cropped image. ALL keeps both the source and the transformed result in the disk
                // cache.
                Glide.with(mActivity).load(shopBackgroundImg).transform(new CenterCrop(),
                        new GlideRoundTransform(mActivity)).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            }
        });
    }
    /**
     * Callbacks of the more-actions dialog opened from img_gengduo.
     */
    private DialogMoreListener dialogMoreListener=new DialogMoreListener() {
        @Override
        public void onHome() {
            finish();
        }

        @Override
        public void onCustomerService() {
            // The chat target is the shop owner's user id, which only the loaded detail provides.
            if (bean==null){
                return;
            }
            if (!TextUtils.isEmpty(sp.getUSER())){
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID,""+bean.getUserId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY,bundle);
            }else {
                toLogin();
            }
        }

        @Override
        public void onShare() {
            // Sharing requires login, because getShard reads the logged-in user's data from
            // MyApplication.loginInfo.
            if (!TextUtils.isEmpty(sp.getUSER())){
                getShard();
            }else {
                toLogin();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopp;
    }

    @OnClick({R.id.img_fanhui, R.id.img_gengduo, R.id.tab1, R.id.tab2, R.id.tab3,R.id.et_search,R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                    finish();
                break;
            case R.id.img_gengduo:
                UiCommon.INSTANCE.showDialogMore(dialogMoreListener);
                break;
            case R.id.tab1:
                changeTab(0);
                break;
            case R.id.tab2:
                changeTab(1);
                break;
            case R.id.tab3:
                // The third tab never switches content; it opens a chat with the shop owner, the
                // same as onCustomerService.
                if (bean==null){
                    return;
                }
                if (!TextUtils.isEmpty(sp.getUSER())){
                    Bundle bundle = new Bundle();
                    bundle.putString(MyApplication.TARGET_ID,""+bean.getUserId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY,bundle);
                }else {
                    toLogin();
                }
                break;
            case R.id.et_search:
                Bundle bundle = new Bundle();
                bundle.putString("shopCode",""+shopCode);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_LIST_ACTIVITY,bundle);
                break;
            case R.id.tv_name:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the login prompt, then opens the login screen with no extras.
     */
    private void toLogin() {
        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
    }

    /**
     * Each call starts a new transaction, so the hides, add or show in setTabSelection commit
     * together.
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        return transaction;
    }

    /**
     * Starts at -1 so the first changeTab(0) is not skipped as a repeat.
     */
    private int currentTab = -1;
    public void changeTab(int index) {
        // Tapping the tab that is already active does nothing.
        if (currentTab != index) {
            switch (index) {
                case 0:
                    // clearLayout first resets all three tabs to their unselected icon and text
                    // style, then only the chosen tab is highlighted.
                    clearLayout();
                    ivTab1.setImageResource(R.drawable.homepageicon);
                    tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size12);
                    setTabSelection(index);
                    break;
                case 1:
                    clearLayout();
                    ivTab2.setImageResource(R.drawable.classification);
                    tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size12);
                    setTabSelection(index);
                    break;
            }
            currentTab = index;
        }
    }


    private void setTabSelection(int index) {
        // 获取一个Fragment管理器
        FragmentTransaction transaction = obtainFragmentTransaction(index);
        // After the activity is recreated, the fragment manager may still hold fragments that were
        // added earlier under their class-name tags. Looking them up first keeps a second copy
        // from being added.
        if (scHomeFragment == null) {
            scHomeFragment = (ShopHomeFragment) getSupportFragmentManager().findFragmentByTag(ShopHomeFragment.class.getName());
        }
        if (scFenLeiFragment == null) {
            scFenLeiFragment = (ShopFenLeiFragment) getSupportFragmentManager().findFragmentByTag(ShopFenLeiFragment.class.getName());
        }
        // 隐藏所有意fragment
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (scHomeFragment == null) {
                    // Created lazily on first selection with the current shopCode; later switches
                    // show the same instance, so its state is kept.
                    scHomeFragment = new ShopHomeFragment(shopCode);
                    baseFragments.add(scHomeFragment);
                    transaction.add(R.id.tab_content, scHomeFragment,ShopHomeFragment.class.getName());
                } else {
                    transaction.show(scHomeFragment);
                }
                break;
            case 1:
                if (scFenLeiFragment == null) {
                    scFenLeiFragment = new ShopFenLeiFragment(shopCode);
                    baseFragments.add(scFenLeiFragment);
                    transaction.add(R.id.tab_content, scFenLeiFragment,ShopFenLeiFragment.class.getName());
                } else {
                    transaction.show(scFenLeiFragment);
                }
                break;
        }
        transaction.commit();
    }
    // 隐藏所有fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks are needed because a tab's fragment exists only after that tab has been
        // selected once.
        if (scHomeFragment != null) {
            transaction.hide(scHomeFragment);
        }
        if (scFenLeiFragment != null) {
            transaction.hide(scFenLeiFragment);
        }
    }

    //清除文字和图标的状态
    private void clearLayout() {
        ivTab1.setImageResource(R.drawable.homepageicon_nor);
        ivTab2.setImageResource(R.drawable.classification_nor);
        ivTab3.setImageResource(R.drawable.storebrandicon_nor);
        tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_cb6_Size12);
    }
    public void getShard() {
        // Assumes MyApplication.loginInfo holds data; onShare calls this only after its login
        // check.
        String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String realname = MyApplication.loginInfo.getData().getRealname();
        String id = MyApplication.loginInfo.getData().getId();
        String realname1 = MyApplication.loginInfo.getData().getRealname();
        String id1 = MyApplication.loginInfo.getData().getId();
        // Creator and modifier fields get the same name and id, and the fields describing the
        // shared item are sent empty.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shareModule", "");
        params.put("referType", "");
        params.put("referId", "");
        params.put("shareUrl", "");
        params.put("referName", "");
        params.put("referPrice", "");
        params.put("invitedCode", userOnlyCode);
        params.put("createBy", realname);
        params.put("createUserId", id);
        params.put("modifiedBy", realname1);
        params.put("modifiedUserId", id1);
        HttpUtil.Post(Adress.shard, params, new DialogCallback<LzyResponse<ShareBeans>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // The server's share record id is the only value passed on to ShareActivity.share;
                // all its other text arguments are empty strings.
                ShareBeans data = response.body().data;
                String id = data.getId();
                ShareActivity shareActivity = new ShareActivity();
                shareActivity.share(mActivity, "", "", "", "", "", id, "");
            }
        });
    }
}
