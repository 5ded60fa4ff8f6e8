package com.seltera.sunmesing.utils;

import ffmpeg.FFmpegRunner;

/**
 * 在后台线程执行一条 ffmpeg 命令 (见 FFmpegUtil), 开始和结束时回调 (回调在后台线程, 要改界面需切回主线程)。
 * onEnd 的 result 为 0 表示成功。
 */
public class FFmpegCmd {

    public static void execute(final String[] commands, final OnHandleListener listener) {
        // Each call starts its own thread, so several commands can run at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FFmpegRunner.run(commands, new FFmpegRunner.Callback() {
                    @Override
                    public void onBegin() {
                        // A null listener just runs the command without callbacks.
                        if (listener != null) {
                            listener.onBegin();
                        }
                    }

                    @Override
                    public void onEnd(int result) {
                        if (listener != null) {
                            listener.onEnd(result);
                        }
                    }
                });
            }
        }, "ffmpeg").start();
    }

    public interface OnHandleListener {
        void onBegin();

        void onEnd(int result);
    }
}
