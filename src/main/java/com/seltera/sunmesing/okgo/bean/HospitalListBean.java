package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可拼团的医院 (团购卡券选择医院时的列表), 选中的一项经 Bundle 传给下单页面。
 */
public class HospitalListBean implements Parcelable {

    private String supplierName;
    private String subSupplierName;
    private String supplierCode;

    public HospitalListBean() {
    }

    /**
     * Reads in the same order that writeToParcel writes. A field added to one must go in at the
     * same place in the other.
     */
    protected HospitalListBean(Parcel in) {
        this.supplierName = in.readString();
        this.subSupplierName = in.readString();
        this.supplierCode = in.readString();
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSubSupplierName() {
        return subSupplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.supplierName);
        dest.writeString(this.subSupplierName);
        dest.writeString(this.supplierCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<HospitalListBean> CREATOR = new Creator<HospitalListBean>() {
        @Override
        public HospitalListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so it follows that constructor's read order.
            return new HospitalListBean(source);
        }

        @Override
        public HospitalListBean[] newArray(int size) {
            return new HospitalListBean[size];
        }
    };
}
