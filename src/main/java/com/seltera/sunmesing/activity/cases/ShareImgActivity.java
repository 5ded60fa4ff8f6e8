/*
 * Shows an image that arrives as encoded bytes in the launching Intent and lets the user share a
 * capture of the scrolling content. Sharing is gated on write-external-storage permission. Without
 * that permission, a click either opens the app's settings page or requests the permission. With
 * it, the click renders scroll_view to a bitmap and passes that bitmap to ShareTwoActivity.share.
 */
package com.seltera.sunmesing.activity.cases;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareTwoActivity;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.ScreenUtil;
import com.seltera.sunmesing.widget.CoolScrollView;

public class ShareImgActivity extends BaseActivity {
    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.scroll_view)
    CoolScrollView scroll_view;
    /**
     * Holds the decoded extra; the share path captures its own bitmap instead of using this one.
     */
    Bitmap bitmap;
    public static final int CALL_REQUESTCODE=100;//申请存储权限用的请求码

    @Override
    protected void initData() {
        img_right.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            // decodeByteArray reads the whole array from offset 0 as a compressed image and
            // rebuilds the Bitmap.
            byte[] bitmapByte = intent.getByteArrayExtra("bitmap");
            bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
            imageview.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_img;
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Permission is checked on every click, because the user can revoke it between
                // clicks.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 第二次请求权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The rationale check is true after an earlier denial, so this branch
                        // shows a toast and opens the app details page instead of asking again.
                        Toast.makeText(mActivity, "请授权储蓄卡存储权限！", Toast.LENGTH_LONG).show();
                        //引导用户到应用设置页
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        mActivity.startActivity(intent);
                    } else {
                        // The outcome arrives through the activity's permission-result callback,
                        // tagged with CALL_REQUESTCODE (100).
                        ActivityCompat.requestPermissions(mActivity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CALL_REQUESTCODE);
                    }
                } else {
                    Bitmap bitmap = ScreenUtil.getBitmapByView(scroll_view);
                    // A new ShareTwoActivity is used only to call share, with this screen's
                    // activity as context.
                    new ShareTwoActivity().share(mActivity,bitmap);
                }
                break;
        }
    }
}
