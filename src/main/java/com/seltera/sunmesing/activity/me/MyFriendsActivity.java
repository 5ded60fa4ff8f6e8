/*
 * Shows the logged-in user's invite-friends screen, with totals of invited people and points and a
 * poster made by drawing a QR code onto a downloaded background, and lets the user share it.
 * initData copies login data into fields and starts doTask, which downloads the background and
 * fetches friend data off the main thread. On success it shows the totals and calls getCode, which
 * posts a share record; getShards then fetches the share domain, encodes the invite link as a QR
 * code and composes bitmap3. The floating button runs doShareTask, which posts another share
 * record and passes bitmap3 to ShareActivity.shareTwo.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.FriendsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AppShareBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import zxing.encoding.EncodingHandler;

/**
 * 说明  邀请好友
 */
public class MyFriendsActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;

    @Bind(R.id.txt_title)
    TextView txtTitle;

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

    /**
     * Composed poster; null until getShards succeeds, and null as well if the background download
     * failed; doShareTask passes it on either way.
     */
    private Bitmap bitmap3;

    /**
     * Filled from the login data in initData and sent with both share requests.
     */
    private String modifiedUserId;
    private String modifiedBy;
    private String createUserId;
    private String createBy;
    private String shareModule;
    private String invitedCode;
    private String userId;
    /**
     * Never reassigned; getShards builds its link in a local of the same name, so doShareTask
     * sends this empty value as the URL argument.
     */
    private String url = "";

    /**
     * Fixed refer values sent with both share requests; referId, referName and referPrice stay
     * empty.
     */
    private String referType = "5";
    private String referId = "";
    private String referName = "";
    private String referPrice = "";

    /**
     * bitmap is the scaled background written by doTask's background thread; bitmapTwo is the QR
     * code drawn over it.
     */
    private Bitmap bitmap, bitmapTwo;

    /**
     * Null until doTask succeeds, which is why a tap on the stats row is ignored until then.
     */
    private FriendsBean.DataBean dataBean;

    private String oneTime, twoTime;

    @Override
    protected void initData() {
        txtTitle.setText("邀请好友");
        imgBack.setVisibility(View.VISIBLE);

        // Assumes a user is logged in, since every read goes through
        // MyApplication.loginInfo.getData().
        userId = MyApplication.loginInfo.getData().getId();
        invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        shareModule = "邀请好友";
        createBy = MyApplication.loginInfo.getData().getRealname();
        createUserId = MyApplication.loginInfo.getData().getId();
        modifiedBy = MyApplication.loginInfo.getData().getRealname();
        modifiedUserId = MyApplication.loginInfo.getData().getId();
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queuing behind them serially.
        new doTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visible span; onPause logs from this mark to its own, so each pause reports
        // the time since the latest resume.
        oneTime = DayUtils.getNowTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        twoTime = DayUtils.getNowTime();
        UserBehaviorUtils odUtils = new UserBehaviorUtils();
        odUtils.getAddUserAction(mActivity, "停留时间", "我的邀请好友", "", "", "秒", oneTime, twoTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    @OnClick({R.id.img_back, R.id.ll_layout, R.id.fab_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_layout:
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    // The totals are passed under "money" and "people" to the friend list screen.
                    bundle.putInt("money", dataBean.getTotalInvitedPoints());
                    bundle.putInt("people", dataBean.getTotalInvitedCount());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_FRIEND_LIST_ACTIVITY, bundle);
                }
                break;
            case R.id.fab_button://分享图片
                // The twelve values are in the order doShareTask maps to args[0] through args[11]
                // for postShare, so reordering either side mixes the fields.
                new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, invitedCode, shareModule, url, referType, referId, referName, referPrice, createBy, createUserId, modifiedBy, modifiedUserId);
                break;
        }
    }

    /**
     * 加载背景图与好友数据
     */
    private class doTask extends LoadingDialog<String, ResultModel> {

        public doTask(Activity activity, int resTipId, int errorTipId) {
            super(activity, resTipId, errorTipId, false);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            // Runs on the background thread before the friend request; a failed download leaves
            // bitmap null, and combineBitmap then yields no poster.
            bitmap = decodeUriAsBitmapFromNet("http://api.server.example/upload/shareImg/background_new.png");

            return GetApi.getfriendData();
        }

        @Override
        public void doStuffWithResult(ResultModel res) {
            // Errcode 1 is treated as success; any other value shows the server message.
            if (res.getErrcode() == 1) {
                FriendsBean model = (FriendsBean) res.getData();
                dataBean = model.getData();

                setData(dataBean);
                // Called only after doInBackground has finished, so bitmap is already set when
                // getShards combines it with the QR code.
                getCode();

            } else {
                UiCommon.INSTANCE.showTip(res.getErrmsg());
            }
        }
    }

    public void setData(FriendsBean.DataBean dataBean) {
        tvMoney.setText(String.valueOf(dataBean.getTotalInvitedPoints()));
        tvPeople.setText(String.valueOf(dataBean.getTotalInvitedCount()));
    }

    /**
     * Posts a share record with an empty shareUrl, and the record id in the reply is handed to
     * getShards as shareId.
     */
    public void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shareModule", shareModule);
        map.put("referType", referType);
        map.put("referId", referId);
        map.put("shareUrl", "");
        map.put("referName", referName);
        map.put("referPrice", referPrice);
        map.put("invitedCode", invitedCode);
        map.put("createBy", createBy);
        map.put("createUserId", createUserId);
        map.put("modifiedBy", modifiedBy);
        map.put("modifiedUserId", modifiedUserId);

        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                String id = response.body().data.getId();
                getShards(id);
            }
        });
    }

    public void getShards(String id) {
        // Fetched with no parameters; only the domain name from the reply is used.
        HttpUtil.Get(Adress.getAPPShare, null, new DialogCallback<LzyResponse<AppShareBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<AppShareBean>> response) {
                String shards = response.body().data.getDomainName();

                try {
                    Drawable overlayDrawable = getResources().getDrawable(R.drawable.beijing);
                    Bitmap overlay = ((BitmapDrawable) overlayDrawable).getBitmap();

                    // Domain, then the redbag page path, then a query of userId, shareId and
                    // invitedCode, with the values appended without URL encoding.
                    String url = shards + "/share/redbag.html?userId="+MyApplication.loginInfo.getData().getId() +"&shareId=" + id+ "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();

                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int m = dm.widthPixels;
                    // QR side is half the screen width, e.g. 1080 px gives 540 px.
                    double num = m * 0.5;

                    bitmapTwo = EncodingHandler.createQRCode(url, (int) num);
                    bitmap3 = combineBitmap(bitmap, bitmapTwo);

                    friendImg.setImageBitmap(bitmap3);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of background, with foreground centred horizontally
     * and its top at 58% of the height. With a 1080x1920 background and a 540 px code, x = (1080 -
     * 540) / 2 = 270.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(background, 0, 0, null);
        // Integer division runs before the multiply: for a height of 1920, 1920 / 100 = 19 and 19
        // * 58 = 1102, not 1113.
        canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2, bgHeight / 100* 58, null);
        canvas.save();
        canvas.restore();
        return newmap;
    }

    /**
     * Downloads and decodes an image, then scales it to the screen width while keeping its aspect
     * ratio. A 750x1334 image on a 1080 px wide screen gets a scale of 1.44 and becomes 1080x1920,
     * since 1334 * 1.44 = 1920.96 is truncated.
     */
    private Bitmap decodeUriAsBitmapFromNet(String uri) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(uri);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            // 设置
            conn.setDoInput(true);
            // 连接
            conn.connect();
            InputStream is = conn.getInputStream();
            // 将流转化为Bitmap图片
            bitmap = BitmapFactory.decodeStream(is);
            // decodeStream returns null for data it cannot decode; the stream is closed and null
            // returned.
            if (bitmap == null) {
                is.close();
                return null;
            }

            int width = bitmap.getWidth();

            int height = bitmap.getHeight();
            // 设置想要的大小

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int newWidth = dm.widthPixels;
            int newHeight = dm.heightPixels;

            double scaleWidth = 0;
            // Guards the division; a zero width leaves the scale at 0 and the target height at 0.
            if (width != 0) {
                scaleWidth = (newWidth / (double) width);
            }
            int newHeight2 = (int) (scaleWidth * height);


            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight2, true);


            is.close();// 关闭流

        } catch (IOException e) {
            // Returns bitmap as it stood when the exception was thrown, which is null if it
            // happened before decoding.
            e.printStackTrace();
            return bitmap;
        }

        return bitmap;
    }

    /**
     * Posts a new share record in the background and, on success, opens sharing of the poster with
     * that record's id.
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {

        public doShareTask(Activity activity, int resTipId, int errorTipId){
            super(activity, resTipId, errorTipId, false);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            return GetApi.postShare(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10], args[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                ShareBean shareBean = (ShareBean) result.getData();
                ShareBean.DataBean dataBean = shareBean.getData();
                String shard_id = dataBean.getId();

                // Instantiated only to call shareTwo on it, with this activity passed as the
                // context; it is not started as an activity.
                ShareActivity shareActivity = new ShareActivity();
                // Without an avatar path an empty image string is sent; otherwise the path is
                // appended to the server host.
                if (TextUtils.isEmpty(MyApplication.loginInfo.getData().getImgUrl())) {
                    shareActivity.shareTwo((MyFriendsActivity) mActivity, "", "成千上万靓妹都在塑美分享美丽秘密", "新人即可领取2000元变美现金，可抵任一项目", "", "friends", shard_id,"", bitmap3);
                    return;
                } else {
                    String img = "http://api.server.example" + MyApplication.loginInfo.getData().getImgUrl();
                    shareActivity.shareTwo((MyFriendsActivity) mActivity, "", "成千上万靓妹都在塑美分享美丽秘密", "新人即可领取2000元变美现金，可抵任一项目", img, "friends", shard_id,"", bitmap3);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
