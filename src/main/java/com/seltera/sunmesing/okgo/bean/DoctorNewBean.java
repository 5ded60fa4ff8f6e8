package com.seltera.sunmesing.okgo.bean;

/**
 * 医生列表的一项 (Adress.doctorlListNew)。jobs 和 skillCode 都是逗号分隔的文本, overAllMark 是评分
 * (0-5)。
 */
public class DoctorNewBean {

    private int id;
    private String serviceName;
    private String bannerImage;
    private String hospitalName;
    private String jobs;
    /**
     * A comma-separated string like jobs, so split it the same way.
     */
    private String skillCode;
    /**
     * A double in the range 0 to 5, e.g. 4.5 is four and a half out of five.
     */
    private double overAllMark;
    private int appointmentCount;

    public int getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getJobs() {
        return jobs;
    }

    public String getSkillCode() {
        return skillCode;
    }

    public double getOverAllMark() {
        return overAllMark;
    }

    public int getAppointmentCount() {
        return appointmentCount;
    }
}
