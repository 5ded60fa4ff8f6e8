/*
 * Shows either a login prompt or, for a stored user, invited-friend totals and a share poster made
 * from a downloaded background with a QR code drawn on it. initData reads the stored user, fills
 * the share fields from MyApplication.loginInfo, and starts doTask, which downloads the background
 * into bitmap and loads friend data. When that succeeds, getCode posts a share record and draws
 * the QR poster into bitmap3. The floating button runs doShareTask with the same fields and passes
 * bitmap3 to ShareActivity.shareTwo. onResume checks the stored user again and reruns initData if
 * a user appeared after the first setup.
 */
package com.seltera.sunmesing.activity.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.FriendsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import zxing.encoding.EncodingHandler;

public class HomeIntegralFragment extends BaseFragment {
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.friend_img)
    ImageView friendImg;
    @Bind(R.id.fab_button)
    ImageView fab_button;
    @Bind(R.id.tv_denglu)
    TextView tv_denglu;
    @Bind(R.id.layout_yq)
    LinearLayout layout_yq;

    /**
     * True means no stored user was found; onResume uses it to choose between the login prompt and
     * the invite views.
     */
    boolean isLogin = false;
    private SharedPreferencesUtils sp;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The fields from userId to modifiedUserId are set only in the stored-user branch of initData;
     * doShareTask receives them in declaration order as its twelve arguments, and getCode sends
     * them as form fields.
     */
    private String userId;
    private String invitedCode;
    private String shareModule;
    private String url;
    private String referType;
    private String referId;
    private String referName;
    private String referPrice;
    private String createBy;
    private String createUserId;
    private String modifiedBy;
    private String modifiedUserId;
    /**
     * bitmapTwo holds the QR code, bitmap3 the combined poster that doShareTask shares, and bitmap
     * the screen-width background returned by decodeUriAsBitmapFromNet.
     */
    private Bitmap bitmapTwo;
    private Bitmap bitmap3;
    private FriendsBean.DataBean dataBean;
    private Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_integral;
    }
    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        String serializable = sp.getUSER();
        // An empty stored user means nobody is logged in, so only the login text is shown and no
        // share fields or network load are set up.
        if (TextUtils.isEmpty(serializable)) {
            isLogin = true;
            tv_denglu.setVisibility(View.VISIBLE);
            layout_yq.setVisibility(View.GONE);
            fab_button.setVisibility(View.GONE);
        } else {
            isLogin = false;
            tv_denglu.setVisibility(View.GONE);
            layout_yq.setVisibility(View.VISIBLE);
            fab_button.setVisibility(View.VISIBLE);
            userId = MyApplication.loginInfo.getData().getId();
            invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
            shareModule = "邀请好友";
            url = "http://promo.example/share/redbag.html?userId="+
                    MyApplication.loginInfo.getData().getId()+"&invitedCode="+MyApplication.loginInfo.getData().getUserOnlyCode();
            // Fixed values that go both into the share-record post in getCode and into
            // doShareTask.
            referType = "5";
            referId = "";
            referName= "";
            referPrice="";
            createBy=MyApplication.loginInfo.getData().getRealname();
            createUserId=MyApplication.loginInfo.getData().getId();
            modifiedBy=MyApplication.loginInfo.getData().getRealname();
            modifiedUserId=MyApplication.loginInfo.getData().getId();
            // doInBackground ignores its parameters, so an empty array is passed.
            new doTask(mActivity, R.string.loading, R.string.load_fail)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
        }
        // The receiver is registered on the host activity for LoginActivity.LOGIN broadcasts, and
        // onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter(LoginActivity.LOGIN);
        getActivity().registerReceiver(broadcastReceiver,intentFilter);
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes 2000 ms after the pull whatever the reload's progress; the
                // reload runs doTask again, which repeats the share-record post and redraws the
                // poster.
                refreshlayout.finishRefresh(2000);
                new doTask(mActivity, R.string.loading, R.string.load_fail)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        // A load-more listener is set above, but load-more is turned off, so it is never
        // triggered.
        refreshLayout.setEnableLoadmore(false);//禁止加载更多
    }

    /**
     * doInBackground runs on the thread-pool executor, and the LoadingDialog base passes its
     * result to doStuffWithResult.
     */
    private class doTask extends LoadingDialog<String, ResultModel> {

        public doTask(Activity activity, int msgLoading, int msgError) {
            super(activity, msgLoading, msgError, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The background is downloaded before the friend data, so bitmap is already set when
            // doStuffWithResult calls getCode, which passes it to combineBitmap.
            bitmap=decodeUriAsBitmapFromNet("http://images.example/upload/shareImg/background_new.png");
            return GetApi.getfriendData();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 counts as success; any other value shows errmsg and skips both the
            // totals and the poster.
            if (result.getErrcode() != 1) {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
                return;
            }
            FriendsBean listBean = (FriendsBean) result.getData();
             dataBean = listBean.getData();
            // tvMoney is null once the view is unbound, so a task that finishes after that skips
            // the text update but still calls getCode.
            if (tvMoney != null) {
                setData(dataBean);
            }
            getCode();
        }
    }

    /**
     * Downloads and decodes the image, then scales it to the screen width while keeping its aspect
     * ratio. It returns null if decoding yields nothing. On an IOException it returns whatever
     * bitmap held at that point.
     */
    private Bitmap decodeUriAsBitmapFromNet(String path){
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection connection=null;
        InputStream is= null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            is= connection.getInputStream();
            bitmap= BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                is.close();
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            double scaleWidth = 0;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // Example: a 750×1334 image on a 1080-pixel-wide screen gives scaleWidth 1.44 and
            // newHeight (int)(1334×1.44) = 1920.
            if (width != 0) {//防止出现除以零的算数异常
                scaleWidth = screenWidth / (double) width;
            }
            int newHeight = (int) (height * scaleWidth);
            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth,newHeight , true);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setData(FriendsBean.DataBean dataBean) {
        tvMoney.setText(String.valueOf(dataBean.getTotalInvitedPoints()));
        tvPeople.setText(String.valueOf(dataBean.getTotalInvitedCount()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_layout, R.id.fab_button, R.id.tv_denglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_layout:
                // dataBean is set only by a successful doTask, so until then tapping the totals
                // does nothing.
                if (dataBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("money", dataBean.getTotalInvitedPoints());
                bundle.putInt("people", dataBean.getTotalInvitedCount());
               UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_FRIEND_LIST_ACTIVITY, bundle);
                break;
            case R.id.fab_button:
                // The argument order must match params[0] to params[11] in
                // doShareTask.doInBackground.
                new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, userId,invitedCode,shareModule,url,referType,referId,referName,referPrice,createBy,createUserId,modifiedBy,modifiedUserId);
                break;
            case R.id.tv_denglu:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
                break;
        }
    }

    public void getCode() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        maps.put("shareModule", shareModule);
        maps.put("referType", referType);
        maps.put("referId", referId);
        maps.put("shareUrl", "");
        maps.put("referName", referName);
        maps.put("referPrice", referPrice);
        maps.put("invitedCode", invitedCode);
        maps.put("createBy", createBy);
        maps.put("createUserId", createUserId);
        maps.put("modifiedBy", modifiedBy);
        maps.put("modifiedUserId", modifiedUserId);

        // The id returned by the share post goes into the QR link as shareId, which the url field
        // built in initData does not contain.
        HttpUtil.Post(Adress.shard, maps, new DialogCallback<LzyResponse<ShareBeans>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                String shareId = response.body().data.getId();
                BitmapDrawable drawable2 = (BitmapDrawable) getResources()
                        .getDrawable(R.drawable.beijing);
                drawable2.getBitmap();
                String BACKGROUND_PATH = "http://promo.example/share/redbag.html?userId="
                        +MyApplication.loginInfo.getData().getId()+"&shareId="+shareId+"&invitedCode="
                        +MyApplication.loginInfo.getData().getUserOnlyCode();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int appi=  dm.widthPixels;
                // The QR side is half the screen width, for example 540 px on a 1080-pixel-wide
                // screen, so it fits inside the screen-width background.
                double appm=  (double)appi*0.5;
                try {
                    bitmapTwo = EncodingHandler.createQRCode(BACKGROUND_PATH, (int) appm);
                    // If the background download failed, combineBitmap returns null, so bitmap3 is
                    // null and friendImg is given a null image.
                    bitmap3 = combineBitmap(bitmap, bitmapTwo);
                    if (friendImg != null) {
                        friendImg.setImageBitmap(bitmap3);
                    }
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 合成图片
     */
    public static Bitmap combineBitmap(Bitmap backBitmap, Bitmap coverBitmap) {
        // A null background returns null without drawing anything.
        if (backBitmap == null) {
            return null;
        }
        int bgWidth = backBitmap.getWidth();
        int bgHeight = backBitmap.getHeight();
        int fgWidth = coverBitmap.getWidth();
        int fgHeight = coverBitmap.getHeight();
        Bitmap newMap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newMap);
        canvas.drawBitmap(backBitmap, 0, 0, null);
        // The cover is centred horizontally, and its top sits at about 58% of the height; the
        // division by 100 happens first, so a height of 1920 gives 19×58 = 1102 rather than 1113.
        canvas.drawBitmap(coverBitmap, (bgWidth - fgWidth) / 2, bgHeight / 100 * 58, null);
        canvas.save();
        canvas.restore();
        return newMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in initData.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored user is read again because a login may have finished in another screen while
        // this fragment was paused.
        String serializable = sp.getUSER();
        if (TextUtils.isEmpty(serializable)) {
            isLogin = true;
            tv_denglu.setVisibility(View.VISIBLE);
            layout_yq.setVisibility(View.GONE);
            fab_button.setVisibility(View.GONE);
        } else {
            isLogin = false;
            tv_denglu.setVisibility(View.GONE);
            layout_yq.setVisibility(View.VISIBLE);
            fab_button.setVisibility(View.VISIBLE);
        }
        if (isLogin){
            tv_denglu.setVisibility(View.VISIBLE);
            layout_yq.setVisibility(View.GONE);
            fab_button.setVisibility(View.GONE);
        }else{
            tv_denglu.setVisibility(View.GONE);
            layout_yq.setVisibility(View.VISIBLE);
            fab_button.setVisibility(View.VISIBLE);
            // A null userId means initData earlier took the logged-out branch; running it again
            // fills the share fields and loads the data after login.
            if (userId == null) {
                initData();
            }
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
             // A login broadcast only sets the flag; onResume reads storage again and then sets
             // the flag from what it finds.
             isLogin = true;
        }
    };
    /**
     * Posts the share record through GetApi.postShare on the thread-pool executor, then opens
     * sharing with the id it returns.
     */
    private class doShareTask extends LoadingDialog<String, ResultModel>
    {

        public doShareTask(Activity activity, int msgLoading, int msgError) {
            super(activity, msgLoading, msgError, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.postShare(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9],params[10],params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() != 1) {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
                return;
            }
            ShareBean share= (ShareBean) result.getData();
            String id=share.getData().getId();
            ShareActivity shareActivity=new ShareActivity();
            // Without a profile image an empty image URL is passed; otherwise the image host is
            // prefixed to the stored relative path. Both calls pass bitmap3, which stays null
            // until getCode has drawn the poster.
            if (TextUtils.isEmpty(MyApplication.loginInfo.getData().getImgUrl())){
                shareActivity.shareTwo(HomeIntegralFragment.this.getActivity(),"",
                        "成千上万靓妹都在塑美分享美丽秘密",
                        "新人即可领取2000元变美现金，可抵任一项目",
                        "","friends",id,"",bitmap3);

            }else {
                String mImgUrl = "http://images.example" + MyApplication.loginInfo.getData().getImgUrl();
                shareActivity.shareTwo(HomeIntegralFragment.this.getActivity(),"",
                        "成千上万靓妹都在塑美分享美丽秘密",
                        "新人即可领取2000元变美现金，可抵任一项目",
                        mImgUrl,"friends",id,"",bitmap3);

            }

        }
    }

}
