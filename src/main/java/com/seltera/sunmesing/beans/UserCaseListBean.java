package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Case list response (my cases); an item is Parcelable for the case editing screens.
 */
public class UserCaseListBean {

    /**
     * No setter exists here, so this list stays null unless something outside these lines fills
     * it; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Parcelable so an item can be handed to another screen in an Intent or Bundle. The write and
     * read sides below must stay in step.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String catalogName;
        private String operationDate;
        private String pictures;
        private String catalogId;
        private String designerId;
        private String designerName;
        private int doctorId;
        private double doctorMark;
        private String doctorName;
        private int hospitalId;
        private String hospitalName;
        private double operationMark;
        private double serviceMark;
        private String goodsId;
        private int isAudit;
        private String orderCode;
        private int recordCount;

        public int getId() {
            return id;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getOperationDate() {
            return operationDate;
        }

        public String getPictures() {
            return pictures;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public String getDesignerId() {
            return designerId;
        }

        public String getDesignerName() {
            return designerName;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public double getDoctorMark() {
            return doctorMark;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public double getOperationMark() {
            return operationMark;
        }

        public double getServiceMark() {
            return serviceMark;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getIsAudit() {
            return isAudit;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getRecordCount() {
            return recordCount;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Fields are written in a fixed order that the Parcel constructor reads back one for one.
         * Adding, removing or moving a field on one side only shifts every later read. Each write
         * type must also match its read (int to int, double to double).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            // writeString accepts null, and readString gives null back, so null strings survive
            // the round trip.
            dest.writeString(this.catalogName);
            dest.writeString(this.operationDate);
            dest.writeString(this.pictures);
            dest.writeString(this.catalogId);
            dest.writeString(this.designerId);
            dest.writeString(this.designerName);
            dest.writeInt(this.doctorId);
            dest.writeDouble(this.doctorMark);
            dest.writeString(this.doctorName);
            dest.writeInt(this.hospitalId);
            dest.writeString(this.hospitalName);
            dest.writeDouble(this.operationMark);
            dest.writeDouble(this.serviceMark);
            dest.writeString(this.goodsId);
            dest.writeInt(this.isAudit);
            dest.writeString(this.orderCode);
            dest.writeInt(this.recordCount);
        }

        /**
         * Ints stay 0, doubles 0.0 and strings null until set.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.catalogName = in.readString();
            this.operationDate = in.readString();
            this.pictures = in.readString();
            this.catalogId = in.readString();
            this.designerId = in.readString();
            this.designerName = in.readString();
            this.doctorId = in.readInt();
            this.doctorMark = in.readDouble();
            this.doctorName = in.readString();
            this.hospitalId = in.readInt();
            this.hospitalName = in.readString();
            this.operationMark = in.readDouble();
            this.serviceMark = in.readDouble();
            this.goodsId = in.readString();
            this.isAudit = in.readInt();
            this.orderCode = in.readString();
            this.recordCount = in.readInt();
        }

        /**
         * Android finds this by its name, CREATOR, when it rebuilds an item from a parcel. It must
         * stay public static final.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
