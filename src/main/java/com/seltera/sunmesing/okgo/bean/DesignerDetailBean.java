/*
 * Carries one detail record through getters and setters and can be flattened into and rebuilt from
 * an Android Parcel. writeToParcel and the Parcel constructor write and read the same 25 values in
 * the same order, and CREATOR is what Android calls to rebuild an instance from a Parcel. The
 * eight Object-typed fields are never parcelled, so they come back null after a round trip. The
 * only constructor takes a Parcel, and toString prints every field except isReturn and refundFee.
 */
package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any field added later must be written in writeToParcel and read in the Parcel constructor at the
 * same position; otherwise every later value shifts.
 */
public class DesignerDetailBean implements Parcelable{

    /**
     * isCollected is an int, not a boolean, and is the first value in the parcel; unset, it reads
     * 0.
     */
    private int isCollected;
    private int id;
    private String code;
    /**
     * parentCode, serviceLevel and the other Object fields accept any value, but they are not
     * parcelled, so a copy rebuilt from a Parcel holds null in each.
     */
    private Object parentCode;
    private Object serviceLevel;
    private String serviceName;
    private String title;
    private String richText;
    private String serTypeCode;
    private String skillCode;
    private String imgUrl;
    private String createOn;

    /**
     * Builds a one-line dump by concatenation. String fields appear in single quotes, and a null
     * one prints as 'null', while Object fields use their own toString. For code "A1" and id 7 it
     * starts DesignerDetailBean{isCollected=0, id=7, code='A1', and isReturn and refundFee are
     * left out.
     */
    @Override
    public String toString() {
        return "DesignerDetailBean{" +
                "isCollected=" + isCollected +
                ", id=" + id +
                ", code='" + code + '\'' +
                ", parentCode=" + parentCode +
                ", serviceLevel=" + serviceLevel +
                ", serviceName='" + serviceName + '\'' +
                ", hospitalCode='" + hospitalCode + '\'' +
                ", serTypeCode='" + serTypeCode + '\'' +
                ", jobs='" + jobs + '\'' +
                ", skillCode='" + skillCode + '\'' +
                ", title='" + title + '\'' +
                ", isFare=" + isFare +
                ", farePercent=" + farePercent +
                ", country='" + country + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", richText='" + richText + '\'' +
                ", isEnabled=" + isEnabled +
                ", description=" + description +
                ", status=" + status +
                ", createUserId=" + createUserId +
                ", createBy=" + createBy +
                ", createOn='" + createOn + '\'' +
                ", modifiedOn='" + modifiedOn + '\'' +
                ", modifiedUserId=" + modifiedUserId +
                ", modifiedBy=" + modifiedBy +
                ", appointmentCount=" + appointmentCount +
                ", caseCount=" + caseCount +
                ", deposit=" + deposit +
                ", jobTitle='" + jobTitle + '\'' +
                ", bannerImage='" + bannerImage + '\'' +
                ", enableStatus=" + enableStatus +
                '}';
    }

