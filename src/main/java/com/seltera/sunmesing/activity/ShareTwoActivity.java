/*
 * Opens a share board for one bitmap, with no server request. share stores the activity and
 * bitmap, then opens a board with WeChat, Moments, QQ and a download button when a user is stored;
 * otherwise it shows the login tip and opens the login screen. The board listener either saves the
 * bitmap after a storage permission check or shares it as an image to the tapped platform. The
 * share listener reports the outcome as tips. share must run first, because the listener reads
 * both fields it sets.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.seltera.sunmesing.utils.ScreenUtil;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;

public class ShareTwoActivity {
    /**
     * Same value as ShareActivity's request code, so a permission result does not show which class
     * asked for it.
     */
    public final static int CALL_REQUESTCODE = 100;
    private Activity mActivity;
    private Bitmap bitmap;
    public void share(Activity pActivity, Bitmap bitmap) {
        this.mActivity = pActivity;
        this.bitmap = bitmap;
        // A non-empty stored user is the only login test here.
        SharedPreferencesUtils mSharedPreferencesUtils = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(mSharedPreferencesUtils.getUSER())) {
            // A default board config is used here, without the position or shape settings used in
            // ShareActivity.
            ShareBoardConfig config = new ShareBoardConfig();
            SHARE_MEDIA[] displayList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
            new ShareAction(mActivity).setDisplayList(displayList)
                    .addButton("下载", "下载", "xiangce", "xiangce")
                    .setShareboardclickCallback(shareBoardlistener).open(config);
        } else {
            UiCommon.INSTANCE.showTip("请先登录");
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
        }
    }

    //点击分享时按钮监听
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {//点击非分享按钮
                // Only the download keyword reaches this branch, because it is the single custom
                // button on this board.
                if (!snsPlatform.mKeyword.equals("复制链接") && snsPlatform.mKeyword.equals("下载")) { //进行保存本地操作之前先检测是否开启权限（6.0新特性）
                    // Saves only when permission is already granted; after a settings redirect or
                    // a request dialog, the user must tap download again.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(mActivity, "请授权储蓄卡存储权限！", Toast.LENGTH_LONG).show();
                            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                            mActivity.startActivity(localIntent);
                        } else {
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CALL_REQUESTCODE);
                        }
                    } else {
                        // The saved image is the bitmap passed to share.
                        ScreenUtil.saveImageToGallery(mActivity, bitmap);
                        UiCommon.INSTANCE.showTip("保存成功");
                    }
                }
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                // Every platform tap goes to share; the tip text passed in is not shown by this
                // version of share.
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

        private void share(SHARE_MEDIA share_media, String s) {

                // Shares the bitmap itself, with a second UMImage of the same bitmap as its
                // thumbnail; there is no install check, so failures come back through
                // shareListener.
                UMImage image = new UMImage(mActivity, bitmap);
                image.setThumb(new UMImage(mActivity, bitmap));
                new ShareAction(mActivity)
                        .withMedia(image)
                        .setPlatform(share_media)
                        .setCallback(shareListener)//回调监听器
                        .share();
        }
    };
        /**
         * Receives the result of each share started in share(SHARE_MEDIA, String); onStart does
         * nothing and the other three callbacks each show one tip.
         */
        private UMShareListener shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                UiCommon.INSTANCE.showTip("成功了");
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The tip appends the throwable's message; if that message is null, string
                // concatenation adds "null".
                UiCommon.INSTANCE.showTip("失败"+t.getMessage());
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                UiCommon.INSTANCE.showTip("取消了");
            }
        };
}
