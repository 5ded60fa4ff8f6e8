package com.seltera.sunmesing.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 小工具: 收起软键盘。
 */
public class MyGongJV {

    /** 收起当前页面的软键盘 (没有焦点控件时用窗口的 decorView) */
    public static void closeSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decorView supplies a window token when nothing has focus, so hiding still works.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
