/*
 * Shows a menu of six entries and a close button. Each entry opens another screen through
 * UiCommon.showActivity with a numeric code and then finishes this activity. tv_dialog_six first
 * needs both external storage permissions. onViewClicked collects the permissions not yet granted
 * in mPermissionList and, if any remain, requests them with code 100. onRequestPermissionsResult
 * then opens that entry's screen only when the first result comes back granted.
 */
package com.seltera.sunmesing.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class HomeDialogActivity extends BaseActivity {

    @Bind(R.id.tv_dialog_one)
    LinearLayout tvDialogOne;
    @Bind(R.id.tv_dialog_two)
    LinearLayout tvDialogTwo;
    @Bind(R.id.tv_dialog_three)
    LinearLayout tvDialogThree;
    @Bind(R.id.tv_dialog_six)
    LinearLayout tvDialogSix;
    @Bind(R.id.tv_dialog_four)
    LinearLayout tvDialogFour;
    @Bind(R.id.tv_dialog_five)
    LinearLayout tvDialogFive;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_root)
    RelativeLayout llRoot;



    @Override
    protected void onRestart() {
        super.onRestart();
        getLayoutId();
    }

    /**
     * Nothing is loaded up front; all work happens in onViewClicked and in the permission
     * callback.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request from onViewClicked uses code 100, so this branch handles that
        // request's outcome.
        if (requestCode == 100) {
            // 0 equals PackageManager.PERMISSION_GRANTED. An empty result array, as when a request
            // is cancelled, leaves the screen open.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // Only grantResults[0] is checked, and it belongs to the first permission
                // requested. For example, if only READ_EXTERNAL_STORAGE was missing, the array
                // holds one entry for it; if both were missing, index 0 is WRITE_EXTERNAL_STORAGE.
                UiCommon.INSTANCE.showActivity(71, null);
                finish();

            }
        } else if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != 0)
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i]);
            }
        }
        // The superclass call runs after the check, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_home_add;
    }

    /**
     * Links the request in onViewClicked to the check in onRequestPermissionsResult, so the two
     * values have to stay equal.
     */
    private static final int SDCARD_REQUESTCODE = 100;
    /**
     * The order of this array sets the order of the request, and therefore which permission's
     * result lands at grantResults[0].
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Reused across clicks. It is cleared at the start of every tv_dialog_six click so that only
     * permissions still missing at that moment are requested.
     */
    List<String> mPermissionList = new ArrayList<>();

    @OnClick({R.id.tv_dialog_one, R.id.tv_dialog_two, R.id.tv_dialog_three, R.id.tv_dialog_six, R.id.tv_dialog_four, R.id.tv_dialog_five,R.id.iv_close})
    public void onViewClicked(View view) {
        // Every entry except tv_dialog_six calls finish right after showActivity. tv_dialog_six
        // does so only once all permissions are granted.
        switch (view.getId()) {
            case R.id.tv_dialog_one:
                UiCommon.INSTANCE.showActivity(25, null);
                finish();
                break;
            case R.id.tv_dialog_two:
                UiCommon.INSTANCE.showActivity(26, null);
                finish();
                break;
            case R.id.tv_dialog_three:
                UiCommon.INSTANCE.showActivity(31, null);
                finish();
                break;
            case R.id.tv_dialog_six:
                mPermissionList.clear();
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(mActivity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions[i]);
                    }
                }
                if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                    UiCommon.INSTANCE.showActivity(71, null);
                    finish();
                } else {//请求权限方法
                    String[] requestpermissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    // The activity stays open during the system prompt, and the answer arrives in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(mActivity, requestpermissions, SDCARD_REQUESTCODE);
                }
                break;
            case R.id.tv_dialog_four:
                UiCommon.INSTANCE.showActivity(32, null);
                finish();
                break;
            case R.id.tv_dialog_five:
                UiCommon.INSTANCE.showActivity(33, null);
                finish();
                break;
            // Closing opens no screen.
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
