package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提现记录 (Adress.getTiXianList), 点开后经 Bundle 传给详情页。applyStatus 是审核状态 (驳回时 memo
 * 是原因); payType: 1 支付宝, 2 银行卡, 3 微信。
 */
public class ZhangDanBean implements Parcelable {

    private double applyAmount;
    private int applyStatus;
    private String memo;
    private int payType;
    private String bankName;
    private String cardId;
    private String extFee;
    private String confirmPayDate;
    private String modifiedOn;

    public ZhangDanBean() {
    }

    /**
     * The read order must match writeToParcel: double, int, string, int, then five strings. A
     * shift makes every later field wrong.
     */
    protected ZhangDanBean(Parcel in) {
        // applyAmount is a double, so an amount such as 100.5 keeps its cents through the Bundle.
        this.applyAmount = in.readDouble();
        this.applyStatus = in.readInt();
        this.memo = in.readString();
        this.payType = in.readInt();
        this.bankName = in.readString();
        this.cardId = in.readString();
        // extFee is kept as text, as the server sends it.
        this.extFee = in.readString();
        this.confirmPayDate = in.readString();
        this.modifiedOn = in.readString();
    }

    public double getApplyAmount() {
        return applyAmount;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getMemo() {
        return memo;
    }

    public int getPayType() {
        return payType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getExtFee() {
        return extFee;
    }

    public String getConfirmPayDate() {
        return confirmPayDate;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with the Parcel constructor above.
        dest.writeDouble(this.applyAmount);
        dest.writeInt(this.applyStatus);
        dest.writeString(this.memo);
        dest.writeInt(this.payType);
        dest.writeString(this.bankName);
        dest.writeString(this.cardId);
        dest.writeString(this.extFee);
        dest.writeString(this.confirmPayDate);
        dest.writeString(this.modifiedOn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable for the details page to rebuild the bean.
     */
    public static final Creator<ZhangDanBean> CREATOR = new Creator<ZhangDanBean>() {
        @Override
        public ZhangDanBean createFromParcel(Parcel source) {
            return new ZhangDanBean(source);
        }

        @Override
        public ZhangDanBean[] newArray(int size) {
            return new ZhangDanBean[size];
        }
    };
}
