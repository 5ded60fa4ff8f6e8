package com.seltera.sunmesing.beans;

/**
 * Profile of another user as shown on the user page.
 */
public class MineDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * isFllowed and verifyStatus are ints, so a key absent from the response reads as 0, the same
     * as a sent 0.
     */
    public static class DataBean {

        private int id;
        private int isFllowed;
        private String name;
        private String photo;
        private String signature;
        private int verifyStatus;

        public int getId() {
            return id;
        }

        public int getIsFllowed() {
            return isFllowed;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSignature() {
            return signature;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}
