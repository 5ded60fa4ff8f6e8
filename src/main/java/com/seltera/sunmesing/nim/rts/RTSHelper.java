package com.seltera.sunmesing.nim.rts;

/**
 * 实时会话的定制。云信的界面不在本应用中重建，没有需要定制的内容。
 */
public class RTSHelper {

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void init() {
    }
}
