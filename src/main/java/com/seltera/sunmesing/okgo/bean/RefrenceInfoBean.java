/*
 * Carries four strings about one referring person and can be flattened into an Android Parcel and
 * rebuilt from it. writeToParcel writes the fields in one fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推荐人
 * 推荐人电话
 * 推荐人头像
 * <p>
 * 推荐人基本信息的model
 */

public class RefrenceInfoBean implements Parcelable {
    private String refrenceName;
    private String refrenceMobile;
    private String imgUrl;
    private String refBranchCode;

    public String getRefBranchCode() {
        return refBranchCode;
    }

    public void setRefBranchCode(String refBranchCode) {
        this.refBranchCode = refBranchCode;
    }

    public String getRefrenceName() {
        return refrenceName;
    }

    public void setRefrenceName(String refrenceName) {
        this.refrenceName = refrenceName;
    }

    public String getRefrenceMobile() {
        return refrenceMobile;
    }

    public void setRefrenceMobile(String refrenceMobile) {
        this.refrenceMobile = refrenceMobile;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order must match the reads in the Parcel constructor. If the first two writes
        // were swapped without changing the reads, the mobile number would land in refrenceName.
        parcel.writeString(this.refrenceName);
        parcel.writeString(this.refrenceMobile);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.refBranchCode);
    }

    public RefrenceInfoBean() {
    }

    protected RefrenceInfoBean(Parcel parcel) {
        this.refrenceName = parcel.readString();
        this.refrenceMobile = parcel.readString();
        this.imgUrl = parcel.readString();
        this.refBranchCode = parcel.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Creator<RefrenceInfoBean> CREATOR = new Creator<RefrenceInfoBean>() {
        @Override
        public RefrenceInfoBean createFromParcel(Parcel source) {
            return new RefrenceInfoBean(source);
        }

        @Override
        public RefrenceInfoBean[] newArray(int size) {
            return new RefrenceInfoBean[size];
        }
    };
}
