package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-item order passed from the H5 page through the JS bridge.
 */
public class H5OMoreRederBean implements Parcelable {

    /**
     * Items of the order. writeList stores each item's class name, so every element must be
     * Parcelable.
     */
    private List<MesBean> mes;

    public List<MesBean> getMes() {
        return mes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mes);
    }

    public H5OMoreRederBean() {
    }

    /**
     * readList fills a fresh list. A null mes written by writeList comes back as an empty list,
     * not null.
     */
    protected H5OMoreRederBean(Parcel in) {
        this.mes = new ArrayList<MesBean>();
        // MesBean's class loader lets readList find the class named in the parcel.
        in.readList(this.mes, MesBean.class.getClassLoader());
    }

    public static final Creator<H5OMoreRederBean> CREATOR = new Creator<H5OMoreRederBean>() {
        @Override
        public H5OMoreRederBean createFromParcel(Parcel source) {
            return new H5OMoreRederBean(source);
        }

        @Override
        public H5OMoreRederBean[] newArray(int size) {
            return new H5OMoreRederBean[size];
        }
    };

    /**
     * One ordered item with its hospital and unit options. The field order in writeToParcel and
     * MesBean(Parcel in) is the parcel layout, so keep both in step.
     */
    public static class MesBean implements Parcelable {

        private String id;
        private String code;
        private String name;
        private String imgMainUrl;
        private String serviceMan;
        private HospitalBean hospital;
        private List<GoodsUnitsBean> goodsUnits;

        public String getId() {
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

        public String getServiceMan() {
            return serviceMan;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public List<GoodsUnitsBean> getGoodsUnits() {
            return goodsUnits;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.imgMainUrl);
            dest.writeString(this.serviceMan);
            // writeParcelable records the class name and handles null, so a missing hospital comes
            // back as null.
            dest.writeParcelable(this.hospital, flags);
            dest.writeList(this.goodsUnits);
        }

        public MesBean() {
        }

        protected MesBean(Parcel in) {
            this.id = in.readString();
            this.code = in.readString();
            this.name = in.readString();
            this.imgMainUrl = in.readString();
            this.serviceMan = in.readString();
            // HospitalBean's loader is needed to resolve the class written by writeParcelable.
            this.hospital = in.readParcelable(HospitalBean.class.getClassLoader());
            // As with the outer list, a null goodsUnits comes back as an empty list after the
            // round trip.
            this.goodsUnits = new ArrayList<GoodsUnitsBean>();
            in.readList(this.goodsUnits, GoodsUnitsBean.class.getClassLoader());
        }

        public static final Creator<MesBean> CREATOR = new Creator<MesBean>() {
            @Override
            public MesBean createFromParcel(Parcel source) {
                return new MesBean(source);
            }

            @Override
            public MesBean[] newArray(int size) {
                return new MesBean[size];
            }
        };

        /**
         * Only the hospital code travels in the parcel.
         */
        public static class HospitalBean implements Parcelable {

            private String code;

            public String getCode() {
                return code;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
            }

            public HospitalBean() {
            }

            protected HospitalBean(Parcel in) {
                this.code = in.readString();
            }

            public static final Creator<HospitalBean> CREATOR = new Creator<HospitalBean>() {
                @Override
                public HospitalBean createFromParcel(Parcel source) {
                    return new HospitalBean(source);
                }

                @Override
                public HospitalBean[] newArray(int size) {
                    return new HospitalBean[size];
                }
            };
        }

        /**
         * One purchasable unit. price and onlinePrice stay strings as sent, while downPayment and
         * course are ints. The two kinds use different Parcel calls, so swapping their order
         * corrupts every later read.
         */
        public static class GoodsUnitsBean implements Parcelable {

            private String id;
            private String unitName;
            private int downPayment;
            private int course;
            private String price;
            private String onlinePrice;

            public String getId() {
                return id;
            }

            public String getUnitName() {
                return unitName;
            }

            public int getDownPayment() {
                return downPayment;
            }

            public int getCourse() {
                return course;
            }

            public String getPrice() {
                return price;
            }

            public String getOnlinePrice() {
                return onlinePrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.unitName);
                dest.writeInt(this.downPayment);
                dest.writeInt(this.course);
                dest.writeString(this.price);
                dest.writeString(this.onlinePrice);
            }

            public GoodsUnitsBean() {
            }

            /**
             * Reads id, unitName, downPayment, course, price, onlinePrice, the same order as
             * writeToParcel.
             */
            protected GoodsUnitsBean(Parcel in) {
                this.id = in.readString();
                this.unitName = in.readString();
                this.downPayment = in.readInt();
                this.course = in.readInt();
                this.price = in.readString();
                this.onlinePrice = in.readString();
            }

            public static final Creator<GoodsUnitsBean> CREATOR = new Creator<GoodsUnitsBean>() {
                @Override
                public GoodsUnitsBean createFromParcel(Parcel source) {
                    return new GoodsUnitsBean(source);
                }

                @Override
                public GoodsUnitsBean[] newArray(int size) {
                    return new GoodsUnitsBean[size];
                }
            };
        }
    }
}