    /**
     * These fields are declared after toString but are still usable there, because a class's
     * fields are visible to all its methods regardless of declaration order.
     */
    private String hospitalCode;
    private String jobs;
    /**
     * isFare and farePercent are stored independently; nothing here applies farePercent or checks
     * its range, whatever isFare holds.
     */
    private boolean isFare;
    private double farePercent;
    private String country;
    private boolean isEnabled;
    private Object description;
    private Object status;
    private Object createUserId;
    private Object createBy;
    private String modifiedOn;
    private Object modifiedUserId;
    private Object modifiedBy;
    private int appointmentCount;
    private int caseCount;
    private double deposit;
    private String jobTitle;
    private String bannerImage;
    private int enableStatus;
    /**
     * isReturn and refundFee are the last two values written and read; refundFee is a String, so
     * any arithmetic on it needs parsing by the caller.
     */
    private boolean isReturn;
    private String refundFee;

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each
     * boolean comes back from one byte, with any non-zero byte meaning true, and the Object
     * fields, never read, stay null.
     */
    protected DesignerDetailBean(Parcel in) {
        isCollected = in.readInt();
        id = in.readInt();
        code = in.readString();
        // serviceName follows code directly because parentCode and serviceLevel are skipped in
        // both directions.
        serviceName = in.readString();
        hospitalCode = in.readString();
        serTypeCode = in.readString();
        jobs = in.readString();
        skillCode = in.readString();
        title = in.readString();
        isFare = in.readByte() != 0;
        farePercent = in.readDouble();
        country = in.readString();
        imgUrl = in.readString();
        richText = in.readString();
        isEnabled = in.readByte() != 0;
        createOn = in.readString();
        modifiedOn = in.readString();
        appointmentCount = in.readInt();
        caseCount = in.readInt();
        deposit = in.readDouble();
        jobTitle = in.readString();
        bannerImage = in.readString();
        enableStatus = in.readInt();
        isReturn = in.readByte() != 0;
        refundFee = in.readString();
    }

    /**
     * The field must be public, static and named CREATOR for Android's Parcelable mechanism to
     * find it; createFromParcel rebuilds one bean and newArray sizes arrays.
     */
    public static final Creator<DesignerDetailBean> CREATOR = new Creator<DesignerDetailBean>() {
        @Override
        public DesignerDetailBean createFromParcel(Parcel in) {
            return new DesignerDetailBean(in);
        }

        @Override
        public DesignerDetailBean[] newArray(int size) {
            return new DesignerDetailBean[size];
        }
    };

    public int getCaseCount() {
        return caseCount;
    }

    public void setCaseCount(int caseCount) {
        this.caseCount = caseCount;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns whatever Object was set, with no cast; after a parcel round trip it is null.
     */
    public Object getParentCode() {
        return parentCode;
    }

    public void setParentCode(Object parentCode) {
        this.parentCode = parentCode;
    }

    public Object getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(Object serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getSerTypeCode() {
        return serTypeCode;
    }

    public void setSerTypeCode(String serTypeCode) {
        this.serTypeCode = serTypeCode;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public String getSkillCode() {
        return skillCode;
    }

    public void setSkillCode(String skillCode) {
        this.skillCode = skillCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsFare() {
        return isFare;
    }

    public void setIsFare(boolean isFare) {
        this.isFare = isFare;
    }

    public double getFarePercent() {
        return farePercent;
    }

    public void setFarePercent(double farePercent) {
        this.farePercent = farePercent;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public boolean isIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public Object getModifiedUserId() {
        return modifiedUserId;
    }

    public void setModifiedUserId(Object modifiedUserId) {
        this.modifiedUserId = modifiedUserId;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public int getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(int appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    /**
     * deposit is a plain double with no rounding; writeDouble and readDouble carry it through a
     * parcel unchanged.
     */
    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public int getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(int enableStatus) {
        this.enableStatus = enableStatus;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 25 values in fixed order: ints, strings, doubles, and each boolean as a single byte
     * of 1 or 0. The flags argument is ignored. Reordering any line without the same change in the
     * Parcel constructor makes every later read take the wrong value or type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isCollected);
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(serviceName);
        dest.writeString(hospitalCode);
        dest.writeString(serTypeCode);
        dest.writeString(jobs);
        dest.writeString(skillCode);
        dest.writeString(title);
        dest.writeByte((byte) (isFare ? 1 : 0));
        dest.writeDouble(farePercent);
        dest.writeString(country);
        dest.writeString(imgUrl);
        dest.writeString(richText);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(createOn);
        dest.writeString(modifiedOn);
        dest.writeInt(appointmentCount);
        dest.writeInt(caseCount);
        dest.writeDouble(deposit);
        dest.writeString(jobTitle);
        dest.writeString(bannerImage);
        dest.writeInt(enableStatus);
        dest.writeByte((byte) (isReturn ? 1 : 0));
        dest.writeString(refundFee);
    }
}
