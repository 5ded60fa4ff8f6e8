package com.seltera.sunmesing.nim.utils;

/**
 * 云信音视频模块的日志初始化。音视频服务不在本应用中重建，日志走 LogUtils，这里无需初始化。
 */
public class LogHelper {

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void init() {
    }
}
