package com.seltera.sunmesing.listener;

import com.seltera.sunmesing.okgo.bean.HospitalListBean;

/**
 * 医院选择弹窗的回调：bean 是选中的医院。
 */
public interface HospitalLinstener {
    /**
     * Called with the chosen HospitalListBean, and implementers read its fields directly.
     */
    void onCancel(HospitalListBean bean);
}
