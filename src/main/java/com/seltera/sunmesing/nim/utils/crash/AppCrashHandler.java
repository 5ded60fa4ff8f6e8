package com.seltera.sunmesing.nim.utils.crash;

import android.content.Context;
import android.util.Log;

/**
 * 崩溃处理：记录未捕获的异常，再交给原来的处理器
 */
public class AppCrashHandler {

    private static AppCrashHandler instance;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    private AppCrashHandler(Context context) {
        // The previous handler is read before it is replaced, so it still runs after logging and
        // the crash ends the process as before.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Log.e("AppCrashHandler", "uncaught exception in " + thread.getName(), ex);
                // With no previous handler the exception is only logged, and the thread dies
                // without further handling.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    // 只安装一次，重复调用返回同一个实例
    public static synchronized AppCrashHandler getInstance(Context context) {
        // context is not used by the constructor, and only the first call installs the handler.
        if (instance == null) {
            instance = new AppCrashHandler(context);
        }
        return instance;
    }
}
