package com.seltera.sunmesing.listener;

/**
 * PasswordView 输满全部位数时的回调。
 */
public interface OnPasswordInputFinish {
    /**
     * This carries no value, so the entered password must be read from the view.
     */
    void inputFinish();
}
