/*
 * Shows the signed-in user's avatar, name and mobile number, and builds an invitation QR code with
 * the avatar as its logo. initData fills the header from the stored "head" path and
 * MyApplication.loginInfo, then starts doTask on the thread pool. That task downloads and scales
 * the avatar into avatarBitmap and requests friend data. Only when that request returns errcode 1
 * does getCode post a share record, and its success callback builds the QR code from the returned
 * share id. Order matters: the QR logo is read from avatarBitmap, which is set before the share
 * request starts.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import zxing.encoding.QrCodeUtil;

public class MyQRCodeActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.code_head)
    ImageView code_head;
    @Bind(R.id.code_ewm)
    ImageView code_ewm;
    @Bind(R.id.code_name)
    TextView code_name;
    @Bind(R.id.code_phone)
    TextView code_phone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initData() {
        txtTitle.setText("我的二维码");
        imgBack.setVisibility(View.VISIBLE);
        // The "" + prefix turns whatever the preference store returns into a String; doTask
        // re-reads the same key for the avatar download.
        String head = "" + SharedPreferencesUtils.get(this, null, "head", "");
        // loginInfo must already hold data here, because the name and mobile shown come straight
        // from it.
        LoginBean.DataBean data = MyApplication.loginInfo.getData();
        GlideUtil.getInstance().loadRoundView(mActivity, "http://api.app-server.example"+head, code_head);
        code_name.setText(data.getRealname());
        code_phone.setText(data.getMobile());
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        new doTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Logo embedded in the QR code: either the downloaded and scaled avatar or the bundled
     * R.drawable.logo fallback.
     */
    private Bitmap avatarBitmap;
    /**
     * 加载头像图片并请求好友数据
     */
    private class doTask extends LoadingDialog<String, ResultModel> {

        public doTask(Activity activity, int loading, int load_fail) {
            // loading and load_fail arrive as string resource ids and are handed unchanged to
            // LoadingDialog.
            super(activity, loading, load_fail, false);
        }

        /**
         * Runs on a pool thread, so avatarBitmap is written here and read later in getCode on the
         * main thread after this task finishes.
         */
        @Override
        public ResultModel doInBackground(String... params) {
            String head = "" + SharedPreferencesUtils.get(MyQRCodeActivity.this, null, "head", "");
            avatarBitmap = decodeUriAsBitmapFromNet(""+head);
            return GetApi.getfriendData();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            // Only errcode 1 leads to QR generation; any other value shows errmsg as a tip, and
            // code_ewm stays empty.
            if (result.getErrcode() == 1) {
                getCode();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }


    public void getCode(){
        LoginBean.DataBean data = MyApplication.loginInfo.getData();
        // Raw Map because values mix the user id object and strings; the unused refer fields are
        // sent as empty strings rather than left out.
        Map map = new HashMap<>();
        map.put("userId", data.getId());
        map.put("shareModule", "邀请好友");
        map.put("referType", "5");
        map.put("referId", "");
        map.put("shareUrl", "");
        map.put("referName", "");
        map.put("referPrice", "");
        map.put("invitedCode", data.getUserOnlyCode());
        map.put("createBy", data.getRealname());
        map.put("createUserId", data.getId());
        map.put("modifiedBy", data.getRealname());
        map.put("modifiedUserId", data.getId());

        // DialogCallback is given this activity; onSuccess receives the share record the server
        // created for this request.
        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // This id becomes the shareId query parameter, tying the scanned link to the
                // record just created.
                String id = response.body().data.getId();
                try {
                    // The link also carries the user's id and invite code; 500 is passed as the
                    // size argument and avatarBitmap as the logo. Any encoding failure is only
                    // logged, leaving code_ewm without an image.
                    Bitmap qrCodeBitmap = QrCodeUtil.createQRCodeWithLogo("http://activity.share-site.example/share/redbag.html?userId=" + MyApplication.loginInfo.getData().getId() + "&shareId=" + id + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode(), 500,avatarBitmap);
                    code_ewm.setImageBitmap(qrCodeBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 从网络上获取图片，失败时返回默认logo
     */
    private Bitmap decodeUriAsBitmapFromNet(String path) {
        // An empty stored path skips the network and returns the bundled logo at once.
        if (path.equals("")){
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.logo);
            return bitmapDrawable.getBitmap();
        }else {
            Bitmap bitmap = null;
            try {
                // The stored value is appended to a fixed host prefix to form the full URL.
                path = "http://api.app-server.example"+path;
                URL url =null;
                try {
                    // If the URL is malformed, url stays null, so openConnection below throws; the
                    // generic catch turns that into the logo fallback.
                    url = new URL(path);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream in = conn.getInputStream();
                    // decodeStream returns null for undecodable data; getWidth then throws, and
                    // the same logo fallback applies.
                    bitmap = BitmapFactory.decodeStream(in);

                    //等比例缩放
                    int wi = bitmap.getWidth();
                    int hi = bitmap.getHeight();
                    double scale = 0;
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int screenWidthPixels =dm.widthPixels ;
                    int screenHeightPixels = dm.heightPixels;
                    //按屏幕宽度等比例缩放图片
                    if(wi != 0){
                        scale = (double) screenWidthPixels / (double) wi;
                    }
                    // Scales to exactly the screen width and keeps the aspect ratio. For example,
                    // a 200x100 avatar on a 1080-pixel-wide screen gives scale 5.4 and a 1080x540
                    // bitmap.
                    bitmap = Bitmap.createScaledBitmap(bitmap,screenWidthPixels , (int) (hi*scale),true);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.logo);
                    bitmap = bitmapDrawable.getBitmap();
                    return bitmap;
                } catch (Exception e) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.logo);
                    bitmap = bitmapDrawable.getBitmap();
                    return bitmap;
                }
                return bitmap;
            } catch (Exception e) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.logo);
                bitmap = bitmapDrawable.getBitmap();
                return bitmap;
            }
        }

    }



    /**
     * The back arrow closes the activity; img_back is the only id handled.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
