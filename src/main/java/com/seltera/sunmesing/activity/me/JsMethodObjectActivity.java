/*
 * Serves as the JavaScript bridge that H5TitleActivity attaches to its WebView; it is built with a
 * host activity and never started itself, so all screens, permissions and finishing go through
 * mActivity. Page scripts call its methods with a string, mostly JSON: saveImg downloads an image
 * on a plain thread and hands it to a main-thread Handler that writes it to the gallery, jumpTo
 * opens a native screen chosen by linkType, finishBack closes the host, and btnShare posts the
 * share to the server before opening the share sheet. btnShare stores the share fields in this
 * object, and doShareTask reads them back when the server replies.
 */
package com.seltera.sunmesing.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.H5OMoreRederBean;
import com.seltera.sunmesing.beans.H5OrderBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.utils.GsonTools;
import com.seltera.sunmesing.utils.ScreenUtil;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsMethodObjectActivity extends Activity {
    /**
     * Host activity, used as context for permission checks, toasts and starting screens.
     */
    private Activity mActivity;
    private SharedPreferencesUtils sp;
    /**
     * Request code for the storage permission prompt.
     */
    public static final int CALL_REQUESTCODE = 100;


    /**
     * Written by btnShare and read in doShareTask.doStuffWithResult; a second share before the
     * first reply replaces them.
     */
    private String shareUrl,shareTitle,shareContent,shareImg,h5,shareModule,referType,referId,referName,referPrice;

    public JsMethodObjectActivity(Activity mActivity, SharedPreferencesUtils sp) {
        this.mActivity = mActivity;
        this.sp = sp;
    }



    Bitmap bitmap;
    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveImg(final String imgUrlStr) {
            // Without the storage permission nothing is saved; the page must call again after the
            // user grants it.
            int checkWriteSDPermission = ContextCompat.checkSelfPermission(mActivity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // If a rationale is due, a toast is shown and the app's system settings page is
            // opened; otherwise the standard permission prompt is used.
            if (checkWriteSDPermission != PackageManager.PERMISSION_GRANTED) {
                if(ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//提示用户开户权限
                    String permission = "请授权储蓄卡存储权限！";
                    Toast.makeText(mActivity, permission, Toast.LENGTH_LONG).show();
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                    mActivity.startActivity(localIntent);
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE},CALL_REQUESTCODE);//请求开户
                }
            }else{
                // Downloading runs off the calling thread.
                new Thread(){
                    public void run() {
                        bitmap = decodeUriAsBitmapFromNet(imgUrlStr);
                        // Null covers a malformed URL, a failed connection and data that do not
                        // decode, and in each case no message or tip is sent.
                        if (bitmap == null) {
                            return;
                        }
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bitmap",bitmap);
                        message.setData(bundle);
                        // The bitmap travels as a Parcelable in the message's Bundle.
                        handler.sendMessage(message);
                    };
                }.start();
            }
    }

    /**
     * Created with no Looper argument while the bridge is built in H5TitleActivity.initData, so
     * handleMessage runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            Bitmap mbitmap = bundle.getParcelable("bitmap");
            // The success tip follows the call whatever ScreenUtil did.
            ScreenUtil.saveImageToGallery(mActivity, mbitmap);
            UiCommon.INSTANCE.showTip("保存成功");
        }
    };
    /**
     * Downloads the image and scales it to the screen width, keeping its aspect ratio.
     */
    private Bitmap decodeUriAsBitmapFromNet(final String imgUrlStr) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imgUrlStr);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            // A malformed URL returns null before any connection is made.
            return null;
        }
        InputStream in;
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                in.close();
                return null;
            }

            // On a 1080-pixel-wide screen, a 540×800 image gives ratio 2.0, new height 1600, and a
            // 1080×1600 result.
            double ratio = 0;
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();

            DisplayMetrics dm = MyApplication.getInstance().getResources().getDisplayMetrics();  //获取屏幕分辨率对象
            int widthPixels= dm.widthPixels;  //通过分辨率对象获取屏幕像素宽
            int heightPixels = dm.heightPixels; //通过分辨率对象屏幕像素高
            if (bmpWidth != 0){
                ratio = widthPixels /(double) bmpWidth;
            }
            int newHeight = (int)(ratio*bmpHeight);
            bitmap = Bitmap.createScaledBitmap(bitmap, widthPixels, newHeight, true);
            in.close();
        } catch (IOException e) {
            // If connecting or reading fails the method returns null, because bitmap is still
            // unset at that point.
            e.printStackTrace();
        }

        return bitmap;
    }

    //h5页面跳转
    @JavascriptInterface
    public void jumpTo(String URL){
        // Missing keys read as "" or 0; any linkType other than "30", "31", "33", "5" or "8" opens
        // nothing.
        try {
            // Invalid JSON is logged in the catch and nothing opens.
            JSONObject jsonObject = new JSONObject(URL);
            String linkType = jsonObject.optString("linkType");
            String linkUrl = jsonObject.optString("linkUrl");
            int activityId = jsonObject.optInt("activityId");
            Log.e("hfhdfs",""+URL);
            String mes = jsonObject.optString("mes");
            String type = jsonObject.optString("type");
            // "30" opens the chat screen with linkUrl as its target id.
            if (linkType.equals("30")) {
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, linkUrl);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
            }else if (linkType.equals("31")) {
                UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
            }else if (linkType.equals("33")) {
                Bundle bundle = new Bundle();
                if(type.equals("7")){
                    // The whole JSON object is mapped onto the bean by Gson; type "7" opens the H5
                    // order screen and any other type opens the shop order screen with that type
                    // attached.
                    bundle.putParcelable("h5", GsonTools.getObject(jsonObject.toString(), H5OrderBean.class));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ORDER_ACTIVITY, bundle);
                }else{
                    bundle.putParcelable("h5OMoreRederBean", GsonTools.getObject(jsonObject.toString(), H5OMoreRederBean.class));
                    bundle.putString("H5Type", type);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_ORDER, bundle);
                }
            }else if (linkType.equals("5")) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", linkUrl);
                bundle.putInt("activityId", activityId);
                bundle.putInt("type", 1);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
            }else if (linkType.equals("8")) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", linkUrl);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //关闭当前页面
    @JavascriptInterface
    public void finishBack(){
        // Bridge calls arrive off the main thread, so finishing the host is posted to the UI
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }
    //h5分享回调
    @JavascriptInterface
    public void btnShare(String shareJson){
        // Reads the share fields and the logged-in user's data from MyApplication.loginInfo, then
        // starts the upload task.
        try {
            JSONObject jsonObject = new JSONObject(shareJson);
            shareUrl = jsonObject.optString("shareUrl");
            shareTitle = jsonObject.optString("shareTitle");
            shareContent = jsonObject.optString("shareContent");
            shareImg = jsonObject.optString("shareImg");

            shareModule = jsonObject.optString("shareModule");
            referType = jsonObject.optString("referType");
            referId = jsonObject.optString("referId");
            referName = jsonObject.optString("referName");
            referPrice = jsonObject.optString("referPrice");
            // The "h5" marker is passed as-is to ShareActivity.share.
            h5 = "h5";

            String userId = MyApplication.loginInfo.getData().getId();
            String onlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
            // The invite code is joined with "&", so shareUrl is taken to carry a query;
            // "page?id=5" with code "AB" gives "page?id=5&invitedCode=AB".
            String Url = shareUrl+"&invitedCode="+MyApplication.loginInfo.getData().getUserOnlyCode();
            String userName = MyApplication.loginInfo.getData().getRealname();
            String userImgUrl = MyApplication.loginInfo.getData().getId();
            String openId = MyApplication.loginInfo.getData().getRealname();
            String openiId = MyApplication.loginInfo.getData().getId();

            // The thread-pool executor lets this task run alongside other tasks instead of waiting
            // in the serial queue; the twelve arguments must stay in the order doInBackground
            // reads them.
            new doShareTask(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,userId,onlyCode,shareModule,Url,referType,referId,referName,referPrice,userName,userImgUrl,openId,openiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the share upload with loading and failure message ids handed to LoadingDialog.
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {

        public doShareTask(Activity activity, int loadingMessageId, int failMessageId) {
            super(activity, loadingMessageId, failMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Index 0 is userId, 1 onlyCode, 2 shareModule, 3 the URL with the invite code, 4 to 7
            // the refer fields, 8 userName, 9 userImgUrl, 10 openId and 11 openiId.
            return GetApi.postShare(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9],params[10],params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 means success; the data is cast to ShareBean, whose inner id is passed as
            // wxUrl.
            if (result.getErrcode() == 1) {
                String wxUrl = ((ShareBean)result.getData()).getData().getId();
                // Uses the stored shareUrl as received, not the invite-code URL that was posted.
                new ShareActivity().share((Activity) mActivity,shareUrl,shareTitle,shareContent,shareImg,h5,wxUrl,"");
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
