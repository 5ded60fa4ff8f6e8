package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail; data is Parcelable for the order, QR code and cart screens.
 */
public class MedicalBeautyFragmentDetailsBean implements Parcelable {

    /**
     * Can be null; writeParcelable and readParcelable carry a null through unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors. The nested beans also return 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, because it is the whole state of this wrapper.
        dest.writeParcelable(this.data, flags);
    }

    public MedicalBeautyFragmentDetailsBean() {
    }

    protected MedicalBeautyFragmentDetailsBean(Parcel in) {
        // The loader must see the nested DataBean class, or the type named in the Parcel cannot be
        // resolved.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<MedicalBeautyFragmentDetailsBean> CREATOR = new Creator<MedicalBeautyFragmentDetailsBean>() {
        @Override
        public MedicalBeautyFragmentDetailsBean createFromParcel(Parcel source) {
            return new MedicalBeautyFragmentDetailsBean(source);
        }

        @Override
        public MedicalBeautyFragmentDetailsBean[] newArray(int size) {
            return new MedicalBeautyFragmentDetailsBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        private int id;
        private String code;
        private String name;
        private String goodsAlias;
        private String catalogName;
        private String imgMainUrl;
        private String imgAssUrl1;
        private String imgAssUrl2;
        private String imgAssUrl3;
        private String imgAssUrl4;
        /**
         * price and priceSale are int, while onlinePrice is a double. The Parcel code writes each
         * with its own type, so a type change needs both sides updated. No unit is defined here.
         */
        private int price;
        private int priceSale;
        private double onlinePrice;
        private int sales;
        private int limits;
        private String showSales;
        private String appointmentCount;
        /**
         * isCollected is an int, not a boolean.
         */
        private int isCollected;
        private String activityId;
        private String serviceMan;
        private String createBy;
        private String createUserCode;
        private String createDate;
        private String startTime;
        private String dueTime;
        private String tips;
        private String useRules;
        private String richText;
        /**
         * This is the nested DataBean.HospitalBean below, not the top-level HospitalBean response
         * class of the same name.
         */
        private HospitalBean hospital;
        /**
         * Both lists go through writeList, so every element must be Parcelable or another type
         * Parcel.writeValue supports; that is why both item classes implement Parcelable.
         */
        private List<GoodsUnitsBean> goodsUnits;
        private List<GoodsPropertiesBean> goodsProperties;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getGoodsAlias() {
            return goodsAlias;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getImgMainUrl() {
            return imgMainUrl;
        }

        public String getImgAssUrl1() {
            return imgAssUrl1;
        }

        public String getImgAssUrl2() {
            return imgAssUrl2;
        }

        public String getImgAssUrl3() {
            return imgAssUrl3;
        }

        public String getImgAssUrl4() {
            return imgAssUrl4;
        }

        public int getPrice() {
            return price;
        }

        public int getPriceSale() {
            return priceSale;
        }

        public double getOnlinePrice() {
            return onlinePrice;
        }

        public int getSales() {
            return sales;
        }

        public int getLimits() {
            return limits;
        }

        public String getShowSales() {
            return showSales;
        }

        public String getAppointmentCount() {
            return appointmentCount;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getServiceMan() {
            return serviceMan;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateUserCode() {
            return createUserCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDueTime() {
            return dueTime;
        }

        public String getTips() {
            return tips;
        }

        public String getUseRules() {
            return useRules;
        }

        public String getRichText() {
            return richText;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public List<GoodsUnitsBean> getGoodsUnits() {
            return goodsUnits;
        }

        public List<GoodsPropertiesBean> getGoodsProperties() {
            return goodsProperties;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Thirty-one values in fixed order: twenty-eight plain values, then hospital, then the
            // two lists. DataBean(Parcel) reads the same sequence, so a new field must be inserted
            // at the same place in both.
            dest.writeInt(this.id);
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.goodsAlias);
            dest.writeString(this.catalogName);
            dest.writeString(this.imgMainUrl);
            dest.writeString(this.imgAssUrl1);
            dest.writeString(this.imgAssUrl2);
            dest.writeString(this.imgAssUrl3);
            dest.writeString(this.imgAssUrl4);
            dest.writeInt(this.price);
            dest.writeInt(this.priceSale);
            dest.writeDouble(this.onlinePrice);
            dest.writeInt(this.sales);
            dest.writeInt(this.limits);
            dest.writeString(this.showSales);
            dest.writeString(this.appointmentCount);
            dest.writeInt(this.isCollected);
            dest.writeString(this.activityId);
            dest.writeString(this.serviceMan);
            dest.writeString(this.createBy);
            dest.writeString(this.createUserCode);
            dest.writeString(this.createDate);
            dest.writeString(this.startTime);
            dest.writeString(this.dueTime);
            dest.writeString(this.tips);
            dest.writeString(this.useRules);
            dest.writeString(this.richText);
            // A null hospital is written as a null marker and read back as null.
            dest.writeParcelable(this.hospital, flags);
            // A null list is written with a length of -1.
            dest.writeList(this.goodsUnits);
            dest.writeList(this.goodsProperties);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.code = in.readString();
            this.name = in.readString();
            this.goodsAlias = in.readString();
            this.catalogName = in.readString();
            this.imgMainUrl = in.readString();
            this.imgAssUrl1 = in.readString();
            this.imgAssUrl2 = in.readString();
            this.imgAssUrl3 = in.readString();
            this.imgAssUrl4 = in.readString();
            this.price = in.readInt();
            this.priceSale = in.readInt();
            this.onlinePrice = in.readDouble();
            this.sales = in.readInt();
            this.limits = in.readInt();
            this.showSales = in.readString();
            this.appointmentCount = in.readString();
            this.isCollected = in.readInt();
            this.activityId = in.readString();
            this.serviceMan = in.readString();
            this.createBy = in.readString();
            this.createUserCode = in.readString();
            this.createDate = in.readString();
            this.startTime = in.readString();
            this.dueTime = in.readString();
            this.tips = in.readString();
            this.useRules = in.readString();
            this.richText = in.readString();
            this.hospital = in.readParcelable(HospitalBean.class.getClassLoader());
            // A fresh list is created first because readList only appends into an existing list.
            // When the length is -1, nothing is added, so after unparceling goodsUnits and
            // goodsProperties are never null, only possibly empty.
            this.goodsUnits = new ArrayList<GoodsUnitsBean>();
            // The loader must see GoodsUnitsBean; each element is rebuilt through its own CREATOR.
            in.readList(this.goodsUnits, GoodsUnitsBean.class.getClassLoader());
            this.goodsProperties = new ArrayList<GoodsPropertiesBean>();
            // Read last because goodsProperties is written last.
            in.readList(this.goodsProperties, GoodsPropertiesBean.class.getClassLoader());
        }

        /**
         * Found by reflection under the name CREATOR, including when the outer wrapper reads this
         * bean with readParcelable.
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
         * Parcelable so the goods detail can carry its hospital through writeParcelable.
         */
        public static class HospitalBean implements Parcelable {

            private String code;
            private String supplierName;
            private String imgUrl;
            private String city;
            private String address;

            public String getCode() {
                return code;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order code, supplierName, imgUrl, city, address must match
                // HospitalBean(Parcel).
                dest.writeString(this.code);
                dest.writeString(this.supplierName);
                dest.writeString(this.imgUrl);
                dest.writeString(this.city);
                dest.writeString(this.address);
            }

            public HospitalBean() {
            }

            protected HospitalBean(Parcel in) {
                this.code = in.readString();
                this.supplierName = in.readString();
                this.imgUrl = in.readString();
                this.city = in.readString();
                this.address = in.readString();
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
         * One purchasable unit. downPayment and the three counts are int, price and onlinePrice
         * are double, realQuantity is a String. Nothing here checks that minimumCount is at most
         * maximumCount.
         */
        public static class GoodsUnitsBean implements Parcelable {

            private int id;
            private String unitName;
            private int downPayment;
            private double price;
            private double onlinePrice;
            private int minimumCount;
            private int maximumCount;
            private int pageQuantity;
            private String realQuantity;

            public int getId() {
                return id;
            }

            public String getUnitName() {
                return unitName;
            }

            public int getDownPayment() {
                return downPayment;
            }

            public double getPrice() {
                return price;
            }

            public double getOnlinePrice() {
                return onlinePrice;
            }

            public int getMinimumCount() {
                return minimumCount;
            }

            public int getMaximumCount() {
                return maximumCount;
            }

            public int getPageQuantity() {
                return pageQuantity;
            }

            public String getRealQuantity() {
                return realQuantity;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.unitName);
                dest.writeInt(this.downPayment);
                // These writeDouble calls must stay paired with readDouble; reading them as int
                // would shift every later field.
                dest.writeDouble(this.price);
                dest.writeDouble(this.onlinePrice);
                dest.writeInt(this.minimumCount);
                dest.writeInt(this.maximumCount);
                dest.writeInt(this.pageQuantity);
                dest.writeString(this.realQuantity);
            }

            public GoodsUnitsBean() {
            }

            protected GoodsUnitsBean(Parcel in) {
                this.id = in.readInt();
                this.unitName = in.readString();
                this.downPayment = in.readInt();
                this.price = in.readDouble();
                this.onlinePrice = in.readDouble();
                this.minimumCount = in.readInt();
                this.maximumCount = in.readInt();
                this.pageQuantity = in.readInt();
                this.realQuantity = in.readString();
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

        /**
         * Name and value pairs; either may be null.
         */
        public static class GoodsPropertiesBean implements Parcelable {

            private String propertyName;
            private String propertyValue;

            public String getPropertyName() {
                return propertyName;
            }

            public String getPropertyValue() {
                return propertyValue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null and readString returns null for it, so a missing name
                // or value survives the round trip.
                dest.writeString(this.propertyName);
                dest.writeString(this.propertyValue);
            }

            public GoodsPropertiesBean() {
            }

            protected GoodsPropertiesBean(Parcel in) {
                this.propertyName = in.readString();
                this.propertyValue = in.readString();
            }

            public static final Creator<GoodsPropertiesBean> CREATOR = new Creator<GoodsPropertiesBean>() {
                @Override
                public GoodsPropertiesBean createFromParcel(Parcel source) {
                    return new GoodsPropertiesBean(source);
                }

                @Override
                public GoodsPropertiesBean[] newArray(int size) {
                    return new GoodsPropertiesBean[size];
                }
            };
        }
    }
}
