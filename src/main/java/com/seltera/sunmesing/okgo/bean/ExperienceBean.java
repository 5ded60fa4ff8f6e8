package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 体验馆: mainData 是体验馆 (门店) 列表, detailData 是各门店的体验券, 以 branchCode 对应。
 * 整个对象经 Bundle 传给搜索页, detailData 再以 Serializable 列表传给券列表页。
 */
public class ExperienceBean implements Parcelable {

    /**
     * mainData and detailData are linked by branchCode, not by index. To get one store's tickets,
     * filter detailData by that store's branchCode.
     */
    private List<MainDataBean> mainData;
    /**
     * Declared as ArrayList so it can be passed on as a Serializable list. This is why
     * DetailDataBean also implements Serializable.
     */
    private ArrayList<DetailDataBean> detailData;

    public ExperienceBean() {
    }

    protected ExperienceBean(Parcel in) {
        // Reads mainData first, then detailData, matching writeToParcel. A list written as null
        // comes back as null, not empty, so callers must check for null.
        this.mainData = in.createTypedArrayList(MainDataBean.CREATOR);
        this.detailData = in.createTypedArrayList(DetailDataBean.CREATOR);
    }

    public List<MainDataBean> getMainData() {
        return mainData;
    }

    public ArrayList<DetailDataBean> getDetailData() {
        return detailData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the parcel constructor: mainData first, then detailData.
        dest.writeTypedList(this.mainData);
        dest.writeTypedList(this.detailData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExperienceBean> CREATOR = new Creator<ExperienceBean>() {
        @Override
        public ExperienceBean createFromParcel(Parcel source) {
            return new ExperienceBean(source);
        }

        @Override
        public ExperienceBean[] newArray(int size) {
            return new ExperienceBean[size];
        }
    };

    /**
     * Parcelable only; it travels inside an ExperienceBean parcel and cannot go into a
     * Serializable list.
     */
    public static class MainDataBean implements Parcelable {

        private String branchCode;
        private String branchName;
        private String branchAddress;
        private String imgUrl;
        private String signature;
        private int saleCount;

        public MainDataBean() {
        }

        /**
         * Reads five strings then one int, in the order writeToParcel writes them. Reordering
         * either side shifts every later field.
         */
        protected MainDataBean(Parcel in) {
            this.branchCode = in.readString();
            this.branchName = in.readString();
            this.branchAddress = in.readString();
            this.imgUrl = in.readString();
            this.signature = in.readString();
            this.saleCount = in.readInt();
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchAddress() {
            return branchAddress;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSignature() {
            return signature;
        }

        public int getSaleCount() {
            return saleCount;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.branchCode);
            dest.writeString(this.branchName);
            dest.writeString(this.branchAddress);
            dest.writeString(this.imgUrl);
            dest.writeString(this.signature);
            dest.writeInt(this.saleCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MainDataBean> CREATOR = new Creator<MainDataBean>() {
            @Override
            public MainDataBean createFromParcel(Parcel source) {
                return new MainDataBean(source);
            }

            @Override
            public MainDataBean[] newArray(int size) {
                return new MainDataBean[size];
            }
        };
    }

    /**
     * id 是活动 id, ticketId 是券 id; isSaleOut 0 = 在售, 其他 = 售罄; saleCount / totalQuantity
     * 是已售 / 总量。
     */
    public static class DetailDataBean implements Parcelable, Serializable {

        private int id;
        private int ticketId;
        private String ticketName;
        private String branchCode;
        private String branchName;
        private String frontPicUrl;
        private double price;
        private int saleCount;
        /**
         * Remaining stock is totalQuantity minus saleCount, e.g. 100 - 37 leaves 63.
         */
        private int totalQuantity;
        private int isSaleOut;

        public DetailDataBean() {
        }

        /**
         * Reads two ints, four strings, a double and three ints, in the order writeToParcel writes
         * them. Any change here must also be made there, or values land in the wrong fields.
         */
        protected DetailDataBean(Parcel in) {
            this.id = in.readInt();
            this.ticketId = in.readInt();
            this.ticketName = in.readString();
            this.branchCode = in.readString();
            this.branchName = in.readString();
            this.frontPicUrl = in.readString();
            // A double is read with readDouble. Reading it as int or float would throw off every
            // later field.
            this.price = in.readDouble();
            this.saleCount = in.readInt();
            this.totalQuantity = in.readInt();
            this.isSaleOut = in.readInt();
        }

        public int getId() {
            return id;
        }

        public int getTicketId() {
            return ticketId;
        }

        public String getTicketName() {
            return ticketName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getFrontPicUrl() {
            return frontPicUrl;
        }

        public double getPrice() {
            return price;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public int getIsSaleOut() {
            return isSaleOut;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.ticketId);
            dest.writeString(this.ticketName);
            dest.writeString(this.branchCode);
            dest.writeString(this.branchName);
            dest.writeString(this.frontPicUrl);
            dest.writeDouble(this.price);
            dest.writeInt(this.saleCount);
            dest.writeInt(this.totalQuantity);
            dest.writeInt(this.isSaleOut);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this CREATOR; createTypedArrayList in ExperienceBean uses it to rebuild
         * each ticket.
         */
        public static final Creator<DetailDataBean> CREATOR = new Creator<DetailDataBean>() {
            @Override
            public DetailDataBean createFromParcel(Parcel source) {
                return new DetailDataBean(source);
            }

            @Override
            public DetailDataBean[] newArray(int size) {
                return new DetailDataBean[size];
            }
        };
    }
}
