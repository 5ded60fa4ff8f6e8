package com.seltera.sunmesing.nim;

/**
 * 云信登录后的初始化（免登陆）。云信服务不在本应用中重建，没有需要注册的观察者。
 */
public class NIMInitManager {

    private static final NIMInitManager INSTANCE = new NIMInitManager();

    private NIMInitManager() {
    }

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing; register is ignored.
     */
    public void init(boolean register) {
    }
}
