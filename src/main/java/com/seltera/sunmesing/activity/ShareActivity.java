/*
 * Builds and opens a share board for either a video or an invite page. share and shareTwo store
 * their arguments in fields, then call getShards, which fetches the share domain from the server.
 * On success, if a user is stored, it opens a board with WeChat, Moments, QQ and extra buttons
 * chosen by leixing and type. The board listener reads those same fields to copy a link, save the
 * bitmap, open ShareImgActivity, or share a web link to a platform. The fields must be set before
 * getShards runs, because every click reads them.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.ClipboardManager;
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
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.cases.ShareImgActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AppShareBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.ScreenUtil;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;

import java.io.ByteArrayOutputStream;

/*************************************************************************
 * Description :集成友盟SDK进行分享
 *************************************************************************/
public class ShareActivity {
    /**
     * Request code for the storage permission request, so the activity's permission result can be
     * matched to it.
     */
    public final static int CALL_REQUESTCODE = 100;
    private Activity mActivity;
    private UMShareAPI umShareAPI;
    /**
     * Filled by share or shareTwo and read later by the board listener; type picks the video link
     * or the invite link, and for "two" it also picks which extra button appears.
     */
    private String title, imgUrl, id, shareContent, type;
    /**
     * Domain from the server response; the board opens only after it is assigned, so every link
     * built in the listener has it.
     */
    private String shareUrl = "";
    /**
     * Only shareTwo sets this; the download and image-share buttons use it, and those buttons
     * exist only on the "two" board.
     */
    private Bitmap bitmap;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object and shows
     * each posted string as a tip.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
            UiCommon.INSTANCE.showTip(s);
        }
    };
    private String shareId;
    private String activityId;
    /**
     * Video shares use the given title and author as title and description; any other type gets
     * fixed promotional texts. pType must be non-null because equals is called on it.
     */
    public void share(Activity pActivity, String pId, String pTitle, String author, String pImgUrl, String pType, String sharedId, String activityId) {
        this.mActivity = pActivity;
        this.id = pId;
        this.imgUrl = pImgUrl;
        this.type = pType;
        this.shareId = sharedId;
        this.activityId = activityId;
        if (pType.equals("video")) {
            this.title = pTitle;
            this.shareContent = author;
        } else {
            this.title = "成千上万靓妹都在塑美分享美丽秘密";
            this.shareContent = "一个能赚钱的变美神器";
        }
        // "one" adds only the copy-link button to the board.
        getShards("one");
    }

    /***
     *
     * @param leixing one 显示复制链接按钮，two 按type另显示下载或图片分享按钮
     */
    public void getShards(final String leixing) {
        // GET with no parameters; all board setup happens in onSuccess, so a failed request opens
        // nothing.
        HttpUtil.Get(Adress.getAPPShare, null, new DialogCallback<LzyResponse<AppShareBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<AppShareBean>> response) {
                AppShareBean pAppShareBean = response.body().data;
                shareUrl = pAppShareBean.getDomainName();
                SharedPreferencesUtils mSharedPreferencesUtils = SharedPreferencesUtils.getInstance(mActivity);
                // umShareAPI is assigned before the board opens, so it is set whenever share()
                // later calls isInstall.
                umShareAPI = UMShareAPI.get(mActivity);
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
                config.setIndicatorVisibility(false); // 不显示指示器
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                // The board opens only when a user is stored; otherwise the login tip is shown and
                // the login screen is opened.
                if (!TextUtils.isEmpty(mSharedPreferencesUtils.getUSER())) {
                    // Both modes show the same three platforms; they differ only in the extra
                    // buttons added by addButton.
                    if (leixing.equals("one")) {
                        SHARE_MEDIA[] displayList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
                        new ShareAction(mActivity).setDisplayList(displayList)
                                .addButton("复制链接", "复制链接", "复制链接", "复制链接")
                                .setShareboardclickCallback(shareBoardlistener).open(config);
                    } else if (leixing.equals("two")) {
                        SHARE_MEDIA[] displayList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
                        // friends adds download plus copy link, case adds image share plus copy
                        // link; any other type opens no board at all.
                        if(type.equals("friends")) {
                            new ShareAction(mActivity).setDisplayList(displayList)
                                    .addButton("下载", "下载", "xiangce", "xiangce")
                                    .addButton("复制链接", "复制链接", "复制链接", "复制链接")
                                    .setShareboardclickCallback(shareBoardlistener).open(config);
                        } else if(type.equals("case")) {
                            new ShareAction(mActivity).setDisplayList(displayList)
                                    .addButton("图片分享", "图片分享", "xiangce", "xiangce")
                                    .addButton("复制链接", "复制链接", "复制链接", "复制链接")
                                    .setShareboardclickCallback(shareBoardlistener).open(config);
                        }
                    }
                } else {
                    UiCommon.INSTANCE.showTip("请先登录");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
                }
            }
        });

    }

    //点击分享时按钮监听
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null media means one of the custom addButton entries was tapped; it is told apart
            // by the keyword passed as the second argument of addButton.
            if (share_media == null) {//点击非分享按钮
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    // Uses the older android.text ClipboardManager, whose setText puts plain text
                    // on the clipboard.
                    ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is the same web URL that the platforms share.
                    String link;
                    if (type.equals("video")) {
                        // The video link carries the content id, the user's invite code and user
                        // id, and the shared id; it reads MyApplication.loginInfo directly.
                        link = shareUrl + "/shareVideo.html?shareId=" + id + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode() + "&videoId=" + id + "&userId=" + MyApplication.loginInfo.getData().getId() + "&shareId=" + shareId;
                    } else {
                        link = shareUrl + "/redbag.html?sharedId=" + shareId + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                    }
                    cmb.setText(link);
                    UiCommon.INSTANCE.showTip("链接已复制成功！");
                } else if (snsPlatform.mKeyword.equals("下载")) { //进行保存本地操作之前先检测是否开启权限（6.0新特性）
                    // The save runs only when permission is already granted; if the user is sent
                    // to settings or asked for permission, the image is not saved in this tap, and
                    // they must tap download again.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(mActivity, "请授权储蓄卡存储权限！", Toast.LENGTH_LONG).show();
                            // Opens this app's system details page so the user can grant storage
                            // there.
                            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                            mActivity.startActivity(localIntent);
                        } else {
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CALL_REQUESTCODE);
                        }
                    } else {
                        ScreenUtil.saveImageToGallery(mActivity, bitmap);
                        UiCommon.INSTANCE.showTip("保存成功");
                    }
                } else if (snsPlatform.mKeyword.equals("图片分享")) {
                    Intent intent = new Intent(mActivity, ShareImgActivity.class);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Encodes the bitmap as PNG (lossless, so the quality value has no effect) and
                    // passes the bytes under the extra "bitmap".
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    intent.putExtra("bitmap", bos
                            .toByteArray());
                    mActivity.startActivity(intent);
                }
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                // Each platform button goes through share with the tip to show when that
                // platform's client is not installed.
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
            // If the client is missing, the tip is posted to the handler and nothing is shared.
            if (umShareAPI.isInstall(mActivity, share_media)) {
                UMImage image = null;
                if (type.equals("video")) {
                    // Video shares use the network image at imgUrl as the thumbnail; all others
                    // use the bundled invite drawable.
                    image = new UMImage(mActivity, imgUrl);//网络图片
                } else {
                    image = new UMImage(mActivity, R.drawable.icon_invite2);//本地资源图片
                }
                image.compressStyle = UMImage.CompressStyle.SCALE;  //大小压缩
                image.compressFormat = Bitmap.CompressFormat.PNG;   //以PNG格式压缩
                Log.e("eeee",type);
                UMWeb web = null;
                if (type.equals("video")) {
                    // Same link text as the copy-link branch, so a copied link and a shared link
                    // point to the same page.
                    String urlOnline = shareUrl + "/shareVideo.html?shareId=" + id + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode() + "&videoId=" + id + "&userId=" + MyApplication.loginInfo.getData().getId() + "&shareId=" + shareId;
                    web = new UMWeb(urlOnline);
                } else {
                    String urlOnline = shareUrl + "/redbag.html?sharedId=" + shareId + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                    web = new UMWeb(urlOnline);
                }
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareContent);//描述
                // Attaches both the image and the web page to the action for the chosen platform.
                new ShareAction(mActivity)
                        .setPlatform(share_media)
                        .withMedia(image)
                        .withMedia(web)
                        .share();
            } else {
                Message message = new Message();
                message.obj = s;
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Like share, but always uses the fixed promotional texts, stores the bitmap for the download
     * and image-share buttons, and opens the board in mode "two". The bitmap parameter shadows the
     * field.
     */
    public void shareTwo(Activity pActivity, String pId, String pTitle, String author, String pImgUrl, String pType, String sharedId, String activityId, Bitmap bitmap) {
        // Joins a fixed host with the logged-in user's image path; it reads loginInfo at once,
        // before getShards checks for a stored user.
        String s = "http://api.beautyapp.example"+MyApplication.loginInfo.getData().getImgUrl();
        this.mActivity = pActivity;
        this.id = pId;
        this.title = "成千上万靓妹都在塑美分享美丽秘密";
        this.shareContent = "一个能赚钱的变美神器";
        this.imgUrl = s;
        this.type = pType;
        this.shareId = sharedId;
        this.activityId = activityId;
        this.bitmap = bitmap;
        getShards("two");
    }
}
