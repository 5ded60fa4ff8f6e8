/*
 * Holds three integer counts that are set and read through plain accessors, with no logic linking
 * them. Each count starts at zero until its setter runs, so an unset count cannot be told apart
 * from a real zero.
 */
package com.seltera.sunmesing.okgo.bean;

/**
 * 我的    联系人 店铺 体验馆】的长度
 */

public class NumBean {

    private int contactsCounts;
    private int branchCounts;
    private int tygCounts;

    public int getContactsCounts() {
        return contactsCounts;
    }

    public void setContactsCounts(int contactsCounts) {
        this.contactsCounts = contactsCounts;
    }

    public int getBranchCounts() {
        return branchCounts;
    }

    public void setBranchCounts(int branchCounts) {
        this.branchCounts = branchCounts;
    }

    public int getTygCounts() {
        return tygCounts;
    }

    public void setTygCounts(int tygCounts) {
        this.tygCounts = tygCounts;
    }
}
