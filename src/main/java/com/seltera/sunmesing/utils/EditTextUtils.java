package com.seltera.sunmesing.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框的限制。
 */
public class EditTextUtils {

    /**
     * 金额输入: 小数点后最多两位; 以 "." 开头时补成 "0."; 整数部分不能以多余的 0 开头 (如 "01" 改成 "1")。
     */
    public static void afterDotTwo(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = text;
                int dot = fixed.indexOf('.');
                // Drops digits beyond two decimals, e.g. "1.234" becomes "1.23".
                if (dot >= 0 && fixed.length() - dot - 1 > 2) {
                    fixed = fixed.substring(0, dot + 3);
                }
                if (fixed.startsWith(".")) {
                    fixed = "0" + fixed;
                }
                // Removes one leading zero per pass; "0.5" is kept.
                if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
                    fixed = fixed.substring(1);
                }
                // Writing back fires afterTextChanged again, so "007" becomes "07" and then "7";
                // the pass that finds nothing to change stops the loop.
                if (!fixed.equals(text)) {
                    s.replace(0, s.length(), fixed);
                }
            }
        });
    }
}
