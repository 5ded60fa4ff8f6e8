package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One case with its records; data is Parcelable for the case editing screens.
 */
public class CaseByIdIncludeRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One case with its scores, people, order and records. writeToParcel and the Parcel
     * constructor share one field order. A new field must go at the same position in both, or
     * every later field is read shifted.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String catalogId;
        private String catalogName;
        private String designerId;
        private String designerName;
        private String doctorId;
        private String doctorName;
        private String hospitalId;
        private String hospitalName;
        private String operationDate;
        /**
         * The three marks are doubles sent with writeDouble, so a fractional score such as 4.5
         * survives the round trip.
         */
        private double operationMark;
        private double serviceMark;
        private double doctorMark;
        private String pictures;
        private String goodsId;
        private String orderCode;
        private String createDate;
        private String userImgUrl;
        private String userRealName;
        private List<CaseRecordsBean> caseRecords;

        public int getId() {
            return id;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getDesignerId() {
            return designerId;
        }

        public String getDesignerName() {
            return designerName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getOperationDate() {
            return operationDate;
        }

        public double getOperationMark() {
            return operationMark;
        }

        public double getServiceMark() {
            return serviceMark;
        }

        public double getDoctorMark() {
            return doctorMark;
        }

        public String getPictures() {
            return pictures;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public List<CaseRecordsBean> getCaseRecords() {
            return caseRecords;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match DataBean(Parcel in) field for field.
            dest.writeInt(this.id);
            dest.writeString(this.catalogId);
            dest.writeString(this.catalogName);
            dest.writeString(this.designerId);
            dest.writeString(this.designerName);
            dest.writeString(this.doctorId);
            dest.writeString(this.doctorName);
            dest.writeString(this.hospitalId);
            dest.writeString(this.hospitalName);
            dest.writeString(this.operationDate);
            dest.writeDouble(this.operationMark);
            dest.writeDouble(this.serviceMark);
            dest.writeDouble(this.doctorMark);
            dest.writeString(this.pictures);
            dest.writeString(this.goodsId);
            dest.writeString(this.orderCode);
            dest.writeString(this.createDate);
            dest.writeString(this.userImgUrl);
            dest.writeString(this.userRealName);
            // writeList stores each record with its class name, so records must stay Parcelable. A
            // null list is written as a length of -1.
            dest.writeList(this.caseRecords);
        }

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.catalogId = in.readString();
            this.catalogName = in.readString();
            this.designerId = in.readString();
            this.designerName = in.readString();
            this.doctorId = in.readString();
            this.doctorName = in.readString();
            this.hospitalId = in.readString();
            this.hospitalName = in.readString();
            this.operationDate = in.readString();
            this.operationMark = in.readDouble();
            this.serviceMark = in.readDouble();
            this.doctorMark = in.readDouble();
            this.pictures = in.readString();
            this.goodsId = in.readString();
            this.orderCode = in.readString();
            this.createDate = in.readString();
            this.userImgUrl = in.readString();
            this.userRealName = in.readString();
            // readList fills an existing list, so the list is created first. A null list written
            // by writeList comes back empty, not null.
            this.caseRecords = new ArrayList<CaseRecordsBean>();
            // The class loader of CaseRecordsBean lets readList resolve the record class named in
            // the parcel.
            in.readList(this.caseRecords, CaseRecordsBean.class.getClassLoader());
        }

        /**
         * Android finds this through the public static CREATOR field. Renaming or removing it
         * breaks unparcelling.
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

        /**
         * One record of a case. isVideo is an int flag sent with writeInt. The eight fields are
         * written and read in the same order.
         */
        public static class CaseRecordsBean implements Parcelable {

            private String content;
            private String createDate;
            private String pictures;
            private int isVideo;
            private String videoPicture;
            private int views;
            private int praiseCount;
            private int commentCount;

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getPictures() {
                return pictures;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public String getVideoPicture() {
                return videoPicture;
            }

            public int getViews() {
                return views;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match CaseRecordsBean(Parcel in).
                dest.writeString(this.content);
                dest.writeString(this.createDate);
                dest.writeString(this.pictures);
                dest.writeInt(this.isVideo);
                dest.writeString(this.videoPicture);
                dest.writeInt(this.views);
                dest.writeInt(this.praiseCount);
                dest.writeInt(this.commentCount);
            }

            public CaseRecordsBean() {
            }

            protected CaseRecordsBean(Parcel in) {
                this.content = in.readString();
                this.createDate = in.readString();
                this.pictures = in.readString();
                this.isVideo = in.readInt();
                this.videoPicture = in.readString();
                this.views = in.readInt();
                this.praiseCount = in.readInt();
                this.commentCount = in.readInt();
            }

            public static final Creator<CaseRecordsBean> CREATOR = new Creator<CaseRecordsBean>() {
                @Override
                public CaseRecordsBean createFromParcel(Parcel source) {
                    return new CaseRecordsBean(source);
                }

                @Override
                public CaseRecordsBean[] newArray(int size) {
                    return new CaseRecordsBean[size];
                }
            };
        }
    }
}
