package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Sub-order list response (my orders, appointments, pay-for-others). Prices are numbers; an item is
 * Parcelable for the order detail screen.
 */
public class SubOrderBean {

    /**
     * The outer response is not Parcelable; only list items are passed between screens.
     */
    private boolean status;
    private String errorMessage;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * writeToParcel and the Parcel constructor must handle the same fields in the same order and
     * with the same types, or every later field is misread.
     */
    public static class DataBean implements Parcelable {

        private String subOrderCode;
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String goodsUnitName;
        private int goodsCount;
        private double price;
        private double onlinePrice;
        private double deposit;
        private double redpacketUnit;
        private int type;
        private int status;
        private int approveState;
        private int isPay;
        private boolean isReturn;
        private String createDate;
        private String paymentDate;
        private String supplierName;
        private String userId;
        private String realname;
        private String mobile;
        private String imgUrl;
        private String anotherPayId;
        private String payerImgUrl;
        private String payerRealname;

        public String getSubOrderCode() {
            return subOrderCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public double getPrice() {
            return price;
        }

        public double getOnlinePrice() {
            return onlinePrice;
        }

        public double getDeposit() {
            return deposit;
        }

        public double getRedpacketUnit() {
            return redpacketUnit;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getApproveState() {
            return approveState;
        }

        public int getIsPay() {
            return isPay;
        }

        public boolean isReturn() {
            return isReturn;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getUserId() {
            return userId;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAnotherPayId() {
            return anotherPayId;
        }

        public String getPayerImgUrl() {
            return payerImgUrl;
        }

        public String getPayerRealname() {
            return payerRealname;
        }

        /**
         * 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings may be null; writeString and readString carry null through.
            dest.writeString(this.subOrderCode);
            dest.writeString(this.goodsId);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsImage);
            dest.writeString(this.goodsUnitName);
            dest.writeInt(this.goodsCount);
            dest.writeDouble(this.price);
            dest.writeDouble(this.onlinePrice);
            dest.writeDouble(this.deposit);
            dest.writeDouble(this.redpacketUnit);
            dest.writeInt(this.type);
            dest.writeInt(this.status);
            dest.writeInt(this.approveState);
            dest.writeInt(this.isPay);
            // The flag is written as one byte, 1 for true and 0 for false.
            dest.writeByte(this.isReturn ? (byte) 1 : (byte) 0);
            dest.writeString(this.createDate);
            dest.writeString(this.paymentDate);
            dest.writeString(this.supplierName);
            dest.writeString(this.userId);
            dest.writeString(this.realname);
            dest.writeString(this.mobile);
            dest.writeString(this.imgUrl);
            dest.writeString(this.anotherPayId);
            dest.writeString(this.payerImgUrl);
            dest.writeString(this.payerRealname);
        }

        /**
         * Kept next to the Parcel constructor so the bean can still be created with no arguments.
         */
        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a new field must go at the
         * same position in both.
         */
        protected DataBean(Parcel in) {
            this.subOrderCode = in.readString();
            this.goodsId = in.readString();
            this.goodsName = in.readString();
            this.goodsImage = in.readString();
            this.goodsUnitName = in.readString();
            this.goodsCount = in.readInt();
            this.price = in.readDouble();
            this.onlinePrice = in.readDouble();
            this.deposit = in.readDouble();
            this.redpacketUnit = in.readDouble();
            this.type = in.readInt();
            this.status = in.readInt();
            this.approveState = in.readInt();
            this.isPay = in.readInt();
            // Any nonzero byte reads as true, matching the 1 written for true.
            this.isReturn = in.readByte() != 0;
            this.createDate = in.readString();
            this.paymentDate = in.readString();
            this.supplierName = in.readString();
            this.userId = in.readString();
            this.realname = in.readString();
            this.mobile = in.readString();
            this.imgUrl = in.readString();
            this.anotherPayId = in.readString();
            this.payerImgUrl = in.readString();
            this.payerRealname = in.readString();
        }

        /**
         * Parcelable requires this public static CREATOR field; without it unparceling fails at
         * run time.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the given size, as the Creator contract asks.
                return new DataBean[size];
            }
        };
    }
}
