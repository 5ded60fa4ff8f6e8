package com.seltera.sunmesing.beans;

/**
 * Identity verification record of the user.
 */
public class VerifyInfoBean {

    /**
     * The response's own boolean status. Don't confuse it with the int status on the record inside
     * data.
     */
    private boolean status;
    private String errorMessage;
    /**
     * Check for null before reading the record; no setter exists here.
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

        /**
         * The record's state as an int, separate from the boolean status on the enclosing
         * response.
         */
        private int status;
        private String address;
        private String area;
        private String cardImage_A;
        private String cardImage_B;
        private String city;
        private String idCard;
        private String memo;
        private String province;
        private String userName;

        public int getStatus() {
            return status;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCardImage_A() {
            return cardImage_A;
        }

        public String getCardImage_B() {
            return cardImage_B;
        }

        public String getCity() {
            return city;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMemo() {
            return memo;
        }

        public String getProvince() {
            return province;
        }

        public String getUserName() {
            return userName;
        }
    }
}
