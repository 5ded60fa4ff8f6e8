package com.seltera.sunmesing.nim.contact;

/**
 * 通讯录列表的定制。云信的界面不在本应用中重建，没有需要定制的内容。
 */
public class ContactHelper {

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void init() {
    }
}
