/*
 * Picks a popup ad and turns ad link codes into navigation. PopupAd fetches ads on a background
 * task and shows the first ad's image in a dialog. Tapping the image calls jumpTo, which maps the
 * ad's link code and value to a screen, or to a tab and type on HomeActivity. For code "20", a
 * signed-in user gets a ticket list request, and its result decides between the ticket list screen
 * and a home tab. All callers share one lazily created instance, whose preferences handle is reset
 * on every PopupAd or jumpTo call. Static and instance helpers cover version lookup, MD5 hex,
 * multipart image upload, Base64 bitmap conversion and centre-square cropping.
 */
package com.seltera.sunmesing.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BannerADBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.TicketListBean;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyActivityUtils extends Activity {
    /**
     * Volatile so that a thread passing the unlocked null check in getIntance sees a fully
     * constructed instance, not a partly written one.
     */
    private static volatile MyActivityUtils myActivityUtils = null;
    private MyActivityUtils() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static MyActivityUtils getIntance() {
        if (myActivityUtils == null) {
            synchronized (MyActivityUtils.class) {
                if (myActivityUtils == null) {
                    myActivityUtils = new MyActivityUtils();
                }
            }
        }
        return myActivityUtils;
    }
    /**
     * Shared by every caller of the single instance; it is reassigned from the caller's activity
     * on each PopupAd or jumpTo call, and only the "20" branch of jumpTo reads it.
     */
    private SharedPreferencesUtils sp;
    /**
     * Both paging values are only read in this code, so every request sends page "1" and size
     * "10".
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Returns at once; the dialog appears later, if at all. THREAD_POOL_EXECUTOR lets the task run
     * alongside other AsyncTasks instead of waiting in the default serial queue.
     */
    public void PopupAd(Activity activity, String adType) {
        sp = SharedPreferencesUtils.getInstance(activity);
        DoADTask task = new DoADTask(activity, R.string.loading, R.string.load_fail, adType);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    // Opens the screen or tab that matches the ad link type
    public void jumpTo(Activity activity, String ad_link, String linkUrl) {
        sp = SharedPreferencesUtils.getInstance(activity);
        // Codes are compared with equals on ad_link, so a null ad_link throws
        // NullPointerException. A code with no branch, "16" included, does nothing.
        if (ad_link.equals("0")) {
            Bundle b = new Bundle();
            b.putString("linkUrl", linkUrl);
            // TextUtils.isEmpty covers both null and "", so code "0" with no URL opens nothing.
            if (!TextUtils.isEmpty(linkUrl)) {
                Log.e("eeeeee", "走了");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, b);
            }
        } else if (ad_link.equals("1")) {
            if (linkUrl.equals("0")) {
                // Each HomeActivity cast throws ClassCastException unless the caller passed a
                // HomeActivity. For example, ad_link "1" with linkUrl "2" selects tab 2 and type
                // 1, while linkUrl "1" or "3" falls through with no action.
                HomeActivity hospitalActivity = (HomeActivity) activity;
                hospitalActivity.changeTab(2);
                hospitalActivity.setType(0);
            } else if (linkUrl.equals("2")) {
                HomeActivity hospitalActivity = (HomeActivity) activity;
                hospitalActivity.changeTab(2);
                hospitalActivity.setType(1);
            } else if (linkUrl.equals("4")) {
                HomeActivity hospitalActivity = (HomeActivity) activity;
                hospitalActivity.changeTab(2);
                hospitalActivity.setType(3);
            }
        } else if (ad_link.equals("2")) {
            // All three linkUrl values lead to the same tab 2 and type 2.
            if (linkUrl.equals("0") || linkUrl.equals("1") || linkUrl.equals("2")) {
                HomeActivity hospitalActivity = (HomeActivity) activity;
                hospitalActivity.changeTab(2);
                hospitalActivity.setType(2);
            }
        } else if (ad_link.equals("3")) {
            //医院
            Bundle b = new Bundle();
            b.putString("hospitalId", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOSPITAL_DETAILS, b);
        } else if (ad_link.equals("4")) {
            //医生
            Bundle b = new Bundle();
            b.putString("doctorId", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DOCTOR_DETAILS, b);
        } else if (ad_link.equals("5")) {
            // Codes "5" and "6" open the same screen with the same "Id" extra and differ only in
            // the int "type", 1 or 3.
            Bundle b = new Bundle();
            b.putString("Id", linkUrl);
            b.putInt("type", 1);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, b);
        } else if (ad_link.equals("6")) {
            Bundle b = new Bundle();
            b.putString("Id", linkUrl);
            b.putInt("type", 3);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, b);
        } else if (ad_link.equals("7")) {
            Bundle b = new Bundle();
            b.putString("linkUrl", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL_ACTIVITY, b);
        } else if (ad_link.equals("8")) {
            Bundle b = new Bundle();
            b.putString("Id", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, b);
        } else if (ad_link.equals("9")) {
            Bundle b = new Bundle();
            b.putString("ActiveId", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ACTIVE_DETAILS, b);
        } else if (ad_link.equals("10")) {
            Bundle b = new Bundle();
            b.putString("id", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ANSWERS_DETAIL_ACTIVITY, b);
        } else if (ad_link.equals("11")) {
            Bundle b = new Bundle();
            b.putString("VideoUrl", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO, b);
        } else if (ad_link.equals("13")) {
            Bundle b = new Bundle();
            // Code "13" ignores linkUrl entirely.
            b.putInt("key", 1);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YMBAIKE, b);
        } else if (ad_link.equals("16")) {
        } else if (ad_link.equals("18")) {
            // Codes "18", "21", "22" and "23" open the same screen with key "1" to "4". Code "24"
            // reuses key "4" and adds linkUrl as "tagcode".
            Bundle b = new Bundle();
            b.putString("key", "1");
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MORE, b);
        } else if (ad_link.equals("19")) {
            HomeActivity hospitalActivity = (HomeActivity) activity;
            hospitalActivity.changeTab(1);
            hospitalActivity.setType(1);
        } else if (ad_link.equals("20")) {
            // sp was assigned at the top of this method, so it is set here. With a stored user the
            // ticket request decides the destination; without one the user lands on tab 3, type 0.
            if (!TextUtils.isEmpty(sp.getUSER())) {
                Do3Task task = new Do3Task(activity, R.string.loading, R.string.load_fail);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                HomeActivity hospitalActivity = (HomeActivity) activity;
                hospitalActivity.changeTab(3);
                hospitalActivity.setType(0);
            }
        } else if (ad_link.equals("21")) {
            Bundle b = new Bundle();
            b.putString("key", "2");
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MORE, b);
        } else if (ad_link.equals("22")) {
            Bundle b = new Bundle();
            b.putString("key", "3");
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MORE, b);
        } else if (ad_link.equals("23")) {
            Bundle b = new Bundle();
            b.putString("key", "4");
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MORE, b);
        } else if (ad_link.equals("24")) {
            Bundle b = new Bundle();
            b.putString("key", "4");
            b.putString("tagcode", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MORE, b);
        } else if (ad_link.equals("25") || ad_link.equals("26")) {
            Bundle b = new Bundle();
            // An empty linkUrl becomes id 0, and "57" becomes 57. Non-numeric text throws
            // NumberFormatException, and null throws at equals.
            b.putInt("id", Integer.valueOf(linkUrl.equals("") ? "0" : linkUrl));
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_BUSINESS_DETAILS, b);
        } else if (ad_link.equals("27")) {
            // linkUrl "0" to "6" each choose a screen opened with no extras; only "2" switches a
            // HomeActivity tab instead.
            if (linkUrl.equals("0")) {
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER, null);
            } else if (linkUrl.equals("1")) {
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_FRIENDS, null);
            } else if (linkUrl.equals("2")) {
                HomeActivity hospitalActivity = (HomeActivity) activity;
                hospitalActivity.changeTab(3);
                hospitalActivity.setType(3);
            } else if (linkUrl.equals("3")) {
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_COLLECTION, null);
            } else if (linkUrl.equals("4")) {
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_IDENTITY, null);
            } else if (linkUrl.equals("5")) {
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_WEALTH, null);
            } else if (linkUrl.equals("6")) {
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ABOUT_OUR, null);
            }
        } else if (ad_link.equals("30")) {
            Bundle b = new Bundle();
            b.putString(MyApplication.TARGET_ID, linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, b);
        } else if (ad_link.equals("31")) {
            // Code "31" shows a login prompt before opening the login screen.
            UiCommon.INSTANCE.showTip(activity.getString(R.string.please_login));
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
        } else if (ad_link.equals("32")) {
            // Code "32" shows a tip and navigates nowhere.
            UiCommon.INSTANCE.showTip("分享");
        } else if (ad_link.equals("33")) {
            UiCommon.INSTANCE.showTip("项目订单");
            Bundle b = new Bundle();
            b.putString("linkUrl", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER, b);
        } else if (ad_link.equals("34")) {//店铺详情
            Bundle b = new Bundle();
            b.putString("shopCode", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPP_ACTIVITY, b);
        } else if (ad_link.equals("35")) {
            Bundle b = new Bundle();
            b.putString("id", linkUrl);
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_DETAIL_ACTIVITY, b);
        } else if (ad_link.equals("36")) {
            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_LIST_ACTIVITY, null);
        }
    }


    /**
     * Runs the ticket list request through LoadingDialog and keeps the launching activity so the
     * result handler can switch its tabs.
     */
    private class Do3Task extends LoadingDialog<String, ResultModel> {

        private Activity activity;

        public Do3Task(Activity context, int title, int message) {
            super(context, title, message, false);
            activity = context;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Ignores params; the page values come from the outer instance's fields.
            return GetApi.PostTicketList(pageindex + "",
                    pagesize + ""
            );
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 is treated as success, and the payload is cast to TicketListBean. An empty
            // list and a false status both fall back to the same tab 3, type 0 that jumpTo uses
            // for a signed-out user. Any other errcode shows the server message.
            if (result.getErrcode() == 1) {
                TicketListBean bean = (TicketListBean) result.getData();
                if (bean.isStatus()) {
                    if (bean.getData().size() <1 ) {
                        HomeActivity hospitalActivity = (HomeActivity) activity;
                        hospitalActivity.changeTab(3);
                        hospitalActivity.setType(0);
                    } else {
                        Bundle b = new Bundle();
                        // A non-empty result is passed whole as a Parcelable under "key" rather
                        // than being fetched again by the list screen.
                        b.putParcelable("key", bean);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKETLIST_ACTIVITY, b);
                    }
                } else {
                    HomeActivity hospitalActivity = (HomeActivity) activity;
                    hospitalActivity.changeTab(3);
                    hospitalActivity.setType(0);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }


    /**
     * Fetches popup ads for the given adType and shows at most one of them as a dialog on the
     * launching activity.
     */
    private class DoADTask extends LoadingDialog<String, ResultModel> {
        private String adType;
        private Activity activity;

        public DoADTask(Activity context, int title, int message, String adType) {
            super(context, title, message, false);
            this.adType = adType;
            this.activity = context;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The first argument is always "2"; only adType varies between callers.
            return GetApi.getAppADHome("2", adType,
                    pageindex + "",
                    pagesize + ""
            );


        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {


                BannerADBean bean = (BannerADBean) result.getData();
                // A null bean or an empty list shows nothing and no tip; only the first ad is ever
                // displayed.
                if (bean != null && bean.getData().size() > 0) {
                    final BannerADBean.DataBean dataBean = bean.getData().get(0);
                    final Dialog dialog = new Dialog(activity, R.style.edit_AlertDialog_style);
                    dialog.setContentView(R.layout.custom_dialog);
                    ImageView iv_img = (ImageView) dialog.findViewById(R.id.iv_img);
                    // The image URL is a fixed base address followed by the ad's alert image path.
                    Glide.with(activity).load("http://api.demo-shop.example" + dataBean.getAlertImage()).into(iv_img);
                    dialog.setCanceledOnTouchOutside(true);
                    // Zeroes the window's x and y offsets and hands the changed attributes back to
                    // the dialog before it is shown.
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    attributes.x = 0;
                    attributes.y = 0;
                    dialog.onWindowAttributesChanged(attributes);
                    dialog.show();
                    // Views are looked up after setContentView, so both image views exist; the
                    // close button only dismisses.
                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    iv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Concatenating with "" turns the ad link into the String that jumpTo
                            // compares. The dialog is dismissed after navigation starts, and the
                            // tap goes through the same shared instance that started the task.
                            MyActivityUtils.this.jumpTo(activity, dataBean.getAdLink() + "", dataBean.getLinkUrl());
                            dialog.dismiss();

                        }
                    });
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }


    /**
     * Returns the installed versionCode, or 0 if the package lookup throws NameNotFoundException.
     */
    public static int getPackageCode(Context context) {
        int pv = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            pv = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pv;
    }

    /**
     * Returns the installed versionName, not the package name, or "0" when the lookup fails.
     */
    public static String getPackageName(Context context) {
        String pv = "0";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            pv = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pv;
    }

    /**
     * Hashes the UTF-8 bytes of the input and returns 32 lowercase hex characters, two per digest
     * byte. Any exception, including a null input, yields "".
     */
    public String getMD5Code(String oldpwd) {
        String resultpwd = "";
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(oldpwd.getBytes("UTF-8"));
            byte[] messageDigest = algorithm.digest();

            // Hex-encode the digest, padding single digits with a leading zero
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255: byte -1 becomes 255, giving
                // "ff", while 0x0A gives "a", which is padded to "0a".
                if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
                    hexValue.append("0").append(Integer.toHexString(0xFF & messageDigest[i]));
                } else {
                    hexValue.append(Integer.toHexString(0xFF & messageDigest[i]));
                }
            }
            resultpwd = hexValue.toString();
            return resultpwd;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Compresses the image first, then posts the resulting file as multipart form field "file"
     * typed image/png. enqueue returns before the upload finishes, and the outcome is only logged.
     * A new OkHttpClient is built on every call.
     */
    public void imageUpLoad(String path, String url) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        //创建构造器
        MultipartBody.Builder multBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //进行压缩
        String realPath = ImageCompress.compress(path);
        File file = new File((realPath));
        multBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));//构造图片
        MultipartBody multipartBody = multBuilder.build();
        Request.Builder builder = new Request.Builder()//创建请求
                .url(url)
                .post(multipartBody);
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("cl", "上传失败 ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread; string() reads the whole response body, so
                // it can be consumed only once.
                Log.i("cl", "上传success: " + response.body().string());
            }
        });
    }

    /**
     * Encodes the bitmap as PNG bytes and then Base64 with DEFAULT flags, which stringToBitmap
     * uses when decoding.
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Malformed Base64 is caught and returns null. decodeByteArray also returns null when the
     * bytes are not an image.
     */
    public static Bitmap stringToBitmap(String str) {
        byte[] bitmapByte;
        try {
            bitmapByte = Base64.decode(str, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scales so the shorter side equals edgeLength, then crops the centre square. For 400x200 with
     * edge 100, longerEdge = 100*400/200 = 200, the scaled size is 200x100, and the crop starts at
     * (50, 0). If either side is already at most edgeLength, the input comes back uncropped.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }
        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();
        if (widthOrg > edgeLength && heightOrg > edgeLength) {
            int longerEdge = edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg);
            int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
            int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
            Bitmap scaledBitmap;
            try {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            } catch (Exception e) {
                return null;
            }
            int xTopLeft = (scaledWidth - edgeLength) / 2;
            int yTopLeft = (scaledHeight - edgeLength) / 2;
            try {
                result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                // Only the scaled intermediate is recycled; the caller's bitmap is left intact.
                // Any failure in scaling or cropping returns null.
                scaledBitmap.recycle();
            } catch (Exception e) {
                return null;
            }
        }
        return result;
    }

    /**
     * Crops the largest centred square without scaling. For 300x200 the crop starts at x = 50 and
     * is 200x200. A null bitmap throws NullPointerException.
     */
    public Bitmap centerSquareScaleBitmap(Bitmap bitmap) {
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();
        Bitmap newbitmap;
        if (widthOrg > heightOrg) {
            newbitmap = Bitmap.createBitmap(bitmap, (widthOrg - heightOrg) / 2, 0, heightOrg, heightOrg);
        } else {
            newbitmap = Bitmap.createBitmap(bitmap, 0, (heightOrg - widthOrg) / 2, widthOrg, widthOrg);
        }
        return newbitmap;
    }
}
