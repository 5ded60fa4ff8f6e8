package com.seltera.sunmesing.nim.main.chatroom;

/**
 * 聊天室聊天窗口的定制。云信的界面不在本应用中重建，没有需要定制的内容。
 */
public class ChatRoomSessionHelper {

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void init() {
    }
}
