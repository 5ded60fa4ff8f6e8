package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Case detail with its project and records.
 */
public class RecordCaseBean {

    /**
     * Only the inner DataBean is Parcelable; this wrapper itself cannot be put into a Bundle or
     * Intent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Parcelable so a case can travel in a Bundle or Intent. writeToParcel and the Parcel
     * constructor must visit the same fields in the same order with matching types, or every later
     * read shifts.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String userId;
        private String userRealName;
        private String userImgUrl;
        private String title;
        private String pictures;
        private String createDate;
        private String modifiedDate;
        private String catalogName;
        private String hospitalName;
        private String designerName;
        private String doctorName;
        private String operationDate;
        private String lastRecordContent;
        private String lastRecordPictures;
        /**
         * Marks are doubles and cross the Parcel with writeDouble and readDouble, so they keep
         * full precision.
         */
        private double overAllMark;
        private double operationMark;
        private double serviceMark;
        private double doctorMark;
        private ProjectBean project;
        private List<CaseRecordsBean> caseRecords;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPictures() {
            return pictures;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDesignerName() {
            return designerName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getOperationDate() {
            return operationDate;
        }

        public String getLastRecordContent() {
            return lastRecordContent;
        }

        public String getLastRecordPictures() {
            return lastRecordPictures;
        }

        public double getOverAllMark() {
            return overAllMark;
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

        public ProjectBean getProject() {
            return project;
        }

        public List<CaseRecordsBean> getCaseRecords() {
            return caseRecords;
        }

        /**
         * Returns 0 because none of the written fields holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order: id, fourteen Strings from userId to lastRecordPictures, four marks, project,
         * caseRecords. A new field goes at the same spot here and in DataBean(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.userId);
            dest.writeString(this.userRealName);
            dest.writeString(this.userImgUrl);
            dest.writeString(this.title);
            dest.writeString(this.pictures);
            dest.writeString(this.createDate);
            dest.writeString(this.modifiedDate);
            dest.writeString(this.catalogName);
            dest.writeString(this.hospitalName);
            dest.writeString(this.designerName);
            dest.writeString(this.doctorName);
            dest.writeString(this.operationDate);
            dest.writeString(this.lastRecordContent);
            dest.writeString(this.lastRecordPictures);
            dest.writeDouble(this.overAllMark);
            dest.writeDouble(this.operationMark);
            dest.writeDouble(this.serviceMark);
            dest.writeDouble(this.doctorMark);
            // Writes the class name before the bean, so a null project is allowed and reads back
            // as null.
            dest.writeParcelable(this.project, flags);
            // Each element is written with a type tag as a Parcelable. A null list is written as
            // length -1 and comes back as an empty list, not null.
            dest.writeList(this.caseRecords);
        }

        /**
         * Declared because the Parcel constructor below removes the implicit no-argument one.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Reading a double where a String was
         * written yields wrong values and misaligns all later fields.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readString();
            this.userRealName = in.readString();
            this.userImgUrl = in.readString();
            this.title = in.readString();
            this.pictures = in.readString();
            this.createDate = in.readString();
            this.modifiedDate = in.readString();
            this.catalogName = in.readString();
            this.hospitalName = in.readString();
            this.designerName = in.readString();
            this.doctorName = in.readString();
            this.operationDate = in.readString();
            this.lastRecordContent = in.readString();
            this.lastRecordPictures = in.readString();
            this.overAllMark = in.readDouble();
            this.operationMark = in.readDouble();
            this.serviceMark = in.readDouble();
            this.doctorMark = in.readDouble();
            // The ClassLoader lets the Parcel find ProjectBean by the name written above; a null
            // loader can fail to locate app classes.
            this.project = in.readParcelable(ProjectBean.class.getClassLoader());
            // readList adds to the list it is given, so the list must exist first.
            this.caseRecords = new ArrayList<CaseRecordsBean>();
            in.readList(this.caseRecords, CaseRecordsBean.class.getClassLoader());
        }

        /**
         * Must stay public static final and named CREATOR, since Android looks it up by that name
         * to rebuild the bean.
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
         * Parcel order: id, code, name, imgMainUrl, onlinePrice, priceSale. The constructor and
         * writeToParcel must change together.
         */
        public static class ProjectBean implements Parcelable {

            private int id;
            private String code;
            private String name;
            private String imgMainUrl;
            private double onlinePrice;
            private double priceSale;

            public int getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getImgMainUrl() {
                return imgMainUrl;
            }

            public double getOnlinePrice() {
                return onlinePrice;
            }

            public double getPriceSale() {
                return priceSale;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.code);
                dest.writeString(this.name);
                dest.writeString(this.imgMainUrl);
                dest.writeDouble(this.onlinePrice);
                dest.writeDouble(this.priceSale);
            }

            public ProjectBean() {
            }

            protected ProjectBean(Parcel in) {
                this.id = in.readInt();
                this.code = in.readString();
                this.name = in.readString();
                this.imgMainUrl = in.readString();
                this.onlinePrice = in.readDouble();
                this.priceSale = in.readDouble();
            }

            public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
                @Override
                public ProjectBean createFromParcel(Parcel source) {
                    return new ProjectBean(source);
                }

                @Override
                public ProjectBean[] newArray(int size) {
                    return new ProjectBean[size];
                }
            };
        }

        /**
         * Parcel order: content, pictures, pictureDate, isVideo, videoPicture. These beans sit
         * inside caseRecords and go through writeList, so this CREATOR is what rebuilds each
         * element.
         */
        public static class CaseRecordsBean implements Parcelable {

            private String content;
            private String pictures;
            private String pictureDate;
            private int isVideo;
            private String videoPicture;

            public String getContent() {
                return content;
            }

            public String getPictures() {
                return pictures;
            }

            public String getPictureDate() {
                return pictureDate;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public String getVideoPicture() {
                return videoPicture;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.content);
                dest.writeString(this.pictures);
                dest.writeString(this.pictureDate);
                dest.writeInt(this.isVideo);
                dest.writeString(this.videoPicture);
            }

            public CaseRecordsBean() {
            }

            protected CaseRecordsBean(Parcel in) {
                this.content = in.readString();
                this.pictures = in.readString();
                this.pictureDate = in.readString();
                this.isVideo = in.readInt();
                this.videoPicture = in.readString();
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
