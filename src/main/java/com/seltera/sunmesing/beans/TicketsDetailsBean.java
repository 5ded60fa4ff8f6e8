package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket (card) detail with its projects and hospitals; Parcelable for the order screen.
 */
public class TicketsDetailsBean implements Parcelable {

    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested as a Parcelable, so DataBean's own writeToParcel decides the layout; flags are
        // passed on unchanged.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Kept next to the Parcel constructor so the bean can still be built without a parcel.
     */
    public TicketsDetailsBean() {
    }

    protected TicketsDetailsBean(Parcel in) {
        // DataBean's class loader is given so the nested type can be found when unparceled; the
        // default loader may not see app classes.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Required static CREATOR; its name and type must stay as they are for Parcelable lookup.
     */
    public static final Creator<TicketsDetailsBean> CREATOR = new Creator<TicketsDetailsBean>() {
        @Override
        public TicketsDetailsBean createFromParcel(Parcel source) {
            return new TicketsDetailsBean(source);
        }

        @Override
        public TicketsDetailsBean[] newArray(int size) {
            return new TicketsDetailsBean[size];
        }
    };

    /**
     * The fields and types written in writeToParcel must match the Parcel constructor one to one;
     * both end with hospitals, then projects.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String tickName;
        private String frontPicUrl;
        private String backPicUrl;
        private double price;
        private double oldPrice;
        private String saleMode;
        /**
         * ticketsType, isCollected and isGroupon are ints, not booleans, and are parcelled with
         * writeInt.
         */
        private int ticketsType;
        private int useCount;
        /**
         * userLimit is the only boolean and travels as a byte.
         */
        private boolean userLimit;
        private int isCollected;
        private int isGroupon;
        private String groupHospitalCode;
        private String groupHospitalName;
        private String groupStartDate;
        private String groupEndDate;
        private String remark;
        private String tips;
        private String richText;
        private String createBy;
        private String createUserId;
        private String createOn;
        private String modifiedOn;
        private List<HospitalsBean> hospitals;
        private List<ProjectsBean> projects;

        public int getId() {
            return id;
        }

        public String getTickName() {
            return tickName;
        }

        public String getFrontPicUrl() {
            return frontPicUrl;
        }

        public String getBackPicUrl() {
            return backPicUrl;
        }

        public double getPrice() {
            return price;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public String getSaleMode() {
            return saleMode;
        }

        public int getTicketsType() {
            return ticketsType;
        }

        public int getUseCount() {
            return useCount;
        }

        public boolean isUserLimit() {
            return userLimit;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public int getIsGroupon() {
            return isGroupon;
        }

        public String getGroupHospitalCode() {
            return groupHospitalCode;
        }

        public String getGroupHospitalName() {
            return groupHospitalName;
        }

        public String getGroupStartDate() {
            return groupStartDate;
        }

        public String getGroupEndDate() {
            return groupEndDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getTips() {
            return tips;
        }

        public String getRichText() {
            return richText;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getCreateOn() {
            return createOn;
        }

        public String getModifiedOn() {
            return modifiedOn;
        }

        public List<HospitalsBean> getHospitals() {
            return hospitals;
        }

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here defines the layout that the Parcel constructor reads back; a single
            // swap shifts every later field.
            dest.writeInt(this.id);
            dest.writeString(this.tickName);
            dest.writeString(this.frontPicUrl);
            dest.writeString(this.backPicUrl);
            dest.writeDouble(this.price);
            dest.writeDouble(this.oldPrice);
            dest.writeString(this.saleMode);
            dest.writeInt(this.ticketsType);
            dest.writeInt(this.useCount);
            // Written as 1 or 0; read back as true for any nonzero byte.
            dest.writeByte(this.userLimit ? (byte) 1 : (byte) 0);
            dest.writeInt(this.isCollected);
            dest.writeInt(this.isGroupon);
            dest.writeString(this.groupHospitalCode);
            dest.writeString(this.groupHospitalName);
            dest.writeString(this.groupStartDate);
            dest.writeString(this.groupEndDate);
            dest.writeString(this.remark);
            dest.writeString(this.tips);
            dest.writeString(this.richText);
            dest.writeString(this.createBy);
            dest.writeString(this.createUserId);
            dest.writeString(this.createOn);
            dest.writeString(this.modifiedOn);
            // writeList stores each element with its class name, so HospitalsBean and ProjectsBean
            // must stay Parcelable and keep their CREATOR fields.
            dest.writeList(this.hospitals);
            dest.writeList(this.projects);
        }

        public DataBean() {
        }

        /**
         * Mirror of writeToParcel; keep both in the same order when adding or removing a field.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.tickName = in.readString();
            this.frontPicUrl = in.readString();
            this.backPicUrl = in.readString();
            this.price = in.readDouble();
            this.oldPrice = in.readDouble();
            this.saleMode = in.readString();
            this.ticketsType = in.readInt();
            this.useCount = in.readInt();
            this.userLimit = in.readByte() != 0;
            this.isCollected = in.readInt();
            this.isGroupon = in.readInt();
            this.groupHospitalCode = in.readString();
            this.groupHospitalName = in.readString();
            this.groupStartDate = in.readString();
            this.groupEndDate = in.readString();
            this.remark = in.readString();
            this.tips = in.readString();
            this.richText = in.readString();
            this.createBy = in.readString();
            this.createUserId = in.readString();
            this.createOn = in.readString();
            this.modifiedOn = in.readString();
            // Lists are created fresh before readList fills them, so after unparceling hospitals
            // and projects are never null.
            this.hospitals = new ArrayList<HospitalsBean>();
            // The element class loader lets the parcel find HospitalsBean when it rebuilds each
            // entry.
            in.readList(this.hospitals, HospitalsBean.class.getClassLoader());
            this.projects = new ArrayList<ProjectsBean>();
            in.readList(this.projects, ProjectsBean.class.getClassLoader());
        }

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
         * A hospital entry of a ticket; it travels inside a list, so its fields must be read in
         * the order written below.
         */
        public static class HospitalsBean implements Parcelable {

            private int id;
            private String supplierName;
            private String address;
            private String imgUrl;
            private double overAllMark;
            private int commentCount;

            public int getId() {
                return id;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getAddress() {
                return address;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getOverAllMark() {
                return overAllMark;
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
                // Layout: int, three strings, double, int; the Parcel constructor reads the same
                // sequence.
                dest.writeInt(this.id);
                dest.writeString(this.supplierName);
                dest.writeString(this.address);
                dest.writeString(this.imgUrl);
                dest.writeDouble(this.overAllMark);
                dest.writeInt(this.commentCount);
            }

            public HospitalsBean() {
            }

            protected HospitalsBean(Parcel in) {
                this.id = in.readInt();
                this.supplierName = in.readString();
                this.address = in.readString();
                this.imgUrl = in.readString();
                this.overAllMark = in.readDouble();
                this.commentCount = in.readInt();
            }

            /**
             * Needed by readList to rebuild each hospital from the parcel.
             */
            public static final Creator<HospitalsBean> CREATOR = new Creator<HospitalsBean>() {
                @Override
                public HospitalsBean createFromParcel(Parcel source) {
                    return new HospitalsBean(source);
                }

                @Override
                public HospitalsBean[] newArray(int size) {
                    return new HospitalsBean[size];
                }
            };
        }

        /**
         * A project entry of a ticket; its prices are doubles.
         */
        public static class ProjectsBean implements Parcelable {

            private int id;
            private String name;
            private String goodsAlias;
            private String imgMainUrl;
            private double onlinePrice;
            private double priceSale;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGoodsAlias() {
                return goodsAlias;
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
                // Layout: int, three strings, two doubles; the Parcel constructor must read the
                // same sequence.
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeString(this.goodsAlias);
                dest.writeString(this.imgMainUrl);
                dest.writeDouble(this.onlinePrice);
                dest.writeDouble(this.priceSale);
            }

            public ProjectsBean() {
            }

            protected ProjectsBean(Parcel in) {
                this.id = in.readInt();
                this.name = in.readString();
                this.goodsAlias = in.readString();
                this.imgMainUrl = in.readString();
                this.onlinePrice = in.readDouble();
                this.priceSale = in.readDouble();
            }

            /**
             * Needed by readList to rebuild each project from the parcel.
             */
            public static final Creator<ProjectsBean> CREATOR = new Creator<ProjectsBean>() {
                @Override
                public ProjectsBean createFromParcel(Parcel source) {
                    return new ProjectsBean(source);
                }

                @Override
                public ProjectsBean[] newArray(int size) {
                    return new ProjectsBean[size];
                }
            };
        }
    }
}
