/*
 * Shows the home add-content dialog as six options plus a close icon, and routes each tap by view
 * id in onViewClicked. Each option opens its screen through UiCommon and then closes this one. The
 * video option first checks the storage read and write permissions. If both are held it opens the
 * video-choice screen at once; otherwise it requests the missing ones, and
 * onRequestPermissionsResult opens that screen when the first grant result comes back granted.
 * mPermissionList is rebuilt on each tap and feeds only that request.
 */
package com.seltera.sunmesing.activity.hudong;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹窗 的界面
 */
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
    /**
     * Request code shared by requestPermissions in onViewClicked and the check in
     * onRequestPermissionsResult; both must use this value for the result to be matched.
     */
    private static final int SDCARD_REQUESTCODE =100;
    /**
     * Storage permissions that the video option needs before it opens the video-choice screen.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Rebuilt on each tap of the video option and turned into the array passed to
     * requestPermissions.
     */
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Nothing is loaded; all behaviour starts from taps.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getLayoutId();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] paramArrayOfInt) {

        if (requestCode == SDCARD_REQUESTCODE) {
            // Only the first grant result is checked. A denial, or the empty array returned when
            // the request is cancelled, leaves the dialog open with nothing shown.
            if (paramArrayOfInt.length > 0 && paramArrayOfInt[0] == PackageManager.PERMISSION_GRANTED) {
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHOICE_VIDEO_ACTIVITY, null);
                finish();
            }
        } else if (requestCode == SDCARD_REQUESTCODE) {
            for (int i = 0; i < paramArrayOfInt.length; i++) {
                int result = paramArrayOfInt[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i]);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_home_add;
    }

    /**
     * The ids listed here must match the switch cases below; an id with no case does nothing.
     */
    @OnClick({R.id.tv_dialog_one, R.id.tv_dialog_four, R.id.tv_dialog_three, R.id.tv_dialog_two, R.id.tv_dialog_five,R.id.tv_dialog_six, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_one:
                // Each option starts its screen with no extras and then finishes, so back from
                // that screen skips the dialog.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT, null);
                finish();
                break;
            case R.id.tv_dialog_two:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_WRITE_CASE_ONE, null);
                finish();
                break;
            case R.id.tv_dialog_three:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_QUESTIONS, null);
                finish();
                break;
            case R.id.tv_dialog_six:
                mPermissionList.clear();//清空申请的没有通过的权限
                //逐个判断你要的权限是否已经通过
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(mActivity,permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions[i]);//添加还未授予的权限
                    }
                }
                //申请权限
                if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                    //同意权限做你想要做的事情
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHOICE_VIDEO_ACTIVITY, null);
                    finish();
                } else {//请求权限方法
                    String[] permissionsArr = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    // The answer arrives later in onRequestPermissionsResult, and the dialog stays
                    // open until then.
                    ActivityCompat.requestPermissions(mActivity, permissionsArr, SDCARD_REQUESTCODE);
                }
                break;
            case R.id.tv_dialog_four:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PREHEAT, null);
                finish();
                break;
            case R.id.tv_dialog_five:
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIVE, null);
                finish();
                break;
            case R.id.iv_close:
                // Close dismisses the dialog without opening anything.
                finish();
                break;
        }
    }
}
