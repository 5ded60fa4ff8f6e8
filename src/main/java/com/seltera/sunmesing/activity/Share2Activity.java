/*
 * Runs a share flow for a video item; it is a plain object rather than an Activity, so share must
 * receive the caller's Activity. share stores the item's details and calls getShards, which
 * fetches the share domain from the server; on success a user with no saved USER value is sent to
 * login, and anyone else gets a bottom share board with the WEIXIN, WEIXIN_CIRCLE and QQ platforms
 * plus a custom download button. shareBoardlistener either builds a web link from the domain, item
 * ids and the logged-in user's values and shares it with a thumbnail, or, for download, checks
 * storage permission and opens the download screen. Missing client apps are reported through a
 * Handler that shows a tip.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AppShareBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.doudemo.MyFileNameGenerator;

/**
 * 分享到第三方软件
 */
public class Share2Activity {

    /**
     * The caller's activity, used as context for the request dialog, the share SDK, permission
     * checks and toasts; each share call replaces it.
     */
    private Activity mActivity;
    private String id;
    private String title;
    private String shareContent;
    private String imgUrl;
    private String shareId;
    private String VideoUrl;

    /**
     * Request code for the storage permission request; also passed as the activity index to
     * UiCommon.showActivity when a download starts.
     */
    static final public int CALL_REQUESTCODE = 100;
    private String phone;
    /**
     * Stores every item field before getShards runs, because the board callbacks read these fields
     * later.
     */
    public void share(Activity mActivity, String id, String title, String shareContent, String imgUrl, String shareId, String VideoUrl,String phone) {
        this.mActivity = mActivity;
        this.id = id;
        this.title = title;
        this.shareContent = shareContent;
        this.imgUrl = imgUrl;
        this.shareId = shareId;
        this.VideoUrl = VideoUrl;
        this.phone = phone;
        getShards();
    }

    /**
     * Filled from the server reply in getShards; the board opens only inside that success
     * callback, after this is set.
     */
    private String shareUrl ="";//分享的域名地址
    private UMShareAPI umShareAPI;
    public void getShards() {
        HttpUtil.Get(Adress.getAPPShare, null, new DialogCallback<LzyResponse<AppShareBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<AppShareBean>> response) {
                AppShareBean data = response.body().data;
                shareUrl = data.getDomainName();

                // The login check comes after the domain request, so a logged-out user still
                // triggers the request before being sent to login.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance(mActivity).getUSER())) {
                    UiCommon.INSTANCE.showTip("请先登录");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    return;
                }

                umShareAPI = UMShareAPI.get(mActivity);
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
                config.setIndicatorVisibility(false);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                // The board lists these three platforms plus the custom button added below.
                SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                        {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
                // The custom button has no SHARE_MEDIA, so its click reaches the listener with
                // share_media null and is recognised by the keyword string given to addButton.
                new ShareAction(mActivity).setDisplayList(displaylist)
                        .addButton("下载","下载","xiangce","xiangce")
                        .setShareboardclickCallback(shareBoardlistener)
                        .open(config);
            }
        });
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means the custom download button was tapped.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("下载")) {
                    int permissionCheck = ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        // When the system says a rationale should be shown, a toast asks for the
                        // permission and the app's settings page opens; otherwise the runtime
                        // permission dialog is shown with CALL_REQUESTCODE.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(mActivity, "请授权储蓄卡存储权限！", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                            intent.setData(uri);
                            mActivity.startActivity(intent);
                        } else {
                            // The grant result is delivered to mActivity, not to this object.
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, CALL_REQUESTCODE);
                        }
                    } else {
                        // The download screen gets the generate2 result as "name", the phone, and
                        // the video URL under the "imageUrl" key.
                        String cacheDir = MyFileNameGenerator.generate2(VideoUrl);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", cacheDir);
                        bundle.putString("phone", phone);
                        bundle.putString("imageUrl",VideoUrl);
                        UiCommon.INSTANCE.showActivity(CALL_REQUESTCODE, bundle);
                    }
                }
            } else {
                // The platform branches differ only in the tip shown when that platform's client
                // app is missing.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    share(share_media, "您还未安装微信客户端");
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    share(share_media, "您还未安装微信客户端");
                } else if (share_media == SHARE_MEDIA.SINA) {
                    share(share_media, "你还没有安装新浪微博客户端");
                } else if (share_media == SHARE_MEDIA.QQ) {
                    share(share_media, "你还没有安装QQ客户端");
                } else if (share_media == SHARE_MEDIA.QZONE) {
                    share(share_media, "你还没有安装QQ客户端");
                }
            }
        }


        private void share(SHARE_MEDIA share_media, String tip) {
            // Shares only if the platform's client app is installed; otherwise the tip is handed
            // to the handler.
            if (umShareAPI.isInstall(mActivity, share_media)) {
                UMImage thumb = new UMImage(mActivity, imgUrl);
                // When the SDK compresses the thumbnail, it scales it and encodes it as PNG.
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                thumb.compressFormat = android.graphics.Bitmap.CompressFormat.PNG;
                // Query values come from the item id and shareId passed to share and from
                // MyApplication.loginInfo, which supplies invitedCode and userId.
                String urlWeb = shareUrl+"/shareVideo.html?shareId=" + id+"&invitedCode="+MyApplication.loginInfo.getData().getUserOnlyCode()+"&videoId="+id+"&userId="+MyApplication.loginInfo.getData().getId()+"&shareId="+shareId;
                UMWeb web = new UMWeb(urlWeb);
                web.setTitle(title);
                web.setThumb(thumb);
                web.setDescription(shareContent);
                // Both the thumbnail and the web page are attached; the web media carries the
                // title, the description and the same thumbnail.
                new ShareAction(mActivity).setPlatform(share_media).withMedia(thumb).withMedia(web).share();
            } else {
                // The tip travels as msg.obj and is shown in handleMessage on the handler's
                // thread.
                Message message = new Message();
                message.obj = tip;
                handler.sendMessage(message);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String tip = (String) msg.obj;
            UiCommon.INSTANCE.showTip(tip);
        }
    };
}
