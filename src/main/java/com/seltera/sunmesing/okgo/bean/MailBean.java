package com.seltera.sunmesing.okgo.bean;

/**
 * 通讯录的一项 (Adress.getTongxunluNew 等)。id 是用户 id (也是聊天的 targetId); childrenCounts
 * 是下级人数的文本; branchGrade 是门店等级的名称。
 */
public class MailBean {

    private String id;
    private String memoName;
    private String mobile;
    private String imgUrl;
    private String childrenCounts;
    private String branchGrade;

    public String getId() {
        return id;
    }

    public String getMemoName() {
        return memoName;
    }

    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getChildrenCounts() {
        return childrenCounts;
    }

    public String getBranchGrade() {
        return branchGrade;
    }
}
