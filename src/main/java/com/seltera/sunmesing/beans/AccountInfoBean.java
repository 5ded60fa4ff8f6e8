package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account summary of the signed-in user: points, balance, red packets, tickets, fans and follows.
 */
public class AccountInfoBean implements Parcelable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data may be null: writeParcelable writes a null marker, and readParcelable returns null.
        dest.writeParcelable(this.data, flags);
    }

    public AccountInfoBean() {
    }

    protected AccountInfoBean(Parcel in) {
        // The class loader is needed so the nested DataBean can be created.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field named CREATOR.
     */
    public static final Creator<AccountInfoBean> CREATOR = new Creator<AccountInfoBean>() {
        @Override
        public AccountInfoBean createFromParcel(Parcel source) {
            return new AccountInfoBean(source);
        }

        @Override
        public AccountInfoBean[] newArray(int size) {
            return new AccountInfoBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        private int pointsBalances;
        private double accountBalances;
        private int redPacketCount;
        private int fansCount;
        private int followCount;
        private int ticketsCount;

        public int getPointsBalances() {
            return pointsBalances;
        }

        public double getAccountBalances() {
            return accountBalances;
        }

        public int getRedPacketCount() {
            return redPacketCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getTicketsCount() {
            return ticketsCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in DataBean(Parcel) field by field. Adding a
            // field means changing both.
            dest.writeInt(this.pointsBalances);
            dest.writeDouble(this.accountBalances);
            dest.writeInt(this.redPacketCount);
            dest.writeInt(this.fansCount);
            dest.writeInt(this.followCount);
            dest.writeInt(this.ticketsCount);
        }

        public DataBean() {
        }

        /**
         * Reads must follow writeToParcel exactly: int, double, then four ints.
         */
        protected DataBean(Parcel in) {
            this.pointsBalances = in.readInt();
            this.accountBalances = in.readDouble();
            this.redPacketCount = in.readInt();
            this.fansCount = in.readInt();
            this.followCount = in.readInt();
            this.ticketsCount = in.readInt();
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
    }
}
