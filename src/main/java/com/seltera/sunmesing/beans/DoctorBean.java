package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Doctor list response.
 */
public class DoctorBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One doctor in the list. id is an int, as in DoctorDetailsBean.DataBean, so a list row can be
     * matched to its detail. overAllMark is a double.
     */
    public static class DataBean {

        private int appointmentCount;
        private String country;
        private String imgUrl;
        private String jobs;
        private double overAllMark;
        private String serviceName;
        private String skillCode;
        private int id;

        public int getAppointmentCount() {
            return appointmentCount;
        }

        public String getCountry() {
            return country;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJobs() {
            return jobs;
        }

        public double getOverAllMark() {
            return overAllMark;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSkillCode() {
            return skillCode;
        }

        public int getId() {
            return id;
        }
    }
}
