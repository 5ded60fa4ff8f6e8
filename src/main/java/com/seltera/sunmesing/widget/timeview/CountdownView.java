package com.seltera.sunmesing.widget.timeview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时控件：start(毫秒) 后每秒刷新一次，显示 "X天 HH:mm:ss"（不足一天时不显示天）。
 */
public class CountdownView extends TextView {
    private CountDownTimer mTimer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时，millisecond 为剩余毫秒数；再次调用会从新的时长重新开始。
     */
    public void start(long millisecond) {
        // The old timer is cancelled first so that two timers never write the text at once.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Zero or negative shows 00:00:00 and starts no timer.
        if (millisecond <= 0) {
            setText(format(0));
            return;
        }
        setText(format(millisecond));
        // Ticks about once a second; onFinish writes the final 00:00:00.
        mTimer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                setText(format(0));
            }
        };
        mTimer.start();
    }

    private static String format(long millis) {
        // Rounds up to whole seconds, so 1500 ms left still shows 00:00:02.
        long seconds = (millis + 999) / 1000;
        // For example, 90061 s gives 1天 01:01:01.
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        return day > 0 ? day + "天 " + time : time;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window; a later start() creates a new timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
