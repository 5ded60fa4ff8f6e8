/*
 * Holds a report response: a status flag, an error code and message, a count, and one nested
 * DataBean whose ten int fields carry amount and count totals. Every property is read and written
 * only through getters and setters, with no calculation between them.
 */
package com.seltera.sunmesing.beans;

public class ReportBean {


    private boolean status;
    private String errorCode;
    private String errorMessage;
    private int count;
    /**
     * data is a single object rather than a list, and it stays null until setData is called, so
     * getData().getTurnoverAmount() on a fresh bean throws NullPointerException.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested record is a separate static class, so it can be built and filled before it is
     * attached with setData.
     */
    public static class DataBean {

        /**
         * All amounts are ints: they hold only whole numbers up to 2147483647, they default to 0,
         * and they cannot store a fractional value.
         */
        private int turnoverAmount;
        private int debtCollectionAmount;
        private int totalReceivableAmount;
        private int revenueAmount;
        /**
         * Nothing ties the totals together. For example, totalOrderCount is not computed as
         * finishedOrderCount plus totalUnfinishedOrderCount, so each value is whatever its setter
         * last received.
         */
        private int totalOrderCount;
        private int finishedOrderCount;
        private int totalUnfinishedOrderCount;
        private int totalMemberCount;
        private int addMemberCount;
        private int totalUnfinishedMemberCount;

        public int getTurnoverAmount() {
            return turnoverAmount;
        }

        public void setTurnoverAmount(int turnoverAmount) {
            this.turnoverAmount = turnoverAmount;
        }

        public int getDebtCollectionAmount() {
            return debtCollectionAmount;
        }

        public void setDebtCollectionAmount(int debtCollectionAmount) {
            this.debtCollectionAmount = debtCollectionAmount;
        }

        public int getTotalReceivableAmount() {
            return totalReceivableAmount;
        }

        public void setTotalReceivableAmount(int totalReceivableAmount) {
            this.totalReceivableAmount = totalReceivableAmount;
        }

        public int getRevenueAmount() {
            return revenueAmount;
        }

        public void setRevenueAmount(int revenueAmount) {
            this.revenueAmount = revenueAmount;
        }

        public int getTotalOrderCount() {
            return totalOrderCount;
        }

        public void setTotalOrderCount(int totalOrderCount) {
            this.totalOrderCount = totalOrderCount;
        }

        public int getFinishedOrderCount() {
            return finishedOrderCount;
        }

        public void setFinishedOrderCount(int finishedOrderCount) {
            this.finishedOrderCount = finishedOrderCount;
        }

        public int getTotalUnfinishedOrderCount() {
            return totalUnfinishedOrderCount;
        }

        public void setTotalUnfinishedOrderCount(int totalUnfinishedOrderCount) {
            this.totalUnfinishedOrderCount = totalUnfinishedOrderCount;
        }

        public int getTotalMemberCount() {
            return totalMemberCount;
        }

        public void setTotalMemberCount(int totalMemberCount) {
            this.totalMemberCount = totalMemberCount;
        }

        public int getAddMemberCount() {
            return addMemberCount;
        }

        public void setAddMemberCount(int addMemberCount) {
            this.addMemberCount = addMemberCount;
        }

        public int getTotalUnfinishedMemberCount() {
            return totalUnfinishedMemberCount;
        }

        /**
         * Like every other setter here, this one overwrites only its own field and accepts any
         * int, including negative values.
         */
        public void setTotalUnfinishedMemberCount(int totalUnfinishedMemberCount) {
            this.totalUnfinishedMemberCount = totalUnfinishedMemberCount;
        }
    }
}
