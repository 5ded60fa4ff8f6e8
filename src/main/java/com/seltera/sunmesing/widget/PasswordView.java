package com.seltera.sunmesing.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltera.sunmesing.listener.OnPasswordInputFinish;

/**
 * 支付密码输入：上面6个密码格（显示圆点），下面数字键盘（1-9、0、删除）。
 * 输满6位时回调 OnPasswordInputFinish，getStrPassword() 取得输入的密码。
 */
public class PasswordView extends LinearLayout {
    private static final int PASSWORD_LENGTH = 6;

    /**
     * One box per digit; showBoxes only shows how many digits are entered, never the digits
     * themselves.
     */
    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
    private final StringBuilder mPassword = new StringBuilder();
    private OnPasswordInputFinish mOnFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(createBoxRow());
        addView(createKeyboard());
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        mOnFinishInput = onFinishInput;
    }

    /**
     * 获取输入的密码
     */
    public String getStrPassword() {
        return mPassword.toString();
    }

    private void input(String digit) {
        // Digits past six are ignored, so inputFinish fires once each time the sixth digit is
        // added.
        if (mPassword.length() >= PASSWORD_LENGTH) {
            return;
        }
        mPassword.append(digit);
        showBoxes();
        // The boxes are updated before the callback, so the listener sees six dots and
        // getStrPassword returns six digits.
        if (mPassword.length() == PASSWORD_LENGTH && mOnFinishInput != null) {
            mOnFinishInput.inputFinish();
        }
    }

    private void delete() {
        // Delete on empty input does nothing.
        if (mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
            showBoxes();
        }
    }

    private void showBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    private View createBoxRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            GradientDrawable cell = new GradientDrawable();
            cell.setColor(Color.WHITE);
            cell.setStroke(dp(1), Color.LTGRAY);
            box.setBackground(cell);
            mBoxes[i] = box;
            row.addView(box, new LayoutParams(0, dp(48), 1));
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(20), dp(16), dp(20), dp(16));
        row.setLayoutParams(lp);
        return row;
    }

    private View createKeyboard() {
        // Row-major 4×3 grid, index r*3+c; the empty key at the bottom left is a blank filler cell
        // with no listener.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout keyboard = new LinearLayout(getContext());
        keyboard.setOrientation(VERTICAL);
        keyboard.setBackgroundColor(0xFFE5E5E5);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                final String key = keys[r * 3 + c];
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(key);
                button.setTextColor(Color.BLACK);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                button.setBackgroundColor(key.isEmpty() ? 0xFFE5E5E5 : Color.WHITE);
                if (!key.isEmpty()) {
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the delete label is special; every other non-empty key is a
                            // digit appended as shown.
                            if ("删除".equals(key)) {
                                delete();
                            } else {
                                input(key);
                            }
                        }
                    });
                }
                LayoutParams lp = new LayoutParams(0, dp(52), 1);
                // 1 px margins let the grey keyboard background show as lines between the keys.
                lp.setMargins(1, 1, 1, 1);
                row.addView(button, lp);
            }
            keyboard.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        keyboard.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return keyboard;
    }

    private int dp(int value) {
        // Truncated to int; e.g. at density 1.5, 1 dp gives 1 px and 48 dp gives 72 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
