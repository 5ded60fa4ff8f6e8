package com.seltera.sunmesing.okgo.bean;

/**
 * 设计师列表的一项 (Adress.getDesignerNew)。jobs 是逗号分隔的职称。
 */
public class DesignerBean {

    private int id;
    private String serviceName;
    private String imgUrl;
    private String hospitalName;
    /**
     * A comma-separated string, so split it before display and allow it to be null or empty.
     */
    private String jobs;
    private int appointmentCount;
    private int caseCount;

    public int getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getJobs() {
        return jobs;
    }

    public int getAppointmentCount() {
        return appointmentCount;
    }

    public int getCaseCount() {
        return caseCount;
    }
}
