package com.seltera.sunmesing.okgo.bean;

/**
 * 现金账户 (Adress.GetAppCashAccount): 余额账户和最近一次提现申请。
 */
public class MoneyBeam {

    /**
     * Either part is null when its key is absent, so check it before reading the amounts or
     * applyStatus.
     */
    private AppUserAccountBean appUserAccount;
    private AppUserAccountApplyBean appUserAccountApply;

    public AppUserAccountBean getAppUserAccount() {
        return appUserAccount;
    }

    public AppUserAccountApplyBean getAppUserAccountApply() {
        return appUserAccountApply;
    }

    /**
     * remainAmount 可提现, frozenAmount 冻结中, totalAmount 累计。
     */
    public static class AppUserAccountBean {

        /**
         * These are doubles. Adding them can leave tails, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double remainAmount;
        private double frozenAmount;
        private double totalAmount;

        public double getRemainAmount() {
            return remainAmount;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * applyStatus: 最近一次提现申请的状态。
     */
    public static class AppUserAccountApplyBean {

        /**
         * When there is no apply record, appUserAccountApply is null; it is not an object with
         * applyStatus 0.
         */
        private int applyStatus;

        public int getApplyStatus() {
            return applyStatus;
        }
    }
}
