package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提现账户 (Adress.GetCardAddress)。payType: 1 = 支付宝, 2 = 银行卡, 3 = 微信; 提现页面经 Intent
 * 接收它, 所以实现 Parcelable。
 */
public class BankCardListBean implements Parcelable {

    private int id;
    private int payType;
    private String cardId;
    private String bankName;
    private String bankDetailName;
    private String bankCardHolder;

    public BankCardListBean() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: two ints, then four strings. Changing
     * one side without the other shifts every later value.
     */
    protected BankCardListBean(Parcel in) {
        this.id = in.readInt();
        this.payType = in.readInt();
        this.cardId = in.readString();
        this.bankName = in.readString();
        this.bankDetailName = in.readString();
        this.bankCardHolder = in.readString();
    }

    public int getId() {
        return id;
    }

    public int getPayType() {
        return payType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankDetailName() {
        return bankDetailName;
    }

    public String getBankCardHolder() {
        return bankCardHolder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.payType);
        dest.writeString(this.cardId);
        dest.writeString(this.bankName);
        dest.writeString(this.bankDetailName);
        dest.writeString(this.bankCardHolder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR so an Intent can rebuild the account.
     */
    public static final Creator<BankCardListBean> CREATOR = new Creator<BankCardListBean>() {
        @Override
        public BankCardListBean createFromParcel(Parcel source) {
            return new BankCardListBean(source);
        }

        @Override
        public BankCardListBean[] newArray(int size) {
            return new BankCardListBean[size];
        }
    };
}
