package com.seltera.sunmesing.beans;

/**
 * Doctor detail response.
 */
public class DoctorDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Full record of one doctor. It is not Parcelable, so it cannot be put into an Intent as it
     * is.
     */
    public static class DataBean {

        private int id;
        private String imgUrl;
        private String country;
        private String serviceName;
        private String hospitalName;
        private String hospitalCode;
        private String jobs;
        private String skillCode;
        private String title;
        private String richText;
        /**
         * The four marks are independent doubles. overAllMark is not computed from the other three
         * here.
         */
        private double overAllMark;
        private double consultMark;
        private double serviceMark;
        private double replyMark;
        /**
         * isCollected is an int, not a boolean. This class gives it no range.
         */
        private int isCollected;
        /**
         * createOn and modifiedOn stay raw strings. No date parsing happens here.
         */
        private String createOn;
        private String modifiedOn;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCountry() {
            return country;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalCode() {
            return hospitalCode;
        }

        public String getJobs() {
            return jobs;
        }

        public String getSkillCode() {
            return skillCode;
        }

        public String getTitle() {
            return title;
        }

        public String getRichText() {
            return richText;
        }

        public double getOverAllMark() {
            return overAllMark;
        }

        public double getConsultMark() {
            return consultMark;
        }

        public double getServiceMark() {
            return serviceMark;
        }

        public double getReplyMark() {
            return replyMark;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public String getCreateOn() {
            return createOn;
        }

        public String getModifiedOn() {
            return modifiedOn;
        }
    }
}
