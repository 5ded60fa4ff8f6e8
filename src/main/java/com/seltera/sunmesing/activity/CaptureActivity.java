package com.seltera.sunmesing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;

/**
 * 扫一扫。相机是设备：这里不开相机，扫到的内容由 setScanResult(..) 事先交给本界面（测试、启动命令），
 * 打开时以 "qr_scan_result" 交回打开者（HomeFragment 的 REQUEST_CODE）；没有内容则取消返回。
 */
public class CaptureActivity extends BaseActivity {

    /**
     * 下一次扫描得到的文字，用过一次即清空。
     */
    private static String scanResult;

    public static void setScanResult(String text) {
        scanResult = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData() {
        String text = scanResult;
        scanResult = null;
        if (TextUtils.isEmpty(text)) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("qr_scan_result", text);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
