package com.seltera.sunmesing.beans;

/**
 * Hospital detail response.
 */
public class HospitalDetialsBean {

    /**
     * Null when the response carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private int id;
        private String imgUrl;
        private String supplierName;
        private String code;
        /**
         * The four marks are doubles, so fractional scores are kept. id (int) and code (String)
         * are separate fields.
         */
        private double doctorMark;
        private String hospLevelCode;
        private String mainImgUrl;
        private double operationMark;
        private double overAllMark;
        /**
         * phoneNumber is kept as a String, so leading zeros and separators are not lost.
         */
        private String phoneNumber;
        private double serviceMark;

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getCode() {
            return code;
        }

        public double getDoctorMark() {
            return doctorMark;
        }

        public String getHospLevelCode() {
            return hospLevelCode;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public double getOperationMark() {
            return operationMark;
        }

        public double getOverAllMark() {
            return overAllMark;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public double getServiceMark() {
            return serviceMark;
        }
    }
}
