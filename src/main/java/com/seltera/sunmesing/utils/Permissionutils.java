/*
 * Checks and requests the READ_PHONE_STATE permission for one activity and reports through a
 * PermissonListern callback. checkSelfPermission asks for the permission when it is missing, and
 * then calls the listener at once in either case. The activity must pass its permission result to
 * onRequestPermissionsResult, which shows a tip and calls the listener again only when every
 * result is granted. setListern must run before either method, because both call the listener with
 * no null check.
 */
package com.seltera.sunmesing.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;

public class Permissionutils {

    private Activity act;

    public Permissionutils(Activity act) {
        this.act = act;
    }

    private String[] PERMISSIONS_CONTACT = {android.Manifest.permission.READ_PHONE_STATE};

    public void checkSelfPermission() {
        // 读取手机状态权限
        int recordPermission = ActivityCompat.checkSelfPermission(act, Manifest.permission.READ_PHONE_STATE);
        if (recordPermission != PackageManager.PERMISSION_GRANTED) {
            requestContactsPermissions();
        }
        listern.doPermissonp();
    }

    private void requestContactsPermissions() {
        if (ActivityCompat
                .shouldShowRequestPermissionRationale(act, android.Manifest.permission.READ_PHONE_STATE)) {
            // Both branches send the same request with code 0.
            ActivityCompat.requestPermissions(act, PERMISSIONS_CONTACT, 0);
        } else {
            ActivityCompat.requestPermissions(act, PERMISSIONS_CONTACT, 0);
        }
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (verifyPermissions(grantResults)) {
            UiCommon.INSTANCE.showTip("获取权限成功");
            listern.doPermissonp();
        } else {
            UiCommon.INSTANCE.showTip("获取权限失败");
        }
    }

    private static boolean verifyPermissions(int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // denied.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface PermissonListern {

        void doPermissonp();
    }

    private PermissonListern listern;

    public PermissonListern getListern() {
        return listern;
    }

    public void setListern(PermissonListern listern) {
        this.listern = listern;
    }

}
