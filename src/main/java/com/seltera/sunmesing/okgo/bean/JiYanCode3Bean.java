package com.seltera.sunmesing.okgo.bean;

/**
 * 极验二次校验的结果 (Adress.getJiYanCheck)。isExists: 1 = 手机号已注册。
 */
public class JiYanCode3Bean {

    /**
     * A missing key leaves 0, which does not read as registered.
     */
    private int isExists;

    public int getIsExists() {
        return isExists;
    }
}
