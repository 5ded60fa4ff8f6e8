package com.seltera.sunmesing.beans;

/**
 * Response of placing an order: the order code and the total to pay.
 */
public class OrderBean {

    /**
     * A missing status key leaves it false, so an absent flag reads as failure.
     */
    private boolean status;
    private String errorMessage;
    /**
     * Stays null unless the response fills it, so check it before reading the order code.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderCode;
        private double totalAmount;

        public String getOrderCode() {
            return orderCode;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
