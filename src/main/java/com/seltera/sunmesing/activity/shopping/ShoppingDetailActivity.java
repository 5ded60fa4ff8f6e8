/*
 * Shows one product. initData reads the "id" extra and requests the product detail, and the
 * success callback stores the returned bean and fills the banner, prices, name and an HTML
 * description shown in a WebView. The stored bean is then read by the click handler, which opens
 * the cart or buy dialog, the shop page or a chat with the seller. Cart, buy, share and chat each
 * require a logged-in user, meaning a non-empty stored user; otherwise toLogin runs. Sharing first
 * posts a share record and then passes the returned log id to ShareActivity.
 */
package com.seltera.sunmesing.activity.shopping;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.bean.ShoppingDetailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.GlideImageLoader;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingDetailActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_money_old)
    TextView tv_money_old;
    @Bind(R.id.tv_fenxiang)
    TextView tv_fenxiang;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.ll_details)
    LinearLayout llDetails;
    @Bind(R.id.webView)
    WebView webView;

    /**
     * Product id from the intent. It is sent as the request parameter and passed on as goodsId and
     * as the shared item id.
     */
    private String id;
    /**
     * Relative image paths collected from the bean, in display order.
     */
    private ArrayList<String> imgList;
    /**
     * Stays null until the detail request succeeds. The buy, shop and chat branches check for this
     * before using it.
     */
    private ShoppingDetailBean bean;
    private SharedPreferencesUtils sp;
    /**
     * Stays "0" when no user is stored; otherwise initData replaces it once, and getShard sends it
     * as userId.
     */
    private String userId = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_detail;
    }

    @Override
    protected void initData() {
        txtTitle.setText("商品详情");
        imgBack.setVisibility(View.VISIBLE);
        imgList = new ArrayList<>();
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUSER())){
            userId = sp.getUserId();
        }

        // Without an "id" extra no request is made, so the bean stays null and the screen keeps
        // its empty views.
        Bundle b = mActivity.getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("id")) {
                id = b.getString("id");
                getDetails();
            }
        }

        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);

    }


    private void getDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // On success the response's data becomes the shared bean before rendering, so later clicks
        // see the loaded product.
        HttpUtil.Get(Adress.getClothingDetails, map, new DialogCallback<LzyResponse<ShoppingDetailBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShoppingDetailBean>> response) {
                bean = response.body().data;
                setData(bean);
            }
        });
    }


    private void setData(ShoppingDetailBean bean) {
        // Each of the five image fields is added only if it is non-null and non-empty, in the
        // order main, then 1 to 4. For example, a main image "/a.jpg" and a second extra image
        // "/b.jpg" give a two-page banner.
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
        // Each path gets the server host prepended. The banner is started only when at least one
        // image exists.
        if (imgList.size() > 0) {
            List<String> l = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                l.add("http://api.shop.example" + imgList.get(i));
            }
            banner.setImages(l).setImageLoader(new GlideImageLoader()).start();
        }


        // Concatenating with "" turns the price values into text for setText.
        tv_money.setText("" + bean.getPriceSale());
        tv_money_old.setText("" + bean.getPrice());
        // The original price is drawn with strike-through so it reads as the price before the
        // sale.
        tv_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_name.setText(bean.getName());


        // The rich text arrives HTML-escaped, and undoing these four entities restores the markup;
        // for example "&lt;p&gt;" becomes "<p>". The details section becomes visible only when
        // there is text.
        String str = bean.getRichText();
        if (!TextUtils.isEmpty(str)) {
            llDetails.setVisibility(View.VISIBLE);
            str = str.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&quot;", "\"");
        }
        LogUtils.i("cl", "doStuffWithResult: " + str);
        // A null base URL is passed, and the body is wrapped by getHtmlData before loading.
        webView.loadDataWithBaseURL(null, getHtmlData(str), "text/html", "UTF-8", null);

    }


    /**
     * Wraps the body in a page whose viewport matches the device width, with zoom disabled, and
     * scales images down to fit that width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    @OnClick({R.id.img_back, R.id.tv_car, R.id.tv_buy, R.id.tv_dp, R.id.tv_fenxiang, R.id.tv_phone})
    public void onViewClicked(View view) {
        // One handler serves all six ids and chooses the branch by the clicked view's id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_car:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle b = new Bundle();
                    b.putParcelable("bean",bean);
                    b.putString("goodsId",id);
                    // The cart and buy branches open the same dialog activity and differ only in
                    // this flag: "1" for cart and "2" for buy.
                    b.putString("leixing","1");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_SHOP_CAR_DIALOG_ACTIVITY,b);
                }else {
                    toLogin();
                }
                break;
            case R.id.tv_buy:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // If the detail has not loaded yet, a tip is shown and the handler returns
                    // without opening the dialog.
                    if (bean == null){
                        UiCommon.INSTANCE.showTip("暂时没有获取到数据");
                        return;
                    }
                    Bundle b = new Bundle();
                    b.putParcelable("bean",bean);
                    b.putString("goodsId",id);
                    b.putString("leixing","2");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_SHOP_CAR_DIALOG_ACTIVITY,b);
                }else {
                    toLogin();
                }
                break;
            case R.id.tv_dp:
                // Opening the shop page needs the loaded bean for its shopCode but no login.
                if (bean != null) {
                    Bundle b = new Bundle();
                    b.putString("shopCode", bean.getShopCode());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPP_ACTIVITY, b);
                }
                break;
            case R.id.tv_fenxiang:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    getShard();
                }else {
                    toLogin();
                }
                break;
            case R.id.tv_phone:
                // Nothing happens before the bean loads. After that, the chat target is the
                // seller's user id converted to a string.
                if (bean != null) {
                    if (!TextUtils.isEmpty(sp.getUSER())) {
                        Bundle b = new Bundle();
                        b.putString(MyApplication.TARGET_ID, bean.getUserId()+"");
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, b);
                    } else {
                        toLogin();
                    }
                }
                break;
        }
    }

    /**
     * Shows the please-login tip, then opens the login screen with no extras.
     */
    private void toLogin() {
        UiCommon.INSTANCE.showTip(getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
    }

    /**
     * Reads the creator and modifier names and ids from the global login info, and uses the user's
     * unique code as the invitation code. The module, reference and URL fields are sent empty.
     */
    public void getShard() {
        String share_id = MyApplication.loginInfo.getData().getUserOnlyCode();
        String createBy = MyApplication.loginInfo.getData().getRealname();
        String createUserId = MyApplication.loginInfo.getData().getId();
        String modifiedBy = MyApplication.loginInfo.getData().getRealname();
        String modifiedUserId = MyApplication.loginInfo.getData().getId();

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);    //当前登录用户id
        map.put("shareModule", "");
        map.put("referType", "");
        map.put("referId", "");
        map.put("shareUrl", "");      //网页路径地址
        map.put("referName", "");     //引用值名称
        map.put("referPrice", "");    //引用价格
        map.put("invitedCode", share_id);   //邀请码
        map.put("createBy", createBy);          //创建人
        map.put("createUserId", createUserId);  //创建人id
        map.put("modifiedBy", modifiedBy);      //修改人
        map.put("modifiedUserId", modifiedUserId);  //修改人id

        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                ShareBeans b = response.body().data;

                String shardLogId = b.getId();
                // ShareActivity receives the product id and the share log id returned by the
                // server, and empty strings for the rest.
                new ShareActivity().share(mActivity, id + "", "", "", "", "", shardLogId, "");

            }
        });
    }


}
