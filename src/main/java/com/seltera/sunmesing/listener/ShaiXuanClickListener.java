package com.seltera.sunmesing.listener;

/**
 * 筛选弹窗的选择回调：type 区分是哪个弹窗，name 是显示的名称，code 是提交用的值。
 */
public interface ShaiXuanClickListener {
    /**
     * One listener can serve several dialogs, so switch on type to tell them apart.
     */
    void onItemClick(int type, String name, String code);
}
