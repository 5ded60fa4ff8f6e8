package com.seltera.sunmesing.okgo.bean;

/**
 * 推荐人变更申请记录 (Adress.getAppChangeRefApply)。approveStatus: "0" 审核中, "1" 通过, "2" 驳回
 * (驳回时 memo 是原因)。
 */
public class ChangeRefApplyBean {

    private String title;
    private String content;
    private String createOn;
    /**
     * A string, so compare it with "0", "1" and "2" as text, not numbers.
     */
    private String approveStatus;
    /**
     * Only meaningful when approveStatus is "2".
     */
    private String memo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getMemo() {
        return memo;
    }
}
